/*
 * Shows the result of a finished exercise or exam paper. It reads the paper and user ids from the
 * launch extras, asks the server for the scored paper, and fills in the correct count, the total
 * count and the time. initLogic picks the service by type. Both success callbacks append six
 * question lists to mList in a fixed order, number them from 1, then call getData, which regroups
 * mList by question type into AnswerSheetInfo sections for the RecyclerView. Tapping a question,
 * the check-all button or the check-error button opens ExerciseJiexiActivity with the same ids,
 * the type and the shown time.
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
import com.garderio.beijingaxj.adapter.AdapterAnswerSheet1;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.entity.AnswerSheetInfo;
import com.garderio.beijingaxj.entity.ZuotiModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FinishExerciseActivity extends BaseActivity {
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
    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_con)
    RelativeLayout relCon;
    @BindView(R.id.tv_true_num)
    TextView tvTrueNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.tv_check_error)
    TextView tvCheckError;

    /**
     * Stays -1 until getBundleExtras reads it; 1 and 2 choose the quick-exercise result request,
     * any other value the paper-info request.
     */
    int type = -1;
    String sjid = "";
    String yhid = "";
    /**
     * Sent only by initData1, but forwarded in every ExerciseJiexiActivity intent.
     */
    String glid = "";
    /**
     * initLogic replaces this with the "words" extra; getData clears it and refills it with one
     * section per non-empty question type.
     */
    List<AnswerSheetInfo> list = new ArrayList<>();
    /**
     * Flat list of every question in merge order; each question's index plus one becomes its
     * number.
     */
    List<ZuotiModel> mList = new ArrayList<>();

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt yields 0 when the extra is absent, and 0 routes to initData1.
        type = extras.getInt("type");
        sjid = extras.getString("sjid");
        yhid = extras.getString("yhid");
        glid = extras.getString("glid");

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_finish_exercise);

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
        setTitle("考试竞答");
        // getData clears this list before filling it, so entries passed in through the extra are
        // not what the adapter built there shows.
        list = (List<AnswerSheetInfo>) getIntent().getSerializableExtra("words");

        // Both requests return asynchronously, so initClick wires the buttons before any result
        // has been shown.
        if (type == 1 || type == 2) {
            initData();
        } else {
            initData1();
        }
        initClick();
    }

    private void initData() {
        HashMap<String, Object> params = new HashMap<>();

        // A failed put is only logged, and the request is still sent with whatever was put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sjid", sjid);
            jsonObject.put("userid", yhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The service name, method name and JSON arguments are posted together as three entries to
        // zymobileServlet.
        params.put("serviceName", "mgr.service.quesbank.QuickExerciseService");
        params.put("methodName", "getSjjg");
        params.put("requestJson", jsonObject);

        ApiClient.requestNetPost(this, AppConfig.zymobileServlet, "", params, "rows", new ResultListener() {
            @Override
            public void onSuccess(String s, String msg) {
                // This request reads the keys zqts, zts and ztsj; initData1 reads ddsts, zts and
                // dtsj, so each branch must keep its own names.
                tvTrueNum.setText(FastJsonUtil.getString(s, "zqts"));
                tvAllNum.setText("/" + FastJsonUtil.getString(s, "zts"));
                tvTime.setText(FastJsonUtil.getString(s, "ztsj"));

                List<ZuotiModel> danxList = FastJsonUtil.getList(s, "danxList", ZuotiModel.class);
                List<ZuotiModel> duoxList = FastJsonUtil.getList(s, "duoxList", ZuotiModel.class);
                List<ZuotiModel> pandList = FastJsonUtil.getList(s, "pandList", ZuotiModel.class);
                List<ZuotiModel> budxList = FastJsonUtil.getList(s, "budxList", ZuotiModel.class);
                List<ZuotiModel> zgtList = FastJsonUtil.getList(s, "zgtList", ZuotiModel.class);
                List<ZuotiModel> dxtList = FastJsonUtil.getList(s, "dxtList", ZuotiModel.class);


                // The append order fixes the running numbers: 3 items in danxList and 2 in
                // duoxList get numbers 1 to 3 and 4 to 5.
                mList.addAll(danxList);
                mList.addAll(duoxList);
                mList.addAll(pandList);
                mList.addAll(budxList);
                mList.addAll(zgtList);
                mList.addAll(dxtList);

                // Numbers are stored as strings, so index 0 gets "1".
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setNum(i + 1 + "");
                }

                // Regrouping by tx happens only after all six lists are merged and numbered, so
                // the numbers follow the merge order, not the section order.
                getData();

            }

            @Override
            public void onFailure(String resultMsg) {
                // On failure only the toast appears; the counts, the time and the list keep their
                // layout values.
                toast(resultMsg);

            }
        });


    }

    /**
     * Same flow as initData for the other types. It also sends glid, uses the key userId instead
     * of userid, and reads differently named counts, time and list keys.
     */
    private void initData1() {
        HashMap<String, Object> params = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sjid", sjid);
            jsonObject.put("glid", glid);
            jsonObject.put("userId", yhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        params.put("methodName", "selectPaperInfo");
        params.put("requestJson", jsonObject);

        ApiClient.requestNetPost(this, AppConfig.zymobileServlet, "", params, "rows", new ResultListener() {
            @Override
            public void onSuccess(String s, String msg) {

                tvTrueNum.setText(FastJsonUtil.getString(s, "ddsts"));
                tvAllNum.setText("/" + FastJsonUtil.getString(s, "zts"));
                tvTime.setText(FastJsonUtil.getString(s, "dtsj"));

                List<ZuotiModel> danxList = FastJsonUtil.getList(s, "danxuanList", ZuotiModel.class);
                List<ZuotiModel> duoxList = FastJsonUtil.getList(s, "duoxuanList", ZuotiModel.class);
                List<ZuotiModel> pandList = FastJsonUtil.getList(s, "panduanList", ZuotiModel.class);
                List<ZuotiModel> budxList = FastJsonUtil.getList(s, "budingxList", ZuotiModel.class);
                List<ZuotiModel> zgtList = FastJsonUtil.getList(s, "zhuguanList", ZuotiModel.class);
                List<ZuotiModel> dxtList = FastJsonUtil.getList(s, "datidxtList", ZuotiModel.class);


                mList.addAll(danxList);
                mList.addAll(duoxList);
                mList.addAll(pandList);
                mList.addAll(budxList);
                mList.addAll(zgtList);
                mList.addAll(dxtList);

                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setNum(i + 1 + "");
                }

                getData();

            }

            @Override
            public void onFailure(String resultMsg) {
                toast(resultMsg);
            }
        });

    }

    /**
     * Splits mList by its tx value into six sections, labels each with its type name and count,
     * and sets a new adapter on rv each time it runs.
     */
    private void getData() {
        AnswerSheetInfo l1 = new AnswerSheetInfo();
        AnswerSheetInfo l2 = new AnswerSheetInfo();
        AnswerSheetInfo l3 = new AnswerSheetInfo();
        AnswerSheetInfo l4 = new AnswerSheetInfo();
        AnswerSheetInfo l5 = new AnswerSheetInfo();
        AnswerSheetInfo l6 = new AnswerSheetInfo();
        List<ZuotiModel> danxList = new ArrayList<>();
        List<ZuotiModel> duoxList = new ArrayList<>();
        List<ZuotiModel> pandList = new ArrayList<>();
        List<ZuotiModel> budxList = new ArrayList<>();
        List<ZuotiModel> zgtList = new ArrayList<>();
        List<ZuotiModel> dxtList = new ArrayList<>();

        list.clear();

        // A question goes to the section whose code matches its tx, "0" through "5". A tx outside
        // that range puts it in no section, so it keeps its number but is not listed.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getTx().equals("0")) {
                danxList.add(mList.get(i));
            }
            if (mList.get(i).getTx().equals("1")) {
                duoxList.add(mList.get(i));
            }

            if (mList.get(i).getTx().equals("2")) {
                pandList.add(mList.get(i));
            }
            if (mList.get(i).getTx().equals("3")) {
                budxList.add(mList.get(i));
            }

            if (mList.get(i).getTx().equals("4")) {
                zgtList.add(mList.get(i));
            }
            if (mList.get(i).getTx().equals("5")) {
                dxtList.add(mList.get(i));
            }
        }

        // Example: 4 questions with tx "0" give the label 单选题 (共4题).
        l1.setType("单选题 (共" + danxList.size() + "题)");
        l1.setChild(danxList);

        l2.setType("多选题 (共" + duoxList.size() + "题)");
        l2.setChild(duoxList);

        l3.setType("判断题 (共" + pandList.size() + "题)");
        l3.setChild(pandList);

        l4.setType("不定项选择题 (共" + budxList.size() + "题)");
        l4.setChild(budxList);

        l5.setType("主观题 (共" + zgtList.size() + "题)");
        l5.setChild(zgtList);

        l6.setType("大题带小题 (共" + dxtList.size() + "题)");
        l6.setChild(dxtList);

        // Sections with no questions are left out, so the list holds zero to six entries, always
        // in this fixed type order.
        if (danxList.size() != 0) list.add(l1);
        if (duoxList.size() != 0) list.add(l2);
        if (pandList.size() != 0) list.add(l3);
        if (budxList.size() != 0) list.add(l4);
        if (zgtList.size() != 0) list.add(l5);
        if (dxtList.size() != 0) list.add(l6);

        AdapterAnswerSheet1 mAdapter = new AdapterAnswerSheet1(list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // The index i from the adapter is forwarded unchanged as the "position" extra. Apart from
        // that, the intent matches the check-all button's.
        mAdapter.setOnItemClicklistener(new AdapterAnswerSheet1.onDataitemClicklistener() {
            @Override
            public void click(int i) {
                // ztsj carries the time as tvTime currently displays it, not a separately stored
                // value.
                startActivity(new Intent(FinishExerciseActivity.this, ExerciseJiexiActivity.class).putExtra("yhid", yhid).putExtra("type", type).putExtra("ztsj", tvTime.getText().toString())
                        .putExtra("sjid", sjid).putExtra("glid", glid).putExtra("isAll", "0").putExtra("position", i));
            }
        });
    }

    /**
     * Both buttons open the same screen with the same ids and time. Only isAll differs: "0" from
     * the check-all button and "1" from the check-error button.
     */
    private void initClick() {
        tvCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FinishExerciseActivity.this, ExerciseJiexiActivity.class).putExtra("yhid", yhid).putExtra("type", type).putExtra("ztsj", tvTime.getText().toString())
                        .putExtra("sjid", sjid).putExtra("glid", glid).putExtra("isAll", "0"));
            }
        });

        tvCheckError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FinishExerciseActivity.this, ExerciseJiexiActivity.class).putExtra("yhid", yhid).putExtra("type", type).putExtra("ztsj", tvTime.getText().toString())
                        .putExtra("sjid", sjid).putExtra("glid", glid).putExtra("isAll", "1"));
            }
        });


    }
}
