/*
 * Shows the answer sheet for an exercise and submits it. Ids, the elapsed time and a mode arrive
 * as extras, and the questions arrive serialized under "words". initData groups the questions by
 * their tx value into titled sections for AdapterAnswerSheet. The submit button checks with isTimu
 * whether every question is answered and asks for confirmation in a dialog if not. submit then
 * posts either a paper result or a course-relationship update, chosen by type. On success it opens
 * FinishExerciseActivity with the grouped sections and closes both ExerciseActivity and this
 * screen.
 */
package com.garderio.beijingaxj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterAnswerSheet;
import com.garderio.beijingaxj.base.ActivityStackManager;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.entity.AnswerSheetInfo;
import com.garderio.beijingaxj.entity.ZuotiModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.view.dialog.CommonDialog;
import com.zds.base.entity.EventCenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：答题卡
 */
public class AnswerSheetActivity extends BaseActivity {
    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_con)
    RelativeLayout relCon;
    @BindView(R.id.tv_ex_name)
    TextView tvExName;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Questions taken from the "words" extra in initLogic; initData and isTimu both iterate this
     * list.
     */
    List<ZuotiModel> mList = new ArrayList<>();
    String sjid = "";
    String ztsj = "";
    String glid = "";
    String stmc = "";
    String userid = "";
    /**
     * Values 1 and 2 make submit send the paper result; any other value sends the course update
     * keyed by glid.
     */
    int type;
    /**
     * Sections shown in the sheet; submit also passes the same list on to FinishExerciseActivity.
     */
    List<AnswerSheetInfo> list = new ArrayList<>();

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_answer_sheet);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {
        initBar();
        setBarDarkFont(true);
        setTitle("答题卡");
        tvExName.setText(stmc);
        initClick();
        // The "words" extra must be present, because a null here makes initData throw on
        // mList.size() before the sheet is built.
        mList = (List<ZuotiModel>) getIntent().getSerializableExtra("words");
        initData();
    }

    private void initData() {
        AnswerSheetInfo info1 = new AnswerSheetInfo();
        AnswerSheetInfo info2 = new AnswerSheetInfo();
        AnswerSheetInfo info3 = new AnswerSheetInfo();
        AnswerSheetInfo info4 = new AnswerSheetInfo();
        AnswerSheetInfo info5 = new AnswerSheetInfo();
        AnswerSheetInfo info6 = new AnswerSheetInfo();

        List<ZuotiModel> list1 = new ArrayList<>();
        List<ZuotiModel> list2 = new ArrayList<>();
        List<ZuotiModel> list3 = new ArrayList<>();
        List<ZuotiModel> list4 = new ArrayList<>();
        List<ZuotiModel> list5 = new ArrayList<>();
        List<ZuotiModel> list6 = new ArrayList<>();

        // Clearing first keeps sections from being duplicated if initData runs again.
        list.clear();

        // The six checks are separate ifs, but a tx equals at most one value, so each question
        // lands in at most one section; a tx outside "0"–"5" puts the question in none.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getTx().equals("0")) {
                list1.add(mList.get(i));
            } if (mList.get(i).getTx().equals("1")) {
                list2.add(mList.get(i));
            } if (mList.get(i).getTx().equals("2")) {
                list3.add(mList.get(i));
            } if (mList.get(i).getTx().equals("3")) {
                list4.add(mList.get(i));
            } if (mList.get(i).getTx().equals("4")) {
                list5.add(mList.get(i));
            } if (mList.get(i).getTx().equals("5")) {
                list6.add(mList.get(i));
            }
        }

        // A section title includes its count, e.g. three single-choice questions give "单选题 (共3题)".
        info1.setType("单选题 (共" + list1.size() + "题)");
        info1.setChild(list1);
        info2.setType("多选题 (共" + list2.size() + "题)");
        info2.setChild(list2);
        info3.setType("判断题 (共" + list3.size() + "题)");
        info3.setChild(list3);
        info4.setType("不定项选择题 (共" + list4.size() + "题)");
        info4.setChild(list4);
        info5.setType("主观题 (共" + list5.size() + "题)");
        info5.setChild(list5);
        info6.setType("大题带小题 (共" + list6.size() + "题)");
        info6.setChild(list6);
        // Empty sections are left out, so the sheet shows only types that occur, always in the
        // fixed order 0 to 5.
        if (list1.size() != 0) {
            list.add(info1);
        }
        if (list2.size() != 0) {
            list.add(info2);
        }
        if (list3.size() != 0) {
            list.add(info3);
        }
        if (list4.size() != 0) {
            list.add(info4);
        }
        if (list5.size() != 0) {
            list.add(info5);
        }
        if (list6.size() != 0) {
            list.add(info6);
        }

        AdapterAnswerSheet adapter = new AdapterAnswerSheet(list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void initClick() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If every question is answered, it submits at once; otherwise the dialog lets the
                // user continue answering or submit anyway.
                if (isTimu()) {
                    submit();
                } else {
                    showSubmitDialog();
                }
            }
        });
    }

    /**
     * The dialog is not cancelable, so only its three buttons close it: continue and the close
     * icon just dismiss it, while submit dismisses it and then calls submit().
     */
    private void showSubmitDialog() {
        View view = View.inflate(this, R.layout.dialog_exercise_submit, null);
        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .center()
                .setView(view)
                .loadAniamtion();
        builder.setCancelable(false);
        builder.setOnClickListener(R.id.tv_continue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                submit();
            }
        });
        builder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        builder.create().show();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The user id is read from the "yhid" key, and type defaults to 0 when the extra is
        // absent.
        sjid = extras.getString("sjid");
        ztsj = extras.getString("ztsj");
        type = extras.getInt("type");
        glid = extras.getString("glid");
        userid = extras.getString("yhid");
        stmc = extras.getString("stmc");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    //是否所有题目做完
    public boolean isTimu() {
        // Returns false at the first unanswered question. With an empty mList the loop never runs
        // and the result stays false, so an empty sheet still shows the confirmation dialog.
        boolean istimu = false;
        for (int i = 0; i < mList.size(); i++) {
            if (iszt(mList.get(i))) {
                istimu = true;
            } else {
                istimu = false;
                return false;
            }
        }

        return istimu;
    }

    //单个题目是否做完
    public boolean iszt(ZuotiModel model) {
        boolean istimu = false;
        // Types "4" and "5" (subjective and compound questions) always count as done. Every other
        // type needs at least one of options A to F selected.
        if (model.getTx().equals("4") || model.getTx().equals("5")) {
            return true;
        }
        if (model.isAselect()) {
            istimu = true;
        }
        if (model.isBselect()) {
            istimu = true;
        }
        if (model.isCselect()) {
            istimu = true;
        }
        if (model.isDselect()) {
            istimu = true;
        }
        if (model.isEselect()) {
            istimu = true;
        }
        if (model.isFselect()) {
            istimu = true;
        }
        return istimu;
    }

    /**
     * Formats a number of seconds for the server, e.g. 45 gives "0分45秒" and 125 gives "2分5秒". A
     * null argument throws when it is unboxed.
     */
    public static String getGapTime(Integer gapTime) {
        String durationStr = "";
        if (gapTime < 60) {
            durationStr += "0分";
            durationStr += gapTime + "秒";
        } else if (gapTime >= 60 && gapTime < 3600) {
            //时间差不小于1分钟，小于1小时
            durationStr += gapTime / 60 + "分";
            durationStr += gapTime % 60 + "秒";
        } else {
            // Tracing 3725: 3725/3600 gives "1小时", and the remainder 125 then gives "2分" and "5秒",
            // so the result is "1小时2分5秒".
            durationStr += gapTime / 3600 + "小时";
            gapTime = gapTime % 3600;
            durationStr += gapTime / 60 + "分";
            gapTime = gapTime % 3600;
            durationStr += gapTime % 60 + "秒";
        }
        return durationStr;
    }


    public void submit() {
        // Both branches send the same elapsed time, formatted by getGapTime. They differ in the
        // service and method names and in the keys: sjid/ztsj/userid here, and glid/dtsj/userId
        // below.
        if (type == 1 || type == 2) {
            HashMap<String, Object> params = new HashMap<>();
            JSONObject mJSONObject = new JSONObject();
            try {
                mJSONObject.put("sjid", sjid);
                // ztsj must be an integer string; an empty or null value makes parseInt throw
                // before any request is sent.
                mJSONObject.put("ztsj", getGapTime(Integer.parseInt(ztsj)));
                mJSONObject.put("userid", userid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put("serviceName", "mgr.service.quesbank.QuickExerciseService");
            params.put("methodName", "setSjtj");
            params.put("requestJson", mJSONObject);
            ApiClient.requestNetPost(AnswerSheetActivity.this, AppConfig.zymobileServlet, "", params,
                    "rows", new ResultListener() {
                        @Override
                        public void onSuccess(String STRING, String MSG) {
                            // list is an ArrayList, which is what lets it travel as a Serializable
                            // extra.
                            startActivity(new Intent(AnswerSheetActivity.this,
                                    FinishExerciseActivity.class)
                                    .putExtra("sjid", sjid)
                                    .putExtra("yhid", userid)
                                    .putExtra("words", (Serializable) list)
                                    .putExtra("type", type));

                            // Both screens are closed once the result screen is started, so going
                            // back does not return to the finished exercise.
                            ActivityStackManager.getInstance().killActivity(ExerciseActivity.class);
                            ActivityStackManager.getInstance().killActivity(AnswerSheetActivity.class);
                        }

                        @Override
                        public void onFailure(String MSG) {
                            toast(MSG);
                        }
                    });
        } else {
            HashMap<String, Object> params = new HashMap<>();
            JSONObject mJSONObject = new JSONObject();
            try {
                mJSONObject.put("glid", glid);
                mJSONObject.put("dtsj", getGapTime(Integer.parseInt(ztsj)));
                mJSONObject.put("userId", userid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Course mode reports to the relationship service by glid instead of sjid.
            params.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
            params.put("methodName", "updateRelationship");
            params.put("requestJson", mJSONObject);
            ApiClient.requestNetPost(AnswerSheetActivity.this, AppConfig.zymobileServlet, "", params,
                    "rows", new ResultListener() {
                        @Override
                        public void onSuccess(String STRING, String MSG) {
                            // Same navigation as paper mode, but also passes glid to the result
                            // screen.
                            startActivity(new Intent(AnswerSheetActivity.this,
                                    FinishExerciseActivity.class)
                                    .putExtra("sjid", sjid)
                                    .putExtra("yhid", userid)
                                    .putExtra("glid", glid)
                                    .putExtra("words", (Serializable) list)
                                    .putExtra("type", type));

                            ActivityStackManager.getInstance().killActivity(ExerciseActivity.class);
                            ActivityStackManager.getInstance().killActivity(AnswerSheetActivity.class);
                        }

                        @Override
                        public void onFailure(String MSG) {
                            toast(MSG);
                        }
                    });
        }
    }
}
