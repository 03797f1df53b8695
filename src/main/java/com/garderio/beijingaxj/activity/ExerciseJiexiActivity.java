/*
 * Shows a read-only review of a finished exercise paper: each question's options, the user's
 * answer, the correct answer, the analysis and a personal note, one question at a time. Launch
 * extras pick the paper, the user and a type; that type decides which remote service loads the
 * questions and which id field the favorite and note calls send. Loaded questions go into one
 * shared list, and the index field marks the question on screen. initZuoti moves that index and
 * redraws through initZtData, and the favorite and note requests update the same list entry when
 * the server accepts them.
 */
package com.garderio.beijingaxj.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterDaxiaotiJiexi;
import com.garderio.beijingaxj.adapter.AdapterExerciseAnswer;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.entity.ExerciseAnswerInfo;
import com.garderio.beijingaxj.entity.ZuotiModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.liys.dialoglib.LDialog;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Needs getBundleExtras to fill the id fields before initLogic runs, because the sub-question
 * adapter and every request read them. Every question view reads mList at the current index.
 */
public class ExerciseJiexiActivity extends BaseActivity {

    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.tv_now_num)
    TextView tvNowNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.iv_lb)
    ImageView ivLb;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.iv_djs)
    ImageView ivDjs;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_ex_name)
    TextView tvExName;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_before)
    RelativeLayout rlBefore;
    @BindView(R.id.tv_right_answer)
    WebView tvRightAnswer;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.tv_analysis)
    WebView tvAnalysis;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_after)
    LinearLayout llAfter;
    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.tv_title1)
    WebView tvTitle1;
    @BindView(R.id.tv_tx)
    TextView tv_tx;
    @BindView(R.id.tv_biji)
    TextView tv_biji;
    @BindView(R.id.rv_daxiaoti)
    RecyclerView rv_daxiaoti;

    /**
     * Type 1 or 2 loads through getData and identifies a question by getId and the yhsfsc flag.
     * Any other value uses getData1, getTmid and the issc flag.
     */
    private int type;
    private String yhid = "";
    /**
     * Zero-based position of the shown question in mList. Navigation keeps it between 0 and
     * mList.size() - 1.
     */
    private int index = 0;
    private String sjid = "";
    private String glid = "";
    /**
     * One-based question number to open first; 0 opens the first question (see the position branch
     * in the load callbacks).
     */
    private int position = 0;
    private String time = "";

    /**
     * "0" keeps every loaded question. Any other value keeps only the questions addCuoti lets
     * through.
     */
    private String isAll = "0";

    /**
     * Flattened question list in the order the load callbacks append the six category lists. Each
     * entry also carries the option flags and the favorite and note state shown for it.
     */
    List<ZuotiModel> mList = new ArrayList<>();
    /**
     * Option rows for the current question only. The answer adapter holds this list, so it is
     * cleared and refilled on each move before notifyDataSetChanged.
     */
    List<ExerciseAnswerInfo> list = new ArrayList<>();
    /**
     * Sub-questions of the current question when it is of kind "5", shared with adapterDaxiaoti in
     * the same way.
     */
    List<ZuotiModel.XtInfoListBean> lists = new ArrayList<>();

    @BindView(R.id.tv_cl)
    WebView tv_cl;

    @BindView(R.id.bjlayout)
    LinearLayout bjlayout;
    @BindView(R.id.tv_add_bj)
    TextView tvAddBj;

    private AdapterExerciseAnswer adapter = null;
    AdapterDaxiaotiJiexi adapterDaxiaoti = null;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exercise1);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        initBar();
        // The adapter takes glid, yhid, sjid and type as they are at this point, so those fields
        // must already hold the launch extras.
        adapterDaxiaoti = new AdapterDaxiaotiJiexi(mContext, lists, glid, yhid, sjid, type);
        rv_daxiaoti.setLayoutManager(new LinearLayoutManager(mContext));
        rv_daxiaoti.setAdapter(adapterDaxiaoti);
        initWebView(tvAnalysis);
        initWebView(tvRightAnswer);
        setBarDarkFont(true);
        initData();
        initClick();
    }

    private void initData() {
        llAfter.setVisibility(View.VISIBLE);
        adapter = new AdapterExerciseAnswer(list);
        rvAnswer.setLayoutManager(new LinearLayoutManager(this));
        rvAnswer.setAdapter(adapter);
        // Types 1 and 2 use the QuickExerciseService result; every other type uses the course
        // paper service.
        if (type == 1 || type == 2) {
            getData();
        } else {
            getData1();
        }

    }

    /**
     * Asks QuickExerciseService.getSjjg for this paper and user. On success it rebuilds mList from
     * six category lists, numbers the questions from 1 and shows the starting question.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sjid", sjid);
            jsonObject.put("userid", yhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.quesbank.QuickExerciseService");
        map.put("methodName", "getSjjg");
        map.put("requestJson", jsonObject);
        ApiClient.requestNetPost(this, AppConfig.zymobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                // The six lists are read under their own keys and appended in this fixed order,
                // which sets the question numbering.
                List<ZuotiModel> danxList = FastJsonUtil.getList(data, "danxList", ZuotiModel.class);
                List<ZuotiModel> duoxList = FastJsonUtil.getList(data, "duoxList", ZuotiModel.class);
                List<ZuotiModel> pandList = FastJsonUtil.getList(data, "pandList", ZuotiModel.class);
                List<ZuotiModel> budxList = FastJsonUtil.getList(data, "budxList", ZuotiModel.class);
                List<ZuotiModel> zgtList = FastJsonUtil.getList(data, "zgtList", ZuotiModel.class);
                List<ZuotiModel> dxtList = FastJsonUtil.getList(data, "dxtList", ZuotiModel.class);

                // Cleared first so a second response cannot append duplicates to the list the
                // views index into.
                mList.clear();
                if (isAll.equals("0")) {
                    mList.addAll(danxList);
                    mList.addAll(duoxList);
                    mList.addAll(pandList);
                    mList.addAll(budxList);
                    mList.addAll(zgtList);
                    mList.addAll(dxtList);
                } else {
                    addCuoti(danxList);
                    addCuoti(duoxList);
                    addCuoti(pandList);
                    addCuoti(budxList);
                    addCuoti(zgtList);
                    addCuoti(dxtList);
                    // In wrong-only mode with no wrong answers there is nothing to review, so the
                    // screen closes before any index is used.
                    if (mList.size() == 0) {
                        toast("您没有错题,请查看全部解析");
                        finish();
                        return;
                    }
                }
                tvExName.setText(FastJsonUtil.getString(data, "lxmc"));
                // Numbers are assigned after filtering, so in wrong-only mode they run 1..n over
                // the kept questions rather than the paper's own order.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setNum((i + 1) + "");
                }
                // initZuoti(999) first sets index to 0 and parses every stored answer into option
                // flags. Then index is set to position and initZuoti(0) steps back one. Example:
                // position 3 sets index to 3, the step back leaves index 2, and the screen shows
                // question "3".
                if (position != 0) {
                    initZuoti(999);
                    index = position;
                    initZuoti(0);
                } else {
                    initZuoti(999);
                }
            }

            @Override
            public void onFailure(String failue) {
                toast(failue);
            }
        });
    }

    /**
     * Same flow as getData, but against CourseAndCateManageService.selectPaperInfo with the link
     * id glid and differently named category keys.
     */
    public void getData1() {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("glid", glid);
            jsonObject.put("sjid", sjid);
            jsonObject.put("userId", yhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        map.put("methodName", "selectPaperInfo");
        map.put("requestJson", jsonObject);
        ApiClient.requestNetPost(this, AppConfig.zymobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                List<ZuotiModel> danxList = FastJsonUtil.getList(data, "danxuanList", ZuotiModel.class);
                List<ZuotiModel> duoxList = FastJsonUtil.getList(data, "duoxuanList", ZuotiModel.class);
                List<ZuotiModel> pandList = FastJsonUtil.getList(data, "panduanList", ZuotiModel.class);
                List<ZuotiModel> budxList = FastJsonUtil.getList(data, "budingxList", ZuotiModel.class);
                List<ZuotiModel> zgtList = FastJsonUtil.getList(data, "zhuguanList", ZuotiModel.class);
                List<ZuotiModel> dxtList = FastJsonUtil.getList(data, "datidxtList", ZuotiModel.class);

                mList.clear();
                if (isAll.equals("0")) {
                    mList.addAll(danxList);
                    mList.addAll(duoxList);
                    mList.addAll(pandList);
                    mList.addAll(budxList);
                    mList.addAll(zgtList);
                    mList.addAll(dxtList);
                } else {
                    addCuoti(danxList);
                    addCuoti(duoxList);
                    addCuoti(pandList);
                    addCuoti(budxList);
                    addCuoti(zgtList);
                    addCuoti(dxtList);
                    if (mList.size() == 0) {
                        toast("您没有错题,请查看全部解析");
                        finish();
                        return;
                    }
                }
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setNum((i + 1) + "");
                }
                // The paper name comes from the first question's getSjmc instead of a top-level
                // field. The size check guards the get(0).
                if (mList.size() != 0) {
                    tvExName.setText(mList.get(0).getSjmc());
                }
                if (position != 0) {
                    initZuoti(999);
                    index = position;
                    initZuoti(0);
                } else {
                    initZuoti(999);
                }
            }

            @Override
            public void onFailure(String failue) {
                toast(failue);
            }
        });
    }

    /**
     * sc == 1 sends collectQuestion and any other value sends cancelCollectQuestion, both for the
     * current question. The icon and the stored flag change only after the server reports success.
     */
    public void shoucang(int sc) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        if (sc == 1) {
            try {
                // Types 1 and 2 identify a question by getId; other types use getTmid. addBiji
                // makes the same choice.
                if (type == 1 || type == 2) {
                    jsonObject.put("stid", mList.get(index).getId());
                } else {
                    jsonObject.put("stid", mList.get(index).getTmid());
                }
                jsonObject.put("userId", yhid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
            map.put("methodName", "collectQuestion");
            map.put("requestJson", jsonObject);
        } else {
            try {
                if (type == 1 || type == 2) {
                    jsonObject.put("stid", mList.get(index).getId());
                } else {
                    jsonObject.put("stid", mList.get(index).getTmid());
                }
                jsonObject.put("userId", yhid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
            map.put("methodName", "cancelCollectQuestion");
            map.put("requestJson", jsonObject);
        }

        ApiClient.requestNetPost(this, AppConfig.zymobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                // index is read when the response arrives, so the flag is written to whatever
                // question is current at that moment.
                if (sc == 1) {
                    ivSc.setImageResource(R.mipmap.scdl);
                    // Types 1 and 2 keep the favorite state in yhsfsc and other types in issc,
                    // matching what the click handler reads.
                    if (type == 1 || type == 2) {
                        mList.get(index).setYhsfsc("1");
                    } else {
                        mList.get(index).setIssc("1");
                    }
                } else {
                    ivSc.setImageResource(R.mipmap.sc3);
                    if (type == 1 || type == 2) {
                        mList.get(index).setYhsfsc("0");
                    } else {
                        mList.get(index).setIssc("0");
                    }
                }
            }

            @Override
            public void onFailure(String failue) {
                toast(failue);
            }
        });
    }

    /**
     * Appends to mList the questions whose getSfzq is not "1"; input order is kept. An empty input
     * adds nothing.
     */
    private void addCuoti(List<ZuotiModel> list) {
        if (list.size() == 0) {
            return;
        }
        List<ZuotiModel> cuotiList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getSfzq().equals("1")) {
                cuotiList.add(list.get(i));
            }
        }
        mList.addAll(cuotiList);
    }

    /**
     * 999 shows the first question and parses stored answers, 0 moves back one, 1 moves forward
     * one. Any other value changes nothing except the final adapter refresh. The early returns at
     * either end skip that refresh and leave the current question as it is.
     */
    private void initZuoti(int zuoti) {
        String tx;
        // Resets to the first question, so it is called once per load before any stepping.
        if (zuoti == 999) {//初始显示第一题
            if (mList.size() == 0) {
                return;
            }
            index = 0;

            // The back button gets the grey background because index 0 has no earlier question.
            tvLast.setBackgroundResource(R.drawable.bg_border_exercise_change_hui);
            ZuotiModel zuotiModel = mList.get(index);
            tx = getTx(zuotiModel, "");

            setClText(zuotiModel.getCl());
            tvAllNum.setText("/" + mList.size());
            tvNowNum.setText((index + 1) + "");
            // The label reads as number, a dot and the kind, e.g. "2.多选题". An unknown kind leaves
            // tx empty, giving just "2.".
            String s = (index + 1) + "." + tx;
            String tg = zuotiModel.getTg();
            tv_tx.setText(s);
            calculateTag1(tg, tx.length());

            // Emptied here and refilled with the shown question's options by initZtData.
            list.clear();

            // Runs for every question, but only in the initial branch. Each letter A–F in the
            // stored answer sets that option's flag. Example: "AC" flags A and C; other characters
            // are ignored. Flags are only ever set to true here, never cleared.
            for (int i = 0; i < mList.size(); i++) {
                char[] yhda = mList.get(i).getYhda().toCharArray();
                if (yhda.length != 0) {
                    for (int j = 0; j < yhda.length; j++) {
                        String answer = String.valueOf(yhda[j]);
                        if (answer.equals("A")) {
                            mList.get(i).setAselect(true);
                        }
                        if (answer.equals("B")) {
                            mList.get(i).setBselect(true);
                        }
                        if (answer.equals("C")) {
                            mList.get(i).setCselect(true);
                        }

                        if (answer.equals("D")) {
                            mList.get(i).setDselect(true);
                        }

                        if (answer.equals("E")) {
                            mList.get(i).setEselect(true);
                        }
                        if (answer.equals("F")) {
                            mList.get(i).setFselect(true);
                        }
                    }
                }
            }
            initZtData(zuotiModel);
        } else if (zuoti == 0) {//左按钮
            // Already at the first question: the back button turns grey and nothing else changes.
            if (index <= 0) {
                toast("已经是第一题了");
                tvLast.setBackgroundResource(R.drawable.bg_border_exercise_change_hui);
                return;
            } else {
                // Moving back always leaves a later question, so the forward button gets its
                // normal background again.
                tvNext.setBackgroundResource(R.drawable.bg_border_exercise_change);
                index = index - 1;
                ZuotiModel zuotiModel = mList.get(index);
                tx = getTx(zuotiModel, "");
                setClText(zuotiModel.getCl());
                tvAllNum.setText("/" + mList.size());
                tvNowNum.setText((index + 1) + "");
                String s = (index + 1) + "." + tx;
                String tg = zuotiModel.getTg();
                tv_tx.setText(s);
                calculateTag1(tg, tx.length());
                list.clear();

                initZtData(zuotiModel);
            }
        } else if (zuoti == 1) {//右按钮
            // At the last question: the forward button turns grey and the index stays put.
            if (index + 1 >= mList.size()) {
                toast("已经是最后题了");
                tvNext.setBackgroundResource(R.drawable.bg_border_exercise_change_hui);
                return;
            } else {
                // Moving forward always leaves an earlier question, so the back button gets its
                // normal background again.
                tvLast.setBackgroundResource(R.drawable.bg_border_exercise_change);
                index = index + 1;
                ZuotiModel zuotiModel = mList.get(index);
                tx = getTx(zuotiModel, "");
                setClText(zuotiModel.getCl());
                tvAllNum.setText("/" + mList.size());
                tvNowNum.setText((index + 1) + "");
                String s = (index + 1) + "." + tx;
                String tg = zuotiModel.getTg();
                tv_tx.setText(s);
                calculateTag1(tg, tx.length());
                list.clear();
                initZtData(zuotiModel);
            }
        }
        // Tells the answer list that list was rebuilt. Reached only when no early return happened.
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins the letters of the selected rows into one string by stripping the list brackets,
     * spaces and commas from its toString form. Example: A and C selected gives "[A, C]", which
     * becomes "AC"; nothing selected gives "".
     */
    public String getYhda(List<ExerciseAnswerInfo> list) {
        List<String> submitList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIsselect()) {
                submitList.add(list.get(i).getZm());
            }
        }
        return submitList.toString().replace("[", "").replace("]", "").replace(" ", "").replace("  ", "").replace(",", "");
    }

    /**
     * Loads the current question into the screen: favorite icon, option rows, answers, analysis,
     * note and the switch between the option list and the sub-question list.
     */
    private void initZtData(ZuotiModel zuotiModel) {
        try {
            // Each favorite check sits in its own empty catch, so a missing flag only skips that
            // check. When the yhsfsc check runs without an exception, its icon replaces the one
            // set from issc.
            if (mList.get(index).getIssc().equals("1")) {
                ivSc.setImageResource(R.mipmap.scdl);
            } else {
                ivSc.setImageResource(R.mipmap.sc3);
            }
        } catch (Exception e) {

        }
        try {
            if (mList.get(index).getYhsfsc().equals("1")) {
                ivSc.setImageResource(R.mipmap.scdl);
            } else {
                ivSc.setImageResource(R.mipmap.sc3);
            }
        } catch (Exception e) {

        }
        // Only options with non-empty text become rows, labelled A to F. Each row starts from the
        // flag parsed out of the stored answer.
        if (!zuotiModel.getXxa().equals("")) {
            ExerciseAnswerInfo info = new ExerciseAnswerInfo("A", zuotiModel.getXxa(), zuotiModel.isAselect());
            list.add(info);
        }
        if (!zuotiModel.getXxb().equals("")) {
            ExerciseAnswerInfo info = new ExerciseAnswerInfo("B", zuotiModel.getXxb(), zuotiModel.isBselect());
            list.add(info);
        }
        if (!zuotiModel.getXxc().equals("")) {
            ExerciseAnswerInfo info = new ExerciseAnswerInfo("C", zuotiModel.getXxc(), zuotiModel.isCselect());
            list.add(info);
        }
        if (!zuotiModel.getXxd().equals("")) {
            ExerciseAnswerInfo info = new ExerciseAnswerInfo("D", zuotiModel.getXxd(), zuotiModel.isDselect());
            list.add(info);
        }
        if (!zuotiModel.getXxe().equals("")) {
            ExerciseAnswerInfo info = new ExerciseAnswerInfo("E", zuotiModel.getXxe(), zuotiModel.isEselect());
            list.add(info);
        }
        if (!zuotiModel.getXxf().equals("")) {
            ExerciseAnswerInfo info = new ExerciseAnswerInfo("F", zuotiModel.getXxf(), zuotiModel.isFselect());
            list.add(info);
        }

        // Shows the time passed in with the launch extras, the same for every question.
        tvTime.setText(time + "");
        tvMyAnswer.setText(mList.get(index).getYhda());

        setWebHtmlData(mList.get(index).getZqda(), tvRightAnswer);

        String jx = mList.get(index).getJx();
        // An empty analysis is replaced by a placeholder text before it is wrapped into the HTML
        // page.
        setWebHtmlData(jx.equals("") ? "暂无解析!" : jx, tvAnalysis);

        // A null or empty note shows the "no notes" placeholder.
        if (mList.get(index).getBjnr() == null || mList.get(index).getBjnr().equals("")) {
            tv_biji.setText("暂无笔记");
        } else {
            tv_biji.setText(mList.get(index).getBjnr());
        }

        // Kind "5" has sub-questions instead of options. It shows the sub-question list and hides
        // the option list and the answer block; other kinds show the reverse.
        if (mList.get(index).getTx().equals("5")) {//大题
            rv_daxiaoti.setVisibility(View.VISIBLE);
            rvAnswer.setVisibility(View.GONE);
            llAfter.setVisibility(View.GONE);

            lists.clear();
            // getXtInfoList takes priority. If both sub-question lists are null, lists stays empty
            // and the list shows nothing.
            if (mList.get(index).getXtInfoList() != null) {
                lists.addAll(mList.get(index).getXtInfoList());
            } else if (mList.get(index).getXtList() != null) {
                lists.addAll(mList.get(index).getXtList());
            }
            adapterDaxiaoti.notifyDataSetChanged();
        } else {
            rv_daxiaoti.setVisibility(View.GONE);
            rvAnswer.setVisibility(View.VISIBLE);
            llAfter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps the fragment into a full page with getHtmlData and loads it with no base URL as UTF-8
     * HTML.
     */
    public void setWebHtmlData(String data, WebView webView) {
        webView.loadDataWithBaseURL(null, "" + getHtmlData(data), "text/html", "utf-8", null);
    }

    private boolean panxuan() {
        boolean dt = false;
        ZuotiModel zuotiModel = mList.get(index);
        if (zuotiModel.getTx().equals("0")) {//单选
            int size = getSelectSize(list);
            boolean td = false;
            if (size <= 0) {
                toast("单选题至少选择一项");
                td = false;
            } else {
                td = true;
            }
            if (getSelectSize(list) > 1) {
                toast("单选题禁止选择多项");
            } else {
                dt = td;
            }
        } else if (zuotiModel.getTx().equals("1")) {//多选
            int size = getSelectSize(list);
            if (size <= 0) {
                toast("多选题至少选择一项");
            } else {
                dt = true;
            }

        } else if (zuotiModel.getTx().equals("2")) {//判断
            if (getSelectSize(list) > 1) {
                toast("判断题禁止选择多项");
            } else {
                dt = true;
            }
        } else {//不定项
            int size = getSelectSize(list);
            if (size <= 0) {
                toast("不定项选择题至少选择一项");
            } else {
                dt = true;
            }
        }
        return dt;
    }

    public void zuoTi(String yhda, String zqda, String sdfz, String id) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yhda", yhda);
            jsonObject.put("zqda", zqda);
            jsonObject.put("sdfz", sdfz);
            jsonObject.put("sjid", sjid);
            jsonObject.put("stid", id);
            jsonObject.put("userid", yhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.quesbank.QuickExerciseService");
        map.put("methodName", "setZtjl");
        map.put("requestJson", jsonObject);
        ApiClient.requestNetPost(this, AppConfig.zymobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {

            }

            @Override
            public void onFailure(String failue) {
                toast(failue);
            }
        });
    }

    /**
     * Counts the rows whose selected flag is set; an empty list gives 0.
     */
    public int getSelectSize(List<ExerciseAnswerInfo> list) {
        int size = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIsselect()) {
                size = size + 1;
            }
        }
        return size;
    }

    /**
     * Returns every question's getId in mList order, including duplicates.
     */
    public List<String> getZtListId() {
        List<String> idList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            idList.add(mList.get(i).getId());
        }
        return idList;
    }

    /**
     * Loads the question stem into the title WebView as HTML.
     */
    public void calculateTag1(String tg, int length) {
        setHtmlText(tg, tvTitle1);
    }

    private void initClick() {
        tvLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initZuoti(0);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initZuoti(1);
            }
        });

        // Reads the favorite flag the same way shoucang writes it: a set flag sends a cancel (2)
        // and anything else sends a collect (1). A null flag here would throw, since equals is
        // called on it.
        ivSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1 || type == 2) {
                    if (mList.get(index).getYhsfsc().equals("1")) {
                        shoucang(2);
                    } else {
                        shoucang(1);
                    }
                } else {
                    if (mList.get(index).getIssc().equals("1")) {
                        shoucang(2);
                    } else {
                        shoucang(1);
                    }
                }
            }
        });

        // Opens the note editor prefilled with the current question's saved note.
        tvAddBj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(mList.get(index).getBjnr());
            }
        });
    }

    /**
     * The cancel button only closes the dialog. Confirm with empty text shows a toast and keeps
     * the dialog open; otherwise it hides the keyboard, sends the note and closes. The note is
     * placed in the edit box after show(), and only when it is not null.
     */
    public void showDialog(String s) {
        LDialog dialog = new LDialog(ExerciseJiexiActivity.this, R.layout.edit_dialog);
        dialog.with().setCancelBtn(R.id.tv_cancel).setOnClickListener(new LDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view, LDialog dialog) {
                if (view.getId() == R.id.tv_cancel) {
                    dialog.dismiss();
                }
                if (view.getId() == R.id.tv_confirm) {
                    EditText editText = dialog.getView(R.id.ed_content);
                    if (editText.getText().toString().equals("")) {
                        toast("请输入试题笔记");
                        return;
                    }
                    hideSoftKeyboard2(editText);
                    addBiji(editText.getText().toString());
                    dialog.dismiss();
                }
            }
        }, R.id.tv_confirm, R.id.ed_content).show();
        EditText editText = dialog.getView(R.id.ed_content);
        if (s != null) {
            editText.setText(s);
        }
    }

    /**
     * Saves the note for the current question through saveNotes, choosing getId or getTmid by type
     * as shoucang does. On success it shows the text and stores it in the list entry for the
     * question current at that moment.
     */
    private void addBiji(String s) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            if (type == 1 || type == 2) {
                jsonObject.put("stid", mList.get(index).getId());
            } else {
                jsonObject.put("stid", mList.get(index).getTmid());
            }
            jsonObject.put("bjnr", s);
            jsonObject.put("userId", yhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        map.put("methodName", "saveNotes");
        map.put("requestJson", jsonObject);
        ApiClient.requestNetPost(this, AppConfig.zymobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                toast("保存成功");
                tv_biji.setText(s);
                mList.get(index).setBjnr(s);
            }

            @Override
            public void onFailure(String failue) {
                toast(failue);
            }
        });
    }

    /**
     * Fills the paper id, user id, elapsed time, filter mode, link id, type and starting position
     * from the launch extras. A missing int extra reads as 0.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        sjid = extras.getString("sjid");
        yhid = extras.getString("yhid");
        time = extras.getString("ztsj");
        isAll = extras.getString("isAll");
        glid = extras.getString("glid");
        type = extras.getInt("type");
        position = extras.getInt("position");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Prepares a WebView for the HTML fragments: JavaScript and DOM storage on, wide viewport
     * fitted to the screen and zoom off. Links stay inside the view, and cookies, including
     * third-party cookies on Lollipop and later, are accepted.
     */
    @Override
    public void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // 让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);// 设置是否支持缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        //先阻止网络图片加载
        webSettings.setBlockNetworkImage(true);

        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setSaveFormData(true);

        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // The second layout setting replaces the first, so SINGLE_COLUMN is the one in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //在webview里打开图片链接时不进行跳转
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        //允许加载混合内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Network images were blocked earlier in this method and are unblocked here at the end, so
        // they are allowed when content loads.
        webView.getSettings().setBlockNetworkImage(false);

        CookieManager mCookieManager = CookieManager.getInstance();
        mCookieManager.setAcceptCookie(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mCookieManager.setAcceptThirdPartyCookies(webView, true);
        }
    }

    /**
     * Puts the fragment inside a page with a device-width, non-scalable viewport and a rule that
     * keeps images within the screen width. The fragment is concatenated unchanged, without
     * escaping.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Null or empty material hides its WebView. Otherwise the text gets a "材料:" prefix and the
     * view is shown. It runs on every move, so a question without material hides what the previous
     * one showed.
     */
    private void setClText(String data) {
        if (data == null || data.equals("")) {
            tv_cl.setVisibility(View.GONE);
        } else {
            setHtmlText("材料:\n" + data, tv_cl);
            tv_cl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same page wrapping and loading as setWebHtmlData; used for the stem and the material.
     */
    @Override
    public void setHtmlText(String data, WebView webView) {
        webView.loadDataWithBaseURL(null, "" + getHtmlData(data), "text/html", "utf-8", null);
    }

    /**
     * Maps the kind code "0" to "5" to its label. Any other code returns the tx argument
     * unchanged, and callers pass "".
     */
    private String getTx(ZuotiModel zuotiModel, String tx) {
        if (zuotiModel.getTx().equals("0")) {
            tx = "单选题";
        } else if (zuotiModel.getTx().equals("1")) {
            tx = "多选题";
        } else if (zuotiModel.getTx().equals("2")) {
            tx = "判断题";
        } else if (zuotiModel.getTx().equals("3")) {
            tx = "不定项选择题";
        } else if (zuotiModel.getTx().equals("4")) {
            tx = "主观题";
        } else if (zuotiModel.getTx().equals("5")) {
            tx = "大题带小题";
        }
        return tx;
    }
}
