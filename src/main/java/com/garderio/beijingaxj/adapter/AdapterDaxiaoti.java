/*
 * Shows a list of exam questions as RecyclerView rows. Each row renders the question stem as HTML
 * in a WebView and offers either a free-text box (tx "4") or a nested A–F option list. Every
 * answer change is written back into the shared model list, posted to a remote service, and
 * reported to the registered listener with its row position. The `type` field decides the call:
 * type 1 or 2 uses zuoTi, any other value uses zuoTi1. The per-model selection flags and saved
 * text are the state that survives recycling, and each bind rebuilds the row from them.
 * setAdapterItemClickListener must be called before the user answers, because the listener is
 * called directly after each non-empty answer.
 */
package com.garderio.beijingaxj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.ExerciseAnswerInfo;
import com.garderio.beijingaxj.entity.ZuotiModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.zds.base.Toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterDaxiaoti extends RecyclerView.Adapter<AdapterDaxiaoti.ViewHolder> {
    Context mContext;
    List<ZuotiModel.XtInfoListBean> mList;
    Datalistener mDatalistener;
    /**
     * yhid is sent as the user id by both posting methods, while glid is sent only by zuoTi1.
     */
    String glid,yhid;
    /**
     * Sent only by zuoTi, which is used when type is 1 or 2.
     */
    String sjid;
    /**
     * Chooses the posting path for every answer: 1 or 2 goes to zuoTi with the model id, anything
     * else goes to zuoTi1 with the model stid.
     */
    int type;
    /**
     * Receives the row position and the answer string, but only after a non-empty answer has been
     * posted.
     */
    public interface Datalistener{
        void onClick(int position,String s);
    }
    public void setAdapterItemClickListener(Datalistener datalistener){
        mDatalistener = datalistener;
    }
    /**
     * The list is kept by reference rather than copied, so the answers and selection flags written
     * into these model objects are visible to whoever owns the list.
     */
    public AdapterDaxiaoti(Context context, List<ZuotiModel.XtInfoListBean> list, String glid, String yhid, String sjid,int type){
        mContext = context;
        mList = list;
        this.glid = glid;
        this.yhid = yhid;
        this.sjid = sjid;
        this.type = type;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The view is inflated with a null parent, so the root's layout width and height from XML
        // are not applied as RecyclerView layout params.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_datidaixiaoti,null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final ZuotiModel.XtInfoListBean model = mList.get(position);
        // The WebView settings are reapplied on every bind, including for recycled holders.
        initWebView(viewHolder.wv_tg);
        // The watcher from the previous bind must be detached before setText below. Otherwise the
        // restored text would fire the old watcher, saving and posting it against the position
        // that holder showed before.
        viewHolder.ed_zgt.removeTextChangedListener(viewHolder.watcher);
        String tx = model.getTx();
        // The heading is the 1-based number plus a type label. For example, position 2 with tx "4"
        // gives "3.主观题" followed by a newline, and the stem HTML is appended after it.
        String string = (position + 1) + "." + getTx(tx) + "\n";
        setHtmlText(string + model.getTg(),viewHolder.wv_tg);
        if (tx.equals("4")){
            // Restores the saved answer for this question, with null shown as empty text.
            viewHolder.ed_zgt.setText(model.getTiakong()==null?"":model.getTiakong());
            viewHolder.rl_zhuguan.setVisibility(View.VISIBLE);
            viewHolder.recycle.setVisibility(View.GONE);
            // The new watcher is stored in the holder so the next bind of this holder can remove
            // it.
            viewHolder.ed_zgt.addTextChangedListener(viewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the live character count; once the text passes 300 characters the text
                    // colour switches.
                    int count = s.length();
                    viewHolder.tv_num.setText(""+count);
                    if (count>300){
                        viewHolder.ed_zgt.setTextColor(Color.parseColor("#FF000000"));
                    }else {
                        viewHolder.ed_zgt.setTextColor(Color.parseColor("#232323"));
                    }
                    // The text is saved into the model first, so it survives scrolling even when
                    // it is empty and nothing is posted.
                    mList.get(position).setTiakong(s.toString());
                    String yhda = s.toString();
                    if (type == 1 || type == 2){
                        String zqda = model.getZqda();
                        String fz = model.getFz();
                        String id = model.getId();
                        String fjid = model.getFjid();
                        // Clearing the box stops here: the empty text is kept locally, but no
                        // request is sent and the listener is not told.
                        if (yhda.equals("")){
                            return;
                        }
                        // Every non-empty edit, which means every keystroke, sends a separate
                        // request and listener call.
                        zuoTi(yhda, zqda, fz, id,fjid);
                        mDatalistener.onClick(position,yhda);
                    }else {
                        String zqda = model.getZqda();
                        String fz = model.getFz();
                        String stid = model.getStid();
                        if (yhda.equals("")){
                            return;
                        }
                        zuoTi1(yhda,zqda,fz,stid,model.getFjid());
                        mDatalistener.onClick(position,yhda);
                    }
                }
            });
        }else {
            viewHolder.rl_zhuguan.setVisibility(View.GONE);
            viewHolder.recycle.setVisibility(View.VISIBLE);
            // A fresh option list is built from the model's A–F flags on each bind, so the nested
            // adapter always starts from the saved selection.
            final List<ExerciseAnswerInfo> list = new ArrayList<>();
            list.clear();
            list.addAll(getXuanxiang(mList.get(position)));
            AdapterExerciseAnswer adapterExerciseAnswer = new AdapterExerciseAnswer(list);
            viewHolder.recycle.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.recycle.setAdapter(adapterExerciseAnswer);

            // Handles a tap on option index j. It updates both the nested item and the matching
            // flag on the model, then posts the resulting answer.
            adapterExerciseAnswer.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int j) {
                    viewHolder.ed_zgt.setFocusableInTouchMode(true);       //使EditText触发一次获得焦点事件
                    viewHolder.ed_zgt.requestFocus();
                    // For tx "0" and "2", all options and flags are cleared before the tapped one
                    // is toggled. The tapped option therefore always ends up selected: with A
                    // selected, tapping A clears it and then toggles it back to true.
                    if (model.getTx().equals("0")||model.getTx().equals("2")){
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setIsselect(false);
                        }
                        mList.get(position).setAselect(false);
                        mList.get(position).setBselect(false);
                        mList.get(position).setCselect(false);
                        mList.get(position).setDselect(false);
                        mList.get(position).setEselect(false);
                        mList.get(position).setFselect(false);

                        // Only the branch whose letter matches the tapped item runs. It flips that
                        // item and copies the new state into the model flag of the same letter.
                        if (list.get(j).getZm().equals("A")){
                            if (list.get(j).isIsselect()){
                                list.get(j).setIsselect(false);
                            }else {
                                list.get(j).setIsselect(true);
                            }
                            mList.get(position).setAselect(list.get(j).isIsselect());
                        }
                        if (list.get(j).getZm().equals("B")){
                            if (list.get(j).isIsselect()){
                                list.get(j).setIsselect(false);
                            }else {
                                list.get(j).setIsselect(true);
                            }
                            mList.get(position).setBselect(list.get(j).isIsselect());
                        }
                        if (list.get(j).getZm().equals("C")){
                            if (list.get(j).isIsselect()){
                                list.get(j).setIsselect(false);
                            }else {
                                list.get(j).setIsselect(true);
                            }
                            mList.get(position).setCselect(list.get(j).isIsselect());
                        }
                        if (list.get(j).getZm().equals("D")){
                            if (list.get(j).isIsselect()){
                                list.get(j).setIsselect(false);
                            }else {
                                list.get(j).setIsselect(true);
                            }
                            mList.get(position).setDselect(list.get(j).isIsselect());
                        }
                        if (list.get(j).getZm().equals("E")){
                            if (list.get(j).isIsselect()){
                                list.get(j).setIsselect(false);
                            }else {
                                list.get(j).setIsselect(true);
                            }
                            mList.get(position).setEselect(list.get(j).isIsselect());
                        }
                        if (list.get(j).getZm().equals("F")){
                            if (list.get(j).isIsselect()){
                                list.get(j).setIsselect(false);
                            }else {
                                list.get(j).setIsselect(true);
                            }
                            mList.get(position).setFselect(list.get(j).isIsselect());
                        }
                    }else if (model.getTx().equals("1")||model.getTx().equals("3")){
                        if (list.get(j).getZm().equals("A")){
                            if (list.get(j).isIsselect()){
                                list.get(j).setIsselect(false);
                            }else {
                                list.get(j).setIsselect(true);
                            }
                            mList.get(position).setAselect(list.get(j).isIsselect());
                        }
                        if (list.get(j).getZm().equals("B")){
                            if (list.get(j).isIsselect()){
                                list.get(j).setIsselect(false);
                            }else {
                                list.get(j).setIsselect(true);
                            }
                            mList.get(position).setBselect(list.get(j).isIsselect());
                        }
                        if (list.get(j).getZm().equals("C")){
                            if (list.get(j).isIsselect()){
                                list.get(j).setIsselect(false);
                            }else {
                                list.get(j).setIsselect(true);
                            }
                            mList.get(position).setCselect(list.get(j).isIsselect());
                        }
                        if (list.get(j).getZm().equals("D")){
                            if (list.get(j).isIsselect()){
                                list.get(j).setIsselect(false);
                            }else {
                                list.get(j).setIsselect(true);
                            }
                            mList.get(position).setDselect(list.get(j).isIsselect());
                        }
                        if (list.get(j).getZm().equals("E")){
                            if (list.get(j).isIsselect()){
                                list.get(j).setIsselect(false);
                            }else {
                                list.get(j).setIsselect(true);
                            }
                            mList.get(position).setEselect(list.get(j).isIsselect());
                        }
                        if (list.get(j).getZm().equals("F")){
                            if (list.get(j).isIsselect()){
                                list.get(j).setIsselect(false);
                            }else {
                                list.get(j).setIsselect(true);
                            }
                            mList.get(position).setFselect(list.get(j).isIsselect());
                        }
                    }
                    // The answer is rebuilt from all currently selected items, so a multi-choice
                    // post always carries the full selection rather than just the tapped letter.
                    if (type == 1 || type == 2){
                        String yhda = getYhda(list);
                        String zqda = model.getZqda();
                        String fz = model.getFz();
                        String id = model.getId();
                        String fjid = model.getFjid();
                        // If the last option was deselected, the model flags already reflect that.
                        // The list is only refreshed, and nothing is posted or reported.
                        if (yhda.equals("")){
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        zuoTi(yhda, zqda, fz, id,fjid);
                        mDatalistener.onClick(position,yhda);
                    }else {
                        String yhda = getYhda(list);
                        String zqda = model.getZqda();
                        String fz = model.getFz();
                        String stid = model.getStid();
                        String fjid = model.getFjid();
                        if (yhda.equals("")){
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        zuoTi1(yhda,zqda,fz,stid,fjid);
                        mDatalistener.onClick(position,yhda);
                    }
                    // Redraws the nested options so their selected state matches the list items
                    // changed above.
                    adapter.notifyDataSetChanged();
                }
            });
        }

    }
    /**
     * Joins the selected letters in list order with no separators. Selecting D then B still gives
     * "BD", because the list is ordered A–F. Selecting none gives "".
     */
    public String getYhda(List<ExerciseAnswerInfo> list){
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIsselect()){
                list1.add(list.get(i).getZm());
            }
        }
        String s = list1.toString().replace("[", "").replace("]", "").replace(" ","").replace("  ","").replace(",","");
        return s;
    }
    /**
     * Posts one answer for type 1 or 2. The fourth argument is sent under the key "stid"; from the
     * bind code it receives the model's id. Success is ignored and a failure message is shown as a
     * toast.
     */
    public void zuoTi(String yhda,String zqda,String fz,String stid,String fjid){
        HashMap<String, Object> xParams = new HashMap<>();
        JSONObject jo = new JSONObject();
        try {
            jo.put("yhda",yhda);
            jo.put("zqda",zqda);
            jo.put("sdfz",fz);
            jo.put("sjid",sjid);
            jo.put("stid",stid);
            jo.put("fjid",fjid);
            jo.put("userid",yhid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        xParams.put("serviceName", "mgr.service.quesbank.QuickExerciseService");
        xParams.put("methodName", "setZtjl");
        xParams.put("requestJson", jo);
        // The call is asynchronous, and its result does not affect what the adapter has already
        // saved into the model.
        ApiClient.requestNetPost(mContext, AppConfig.zymobileServlet, "", xParams, "rows", new ResultListener() {
            @Override
            public void onSuccess(String msg, String result) {

            }

            @Override
            public void onFailure(String er) {
                ToastUtil.toast(er);
            }
        });
    }
    /**
     * Same shape as zuoTi but uses another service and method. It sends glid instead of sjid and
     * writes the user id under "userId" rather than "userid".
     */
    public void zuoTi1(String yhda,String zqda,String fz,String stid,String fjid){
        HashMap<String, Object> xParams = new HashMap<>();
        JSONObject jo = new JSONObject();
        try {
            jo.put("yhda",yhda);
            jo.put("zqda",zqda);
            jo.put("sdfz",fz);
            jo.put("stid",stid);
            jo.put("fjid",fjid);
            jo.put("glid",glid);
            jo.put("userId",yhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        xParams.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        xParams.put("methodName", "saveSingleQuestion");
        xParams.put("requestJson", jo);
        ApiClient.requestNetPost(mContext, AppConfig.zymobileServlet, "", xParams, "rows", new ResultListener() {
            @Override
            public void onSuccess(String msg, String result) {

            }

            @Override
            public void onFailure(String er) {
                ToastUtil.toast(er);
            }
        });
    }

    /**
     * Selects the same letters as getYhda but keeps the list's toString form. For example, B and D
     * give "[B, D]" and no selection gives "[]".
     */
    public String getDaan(List<ExerciseAnswerInfo> list){
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIsselect()){
                list1.add(list.get(i).getZm());
            }
        }
        return list1.toString();
    }
    /**
     * Maps the tx code to the label used in the row heading; any unmatched code gets the generic
     * unknown label.
     */
    private String getTx(String tx) {
        String a = "";
        switch (tx) {
            case "0":
                a = "单选题";
                break;
            case "1":
                a = "多选题";
                break;
            case "2":
                a = "判断题";
                break;
            case "3":
                a = "不定项选择题";
                break;
            case "4":
                a = "主观题";
                break;
            default:
                a = "未知题目";
                break;
        }
        return a;
    }
    /**
     * Adds an option only when its text is non-empty, always in A–F order. A question with only
     * xxa and xxb filled therefore yields two items, and a tap index j refers to this shortened
     * list. Each item starts with the selection stored on the model.
     */
    public List<ExerciseAnswerInfo> getXuanxiang(ZuotiModel.XtInfoListBean model){
        List<ExerciseAnswerInfo> xuanxiangList=new ArrayList<>();
        if (!model.getXxa().equals("")){
            xuanxiangList.add(new ExerciseAnswerInfo("A",model.getXxa(),model.isAselect()));
        }
        if (!model.getXxb().equals("")){
            xuanxiangList.add(new ExerciseAnswerInfo("B",model.getXxb(),model.isBselect()));
        }
        if (!model.getXxc().equals("")){
            xuanxiangList.add(new ExerciseAnswerInfo("C",model.getXxc(),model.isCselect()));
        }
        if (!model.getXxd().equals("")){
            xuanxiangList.add(new ExerciseAnswerInfo("D",model.getXxd(),model.isDselect()));
        }
        if (!model.getXxe().equals("")){
            xuanxiangList.add(new ExerciseAnswerInfo("E",model.getXxe(),model.isEselect()));
        }
        if (!model.getXxf().equals("")){
            xuanxiangList.add(new ExerciseAnswerInfo("F",model.getXxf(),model.isFselect()));
        }
        return xuanxiangList;
    }
    @Override
    public int getItemCount() {
        // One row per question in the shared list.
        return mList.size();
    }

    /**
     * Besides the views, the holder keeps the watcher attached to ed_zgt so it can be detached on
     * the next bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        WebView wv_tg;
        RecyclerView recycle;
        RelativeLayout rl_zhuguan;
        TextView tv_num;
        EditText ed_zgt;
        /**
         * Stays null until the holder first shows a tx "4" question. It is only replaced on later
         * tx "4" binds but is detached on every bind.
         */
        TextWatcher watcher;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            wv_tg = (WebView) itemView.findViewById(R.id.wv_tg);
            recycle = itemView.findViewById(R.id.recycle);
            rl_zhuguan = itemView.findViewById(R.id.rl_zhuguan);//主观
            tv_num = itemView.findViewById(R.id.tv_num);
            ed_zgt = itemView.findViewById(R.id.ed_zgt);
        }
    }
    public void setHtmlText(String text,WebView webview){
        // Wraps the text in a full HTML page and loads it as UTF-8 HTML with no base URL.
        webview.loadDataWithBaseURL(null, getHtmlData(""+text) , "text/html",  "utf-8", null);
    }
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the WebView width, and the img rule scales wide
        // images down to that width.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>";
        return head+"<body>"+bodyHTML+"</body></html>";
    }
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(WebView mWebView) {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        // Network images are blocked here but unblocked at the end of this method, so the final
        // setting is to load them.
        webSetting.setBlockNetworkImage(true);
        //允许webview对文件的操作
        webSetting.setAllowFileAccess(true);
        webSetting.setSaveFormData(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动适配
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This call replaces the NARROW_COLUMNS value set on the line before, so SINGLE_COLUMN is
        // the algorithm in effect.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load any link tapped inside the
                // question, instead of handing it to another app.
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

        });
        // The strict comparison means mixed content is allowed only above API 21; API 21 keeps the
        // default mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
        // CookieManager is a single process-wide instance, so accepting cookies here affects every
        // WebView in the app, not just this row.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // This check includes API 21, unlike the mixed-content check above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            cookieManager.setAcceptThirdPartyCookies(mWebView,true);
        }
    }

}
