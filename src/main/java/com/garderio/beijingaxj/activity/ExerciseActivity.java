/*
 * Runs one question-answering session. It picks a server request from the type extra, flattens the
 * returned per-kind question arrays into mList, and shows one question at a time, chosen by index.
 * Choice options are drawn from the shared list, 主观题 answers come from an edit field, and 大题带小题
 * sub-questions use a nested adapter. Every non-empty answer change is posted at once through
 * zuoTi or zuoTi1. For types 1, 2 and 6 the saveKslxInfo request must succeed before any question
 * appears, because it supplies the sjid that zuoTi sends. After goDati a Handler counts seconds,
 * and the answer-sheet screen receives the whole mList and can send an index back through
 * onNewIntent.
 */
package com.garderio.beijingaxj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterDaxiaoti;
import com.garderio.beijingaxj.adapter.AdapterExerciseAnswer;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.entity.ExerciseAnswerInfo;
import com.garderio.beijingaxj.entity.ZuotiModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.view.dialog.CommonDialog;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.icon_back)
    ImageView icon_back;
    @BindView(R.id.tv_add_bj)
    TextView tvAddBj;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_tx)
    TextView tv_tx;
    @BindView(R.id.tv_cl)
    WebView tv_cl;
    @BindView(R.id.rv_daxiaoti)
    RecyclerView rv_daxiaoti;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_title1)
    WebView tvTitle1;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.rl_before)
    RelativeLayout rlBefore;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_go)
    TextView tv_go;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_now_num)
    TextView tvNowNum;
    @BindView(R.id.ll_after)
    LinearLayout llAfter;
    @BindView(R.id.tv_ex_name)
    TextView tvExName;
    @BindView(R.id.iv_lb)
    ImageView ivLb;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_djs)
    ImageView ivDjs;
    @BindView(R.id.bar)
    View bar;
    /**
     * Selects both the loading request in getData and the answer request: 1 and 2 answer through
     * zuoTi, every other value through zuoTi1. getData handles only 1 to 8; any other value loads
     * nothing.
     */
    private int type = -1;
    private String kcid = "";
    private String kmid = "";
    private String yhid = "";
    private String zsmlid = "";
    private String glid = "";
    private String stmc = "";
    /**
     * Seconds since goDati started the timer, incremented by mHandler and passed to the answer
     * sheet as the "ztsj" string.
     */
    private int time = 0;
    /**
     * Position in mList of the displayed question. Every click handler reads mList.get(index) when
     * it fires, not when it was created.
     */
    private int index = 0;
    /**
     * Filled from the extras, then overwritten for types 1, 2 and 6 by the id that saveKslxInfo
     * returns. zuoTi sends it with each answer.
     */
    private String sjid = "",lx,zts;
    /**
     * All questions of the session in display order. Answer state (A–F flags, yhda, collect flags)
     * is stored on these models, so it survives moving between questions and is carried to the
     * answer sheet.
     */
    List<ZuotiModel> mList = new ArrayList<>();
    /**
     * Options of the displayed question only. initZuoti clears it and initZtData refills it while
     * the adapter keeps pointing at this same object, so it must be changed in place and not
     * replaced by a new list.
     */
    List<ExerciseAnswerInfo> list = new ArrayList<>();
    /**
     * Created once in initData over list; navigation only calls notifyDataSetChanged on it.
     */
    private AdapterExerciseAnswer adapter = null;//答案
    private TextWatcher zgtWatcher;//主观题答案的监听,换题时换掉
    @BindView(R.id.ed_zgt)
    EditText ed_zgt;
    @BindView(R.id.rl_zhuguan)
    RelativeLayout rl_zhuguan;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exercise);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt yields 0 when "type" is absent, and 0 matches no branch in getData, so no
        // questions would load.
        type = extras.getInt("type");
        kcid = extras.getString("kcid");
        kmid = extras.getString("kmid");
        zsmlid = extras.getString("zsmlid");
        yhid = extras.getString("yhid");
        sjid = extras.getString("sjid");
        lx = extras.getString("lx");
        zts = extras.getString("zts");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field; those views are null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {
        // Both WebViews are configured here, before initZuoti loads question HTML into them.
        initBar();
        setBarDarkFont(true);
        initWebView(tv_cl);
        initWebView(tvTitle1);

        initData();
        initClick();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initZuoti(0) steps back one from the delivered index, so an extra of 5 displays
        // mList.get(4).
        index = intent.getIntExtra("index", 999);
        initZuoti(0);
    }

    private void initData() {
        // Only this state is set here; whether tv_go, the submit button and the arrows show
        // changes in goDati.
        rlBefore.setVisibility(View.VISIBLE);
        llAfter.setVisibility(View.GONE);


        adapter = new AdapterExerciseAnswer(list);
        rvAnswer.setLayoutManager(new LinearLayoutManager(ExerciseActivity.this));
        rvAnswer.setAdapter(adapter);

        // Types 3 to 6 start the timer and navigation at once. Types 1, 2 and 7 hide the arrows
        // and wait for tv_go, whose click calls goDati. Type 8 keeps the layout's own visibility.
        if (type == 3 || type == 4 || type == 5 || type == 6) {
            goDati();
        } else if (type == 1 || type == 2||type==7) {
            tvLast.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
        }
        // Runs for every type. Questions appear only when the asynchronous response arrives.
        getData();
    }

    public void getData() {
        // Each branch builds requestJson and hands the map to a loader. Types 2 and 6 send the
        // same request, and types 3, 4, 5, 7 and 8 send the same selectSjSt request, although 8 is
        // parsed by getZtJilu. The key spellings differ between services ("userid" against
        // "userId", "kcdlid" filled from kcid) and must be kept exactly as written.
        HashMap<String, Object> map = new HashMap<>();
        if (type == 1) {
            JSONObject paramsJson = new JSONObject();
            try {
                paramsJson.put("kmid", kmid);
                paramsJson.put("kcdlid", kcid);
                paramsJson.put("userid", yhid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("serviceName", "mgr.service.quesbank.QuickExerciseService");
            map.put("methodName", "getKslxList");
            map.put("requestJson", paramsJson);
            getKuaisuZnData(map);
        } else if (type == 2) {
            JSONObject paramsJson = new JSONObject();
            try {
                paramsJson.put("kmid", kmid);
                paramsJson.put("zsmlid", zsmlid);
                paramsJson.put("userid", yhid);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            map.put("serviceName", "mgr.service.quesbank.QuickExerciseService");
            map.put("methodName", "getZnlxList");
            map.put("requestJson", paramsJson);
            getKuaisuZnData(map);
        } else if (type == 6) {
            JSONObject paramsJson = new JSONObject();
            try {
                paramsJson.put("kmid", kmid);
                paramsJson.put("zsmlid", zsmlid);
                paramsJson.put("userid", yhid);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            map.put("serviceName", "mgr.service.quesbank.QuickExerciseService");
            map.put("methodName", "getZnlxList");
            map.put("requestJson", paramsJson);
            getKuaisuZnData(map);
        } else if (type == 3||type==4||type==5||type==7) {//模拟考试
            JSONObject paramsJson = new JSONObject();
            try {
                paramsJson.put("sjid", sjid);
                paramsJson.put("lx", lx);
                paramsJson.put("zts", zts);
                paramsJson.put("userId", yhid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
            map.put("methodName", "selectSjSt");
            map.put("requestJson", paramsJson);
            getMoniKaoshi(map);
        }else if(type==8)
        {
            JSONObject paramsJson = new JSONObject();
            try {
                paramsJson.put("sjid", sjid);
                paramsJson.put("lx", lx);
                paramsJson.put("zts", zts);
                paramsJson.put("userId", yhid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
            map.put("methodName", "selectSjSt");
            map.put("requestJson", paramsJson);
            getZtJilu(map);
        }
    }

    /**
     * Loads a question set for types 1, 2 and 6, then chains into getSJid; the first question is
     * shown only after that second call succeeds.
     */
    public void getKuaisuZnData(HashMap map) {
        ApiClient.requestNetPostIsLogin(ExerciseActivity.this, AppConfig.zymobileServlet, "", map,
                "rows", new ResultListener() {
                    @Override
                    public void onSuccess(String jsonString, String message) {
                        // This service names its arrays budxList, pandList and so on, unlike the
                        // longer names read in getMoniKaoshi.
                        List<ZuotiModel> budxList = FastJsonUtil.getList(jsonString, "budxList", ZuotiModel.class);
                        List<ZuotiModel> pandList = FastJsonUtil.getList(jsonString, "pandList", ZuotiModel.class);
                        List<ZuotiModel> duoxList = FastJsonUtil.getList(jsonString, "duoxList", ZuotiModel.class);
                        List<ZuotiModel> danxList = FastJsonUtil.getList(jsonString, "danxList", ZuotiModel.class);
                        List<ZuotiModel> zgtList = FastJsonUtil.getList(jsonString, "zgtList", ZuotiModel.class);
                        List<ZuotiModel> dxtList = FastJsonUtil.getList(jsonString, "dxtList", ZuotiModel.class);
                        // Cleared before refilling so a repeated load does not duplicate
                        // questions. The add order fixes the display order, for example 3 danx
                        // then 2 pand become questions 1–3 and 4–5.
                        mList.clear();
                        mList.addAll(danxList);
                        mList.addAll(duoxList);
                        mList.addAll(pandList);
                        mList.addAll(budxList);
                        mList.addAll(zgtList);
                        mList.addAll(dxtList);
                        // Numbers are 1-based strings, so the fifth question gets "5".
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setNum(""+(i + 1));
                        }
                        tvExName.setText(FastJsonUtil.getString(jsonString, "lxmc"));
                        // Without "ids" the session cannot be registered, so the screen closes.
                        // Otherwise getSJid receives lxmc, the question count as a string (for
                        // example "12") and ids.
                        if (FastJsonUtil.getString(jsonString, "ids") == null) {
                            toast("没有获取到试卷id");
                            finish();
                            return;
                        }
                        //获取试卷id
                        getSJid(FastJsonUtil.getString(jsonString, "lxmc"),
                                mList.size() + "", FastJsonUtil.getString(jsonString, "ids"));
                    }

                    // A failed load leaves nothing to answer, so the screen closes.
                    @Override
                    public void onFailure(String error) {
                        toast(error);
                        finish();
                    }
                });
    }

    /**
     * Loads the question set for types 3, 4, 5 and 7 and flattens it the same way as
     * getKuaisuZnData, using this service's longer array names.
     */
    public void getMoniKaoshi(HashMap map) {
        ApiClient.requestNetPostIsLogin(ExerciseActivity.this, AppConfig.zymobileServlet, "", map,
                "rows", new ResultListener() {
                    @Override
                    public void onSuccess(String jsonString, String message) {
                        List<ZuotiModel> budxList = FastJsonUtil.getList(jsonString, "budingxList", ZuotiModel.class);
                        List<ZuotiModel> pandList = FastJsonUtil.getList(jsonString, "panduanList", ZuotiModel.class);
                        List<ZuotiModel> duoxList = FastJsonUtil.getList(jsonString, "duoxuanList", ZuotiModel.class);
                        List<ZuotiModel> danxList = FastJsonUtil.getList(jsonString, "danxuanList", ZuotiModel.class);
                        List<ZuotiModel> zgtList = FastJsonUtil.getList(jsonString, "zhuguanList", ZuotiModel.class);
                        List<ZuotiModel> dxtList = FastJsonUtil.getList(jsonString, "datidxtList", ZuotiModel.class);
                        mList.clear();
                        mList.addAll(danxList);
                        mList.addAll(duoxList);
                        mList.addAll(pandList);
                        mList.addAll(budxList);
                        mList.addAll(zgtList);
                        mList.addAll(dxtList);
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setNum(""+(i + 1));
                        }
                        // glid is kept for zuoTi1 and for the sub-question adapter built in
                        // initZtData.
                        glid = FastJsonUtil.getString(jsonString, "glid");
                        // initZuoti(999) reads mList.get(0), so it is called only for a non-empty
                        // list; an empty set leaves the screen without a question.
                        if (mList.size() == 0) {

                        } else {
                            // The screen title is taken from the first question's getSjmc.
                            tvExName.setText(mList.get(0).getSjmc());
                            initZuoti(999);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        toast(error);
                        finish();
                    }
                });
    }
    /**
     * Parses the selectSjSt response exactly as getMoniKaoshi does; only type 8 reaches it.
     */
    public void getZtJilu(HashMap map) {
        ApiClient.requestNetPostIsLogin(ExerciseActivity.this, AppConfig.zymobileServlet, "", map,
                "rows", new ResultListener() {
                    @Override
                    public void onSuccess(String jsonString, String message) {
                        List<ZuotiModel> budxList = FastJsonUtil.getList(jsonString, "budingxList", ZuotiModel.class);
                        List<ZuotiModel> pandList = FastJsonUtil.getList(jsonString, "panduanList", ZuotiModel.class);
                        List<ZuotiModel> duoxList = FastJsonUtil.getList(jsonString, "duoxuanList", ZuotiModel.class);
                        List<ZuotiModel> danxList = FastJsonUtil.getList(jsonString, "danxuanList", ZuotiModel.class);
                        List<ZuotiModel> zgtList = FastJsonUtil.getList(jsonString, "zhuguanList", ZuotiModel.class);
                        List<ZuotiModel> dxtList = FastJsonUtil.getList(jsonString, "datidxtList", ZuotiModel.class);
                        mList.clear();
                        mList.addAll(danxList);
                        mList.addAll(duoxList);
                        mList.addAll(pandList);
                        mList.addAll(budxList);
                        mList.addAll(zgtList);
                        mList.addAll(dxtList);
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setNum(""+(i + 1));
                        }
                        glid = FastJsonUtil.getString(jsonString, "glid");
                        if (mList.size() == 0) {

                        } else {
                            tvExName.setText(mList.get(0).getSjmc());
                            initZuoti(999);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        toast(error);
                        finish();
                    }
                });
    }
    /**
     * Registers a session through saveKslxInfo, sending lx as the type number in text (type 2
     * sends "2"). Its returned "id" becomes sjid, which every later zuoTi call needs.
     */
    private void getSJid(String title, String num, String ids) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject paramsJson = new JSONObject();

        try {
            paramsJson.put("ids", ids);
            paramsJson.put("userid", yhid);
            paramsJson.put("lxmc", title);
            paramsJson.put("zts", num);
            paramsJson.put("lx", type + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        map.put("serviceName", "mgr.service.quesbank.QuickExerciseService");
        map.put("methodName", "saveKslxInfo");
        map.put("requestJson", paramsJson);
        ApiClient.requestNetPost(ExerciseActivity.this, AppConfig.zymobileServlet, "", map,
                "rows", new ResultListener() {
                    @Override
                    public void onSuccess(String jsonString, String message) {
                        // Must be stored before any question is shown, because an answer given
                        // first would otherwise be sent with the sjid from the extras.
                        ExerciseActivity.this.sjid = FastJsonUtil.getString(jsonString, "id");
                        // Shows the first question only now, so that the user cannot answer before
                        // sjid is set.
                        if (mList.size() != 0) {
                            initZuoti(999);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // On failure the screen stays open but no question is displayed.
                        toast(error);
                    }
                });
    }

    /**
     * zuoti chooses the move: 999 jumps to the first question, 0 goes back one and 1 goes forward
     * one. After a move the view is refilled and a new option-click listener is bound to that
     * question.
     */
    private void initZuoti(int zuoti) {

        if (zuoti == 999) {
            // Reset to the start whatever index held before, for example after a reload.
            index = 0;
            ZuotiModel model = mList.get(index);
            String tx = "";
            tx = getTx(model, tx);
            setClText(model.getCl());
            tvAllNum.setText("/" + mList.size());
            tvNowNum.setText(index + 1 + "");
            // The heading joins the 1-based position and the type label; index 2 with tx "1" gives
            // "3.多选题".
            String s = index + 1 + "." + tx;
            String tg = model.getTg();
            tv_tx.setText(s);
            calculateTag1(tg, tx.length());
            // Cleared here so that initZtData appends only the new question's options.
            list.clear();

            initZtData(model);
        } else if (zuoti == 0) {
            // At the first question nothing changes, and the early return also skips re-binding
            // the listener.
            if (index <= 0) {
                toast("已经是第一题了");
                return;
            }
            index--;
            ZuotiModel model = mList.get(index);
            String tx = "";
            tx = getTx(model, tx);
            setClText(model.getCl());
            tvAllNum.setText("/" + mList.size());
            tvNowNum.setText(index + 1 + "");
            String s = index + 1 + "." + tx;
            String tg = model.getTg();
            tv_tx.setText(s);
            calculateTag1(tg, tx.length());
            list.clear();
            initZtData(model);
        } else if (zuoti == 1) {
            // With 10 questions, index 9 gives 9 + 1 >= 10, so the move stops with a toast.
            if (index + 1 >= mList.size()) {
                toast("已经是最后题了");
                return;
            }
            index++;
            ZuotiModel model = mList.get(index);
            String tx = "";
            tx = getTx(model, tx);
            setClText(model.getCl());
            tvAllNum.setText("/" + mList.size());
            tvNowNum.setText(index + 1 + "");
            String s = index + 1 + "." + tx;
            String tg = model.getTg();
            tv_tx.setText(s);
            calculateTag1(tg, tx.length());
            list.clear();
            initZtData(model);
        }
        // The listener below keeps this model, the question that was displayed when initZuoti ran;
        // each successful move replaces the listener.
        ZuotiModel model = mList.get(index);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Option taps are ignored until goDati has hidden tv_go, so nothing can be
                // answered before the session starts.
                if (tv_go.getVisibility() == View.VISIBLE) {
                    toast("请选择开始答题");
                    return;
                }

                // For tx "1" and "3" each tapped letter toggles on its own. Its new state is
                // copied onto the matching A–F flag of the model so initZtData can restore it
                // later.
                if (model.getTx().equals("1") || model.getTx().equals("3")) {
                    if (list.get(position).getZm().equals("A")) {
                        if (list.get(position).isIsselect()) {
                            list.get(position).setIsselect(false);
                        } else {
                            list.get(position).setIsselect(true);
                        }
                        mList.get(index).setAselect(list.get(position).isIsselect());
                    }
                    if (list.get(position).getZm().equals("B")) {
                        if (list.get(position).isIsselect()) {
                            list.get(position).setIsselect(false);
                        } else {
                            list.get(position).setIsselect(true);
                        }
                        mList.get(index).setBselect(list.get(position).isIsselect());
                    }
                    if (list.get(position).getZm().equals("C")) {
                        if (list.get(position).isIsselect()) {
                            list.get(position).setIsselect(false);
                        } else {
                            list.get(position).setIsselect(true);
                        }
                        mList.get(index).setCselect(list.get(position).isIsselect());
                    }
                    if (list.get(position).getZm().equals("D")) {
                        if (list.get(position).isIsselect()) {
                            list.get(position).setIsselect(false);
                        } else {
                            list.get(position).setIsselect(true);
                        }
                        mList.get(index).setDselect(list.get(position).isIsselect());
                    }
                    if (list.get(position).getZm().equals("E")) {
                        if (list.get(position).isIsselect()) {
                            list.get(position).setIsselect(false);
                        } else {
                            list.get(position).setIsselect(true);
                        }
                        mList.get(index).setEselect(list.get(position).isIsselect());
                    }
                    if (list.get(position).getZm().equals("F")) {
                        if (list.get(position).isIsselect()) {
                            list.get(position).setIsselect(false);
                        } else {
                            list.get(position).setIsselect(true);
                        }
                        mList.get(index).setFselect(list.get(position).isIsselect());
                    }
                } else if (model.getTx().equals("0") || model.getTx().equals("2")) {

                    // For tx "0" and "2" every option is cleared before the toggle, so the tapped
                    // one always ends selected. With B selected, tapping D leaves only D, and
                    // tapping D again keeps D.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsselect(false);
                    }
                    // The model's flags are cleared too; otherwise a letter chosen earlier would
                    // reappear when the question is revisited.
                    mList.get(index).setAselect(false);
                    mList.get(index).setBselect(false);
                    mList.get(index).setCselect(false);
                    mList.get(index).setDselect(false);
                    mList.get(index).setEselect(false);
                    mList.get(index).setFselect(false);

                    if (list.get(position).getZm().equals("A")) {
                        if (list.get(position).isIsselect()) {
                            list.get(position).setIsselect(false);
                        } else {
                            list.get(position).setIsselect(true);
                        }
                        mList.get(index).setAselect(list.get(position).isIsselect());

                    }
                    if (list.get(position).getZm().equals("B")) {
                        if (list.get(position).isIsselect()) {
                            list.get(position).setIsselect(false);
                        } else {
                            list.get(position).setIsselect(true);
                        }
                        mList.get(index).setBselect(list.get(position).isIsselect());
                    }
                    if (list.get(position).getZm().equals("C")) {
                        if (list.get(position).isIsselect()) {
                            list.get(position).setIsselect(false);
                        } else {
                            list.get(position).setIsselect(true);
                        }
                        mList.get(index).setCselect(list.get(position).isIsselect());
                    }
                    if (list.get(position).getZm().equals("D")) {
                        if (list.get(position).isIsselect()) {
                            list.get(position).setIsselect(false);
                        } else {
                            list.get(position).setIsselect(true);
                        }
                        mList.get(index).setDselect(list.get(position).isIsselect());
                    }
                    if (list.get(position).getZm().equals("E")) {
                        if (list.get(position).isIsselect()) {
                            list.get(position).setIsselect(false);
                        } else {
                            list.get(position).setIsselect(true);
                        }
                        mList.get(index).setEselect(list.get(position).isIsselect());
                    }
                    if (list.get(position).getZm().equals("F")) {
                        if (list.get(position).isIsselect()) {
                            list.get(position).setIsselect(false);
                        } else {
                            list.get(position).setIsselect(true);
                        }
                        mList.get(index).setFselect(list.get(position).isIsselect());
                    }

                }

                // An empty answer is not submitted, but the list still has to be redrawn
                if (type == 1 || type == 2) {
                    // Types 1 and 2 identify the question by getId and save it under sjid through
                    // zuoTi. All other types use getTmid and glid through zuoTi1.
                    String yhda = getYhda(list);
                    String zqda = model.getZqda();
                    String fz = model.getFz();
                    String id = model.getId();
                    if (!yhda.equals("")) {
                        zuoTi(yhda, zqda, fz, id, model.getFjid());
                    }
                } else {
                    String yhda = getYhda(list);
                    String zqda = model.getZqda();
                    String fz = model.getFz();
                    String tmid = model.getTmid();
                    if (!yhda.equals("")) {
                        zuoTi1(yhda, zqda, fz, tmid, model.getFjid());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the material WebView only when the question has material text; null or "" hides it.
     */
    private void setClText(String cl) {
        if (cl == null || cl.equals("")) {
            tv_cl.setVisibility(View.GONE);
        } else {
            // The "\n" is ordinary HTML whitespace, so the label and the material run on together
            // unless the material starts its own block.
            setHtmlText("材料:\n" + cl, tv_cl);
            tv_cl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the tx codes "0" to "5" to their display labels. For any other code the passed tx comes
     * back unchanged, and callers pass "", which leaves a heading like "4.". getTx on the model
     * must not be null here.
     */
    private String getTx(ZuotiModel model, String tx) {
        if (model.getTx().equals("0")) {
            tx = "单选题";
        } else if (model.getTx().equals("1")) {
            tx = "多选题";
        } else if (model.getTx().equals("2")) {
            tx = "判断题";
        } else if (model.getTx().equals("3")) {
            tx = "不定项选择题";
        } else if (model.getTx().equals("4")) {
            tx = "主观题";
        } else if (model.getTx().equals("5")) {
            tx = "大题带小题";
        }
        return tx;
    }

    /**
     * Joins the selected letters in list order. Selecting A and C gives "[A, C]" from toString,
     * and the replacements reduce it to "AC"; with nothing selected the result is "".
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
     * Fills list and the answer widgets for the question at index. It assumes list was just
     * cleared, and the model's option texts must be non-null because each is checked with equals.
     */
    private void initZtData(ZuotiModel model) {

        try {
            // Two collect flags are checked, and when yhsfsc is present it decides the icon over
            // issc. If a flag is null, equals throws, the catch ends that block, and the icon
            // keeps its earlier image.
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
        // One row is added for each non-empty option text, with the letter fixed by the field. A
        // question with an empty xxc shows A, B, D. Each row starts from the model's saved flag.
        if (!model.getXxa().equals("")) {
            ExerciseAnswerInfo itemA = new ExerciseAnswerInfo("A", model.getXxa(), model.isAselect());
            list.add(itemA);
        }
        if (!model.getXxb().equals("")) {

            ExerciseAnswerInfo itemB = new ExerciseAnswerInfo("B", model.getXxb(), model.isBselect());
            list.add(itemB);
        }
        if (!model.getXxc().equals("")) {
            ExerciseAnswerInfo itemC = new ExerciseAnswerInfo("C", model.getXxc(), model.isCselect());
            list.add(itemC);
        }
        if (!model.getXxd().equals("")) {
            ExerciseAnswerInfo itemD = new ExerciseAnswerInfo("D", model.getXxd(), model.isDselect());
            list.add(itemD);
        }
        if (!model.getXxe().equals("")) {
            ExerciseAnswerInfo itemE = new ExerciseAnswerInfo("E", model.getXxe(), model.isEselect());
            list.add(itemE);
        }
        if (!model.getXxf().equals("")) {
            ExerciseAnswerInfo itemF = new ExerciseAnswerInfo("F", model.getXxf(), model.isFselect());
            list.add(itemF);
        }
        // tx "4" replaces the option list with the edit field, which is prefilled from the answer
        // saved on the model (null becomes "").
        if (model.getTx().equals("4")) {
            String yhda = "";
            if (mList.get(index).getYhda() != null) {
                yhda = mList.get(index).getYhda();
            }
            ed_zgt.setText(yhda);
            rvAnswer.setVisibility(View.GONE);
            rl_zhuguan.setVisibility(View.VISIBLE);
            // The watcher from the previous 主观题 is removed first so that typing never triggers
            // more than one watcher.
            ed_zgt.removeTextChangedListener(zgtWatcher);
            ed_zgt.addTextChangedListener(zgtWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter shows the current length; past 300 characters it turns red.
                    tv_num.setText(s.length() + "");
                    if (s.length() > 300) {
                        tv_num.setTextColor(Color.parseColor("#ff0000"));
                    } else {
                        tv_num.setTextColor(Color.parseColor("#232323"));
                    }
                    // Text over 300 characters is neither stored nor sent. At 301 characters the
                    // toast shows and the model keeps its last accepted answer.
                    if (s.toString().length() > 300) {
                        toast("回答内容超出限制");
                        return;
                    }

                    // index is read when the text changes, so the answer goes to the question
                    // displayed at that moment.
                    ZuotiModel model = mList.get(index);
                    String zgt = ed_zgt.getText().toString();
                    mList.get(index).setYhda(zgt);
                    // Each change that leaves non-empty text sends one request, so typing a word
                    // sends one request for every character.
                    if (type == 1 || type == 2) {
                        String zqda = model.getZqda();
                        String fz = model.getFz();
                        String id = model.getId();
                        if (zgt.equals("")) {
                        } else {
                            zuoTi(zgt, zqda, fz, id, model.getFjid());
                        }
                    } else {
                        String zqda = model.getZqda();
                        String fz = model.getFz();
                        String tmid = model.getTmid();
                        if (zgt.equals("")) {
                        } else {
                            zuoTi1(zgt, zqda, fz, tmid, model.getFjid());
                        }
                    }
                }
            });
        } else {
            rl_zhuguan.setVisibility(View.GONE);
            rvAnswer.setVisibility(View.VISIBLE);
        }

        // tx "5" shows the sub-question list. xtInfoList is used when present, otherwise xtList.
        if (model.getTx().equals("5")) {
            rv_daxiaoti.setVisibility(View.VISIBLE);
            rvAnswer.setVisibility(View.GONE);
            AdapterDaxiaoti adapterdaxiaoti = null;
            if (mList.get(index).getXtInfoList() != null) {
                adapterdaxiaoti = new AdapterDaxiaoti(mContext, mList.get(index).getXtInfoList(), glid, yhid, sjid, type);
            } else if (mList.get(index).getXtList() != null) {
                adapterdaxiaoti = new AdapterDaxiaoti(mContext, mList.get(index).getXtList(), glid, yhid, sjid, type);
            }
            rv_daxiaoti.setLayoutManager(new LinearLayoutManager(mContext));
            rv_daxiaoti.setAdapter(adapterdaxiaoti);
            // A sub-answer from the adapter is written onto the same sub-question list the adapter
            // was built from, at that position, so it travels with mList to the answer sheet.
            adapterdaxiaoti.setAdapterItemClickListener(new AdapterDaxiaoti.Datalistener() {
                @Override
                public void onClick(int postion, String answer) {
                    if (mList.get(index).getXtInfoList() != null) {
                        mList.get(index).getXtInfoList().get(postion).setYhda(answer);
                    } else if (mList.get(index).getXtList() != null) {
                        mList.get(index).getXtList().get(postion).setYhda(answer);
                    }
                }
            });

        } else {
            rv_daxiaoti.setVisibility(View.GONE);
            rvAnswer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Checks the current selection count by tx. "0" needs exactly one, "1" at least one, "2" at
     * most one (zero passes), and every other code at least one. Each failure shows its own toast
     * and returns false.
     */
    private boolean panxuan() {
        ZuotiModel model = mList.get(index);
        boolean ishasselected = true;
        if (model.getTx().equals("0")) {
            if (getSelectSize(list) > 1) {
                toast("单选题禁止选择多项");
                ishasselected = false;
            }
            if (getSelectSize(list) <= 0) {
                //没有选中任何一个选项
                toast("单选题至少选择一项");
                ishasselected = false;
            }
        } else if (model.getTx().equals("1")) {
            if (getSelectSize(list) <= 0) {
                toast("多选题至少选择一项");
                ishasselected = false;
            }
        } else if (model.getTx().equals("2")) {
            if (getSelectSize(list) > 1) {
                toast("判断题禁止选择多项");
                ishasselected = false;
            }
        } else {
            if (getSelectSize(list) <= 0) {
                toast("不定项选择题至少选择一项");
                ishasselected = false;
            }
        }
        return ishasselected;
    }

    /**
     * Saves one answer through setZtjl under the current sjid with the lowercase "userid" key. A
     * successful reply is ignored and only a failure is shown.
     */
    public void zuoTi(String yhda, String zqda, String sdfz, String stid, String fjid) {

        HashMap<String, Object> map = new HashMap<>();
        JSONObject paramsJson = new JSONObject();

        try {
            paramsJson.put("yhda", yhda);
            paramsJson.put("zqda", zqda);
            paramsJson.put("sdfz", sdfz);
            paramsJson.put("sjid", sjid);
            paramsJson.put("stid", stid);
            paramsJson.put("fjid", fjid);
            paramsJson.put("userid", yhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        map.put("serviceName", "mgr.service.quesbank.QuickExerciseService");
        map.put("methodName", "setZtjl");
        map.put("requestJson", paramsJson);
        ApiClient.requestNetPost(ExerciseActivity.this, AppConfig.zymobileServlet, "", map,
                "rows", new ResultListener() {
                    @Override
                    public void onSuccess(String jsonString, String message) {
                    }

                    @Override
                    public void onFailure(String error) {
                        toast(error);
                    }
                });
    }

    /**
     * Saves one answer through saveSingleQuestion under glid with the "userId" key; sjid is not
     * sent. As with zuoTi, only a failure is shown.
     */
    public void zuoTi1(String yhda, String zqda, String sdfz, String stid, String fjid) {

        HashMap<String, Object> map = new HashMap<>();
        JSONObject paramsJson = new JSONObject();

        try {
            paramsJson.put("yhda", yhda);
            paramsJson.put("zqda", zqda);
            paramsJson.put("sdfz", sdfz);
            paramsJson.put("stid", stid);
            paramsJson.put("fjid", fjid);
            paramsJson.put("glid", glid);
            paramsJson.put("userId", yhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        map.put("methodName", "saveSingleQuestion");
        map.put("requestJson", paramsJson);
        ApiClient.requestNetPost(ExerciseActivity.this, AppConfig.zymobileServlet, "", map,
                "rows", new ResultListener() {
                    @Override
                    public void onSuccess(String jsonString, String message) {
                    }

                    @Override
                    public void onFailure(String error) {
                        toast(error);
                    }
                });
    }

    /**
     * Counts the selected rows, for example 2 when A and D are selected.
     */
    public int getSelectSize(List<ExerciseAnswerInfo> list) {
        int selectSize = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIsselect()) {
                selectSize++;
            }
        }
        return selectSize;
    }

    /**
     * Returns getId of every question in mList order (not getTmid).
     */
    public List<String> getZtListId() {
        List<String> idList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            idList.add(mList.get(i).getId());
        }
        return idList;
    }

    /**
     * Loads the wrapped HTML with a null base URL, so relative links in the content have no base
     * to resolve against.
     */
    @Override
    public void setHtmlText(String html, WebView srcTv) {
        srcTv.loadDataWithBaseURL(null, "" + getHtmlData(html), "text/html", "utf-8", null);
    }

    /**
     * Renders the question text tg into tvTitle1 through the same HTML wrapper.
     */
    public void calculateTag1(String tg, int length) {
        setHtmlText(tg, tvTitle1);
    }

    private void initClick() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the answer sheet with the whole mList cast to Serializable, the elapsed
                // seconds as text and the current title as "stmc".
                startActivity(new Intent(ExerciseActivity.this, AnswerSheetActivity.class)
                        .putExtra("sjid", sjid)
                        .putExtra("ztsj", time + "")
                        .putExtra("yhid", yhid)
                        .putExtra("type", type) .putExtra("lx", lx) .putExtra("zts", zts) .putExtra("glid", glid) .putExtra("stmc", tvExName.getText().toString())
                        .putExtra("words", (Serializable) mList));
            }
        });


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

        ivLb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same extras as the submit button, except that "stmc" is not sent.
                startActivity(new Intent(ExerciseActivity.this, AnswerSheetActivity.class)
                        .putExtra("sjid", sjid)
                        .putExtra("ztsj", time + "")
                        .putExtra("yhid", yhid)
                        .putExtra("type", type) .putExtra("lx", lx) .putExtra("zts", zts)
                        .putExtra("glid", glid)
                        .putExtra("words", (Serializable) mList));

            }
        });

        // Types 1 and 2 keep the collect state in yhsfsc, other types in issc. "1" means
        // collected, so a tap cancels; anything else collects. The flag must not be null, because
        // equals is called on it.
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

        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goDati();
            }
        });

        // The back icon goes through the same confirmation dialog as the system back key.
        icon_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubmitDialog();
            }
        });
    }

    /**
     * Each call starts another one-second message chain and the chains would add up, so this must
     * run once per screen. Hiding tv_go here prevents a second tap.
     */
    public void goDati() {
        tvSubmit.setVisibility(View.VISIBLE);
        tv_go.setVisibility(View.GONE);
        tvLast.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
        //计时
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * sc 1 sends collectQuestion and any other value sends cancelCollectQuestion. Both send the
     * same stid, which is getId for types 1 and 2 and getTmid otherwise.
     */
    public void shoucang(int sc) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject paramsJson = new JSONObject();
        if (sc == 1) {//收藏
            try {
                if (type == 1 || type == 2) {
                    paramsJson.put("stid", mList.get(index).getId());
                } else {
                    paramsJson.put("stid", mList.get(index).getTmid());
                }
                paramsJson.put("userId", yhid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
            map.put("methodName", "collectQuestion");
            map.put("requestJson", paramsJson);
        } else {
            try {
                if (type == 1 || type == 2) {
                    paramsJson.put("stid", mList.get(index).getId());
                } else {
                    paramsJson.put("stid", mList.get(index).getTmid());
                }
                paramsJson.put("userId", yhid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
            map.put("methodName", "cancelCollectQuestion");
            map.put("requestJson", paramsJson);
        }

        ApiClient.requestNetPost(ExerciseActivity.this, AppConfig.zymobileServlet, "", map,
                "rows", new ResultListener() {
                    @Override
                    public void onSuccess(String jsonString, String message) {
                        // The icon and the model flag change only after the server accepts, so a
                        // failed request leaves both as they were.
                        if (sc == 1) {
                            ivSc.setImageResource(R.mipmap.scdl);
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
                    public void onFailure(String error) {
                        toast(error);
                    }
                });
    }

    //做题计时
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick adds one second and queues the next tick; the chain runs until onDestroy
            // removes it.
            time++;
            tvTime.setText(getGapTime(time));
            // 每隔1000毫秒（1秒）再次计时
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * Formats seconds by range: 45 gives "0分45秒", 125 gives "2分5秒", and 3725 gives "1小时2分5秒" (3725
     * / 3600 = 1, 125 / 60 = 2, 125 % 60 = 5).
     */
    public static String getGapTime(Integer i) {

        if (i < 60) {
            return "0分" + i + "秒";
        } else if (i >= 60 && i < 3600) {
            return i / 60 + "分" + i % 60 + "秒";
        } else {
            return i / 3600 + "小时" + i % 3600 / 60 + "分" + i % 3600 % 60 + "秒";
        }
    }

    //关闭计时器
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the queued tick so the handler stops updating tvTime after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; the dialog decides.
        showSubmitDialog();
    }

    private void showSubmitDialog() {

        View dialogView = View.inflate(this, R.layout.dialog_fnish, null);
        final CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .center()
                .setView(dialogView)
                .loadAniamtion();
        // Not cancelable, so outside taps and back do not close it; only the three buttons below
        // do.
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
                // Only this button leaves the screen. It sends nothing, because each answer was
                // already posted when it changed.
                finish();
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


    /**
     * 初始化webview
     *
     * @param webView
     */
    @Override
    public void initWebView(WebView webView) {
        // Prepares a WebView for question and material HTML: JavaScript and DOM storage on, zoom
        // off, wide viewport fitted to the screen.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Network images are blocked only while the view is being set up; the unblock below means
        // images do load.
        webSettings.setBlockNetworkImage(true);  // 把图片加载放在最后来加载渲染
        webSettings.setAllowFileAccess(true);  //设置可以访问文件
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置适应屏幕
        // This later call replaces the NARROW_COLUMNS choice, so SINGLE_COLUMN is the layout in
        // effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false keeps link navigation inside this WebView instead of handing it
                // to another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

        // setMixedContentMode exists only from API 21; this check applies it on API 22 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {//设置 mixed Content 模式
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
    }

    /**
     * Wraps the body in a page with a device-width viewport without user scaling and images capped
     * at 100% width, so wide pictures shrink to the screen. bodyHTML is inserted as given; a null
     * body becomes the text "null" through string concatenation.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

}
