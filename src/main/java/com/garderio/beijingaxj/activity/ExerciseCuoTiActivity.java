/*
 * Runs a practice screen over a server-built question list for one of three practice modes
 * (wrong-question, question-note and favourite practice, chosen by mType 8, 9 or 10), letting the
 * user page through questions, pick or type answers, and see the correct answer and analysis.
 * getBundleExtras fills the request parameters, initLogic configures the WebViews and calls
 * initData, and getData sends the mode's request; getTimu then fills mList and calls
 * initZuoti(999) to draw the first question. initZuoti and initZtData share three pieces of state:
 * mList (every question with its stored selections and answer), list (the option rows of the shown
 * question, owned by adapter) and index (the shown position). Every answer change is saved to the
 * server at once through zuoTi or zuoTi1. The analysis, favourite and note calls all act on
 * mList.get(index).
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
import com.garderio.beijingaxj.adapter.AdapterDaxiaotiCuoti;
import com.garderio.beijingaxj.adapter.AdapterExerciseAnswer;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.entity.ExerciseAnswerInfo;
import com.garderio.beijingaxj.entity.ZuotiModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.view.dialog.CommonDialog;
import com.liys.dialoglib.LDialog;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseCuoTiActivity extends BaseActivity {

    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.icon_back)
    ImageView icon_back;
    @BindView(R.id.tv_now_num)
    TextView tvNowNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_go)
    TextView tv_go;
    @BindView(R.id.tv_ex_name)
    TextView tvExName;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.tv_right_answer)
    WebView tvRightAnswer;
    @BindView(R.id.tv_analysis)
    WebView tvAnalysis;
    @BindView(R.id.tv_title1)
    WebView tvTitle1;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.iv_lb)
    ImageView ivLb;
    @BindView(R.id.iv_djs)
    ImageView ivDjs;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_after)
    LinearLayout llAfter;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.rl_before)
    RelativeLayout rlBefore;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_daxiaoti)
    RecyclerView rv_daxiaoti;
    @BindView(R.id.tv_tx)
    TextView tv_tx;
    @BindView(R.id.rl_zhuguan)
    RelativeLayout rl_zhuguan;
    @BindView(R.id.ed_zgt)
    EditText ed_zgt;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_tijiao)
    TextView tv_tijiao;
    @BindView(R.id.tv_cl)
    WebView tv_cl;
    @BindView(R.id.ll_biji)
    LinearLayout ll_biji;
    @BindView(R.id.tv_scbiji)
    TextView mTvScbiji;
    @BindView(R.id.tv_biji)
    TextView mTvBiji;
    @BindView(R.id.tv_xgbiji)
    TextView mTvXgbiji;
    /**
     * The practice mode from the extras: 8, 9 and 10 select the list and analysis requests, while
     * 1 and 2 switch the save and favourite calls to the id field and the alternate endpoint.
     */
    private int mType = -1;
    private String mKcid ="";
    private String mKmid = "";
    private String mYhid = "";
    private String mZsmlid = "";
    private String mStmc = "";
    /**
     * Read from the list response in getTimu; sent with every zuoTi1 save, passed to the
     * sub-question adapter and forwarded to the answer sheet.
     */
    private String glid = "";
    /**
     * Elapsed seconds, counted up by mHandler and sent to the answer sheet as "ztsj".
     */
    private int time = 0;
    /**
     * Position in mList of the question on screen; the click handlers, watchers and network
     * callbacks all read mList.get(index), so it must always be a valid position once mList is
     * filled.
     */
    private int index = 0;
    private String sjid = "";
    private String mLx;
    private String mZts;
    /**
     * Holds every question of the session. Each ZuotiModel also keeps the user's selection flags
     * and answer text, which is how answers survive moving between questions.
     */
    List<ZuotiModel> mList = new ArrayList<>();//答题
    /**
     * Option rows of the current question only; the adapter holds this same instance, so it is
     * cleared and refilled in place and then the adapter is notified, never replaced.
     */
    List<ExerciseAnswerInfo> list = new ArrayList<>();
    private AdapterExerciseAnswer adapter = null;//答案选项
    /**
     * Kept so the previous question's watcher can be removed before a new one is attached;
     * otherwise several watchers would write into mList at once.
     */
    private TextWatcher zgtWatcher;//主观题答案的监听,换题时换掉
    /**
     * Each message adds one second and posts the next message one second later, so a single
     * message started by goDati keeps the clock running until onDestroy removes pending messages.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            time++;
            // Example: after 125 ticks the label reads 2分5秒.
            tvTime.setText(getGapTime(time));
            mHandler.sendEmptyMessageDelayed(0,1000);
        }
    };

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_exercise_cuoti);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        // initData reads mType, so getBundleExtras must already have filled it; the WebViews are
        // configured first so their settings are in place before any question HTML is loaded.
        initBar();
        setBarDarkFont(true);
        initWebView(tv_cl); //设置webview
        initWebView(tvTitle1); //设置webview
        initData();
        initClick();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initZuoti(0) steps one position back from the received value, so a received 4 shows
        // mList position 3, labelled as question 4.
        index = intent.getIntExtra("index",999);
        initZuoti(0);
    }

    private void initData() {
        rlBefore.setVisibility(View.VISIBLE);
        llAfter.setVisibility(View.GONE);
        // The adapter wraps the shared list, which initZtData later refills for each question.
        adapter = new AdapterExerciseAnswer(list);
        rvAnswer.setLayoutManager(new LinearLayoutManager(this));
        rvAnswer.setAdapter(adapter);
        // In the three practice modes there is no timer or submission: navigation buttons are
        // shown and the timer, submit, start and answer-sheet controls are hidden.
        if (mType == 8 || mType == 9 || mType == 10) {
            tvLast.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.GONE);
            tv_go.setVisibility(View.GONE);
            ivDjs.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            ivLb.setVisibility(View.GONE);
        }
        // The note panel (view, edit, delete note) belongs only to question-note practice.
        if (mType == 9) {
            ll_biji.setVisibility(View.VISIBLE);
        } else {
            ll_biji.setVisibility(View.GONE);
        }
        // Starts the asynchronous list request; nothing is drawn until getTimu's success callback
        // runs.
        getData();
    }
/**
 *获取试题信息
 *
 */
    public void getData() {
        // The three branches build the same body and differ only in methodName; for any other
        // mType no request is sent and the screen stays empty.
        HashMap<String, Object> hashMap = new HashMap<>();
        if (mType == 8) {//错题练习
            JSONObject jsonObject = new JSONObject();
            try {
                // For org.json, putting a null value removes the key, so a missing extra simply
                // leaves that field out of the body.
                jsonObject.put("zsmlid", mZsmlid);
                jsonObject.put("kmid", mKmid);
                // The user id is sent under both "userId" and "userid" so either spelling finds
                // it.
                jsonObject.put("userId", mYhid);
                jsonObject.put("userid", mYhid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            hashMap.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
            hashMap.put("methodName", "getWrongPractice");
            hashMap.put("requestJson", jsonObject);
            getTimu(hashMap);
            return;
        }
        if (mType == 9) { //试题笔记练习
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("zsmlid", mZsmlid);
                jsonObject.put("kmid", mKmid);
                jsonObject.put("userId", mYhid);
                jsonObject.put("userid", mYhid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            hashMap.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
            hashMap.put("methodName", "getStbjPractice");
            hashMap.put("requestJson", jsonObject);
            getTimu(hashMap);
            return;
        }
        if (mType == 10) {   //收藏练习
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("zsmlid", mZsmlid);
                jsonObject.put("kmid", mKmid);
                jsonObject.put("userId", mYhid);
                jsonObject.put("userid", mYhid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            hashMap.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
            hashMap.put("methodName", "getStScPractice");
            hashMap.put("requestJson", jsonObject);
            getTimu(hashMap);
            return;
        }
    }

    public void getTimu(HashMap hashMap) {
        // The login-aware request; on failure the screen shows the error and closes because it has
        // nothing to display.
        ApiClient.requestNetPostIsLogin(this, AppConfig.zymobileServlet, "", hashMap, "rows", new ResultListener() {
            @Override
            public void onSuccess(String response, String message) {
                // Six typed lists are read from the response; the order in which they are appended
                // below fixes the question numbering.
                List<ZuotiModel> budingxList = FastJsonUtil.getList(response, "budingxList", ZuotiModel.class);//不定项
                List<ZuotiModel> panduanList = FastJsonUtil.getList(response, "panduanList", ZuotiModel.class);//判断
                List<ZuotiModel> duoxuanList = FastJsonUtil.getList(response, "duoxuanList", ZuotiModel.class);//多选
                List<ZuotiModel> danxuanList = FastJsonUtil.getList(response, "danxuanList", ZuotiModel.class);//单选
                List<ZuotiModel> zhuguanList = FastJsonUtil.getList(response, "zhuguanList", ZuotiModel.class);//主观
                List<ZuotiModel> datidxtList = FastJsonUtil.getList(response, "datidxtList", ZuotiModel.class);//大题带小题
                // Cleared before appending so a repeated load replaces the questions instead of
                // duplicating them.
                mList.clear();
                // Order: single choice, multiple choice, judgement, indefinite choice, subjective,
                // then big questions with sub-questions.
                mList.addAll(danxuanList);
                mList.addAll(duoxuanList);
                mList.addAll(panduanList);
                mList.addAll(budingxList);
                mList.addAll(zhuguanList);
                mList.addAll(datidxtList);
                // An empty result closes the screen with a message instead of rendering.
                if (mList.size()==0) {
                    finish();
                    toast("没有错题记录");
                    return;
                }
                // Numbers are 1-based strings in list order, e.g. the third appended question gets
                // "3".
                for (int i = 0; i < mList.size(); i++) {
                    ZuotiModel bean = mList.get(i);
                    bean.setNum((i + 1) + "");
                }
                glid = FastJsonUtil.getString(response, "glid");
                // Always true here because the empty case returned above; the paper name is taken
                // from the first question.
                if (mList.size() != 0) {
                    tvExName.setText(mList.get(0).getSjmc());
                    initZuoti(999);
                }
            }
            @Override
            public void onFailure(String errorInfo) {
                toast(errorInfo);
                finish();
            }
        });
    }
//错题解析
    public void getCtjx(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stid", id);
            // String concatenation turns a null answer into the text null, so the server always
            // receives a string.
            jsonObject.put("yhda", mList.get(index).getYhda() + "");
            jsonObject.put("userId", mYhid);
            jsonObject.put("userid", mYhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        // The analysis endpoint is picked by mode: wrong-question analysis for 8 and favourite
        // analysis for 10.
        if (mType == 8) {   //错题练习
            hashMap.put("methodName", "getWrongAnalysis");
        }
        if (mType == 10) {   //收藏练习
            hashMap.put("methodName", "getStScAnalysis");
        }
        hashMap.put("requestJson", jsonObject);
        ApiClient.requestNetPostIsLogin(this, AppConfig.zymobileServlet, "", hashMap, "rows", new ResultListener() {
            @Override
            public void onSuccess(String response, String message) {
                String jx = FastJsonUtil.getString(response, "jx");//解析
                String stid = FastJsonUtil.getString(response, "stid");
                String zqda = FastJsonUtil.getString(response, "zqda");//正确答案
                // The user answer comes from the local model, not from the response.
                tvMyAnswer.setText(mList.get(index).getYhda() + "");//用户的答案
                setHtmlText(zqda, tvRightAnswer);
                setHtmlText(jx, tvAnalysis);
            }

            @Override
            public void onFailure(String errorInfo) {
                toast(errorInfo);
            }
        });
    }

    /**
     * 试题笔记解析
     */
    public void getBjCtjx(String id){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stid", id);
            jsonObject.put("yhda", mList.get(index).getYhda() + "");
            jsonObject.put("userId", mYhid);
            jsonObject.put("userid", mYhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        hashMap.put("methodName", "getStbjAnalysis");
        hashMap.put("requestJson", jsonObject);
        ApiClient.requestNetPostIsLogin(this, AppConfig.zymobileServlet, "", hashMap, "rows", new ResultListener() {
            @Override
            public void onSuccess(String response, String message) {
                String jx = FastJsonUtil.getString(response, "jx");//解析
                String stid = FastJsonUtil.getString(response, "stid");
                String zqda = FastJsonUtil.getString(response, "zqda");//正确答案
                String bjnr = FastJsonUtil.getString(response, "bjnr");//笔记内容
                tvMyAnswer.setText(mList.get(index).getYhda() + "");//用户的答案
                setHtmlText(zqda, tvRightAnswer);
                setHtmlText(jx, tvAnalysis);
                // Appending an empty string turns a missing note into the text null rather than
                // leaving the field blank.
                mTvBiji.setText(bjnr + "");
            }
            @Override
            public void onFailure(String errorInfo) {
                toast(errorInfo);
            }
        });
    }

    /**
     * type 999 shows position 0, 0 moves one question back and 1 moves one forward; each branch
     * then updates the counter, title, material and option rows the same way.
     */
    private void initZuoti(int type) {
        if (type == 999) {   //初始化
            // A fresh load always starts at the first question regardless of any earlier index.
            index = 0;
            ZuotiModel bean = mList.get(index);
            String tx = getTx(bean, "");
            setClText(bean.getCl());
            // Total count shown as "/N", e.g. "/12" beside the current number.
            tvAllNum.setText("/" + mList.size());
            tvNowNum.setText((index + 1) + "");
            String s = (index + 1) + "." + tx;
            // Only the stem HTML is used; the length argument has no effect in calculateTag1.
            calculateTag1(bean.getTg(), tx.length());
            tv_tx.setText(s);
            // Clearing first is required because initZtData only appends; without it options of
            // earlier questions would pile up.
            list.clear();
            initZtData(bean);
        } else  if (type == 0) {  //往上走一道题
            // At the first question the method returns here, before the listener below is
            // re-attached, leaving the current one in place.
            if (index <= 0) {
                toast("已经是第一题了");
                return;
            }
            index--;
            ZuotiModel bean = mList.get(index);
            String tx = getTx(bean, "");
            setClText(bean.getCl());
            tvAllNum.setText("/" + mList.size());
            tvNowNum.setText((index + 1) + "");
            String s = (index + 1) + "." + tx;
            calculateTag1(bean.getTg(), tx.length());
            tv_tx.setText(s);
            list.clear();
            initZtData(bean);
        }else  if (type == 1) {   //往下走一道题
            // At the last position the same early return applies.
            if (index + 1 >= mList.size()) {
                toast("已经是最后题了");
                return;
            }
            index++;  //题号
            ZuotiModel bean = mList.get(index);
            String tx = getTx(bean, "");
            setClText(bean.getCl());
            tvAllNum.setText("/" + mList.size());
            tvNowNum.setText((index + 1) + "");
            String s = (index + 1) + "." + tx;
            calculateTag1(bean.getTg(), tx.length());
            tv_tx.setText(s);
            list.clear();
            initZtData(bean);
        }
        // The listener captures this question, and it is replaced on every successful render so
        // taps always apply to the question on screen.
        final ZuotiModel bean = mList.get(index);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Multiple and indefinite choice toggle the tapped option independently; each
                // letter's state is copied into the matching flag on the model so initZtData can
                // restore it later.
                if (bean.getTx().equals("1") || bean.getTx().equals("3")) {  //多选与不定项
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
                } else if (bean.getTx().equals("0") || bean.getTx().equals("2")) {
                    //单选与判断：先把其他选项置为未选中
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIsselect(false);
                    }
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
                // The stored answer is the selected letters joined, e.g. A and C selected gives
                // "AC"; deselecting everything stores an empty string.
                ZuotiModel zuotiModel = mList.get(index);
                zuotiModel.setYhda(getYhda(list));
                // Modes 1 and 2 save through zuoTi keyed by id; every other mode uses zuoTi1 keyed
                // by tmid.
                if (mType == 1 || mType == 2) {
                    String yhda = getYhda(list);
                    String zqda = bean.getZqda();
                    String sdfz = bean.getFz();
                    String stid = bean.getId();
                    // An empty answer is stored locally but not sent.
                    if (yhda.equals("")) {
                        return;
                    }
                    zuoTi(yhda, zqda, sdfz, stid, bean.getFjid());
                } else {
                    String yhda = getYhda(list);
                    String zqda = bean.getZqda();
                    String sdfz = bean.getFz();
                    String tmid = bean.getTmid();
                    if (yhda.equals("")) {
                        return;
                    }
                    zuoTi1(yhda, zqda, sdfz, tmid, bean.getFjid());
                }
                // Reached only when a save was issued; the empty-answer return above skips this
                // redraw.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A null or empty material string hides the material WebView; otherwise it is rendered with a
     * prefix.
     */
    private void setClText(String cl) {
        if (cl == null || cl.equals("")) {
            tv_cl.setVisibility(View.GONE);
        } else {
            setHtmlText("材料:\n" + cl, tv_cl);
            tv_cl.setVisibility(View.VISIBLE);
        }
    }

    /** 题型编号转名称（0单选 1多选 2判断 3不定项 4主观 5大题带小题）**/
    private String getTx(ZuotiModel bean, String tx) {
        if (bean.getTx().equals("0")) {
            tx = "单选题";
        } else if (bean.getTx().equals("1")) {
            tx = "多选题";
        } else if (bean.getTx().equals("2")) {
            tx = "判断题";
        } else if (bean.getTx().equals("3")) {
            tx = "不定项选择题";
        } else if (bean.getTx().equals("4")) {
            tx = "主观题";
        } else if (bean.getTx().equals("5")) {
            tx = "大题带小题";
        }
        return tx;
    }

    /**
     * Collects the letters of selected options in list order and strips the list formatting, e.g.
     * [A, C] becomes "AC"; with no selection the result is an empty string.
     */
    public String getYhda(List<ExerciseAnswerInfo> list) {
        List<String> yhda = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIsselect()) {
                yhda.add(list.get(i).getZm());
            }
        }
        return yhda.toString().replace("[", "").replace("]", "").replace(" ", "").replace("  ", "").replace(",", "");
    }


    /**
     * Routes the analysis request by mode: notes use getBjCtjx, wrong-question and favourite
     * practice use getCtjx; other modes request nothing.
     */
    public void  getjiexi(int type,String stid) {
        if (type == 8) {
            getCtjx(stid);
        }
        if (type == 9) {
            getBjCtjx(stid);
        }
        if (type == 10) {
            getCtjx(stid);
        }
    }

    /**
     * Fills list with the question's options and sets which answer area is visible, restoring the
     * earlier selection and answer from the model.
     */
    private void  initZtData(ZuotiModel bean){
        if (!bean.getTx().equals("5")) {   //大题带小题没有解析

            // A non-null stored answer, including an empty one, counts as answered, so the
            // analysis is fetched at once and the result panel shown.
            if (bean.getYhda() != null) { //  加载完数据之后判断是否展示试图
                getjiexi(mType,bean.getStid());
                llAfter.setVisibility(View.VISIBLE);
            } else {
                llAfter.setVisibility(View.GONE);
            }
            tv_tijiao.setVisibility(View.VISIBLE);
        } else {
            llAfter.setVisibility(View.GONE);
            tv_tijiao.setVisibility(View.GONE);
        }
        // Two favourite flags are checked in turn and the second one decides the icon when its
        // getter returns a value; a null flag makes equals throw, which is swallowed, leaving the
        // icon from the earlier step.
        try {
            if(mList.get(index).getIssc().equals("1")){
                ivSc.setImageResource(R.mipmap.scdl);
            }else {
                ivSc.setImageResource(R.mipmap.sc3);
            }
        } catch (Exception e) {
        }
        try {
            if(mList.get(index).getYhsfsc().equals("1")){
                ivSc.setImageResource(R.mipmap.scdl);
            }else {
                ivSc.setImageResource(R.mipmap.sc3);
            }
        } catch (Exception e) {
        }

        // Options are added in A to F order only when their text is non-empty, with selection
        // taken from the model flags; this order is what gives getYhda its letter order.
        if (!bean.getXxa().equals("")) { //有A选项
            ExerciseAnswerInfo exerciseAnswerInfo = new ExerciseAnswerInfo("A", bean.getXxa(), bean.isAselect());
            list.add(exerciseAnswerInfo);
        }
        if (!bean.getXxb().equals("")) {
            ExerciseAnswerInfo exerciseAnswerInfo = new ExerciseAnswerInfo("B", bean.getXxb(), bean.isBselect());
            list.add(exerciseAnswerInfo);
        }
        if (!bean.getXxc().equals("")) {
            ExerciseAnswerInfo exerciseAnswerInfo = new ExerciseAnswerInfo("C", bean.getXxc(), bean.isCselect());
            list.add(exerciseAnswerInfo);
        }
        if (!bean.getXxd().equals("")) {
            ExerciseAnswerInfo exerciseAnswerInfo = new ExerciseAnswerInfo("D", bean.getXxd(), bean.isDselect());
            list.add(exerciseAnswerInfo);
        }
        if (!bean.getXxe().equals("")) {
            ExerciseAnswerInfo exerciseAnswerInfo = new ExerciseAnswerInfo("E", bean.getXxe(), bean.isEselect());
            list.add(exerciseAnswerInfo);
        }
        if (!bean.getXxf().equals("")) {
            ExerciseAnswerInfo exerciseAnswerInfo = new ExerciseAnswerInfo("F", bean.getXxf(), bean.isFselect());
            list.add(exerciseAnswerInfo);
        }
        //主观题的问题
        if (bean.getTx().equals("4")) {
            String yhda = "";
            if (mList.get(index).getYhda() != null) {
                yhda = mList.get(index).getYhda();
            }
            ed_zgt.setText(yhda);
            rvAnswer.setVisibility(View.GONE);
            rl_zhuguan.setVisibility(View.VISIBLE);
            // The previous question's watcher is removed before the new one is attached, so only
            // one watcher writes into mList.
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
                    // The counter always shows the current length; above 300 characters it changes
                    // colour and the text is neither stored nor sent, e.g. 301 characters gives a
                    // warning while 300 is saved.
                    tv_num.setText(s.length() + "");
                    if (s.length() > 300) {
                        tv_num.setTextColor(Color.parseColor("#ff0000"));
                    } else {
                        tv_num.setTextColor(Color.parseColor("#232323"));
                    }
                    if (s.toString().length() > 300) {
                        toast("回答内容超出限制");
                        return;
                    }
                    String zgt = ed_zgt.getText().toString();
                    // Every accepted edit overwrites the stored answer and, if non-empty, sends a
                    // save, so one request goes out per change.
                    mList.get(index).setYhda(zgt);
                    ZuotiModel bean = mList.get(index);
                    if (mType == 1 || mType == 2) {  //哪种模块的提交
                        String yhda = zgt;
                        String zqda = bean.getZqda();
                        String sdfz = bean.getFz();
                        String stid = bean.getId();
                        if (yhda.equals("")) {
                            return;
                        }
                        zuoTi(yhda, zqda, sdfz, stid, bean.getFjid());
                    } else {
                        String yhda = zgt;
                        String zqda = bean.getZqda();
                        String sdfz = bean.getFz();
                        String stid = bean.getTmid();
                        if (yhda.equals("")) {
                            return;
                        }
                        zuoTi1(yhda, zqda, sdfz, stid, bean.getFjid());
                    }
                }
            });
        } else {
            rl_zhuguan.setVisibility(View.GONE);
            rvAnswer.setVisibility(View.VISIBLE);
        }
    // Big questions show a sub-question list built from xtInfoList if present, else xtList; with
    // neither, a message is shown and the option list stays hidden.
    if (bean.getTx().equals("5")) {   //大题带小题
        rv_daxiaoti.setVisibility(View.VISIBLE);
        rvAnswer.setVisibility(View.GONE);
        AdapterDaxiaotiCuoti adapterDaxiaoti = null;
        if (mList.get(index).getXtInfoList() != null) {
            // The adapter receives glid, user, paper id and mode for its own requests.
            adapterDaxiaoti = new AdapterDaxiaotiCuoti(mContext, mList.get(index).getXtInfoList(), glid, mYhid, sjid, mType);
        } else if (mList.get(index).getXtList() != null) {
            adapterDaxiaoti = new AdapterDaxiaotiCuoti(mContext, mList.get(index).getXtList(), glid, mYhid, sjid, mType);
        }
        if (adapterDaxiaoti == null) {
            toast("没有获取到大小提数据");
            return;
        }
            rv_daxiaoti.setLayoutManager(new LinearLayoutManager(mContext));
            rv_daxiaoti.setAdapter(adapterDaxiaoti);
            adapterDaxiaoti.setAdapterItemClickListener(new AdapterDaxiaotiCuoti.Datalistener() {
                @Override
                public void onClick(int positon, String yhda) {
                    if (mList.get(index).getXtInfoList() != null) {
                        mList.get(index).getXtInfoList().get(positon).setYhda(yhda); //设置选中的答案是多少
                    } else if (mList.get(index).getXtList() != null) {
                        mList.get(index).getXtList().get(positon).setYhda(yhda); //设置选中的答案是多少
                    }
                }
            });
        } else {
            // Any other question type hides the sub-question list and shows the option rows.
            rv_daxiaoti.setVisibility(View.GONE);
            rvAnswer.setVisibility(View.VISIBLE);
            }
        }

    /**
     * Checks the selection count for the question type: single choice needs exactly one, multiple
     * choice at least one, judgement at most one, and every other code at least one; each failure
     * shows a message and returns false.
     */
    private boolean panxuan() {
        ZuotiModel bean = mList.get(index);
        if (bean.getTx().equals("0")) {   //单选
            if (getSelectSize(list) <= 0) {
            toast("单选题至少选择一项");
            return false;
        }
            if (getSelectSize(list) > 1) {
            toast("单选题禁止选择多项");
            return false;
        }
    } else if (bean.getTx().equals("1")) { //多选
        if (getSelectSize(list) <= 0) {
            toast("多选题至少选择一项");
            return false;
        }
    } else if (bean.getTx().equals("2")) { //判断
            if (getSelectSize(list) > 1) {
            toast("判断题禁止选择多项");
            return false;
        }
    } else {  //不定项
            if (getSelectSize(list) <= 0) {
            toast("不定项选择题至少选择一项");
            return false;
            }
        }
        return true;
    }

    //考试模块接口不同
    public void zuoTi( String yhda, String zqda, String sdfz, String stid, String fjid) {
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yhda", yhda);
            jsonObject.put("zqda",zqda);
            jsonObject.put("sdfz", sdfz);
            jsonObject.put("sjid", sjid);
            jsonObject.put("stid", stid);
            jsonObject.put("fjid", fjid);
            jsonObject.put("userid", mYhid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        hashMap.put("serviceName", "mgr.service.quesbank.QuickExerciseService");
        hashMap.put("methodName", "setZtjl");
        hashMap.put("requestJson", jsonObject);
        ApiClient.requestNetPost(this, AppConfig.zymobileServlet, "", hashMap, "rows", new ResultListener() {
            @Override
            public void onSuccess(String response, String message) {}
            @Override
            public void onFailure(String errorInfo) {
                toast(errorInfo);
            }
        });
    }

    /**
     * Saves one answer to the course service with glid; the question key arrives in the stid
     * parameter, filled from tmid by the callers.
     */
    public void zuoTi1(String yhda,String zqda, String sdfz, String stid, String fjid) {
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yhda", yhda);
            jsonObject.put("zqda",zqda);
            jsonObject.put("sdfz", sdfz);
            jsonObject.put("stid", stid);
            jsonObject.put("fjid", fjid);
            jsonObject.put("glid", glid);
            jsonObject.put("userId", mYhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hashMap.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        hashMap.put("methodName", "saveSingleQuestion");
        hashMap.put("requestJson", jsonObject);
        ApiClient.requestNetPost(this, AppConfig.zymobileServlet, "", hashMap, "rows", new ResultListener() {
            @Override
            public void onSuccess(String response, String message) {
            }

            @Override
            public void onFailure(String errorInfo) {
                toast(errorInfo);
            }
        });
    }

    /**
     * Counts selected options, e.g. B and D selected gives 2.
     */
    public int getSelectSize(List<ExerciseAnswerInfo> list) {
        int n = 0; 
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIsselect()) {
                n++;
            }
        }
        return n;
    }

    /**
     * Gathers the id of every question in list order.
     */
    public List<String> getZtListId() {
        List<String> idList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            idList.add(mList.get(i).getId());
        }
        return idList;
    }

    public void calculateTag1(String tg, int length) {
        setHtmlText(tg ,tvTitle1);
    }

    @Override
    public void setHtmlText(String body, WebView webView) {
        webView.loadDataWithBaseURL(null, "" + getHtmlData(body), "text/html", "utf-8", null);
    }

    private void initClick() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole question list goes to the answer sheet as a Serializable extra, so
                // every element must be serializable or starting the activity fails.
                startActivity(new Intent(ExerciseCuoTiActivity.this, AnswerSheetActivity.class)
                        .putExtra("sjid", sjid)
                        .putExtra("ztsj",time+"")
                        .putExtra("yhid",mYhid)
                        .putExtra("type",mType)
                        .putExtra("lx",mLx)
                        .putExtra("zts",mZts)
                        .putExtra("glid",glid)
                        .putExtra("stmc",tvExName.getText().toString())
                        .putExtra("words", (Serializable) mList));
            }
        });

        tv_tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mList.get(index).getYhda();
                // Shows the analysis only when an answer has been stored; an empty stored answer
                // still counts.
                if (mList.get(index).getYhda() != null) {
                    getjiexi(mType,mList.get(index).getStid());
                    llAfter.setVisibility(View.VISIBLE);
                } else {
                    toast("请选择您的答案");
                }
            }
        });
        mTvScbiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the note of the question currently on screen.
                scBiji(mList.get(index).getStid());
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
                // Same extras as the submit button except the paper name.
                startActivity(new Intent(ExerciseCuoTiActivity.this, AnswerSheetActivity.class)
                        .putExtra("sjid", sjid)
                        .putExtra("ztsj",time+"")
                        .putExtra("yhid",mYhid)
                        .putExtra("type",mType)
                        .putExtra("lx",mLx)
                        .putExtra("zts",mZts)
                        .putExtra("glid",glid)
                        .putExtra("words", (Serializable) mList));
            }
        });

        ivSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //收藏
                // The flag that decides collect or cancel follows the mode: yhsfsc for 1 and 2,
                // issc otherwise; "1" means already collected, so the tap cancels.
                if (mType == 1 || mType == 2) {   //哪种模块的提交收藏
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
        icon_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubmitDialog();
            }
        });
        mTvXgbiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the note editor for the current question.
                showDialog(mList.get(index).getStid());
            }
        });
    }

    /**
     * Switches into answering: shows submit and navigation, hides the start button, and starts the
     * clock with its first tick one second later.
     */
    public void goDati() {
        tvSubmit.setVisibility(View.VISIBLE);
        tv_go.setVisibility(View.GONE);
        tvLast.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessageDelayed(0,1000);
    }

    /**
     * type 1 collects the current question and any other value cancels it; the question key is id
     * in modes 1 and 2 and tmid otherwise.
     */
    public void shoucang(int type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        if (type == 1) { //收藏
            try {
                if (mType == 1 || mType == 2) {   //哪种模块的提交收藏
                    jsonObject.put("stid", mList.get(index).getId());
                } else {
                    jsonObject.put("stid", mList.get(index).getTmid());
                }
                jsonObject.put("userId", mYhid);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            hashMap.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
            hashMap.put("methodName", "collectQuestion");
            hashMap.put("requestJson", jsonObject);
        } else { //取消收藏
            try {
                if (mType == 1 || mType == 2) {   //哪种模块的提交收藏
                    jsonObject.put("stid", mList.get(index).getId());
                } else {
                    jsonObject.put("stid", mList.get(index).getTmid());
                }
                jsonObject.put("userId", mYhid);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            hashMap.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
            hashMap.put("methodName", "cancelCollectQuestion");
            hashMap.put("requestJson", jsonObject);
        }
        ApiClient.requestNetPost(this, AppConfig.zymobileServlet, "", hashMap, "rows", new ResultListener() {
            @Override
            public void onSuccess(String response, String message) {
                // On success the icon and the local flag are both updated, so the next tap on the
                // icon sends the opposite request.
                if (type == 1) { //收藏
                    ivSc.setImageResource(R.mipmap.scdl);
                    if (mType == 1 || mType == 2) {   //哪种模块的提交收藏
                        mList.get(index).setYhsfsc("1");
                    } else {
                        mList.get(index).setIssc("1");
                    }
                } else {
                    ivSc.setImageResource(R.mipmap.sc3);
                    if (mType == 1 || mType == 2) {   //哪种模块的提交收藏
                        mList.get(index).setYhsfsc("0");
                    } else {
                        mList.get(index).setIssc("0");
                    }
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                toast(errorInfo);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt returns 0 when "type" is absent, which matches none of the modes getData handles.
        mType = extras.getInt("type");
        mKcid = extras.getString("kcid");
        mKmid = extras.getString("kmid");
        mZsmlid = extras.getString("zsmlid");
        mYhid = extras.getString("yhid");
        sjid = extras.getString("sjid");
        mLx = extras.getString("lx");
        mZts = extras.getString("zts");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the layout set in initContentView exists when views are
        // bound.
        ButterKnife.bind(this);
    }

    /**
     * Formats seconds as minutes and seconds, adding hours from 3600 on; e.g. 45 gives 0分45秒 and
     * 3725 gives 1小时2分5秒 (3725/3600 = 1, 125/60 = 2, 125%60 = 5).
     */
    public static String getGapTime(Integer time1) {
        if (time1 < 60) {
            return "0分" + time1 + "秒";
        } else if (time1 >= 60 && time1 < 3600) {
            return time1 / 60 + "分" + time1 % 60 + "秒";
        } else {
            return time1 / 3600 + "小时" + time1 % 3600 / 60 + "分" + time1 % 3600 % 60 +  "秒";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending tick so the self-posting clock stops and no longer touches this
        // activity's views.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Back always asks through the dialog instead of closing directly.
        showSubmitDialog();
    }

    /**
     * The dialog cannot be dismissed from outside; continue and the close icon only dismiss it,
     * while the submit button dismisses it and closes the screen.
     */
    private void showSubmitDialog() {
        View viewDialog = View.inflate(this, R.layout.dialog_fnish, null);
        final CommonDialog.Builder builder = new CommonDialog.Builder(this).center().setView(viewDialog).loadAniamtion();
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

    @Override
    public void initWebView(WebView mWebView) {
        // Shared setup for the WebViews that show question HTML.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Network images are blocked here and unblocked below, so the final setting allows them.
        webSettings.setBlockNetworkImage(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This call replaces the layout algorithm set just above, so single-column layout is what
        // applies.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets links load inside the same WebView.
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.getSettings().setBlockNetworkImage(false);

        /* 设置CookieManager */
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }
    }

    /**
     * The viewport and image rule make pictures scale down to the screen width; the body is
     * inserted as-is, so a null argument becomes the text null.
     */
    private String getHtmlData(String mTxtTg) {
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + mTxtTg + "</body></html>";
    }
    /**
     * 编辑笔记弹框
     */
    public void showDialog(final String stid) {
        LDialog dialog = new LDialog(this, R.layout.edit_dialog);
        dialog.with().setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        if (view.getId() == R.id.tv_cancel) {
                            dialog.dismiss();
                        }
                        if (view.getId() == R.id.tv_confirm) {
                            EditText ed_content = dialog.getView(R.id.ed_content);
                            if (ed_content.getText().toString().equals("")) {
                                toast("请输入试题笔记");
                                return;
                            }
                            hideSoftKeyboard2(ed_content);
                            addBiji(ed_content.getText().toString());
                            dialog.dismiss();
                        }
                    }
                },R.id.tv_confirm,R.id.ed_content)
                .show();
        //回填已有的笔记内容
        EditText ed_content = dialog.getView(R.id.ed_content);
        if (mTvBiji.getText().toString()!=null&&!mTvBiji.getText().toString().equals("")) {
            ed_content.setText(mTvBiji.getText().toString());
        }
    }

    /**
     * 添加笔记
     */
    private void addBiji(final String content){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stid", mList.get(index).getStid());
            jsonObject.put("bjnr", content);
            jsonObject.put("userId", mYhid);
            jsonObject.put("userid", mYhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hashMap.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        hashMap.put("methodName", "updateBjInfo");
        hashMap.put("requestJson", jsonObject);
        ApiClient.requestNetPost(this, AppConfig.zymobileServlet, "", hashMap, "rows", new ResultListener() {
            @Override
            public void onSuccess(String response, String message) {
                toast("保存成功");
                mTvBiji.setText(content);
            }

            @Override
            public void onFailure(String errorInfo) {
                toast(errorInfo);
            }
        });
    }

    /**
     * 删除笔记
     */
    private void scBiji(String stid){
        HashMap<String, Object> hashMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stid", stid);
            jsonObject.put("userId", mYhid);
            jsonObject.put("userid", mYhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hashMap.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        hashMap.put("methodName", "deleteBjInfo");
        hashMap.put("requestJson", jsonObject);
        ApiClient.requestNetPost(this, AppConfig.zymobileServlet, "", hashMap, "rows", new ResultListener() {
            @Override
            public void onSuccess(String response, String message) {
                toast("删除成功");
                mTvBiji.setText("");
            }

            @Override
            public void onFailure(String errorInfo) {
                toast(errorInfo);
            }
        });
    }
}
