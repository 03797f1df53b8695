/*
 * Binds a list of question beans into review rows. Each row shows the question stem, the analysis
 * and the correct answer as HTML in WebViews, the user's answer as plain text, and the options in
 * a nested AdapterExerciseAnswer list. Each row also shows its bjnr text and an edit button. The
 * button opens an LDialog whose confirm posts the text through ApiClient's saveNotes request. On
 * success, both the row's TextView and the bean in mList are updated, so later binds show the
 * saved text. In every bind, initWebView runs on each WebView before setHtmlText loads content
 * into it.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.ExerciseAnswerInfo;
import com.garderio.beijingaxj.entity.ZuotiModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.liys.dialoglib.LDialog;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterDaxiaotiJiexi extends RecyclerView.Adapter<AdapterDaxiaotiJiexi.ViewHolder> {
    Context mContext;
    List<ZuotiModel.XtInfoListBean> mList;
    String glid;
    /**
     * Sent as "userId" with every saveNotes request built in addBiji.
     */
    String yhid;
    /**
     * Chooses the "stid" source in addBiji: 1 or 2 sends the bean's getId(), and any other value
     * sends getStid().
     */
    int type;
    String sjid;

    public AdapterDaxiaotiJiexi(Context mContext, List<ZuotiModel.XtInfoListBean> mList, String glid, String yhid, String sjid, int type) {
        this.mContext = mContext;
        // Kept by reference, not copied: addBiji writes saved bjnr values back into these beans,
        // and getItemCount reads this list's size.
        this.mList = mList;
        this.glid = glid;
        this.yhid = yhid;
        this.sjid = sjid;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout params in the XML are not applied, so the
        // RecyclerView gives the row its own default params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_datidaixiaoti_jiexi, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ZuotiModel.XtInfoListBean model = mList.get(position);
        // Settings are applied again on every bind, before any content loads, so a recycled
        // holder's WebViews are always set up the same way.
        initWebView(holder.wv_tg);
        initWebView(holder.tv_analysis);
        initWebView(holder.tv_right_answer);
        // The string concatenation turns a null yhda into the text "null" instead of throwing.
        holder.tv_my_answer.setText(model.getYhda() + "");
        setHtmlText(model.getJx(), holder.tv_analysis);
        setHtmlText(model.getZqda(), holder.tv_right_answer);

        // Example: position 0 with tx "1" gives the prefix "1." plus the type label from getTx,
        // then "\n". In HTML the newline collapses to a space, so the prefix runs on into the
        // stem.
        String tg = (position + 1) + "." + getTx(model.getTx()) + "\n";
        setHtmlText(tg + model.getTg(), holder.wv_tg);

        List<ExerciseAnswerInfo> list = new ArrayList<>();
        list.clear();
        // A fresh option list and a fresh nested adapter are built on every bind, so selection
        // flags always match this row's bean.
        list.addAll(getXuanxiang(mList.get(position)));
        AdapterExerciseAnswer answer = new AdapterExerciseAnswer(list);
        holder.recycle.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recycle.setAdapter(answer);
        // An empty bjnr shows the fixed placeholder text instead of a blank view.
        if (!StringUtil.isEmpty(model.getBjnr())) {
            holder.tv_bj_nr.setText(model.getBjnr());
        } else {
            holder.tv_bj_nr.setText("暂无笔记");
        }
        // The listener captures this bind's model, text view and position, so the dialog edits the
        // bean for the row it was bound to.
        holder.tv_add_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(model.getBjnr(), model, holder.tv_bj_nr, position);
            }
        });
    }

    /**
     * Opens the edit_dialog layout pre-filled with content. Cancel dismisses it. Confirm with an
     * empty field shows a toast and keeps the dialog open; otherwise it calls addBiji and
     * dismisses.
     */
    public void showDialog(String content, ZuotiModel.XtInfoListBean model, TextView textView, int position) {
        LDialog dialog = new LDialog(mContext, R.layout.edit_dialog);
        dialog.with().setCancelBtn(R.id.tv_cancel).setOnClickListener(new LDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view, LDialog dialog) {
                if (view.getId() == R.id.tv_cancel) {
                    dialog.dismiss();
                }
                if (view.getId() == R.id.tv_confirm) {
                    EditText edContent = dialog.getView(R.id.ed_content);
                    // Only an exactly empty string is rejected; whitespace-only input is passed to
                    // addBiji.
                    if (edContent.getText().toString().equals("")) {
                        ToastUtil.toast("请输入试题笔记");
                    } else {
                        addBiji(edContent.getText().toString(), model, textView, position);
                        dialog.dismiss();
                    }
                }
            }
        }, R.id.tv_confirm, R.id.ed_content).show();
        // The field is filled after show(); a null content leaves it empty.
        EditText edContent = dialog.getView(R.id.ed_content);
        if (content != null) {
            edContent.setText(content);
        }
    }

    /**
     * Builds the JSON body, wraps it with the service and method names, and posts it. On success,
     * textView and mList are updated together. On failure, only the error toast is shown, and both
     * the view and the bean keep their old text.
     */
    private void addBiji(String content, ZuotiModel.XtInfoListBean bean, TextView textView, int position) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            if (type == 1 || type == 2) {
                object.put("stid", bean.getId());
            } else {
                object.put("stid", bean.getStid());
            }
            object.put("bjnr", content);
            object.put("userId", yhid);
            object.put("fjid", bean.getFjid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        map.put("methodName", "saveNotes");
        map.put("requestJson", object);
        ApiClient.requestNetPost(mContext, AppConfig.zymobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String result, String apidesc) {
                ToastUtil.toast("保存成功");
                // Writing into mList as well as the view keeps the saved text when this row is
                // rebound after scrolling.
                textView.setText(content);
                mList.get(position).setBjnr(content);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.toast(error);
            }
        });
    }

    /**
     * Maps the tx codes "0" to "4" to their labels; any other code gets the default label. A null
     * tx throws NullPointerException, because the code switches on a String.
     */
    private String getTx(String tx) {
        String txName = "";
        switch (tx) {
            case "0":
                txName = "单选题";
                break;
            case "1":
                txName = "多选题";
                break;
            case "2":
                txName = "判断题";
                break;
            case "3":
                txName = "不定项选择题";
                break;
            case "4":
                txName = "主观题";
                break;
            default:
                txName = "未知题目";
                break;
        }
        return txName;
    }


    /**
     * Adds one entry per non-empty option, in the order A to F. For tx other than "4", each
     * option's selection flag is worked out from the letters in yhda. For tx "4", the bean's own
     * select flags are used. Example: yhda "AC" with options A to D marks A and C selected, and B
     * and D not.
     */
    public List<ExerciseAnswerInfo> getXuanxiang(ZuotiModel.XtInfoListBean bean) {
        List<ExerciseAnswerInfo> list = new ArrayList<>();
        String yhda = bean.getYhda();
        if (!bean.getTx().equals("4")) {
            if (!bean.getXxa().equals("")) {
                ExerciseAnswerInfo infoa = new ExerciseAnswerInfo("A", bean.getXxa(), bean.isAselect());
                // The loop sets false for each non-matching character and stops at the first match
                // with true. If yhda is empty, the loop never runs, and the flag from
                // bean.isAselect() is kept. The same rule holds for B to F.
                char[] chars = yhda.toCharArray();
                for (char aChar : chars) {
                    if (aChar == 'A') {
                        infoa.setIsselect(true);
                        break;
                    } else {
                        infoa.setIsselect(false);
                    }
                }
                list.add(infoa);
            }
            if (!bean.getXxb().equals("")) {
                ExerciseAnswerInfo infob = new ExerciseAnswerInfo("B", bean.getXxb(), bean.isBselect());
                char[] chars = yhda.toCharArray();
                for (char aChar : chars) {
                    if (aChar == 'B') {
                        infob.setIsselect(true);
                        break;
                    } else {
                        infob.setIsselect(false);
                    }
                }
                list.add(infob);
            }
            if (!bean.getXxc().equals("")) {
                ExerciseAnswerInfo infoc = new ExerciseAnswerInfo("C", bean.getXxc(), bean.isCselect());
                char[] chars = yhda.toCharArray();
                for (char aChar : chars) {
                    if (aChar == 'C') {
                        infoc.setIsselect(true);
                        break;
                    } else {
                        infoc.setIsselect(false);
                    }
                }
                list.add(infoc);
            }
            if (!bean.getXxd().equals("")) {
                ExerciseAnswerInfo infod = new ExerciseAnswerInfo("D", bean.getXxd(), bean.isDselect());
                char[] chars = yhda.toCharArray();
                for (char aChar : chars) {
                    if (aChar == 'D') {
                        infod.setIsselect(true);
                        break;
                    } else {
                        infod.setIsselect(false);
                    }
                }
                list.add(infod);
            }
            if (!bean.getXxe().equals("")) {
                ExerciseAnswerInfo infoe = new ExerciseAnswerInfo("E", bean.getXxe(), bean.isEselect());
                char[] chars = yhda.toCharArray();
                for (char aChar : chars) {
                    if (aChar == 'E') {
                        infoe.setIsselect(true);
                        break;
                    } else {
                        infoe.setIsselect(false);
                    }
                }
                list.add(infoe);
            }
            if (!bean.getXxf().equals("")) {
                ExerciseAnswerInfo infof = new ExerciseAnswerInfo("F", bean.getXxf(), bean.isFselect());
                char[] chars = yhda.toCharArray();
                for (char aChar : chars) {
                    if (aChar == 'F') {
                        infof.setIsselect(true);
                        break;
                    } else {
                        infof.setIsselect(false);
                    }
                }
                list.add(infof);
            }
        } else {
            // In the tx "4" branch, yhda is ignored and the flags come straight from the bean.
            if (!bean.getXxa().equals("")) {
                ExerciseAnswerInfo info = new ExerciseAnswerInfo("A", bean.getXxa(), bean.isAselect());
                list.add(info);
            }
            if (!bean.getXxb().equals("")) {
                ExerciseAnswerInfo info = new ExerciseAnswerInfo("B", bean.getXxb(), bean.isBselect());
                list.add(info);
            }
            if (!bean.getXxc().equals("")) {
                ExerciseAnswerInfo info = new ExerciseAnswerInfo("C", bean.getXxc(), bean.isCselect());
                list.add(info);
            }
            if (!bean.getXxd().equals("")) {
                ExerciseAnswerInfo info = new ExerciseAnswerInfo("D", bean.getXxd(), bean.isDselect());
                list.add(info);
            }
            if (!bean.getXxe().equals("")) {
                ExerciseAnswerInfo info = new ExerciseAnswerInfo("E", bean.getXxe(), bean.isEselect());
                list.add(info);
            }
            if (!bean.getXxf().equals("")) {
                ExerciseAnswerInfo info = new ExerciseAnswerInfo("F", bean.getXxf(), bean.isFselect());
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Loads the wrapped HTML with a null base URL as UTF-8 text/html.
     */
    public void setHtmlText(String html_text, WebView webView) {
        String html = getHtmlData(html_text);
        webView.loadDataWithBaseURL(null, html + "", "text/html", "utf-8", null);

    }

    /**
     * Wraps the fragment in a page with a viewport meta tag and an img rule that caps images at
     * full width. A null body becomes the text "null" through concatenation.
     */
    private String getHtmlData(String bodyHTML) {
        String head =
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                        "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                        "</head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up every row view once per holder, so onBindViewHolder only fills them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        WebView wv_tg;
        TextView tv_bj_nr;
        TextView tv_add_bj;
        RecyclerView recycle;
        TextView tv_num;
        EditText ed_zgt;
        TextView tv_my_answer;
        WebView tv_right_answer;
        WebView tv_analysis;


        public ViewHolder(View itemView) {
            super(itemView);
            wv_tg = (WebView) itemView.findViewById(R.id.wv_tg);
            tv_bj_nr = (TextView) itemView.findViewById(R.id.tv_bj_nr);
            tv_add_bj = (TextView) itemView.findViewById(R.id.tv_add_bj);
            recycle = (RecyclerView) itemView.findViewById(R.id.recycle);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            ed_zgt = (EditText) itemView.findViewById(R.id.ed_zgt);
            tv_my_answer = (TextView) itemView.findViewById(R.id.tv_my_answer);
            tv_right_answer = (WebView) itemView.findViewById(R.id.tv_right_answer);
            tv_analysis = (WebView) itemView.findViewById(R.id.tv_analysis);

        }
    }


    public void initWebView(WebView webview) {
        WebSettings webSetting = webview.getSettings();

        webSetting.setJavaScriptEnabled(true);//支持js
        webSetting.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSetting.setSupportZoom(false);//支持缩放，默认为true。是下面那个的前提。
        webSetting.setBuiltInZoomControls(false);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webSetting.setDisplayZoomControls(false);//隐藏原生的缩放控件

        // This block is lifted again near the end of the method, so the final state allows network
        // images.
        webSetting.setBlockNetworkImage(true);
        webSetting.setAllowFileAccess(true); //设置可以访问文件
        webSetting.setSaveFormData(true);
        webSetting.setGeolocationEnabled(true);
        // 开启 DOM storage API 功能
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This second call replaces the NARROW_COLUMNS set just above, so the layout in effect is
        // SINGLE_COLUMN.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load clicked links itself, instead of passing
                // them to another app.
                return false;
            }
        });

        webview.setWebChromeClient(new WebChromeClient());
        // The strict greater-than means API 21 itself skips this call, even though
        // setMixedContentMode exists from API 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.getSettings().setBlockNetworkImage(false);//解决图片不显示

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // setAcceptThirdPartyCookies exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            cookieManager.setAcceptThirdPartyCookies(webview, true);
    }

}
