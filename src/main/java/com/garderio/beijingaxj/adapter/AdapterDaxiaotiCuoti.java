/*
 * Shows a list of exercise questions, one row per question, and sends every answer change to the
 * server as soon as it happens. Each row renders its question stem as HTML in a WebView. Questions
 * with tx "4" get a free-text box; all other questions get a nested option list. In
 * onBindViewHolder, typed text goes through a TextWatcher kept on the holder and option taps go
 * through AdapterExerciseAnswer's item listener. Both paths write the answer back into mList, call
 * zuoTi (type 1 or 2) or zuoTi1 (any other type), notify the Datalistener, and may then request an
 * analysis panel and note controls. Answers live on the model objects, so a re-bind restores them,
 * and setAdapterItemClickListener must be called before any answer is entered.
 */
package com.garderio.beijingaxj.adapter;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.ExerciseAnswerInfo;
import com.garderio.beijingaxj.entity.ZuotiModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.liys.dialoglib.LDialog;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterDaxiaotiCuoti extends RecyclerView.Adapter<AdapterDaxiaotiCuoti.ViewHolder> {

    /**
     * Used to inflate rows, build the nested option lists, issue every request and open the note
     * dialog.
     */
    Context mContext;
    /**
     * Held by reference, so answers and selections written into these models are also visible to
     * whoever passed the list in.
     */
    List<ZuotiModel.XtInfoListBean> mList;
    /**
     * Chooses which save call runs (1 or 2 use zuoTi, anything else uses zuoTi1) and which
     * analysis request a text answer triggers (8, 9 or 10).
     */
    int type;
    /**
     * Invoked without a null check after every non-empty answer, so it must be set before the user
     * answers anything.
     */
    Datalistener mDatalistener;
    /**
     * Sent as the user identifier in every request body, under "userid", "userId" or both.
     */
    String yhid;
    /**
     * Sent only by zuoTi1.
     */
    String glid;
    /**
     * Sent only by zuoTi.
     */
    String sjid;

    /**
     * Replaces any earlier listener; only one receiver gets answer callbacks.
     */
    public void setAdapterItemClickListener(Datalistener mDatalistener) {
        this.mDatalistener = mDatalistener;
    }

    /**
     * Stores the list and the three identifiers as given; nothing is copied or checked, and a null
     * list fails later in getItemCount.
     */
    public AdapterDaxiaotiCuoti(Context mContext, List<ZuotiModel.XtInfoListBean> mList, String glid, String yhid, String sjid, int type) {
        this.mContext = mContext;
        this.mList = mList;
        this.glid = glid;
        this.yhid = yhid;
        this.sjid = sjid;
        this.type = type;
    }

    @Override
    public AdapterDaxiaotiCuoti.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout's own root layout_ attributes are not resolved
        // against the RecyclerView parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_datidaixiaoti_cuoti, null);
        AdapterDaxiaotiCuoti.ViewHolder holder = new AdapterDaxiaotiCuoti.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AdapterDaxiaotiCuoti.ViewHolder holder, final int position) {
        // The model captured here and the position parameter are both used inside the listeners
        // created below, so those listeners act on the row as it was bound.
        ZuotiModel.XtInfoListBean model = mList.get(position);
        // Runs on every bind, which reapplies all settings and replaces the clients on a recycled
        // WebView.
        initWebView(holder.wv_tg);
        // Holders are recycled, so the previous row's watcher must be detached before setText
        // below. Otherwise restoring this row's text would fire the old watcher, write the text
        // into the other position's model and send a save for it.
        holder.ed_zgt.removeTextChangedListener(holder.watcher);
        // Hidden on each bind; it only appears again after an answer changes during this binding.
        holder.ll_after.setVisibility(View.GONE);
        // Example: position 0 with tx "1" gives "1." plus the multiple-choice label plus "\n", and
        // the stem HTML is appended after that.
        String text = (position + 1) + "." + getTx(model.getTx()) + "\n";
        String name = text + model.getTg();
        setHtmlText(name, holder.wv_tg);
        // getTx() must be non-null here, because equals is called on it directly.
        if (model.getTx().equals("4")) {
            // A model with no stored text shows an empty box, so the recycled EditText does not
            // keep another row's text.
            if (model.getTiakong() == null) {
                holder.ed_zgt.setText("");
            } else {
                holder.ed_zgt.setText(model.getTiakong());
            }
            holder.rl_zhuguan.setVisibility(View.VISIBLE);
            holder.recycle.setVisibility(View.GONE);
            // The watcher is assigned to holder.watcher inside the call, so the next bind of this
            // holder can remove exactly this instance.
            holder.ed_zgt.addTextChangedListener(holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The running character count goes into tv_num, and the text colour switches
                    // once the text passes 300 characters.
                    int length = s.length();
                    holder.tv_num.setText("" + length);
                    if (length > 300) {
                        holder.ed_zgt.setTextColor(Color.parseColor("#FF000000"));
                    } else {
                        holder.ed_zgt.setTextColor(Color.parseColor("#232323"));
                    }
                    // Writes the text back into the model so it survives scrolling and re-binding,
                    // using the position captured at bind time.
                    mList.get(position).setTiakong(s.toString());
                    // Type 1 or 2 saves through zuoTi with the model's id. Every other type saves
                    // through zuoTi1 with the model's stid.
                    if (type == 1 || type == 2) {
                        String yhda = s.toString();
                        String zqda = model.getZqda();
                        String sdfz = model.getFz();
                        String id = model.getId();

                        // Clearing the box returns here. Nothing is saved, the listener is not
                        // told, and the panel below is left as it was.
                        if (yhda.equals("")) {
                            return;
                        }

                        zuoTi(yhda, zqda, sdfz, id, model.getFjid());
                        mDatalistener.onClick(position, yhda);
                    } else {
                        String yhda = s.toString();
                        String zqda = model.getZqda();
                        String sdfz = model.getFz();
                        String stid = model.getStid();

                        if (yhda.equals("")) {
                            return;
                        }
                        zuoTi1(yhda, zqda, sdfz, stid, model.getFjid());
                        mDatalistener.onClick(position, yhda);
                    }

                    // Reached only when the text is non-empty, since both branches above return on
                    // empty input.
                    String yhda = s.toString();
                    if (yhda.equals("")) {
                        holder.ll_after.setVisibility(View.GONE);
                    } else {
                        holder.ll_after.setVisibility(View.VISIBLE);
                        // Types 8 and 10 differ only in the remote methodName. Type 9 uses a third
                        // method and also shows the note block. Any other type shows the panel but
                        // requests nothing for it.
                        if (type == 8 || type == 10) {
                            // The same user id goes under both "userId" and "userid".
                            JSONObject params = new JSONObject();
                            try {
                                params.put("stid", model.getStid());
                                params.put("yhda", s.toString());
                                params.put("userId", yhid);
                                params.put("userid", yhid);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            HashMap<String, Object> map = new HashMap<>();
                            map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
                            if (type == 8) {
                                map.put("methodName", "getWrongAnalysis");
                            } else if (type == 10) {
                                map.put("methodName", "getStScAnalysis");
                            }

                            map.put("requestJson", params);
                            // Fires once per keystroke that leaves non-empty text, alongside the
                            // save request sent above.
                            ApiClient.requestNetPostIsLogin(mContext, AppConfig.zymobileServlet, "", map, "rows", new ResultListener() {
                                @Override
                                public void onSuccess(String result, String time) {
                                    // The response is read by key from the "rows" payload; only jx
                                    // and zqda feed the panel.
                                    String jx = FastJsonUtil.getString(result, "jx");
                                    FastJsonUtil.getString(result, "stid");
                                    String zqda = FastJsonUtil.getString(result, "zqda");
                                    // "My answer" shows the local text as typed. The correct
                                    // answer and the analysis are rendered as HTML in their
                                    // WebViews.
                                    holder.tv_my_answer.setText(yhda);
                                    setHtmlText(zqda, holder.tv_right_answer);
                                    setHtmlText(jx, holder.tv_analysis);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    ToastUtil.toast(msg);
                                }
                            });
                        } else if (type == 9) {
                            // The note section is made visible only in this branch.
                            holder.ll_biji.setVisibility(View.VISIBLE);
                            JSONObject params = new JSONObject();
                            try {
                                params.put("stid", model.getStid());
                                params.put("yhda", s.toString());
                                params.put("userId", yhid);
                                params.put("userid", yhid);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            HashMap<String, Object> map = new HashMap<>();
                            map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
                            map.put("methodName", "getStbjAnalysis");
                            map.put("requestJson", params);
                            ApiClient.requestNetPostIsLogin(mContext, AppConfig.zymobileServlet, "", map, "rows", new ResultListener() {
                                @Override
                                public void onSuccess(String result, String time) {
                                    // Besides the answer and analysis, this response carries bjnr,
                                    // the stored note text shown in tv_biji.
                                    String jx = FastJsonUtil.getString(result, "jx");
                                    FastJsonUtil.getString(result, "stid");
                                    String zqda = FastJsonUtil.getString(result, "zqda");
                                    String bjnr = FastJsonUtil.getString(result, "bjnr");
                                    holder.tv_my_answer.setText(yhda);
                                    setHtmlText(zqda, holder.tv_right_answer);
                                    setHtmlText(jx, holder.tv_analysis);
                                    holder.tv_biji.setText("" + bjnr);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    ToastUtil.toast(msg);
                                }
                            });
                        }
                        // Both note handlers are re-set on each qualifying text change, replacing
                        // the previous ones, and are tied to this model's stid.
                        holder.tv_xgbiji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The note currently displayed becomes the dialog's starting text,
                                // so editing begins from what the server last returned or what was
                                // last saved.
                                showDialog(holder.tv_biji.getText().toString(), holder.tv_biji, model.getStid());
                            }
                        });
                        holder.tv_scbiji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                scBiji(model.getStid());
                            }
                        });
                    }

                }
            });
        } else {
            // Choice questions: the nested list replaces the text box.
            holder.rl_zhuguan.setVisibility(View.GONE);
            holder.recycle.setVisibility(View.VISIBLE);
            // A fresh option list is built on each bind from the model's option texts and stored
            // flags. The model flags are the lasting state; this list is only the copy shown in
            // the nested adapter.
            List<ExerciseAnswerInfo> list = new ArrayList<>();
            list.clear();
            list.addAll(getXuanxiang(mList.get(position)));
            // A new nested adapter and layout manager are created per bind, so listeners from the
            // holder's previous row do not carry over.
            AdapterExerciseAnswer adapter = new AdapterExerciseAnswer(list);
            holder.recycle.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recycle.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Each option tap moves focus to ed_zgt.
                    holder.ed_zgt.setFocusableInTouchMode(true);
                    holder.ed_zgt.requestFocus();
                    // For tx "0" and "2", every flag is cleared before the tapped option is
                    // toggled, so the toggle always turns it on. Example: A is selected and A is
                    // tapped again; A is first cleared, then set back to true, so A stays the only
                    // choice.
                    if (model.getTx().equals("0") || model.getTx().equals("2")) {
                        // 单选和判断题：先清空所有选项，再切换当前选项
                        for (int j = 0; j < list.size(); j++) {
                            list.get(j).setIsselect(false);
                        }
                        mList.get(position).setAselect(false);
                        mList.get(position).setBselect(false);
                        mList.get(position).setCselect(false);
                        mList.get(position).setDselect(false);
                        mList.get(position).setEselect(false);
                        mList.get(position).setFselect(false);
                        // Each letter block mirrors the new flag into the matching model field, so
                        // getXuanxiang rebuilds the same selection on the next bind. The letter is
                        // matched with getZm() because empty options are skipped and list indexes
                        // do not line up with letters.
                        if (list.get(i).getZm().equals("A")) {
                            if (list.get(i).isIsselect()) {
                                list.get(i).setIsselect(false);
                            } else {
                                list.get(i).setIsselect(true);
                            }
                            mList.get(position).setAselect(list.get(i).isIsselect());
                        }
                        if (list.get(i).getZm().equals("B")) {
                            if (list.get(i).isIsselect()) {
                                list.get(i).setIsselect(false);
                            } else {
                                list.get(i).setIsselect(true);
                            }
                            mList.get(position).setBselect(list.get(i).isIsselect());
                        }
                        if (list.get(i).getZm().equals("C")) {
                            if (list.get(i).isIsselect()) {
                                list.get(i).setIsselect(false);
                            } else {
                                list.get(i).setIsselect(true);
                            }
                            mList.get(position).setCselect(list.get(i).isIsselect());
                        }
                        if (list.get(i).getZm().equals("D")) {
                            if (list.get(i).isIsselect()) {
                                list.get(i).setIsselect(false);
                            } else {
                                list.get(i).setIsselect(true);
                            }
                            mList.get(position).setDselect(list.get(i).isIsselect());
                        }
                        if (list.get(i).getZm().equals("E")) {
                            if (list.get(i).isIsselect()) {
                                list.get(i).setIsselect(false);
                            } else {
                                list.get(i).setIsselect(true);
                            }
                            mList.get(position).setEselect(list.get(i).isIsselect());
                        }
                        if (list.get(i).getZm().equals("F")) {
                            if (list.get(i).isIsselect()) {
                                list.get(i).setIsselect(false);
                            } else {
                                list.get(i).setIsselect(true);
                            }
                            mList.get(position).setFselect(list.get(i).isIsselect());
                        }
                    } else if (model.getTx().equals("1") || model.getTx().equals("3")) {
                        // 多选和不定项选择题：只切换当前选项
                        if (list.get(i).getZm().equals("A")) {
                            // For multi-select questions only the tapped option flips. Example:
                            // with A and C selected, tapping C leaves only A, and getYhda then
                            // yields "A". A tx outside "0" to "3" changes no flag but still goes
                            // on to the save below.
                            if (list.get(i).isIsselect()) {
                                list.get(i).setIsselect(false);
                            } else {
                                list.get(i).setIsselect(true);
                            }
                            mList.get(position).setAselect(list.get(i).isIsselect());
                        }
                        if (list.get(i).getZm().equals("B")) {
                            if (list.get(i).isIsselect()) {
                                list.get(i).setIsselect(false);
                            } else {
                                list.get(i).setIsselect(true);
                            }
                            mList.get(position).setBselect(list.get(i).isIsselect());
                        }
                        if (list.get(i).getZm().equals("C")) {
                            if (list.get(i).isIsselect()) {
                                list.get(i).setIsselect(false);
                            } else {
                                list.get(i).setIsselect(true);
                            }
                            mList.get(position).setCselect(list.get(i).isIsselect());
                        }
                        if (list.get(i).getZm().equals("D")) {
                            if (list.get(i).isIsselect()) {
                                list.get(i).setIsselect(false);
                            } else {
                                list.get(i).setIsselect(true);
                            }
                            mList.get(position).setDselect(list.get(i).isIsselect());
                        }
                        if (list.get(i).getZm().equals("E")) {
                            if (list.get(i).isIsselect()) {
                                list.get(i).setIsselect(false);
                            } else {
                                list.get(i).setIsselect(true);
                            }
                            mList.get(position).setEselect(list.get(i).isIsselect());
                        }
                        if (list.get(i).getZm().equals("F")) {
                            if (list.get(i).isIsselect()) {
                                list.get(i).setIsselect(false);
                            } else {
                                list.get(i).setIsselect(true);
                            }
                            mList.get(position).setFselect(list.get(i).isIsselect());
                        }
                    }


                    // Same routing as the text path: type 1 or 2 saves by id through zuoTi, any
                    // other type saves by stid through zuoTi1.
                    if (type == 1 || type == 2) {
                        String yhda = getYhda(list);
                        String zqda = model.getZqda();
                        String sdfz = model.getFz();
                        String id = model.getId();
                        String fjid = model.getFjid();

                        // Deselecting the last option yields an empty answer. The list is redrawn
                        // and the method returns, so there is no save, no callback and no analysis
                        // request.
                        if (yhda.equals("")) {
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        zuoTi(yhda, zqda, sdfz, id, fjid);
                        mDatalistener.onClick(position, yhda);
                    } else {
                        String yhda = getYhda(list);
                        String zqda = model.getZqda();
                        String sdfz = model.getFz();
                        String stid = model.getStid();
                        String fjid = model.getFjid();

                        if (yhda.equals("")) {
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        zuoTi1(yhda, zqda, sdfz, stid, fjid);
                        mDatalistener.onClick(position, yhda);
                    }
                    // Only non-empty answers reach this point, because of the early returns above.
                    String yhda = getYhda(list);
                    if (yhda == null) {
                        holder.ll_after.setVisibility(View.GONE);
                    } else {
                        // Choice answers always ask for getWrongAnalysis, whatever the type, and
                        // the panel opens on every tap that leaves something selected.
                        holder.ll_after.setVisibility(View.VISIBLE);
                        JSONObject params = new JSONObject();
                        try {
                            params.put("stid", model.getStid());
                            // Sends the joined letters, for example "AC", just as they were saved.
                            params.put("yhda", "" + getYhda(list));
                            params.put("userId", yhid);
                            params.put("userid", yhid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
                        map.put("methodName", "getWrongAnalysis");
                        map.put("requestJson", params);
                        ApiClient.requestNetPostIsLogin(mContext, AppConfig.zymobileServlet, "", map, "rows", new ResultListener() {
                            @Override
                            public void onSuccess(String result, String time) {
                                String jx = FastJsonUtil.getString(result, "jx");
                                FastJsonUtil.getString(result, "stid");
                                String zqda = FastJsonUtil.getString(result, "zqda");
                                // yhda is the letters string computed at 381, shown as plain text.
                                holder.tv_my_answer.setText(yhda);
                                setHtmlText(zqda, holder.tv_right_answer);
                                setHtmlText(jx, holder.tv_analysis);
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtil.toast(msg);
                            }
                        });
                    }

                    // Redraws the nested list so the changed selection marks appear; the early
                    // returns do the same before leaving.
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Collects the letters of selected options in list order, which is A to F because getXuanxiang
     * adds them that way. Example: B and D selected gives the list text "[B, D]", and stripping
     * brackets, spaces and commas leaves "BD". With nothing selected, "[]" becomes "".
     */
    public String getYhda(List<ExerciseAnswerInfo> list) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIsselect()) {
                strings.add(list.get(i).getZm());
            }
        }
        String yhda = strings.toString().replace("[", "").replace("]", "").replace(" ", "").replace("  ", "").replace(",", "");
        return yhda;
    }

    /**
     * Records one answer through QuickExerciseService.setZtjl. The question id travels under the
     * key "stid", along with sjid and fjid. Nothing is done on success and a failure only shows a
     * toast; callers do not wait for the result.
     */
    public void zuoTi(String yhda, String zqda, String sdfz, String stid, String fjid) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject params = new JSONObject();
        try {
            params.put("yhda", yhda);
            params.put("zqda", zqda);
            params.put("sdfz", sdfz);
            params.put("sjid", sjid);
            params.put("stid", stid);
            params.put("fjid", fjid);
            params.put("userid", yhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.quesbank.QuickExerciseService");
        map.put("methodName", "setZtjl");
        map.put("requestJson", params);
        ApiClient.requestNetPost(mContext, AppConfig.zymobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String result, String time) {

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * Records one answer through CourseAndCateManageService.saveSingleQuestion. It carries glid
     * instead of sjid and sends the user under "userId". The fz argument is sent under the key
     * "sdfz". A failure only shows a toast.
     */
    public void zuoTi1(String yhda, String zqda, String fz, String stid, String fjid) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject params = new JSONObject();
        try {
            params.put("yhda", yhda);
            params.put("zqda", zqda);
            params.put("sdfz", fz);
            params.put("stid", stid);
            params.put("fjid", fjid);
            params.put("glid", glid);
            params.put("userId", yhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        map.put("methodName", "saveSingleQuestion");
        map.put("requestJson", params);
        ApiClient.requestNetPost(mContext, AppConfig.zymobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String result, String time) {

            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * Same selection walk as getYhda but keeps the list's own text form. Example: B and D selected
     * gives "[B, D]".
     */
    public String getDaan(List<ExerciseAnswerInfo> list) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIsselect()) {
                strings.add(list.get(i).getZm());
            }
        }
        String zqda = strings.toString();
        return zqda;
    }

    /**
     * Turns the tx code into the type label used in the stem prefix. Codes outside "0" to "4" get
     * the fallback label, and a null code throws, because switching on a null String throws
     * NullPointerException.
     */
    private String getTx(String tx) {
        switch (tx) {
            case "0":
                return "单选题";
            case "1":
                return "多选题";
            case "2":
                return "判断题";
            case "3":
                return "不定项选择题";
            case "4":
                return "主观题";
        }
        return "未知题目";
    }

    /**
     * Adds an option only when its text is non-empty, in A to F order, with the model's stored
     * flag. Example: xxa "x", xxb "", xxc "y" gives A at index 0 and C at index 1. Every getXx*
     * value must be non-null, since equals is called on each one.
     */
    public List<ExerciseAnswerInfo> getXuanxiang(ZuotiModel.XtInfoListBean kaoshiShitilistModel) {
        List<ExerciseAnswerInfo> list = new ArrayList<>();
        if (!kaoshiShitilistModel.getXxa().equals("")) {
            list.add(new ExerciseAnswerInfo("A", kaoshiShitilistModel.getXxa(), kaoshiShitilistModel.isAselect()));
        }
        if (!kaoshiShitilistModel.getXxb().equals("")) {
            list.add(new ExerciseAnswerInfo("B", kaoshiShitilistModel.getXxb(), kaoshiShitilistModel.isBselect()));
        }
        if (!kaoshiShitilistModel.getXxc().equals("")) {
            list.add(new ExerciseAnswerInfo("C", kaoshiShitilistModel.getXxc(), kaoshiShitilistModel.isCselect()));
        }
        if (!kaoshiShitilistModel.getXxd().equals("")) {
            list.add(new ExerciseAnswerInfo("D", kaoshiShitilistModel.getXxd(), kaoshiShitilistModel.isDselect()));
        }
        if (!kaoshiShitilistModel.getXxe().equals("")) {
            list.add(new ExerciseAnswerInfo("E", kaoshiShitilistModel.getXxe(), kaoshiShitilistModel.isEselect()));
        }
        if (!kaoshiShitilistModel.getXxf().equals("")) {
            list.add(new ExerciseAnswerInfo("F", kaoshiShitilistModel.getXxf(), kaoshiShitilistModel.isFselect()));
        }
        return list;
    }

    @Override
    public int getItemCount() {
        // One row per question; mList must not be null.
        return mList.size();
    }


    /**
     * Loads the wrapped HTML with no base URL, so relative links and image paths in the content
     * have nothing to resolve against.
     */
    public void setHtmlText(String content, WebView webView) {
        // 分别为mimeType 和 encoding
        webView.loadDataWithBaseURL(null, "" + getHtmlData(content), "text/html", "utf-8", null);
    }


    /**
     * The viewport meta fits the page to the device width. The img rule caps images at the
     * container width, so large images in stems and analyses scale down instead of overflowing
     * sideways.
     */
    private String getHtmlData(String s) {
        String head =
                "<html>" +
                        "<head>" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                        "<style>img{max-width: 100%; width:auto; height:auto;}" +
                        "</style>" +
                        "</head>" +
                        "<body>";
        String foot =
                "</body>" +
                        "</html>";

        // 使用maxWidth图片自适应显示区域
        return head + s + foot;
    }

    /**
     * Called on every bind for the stem WebView. Network images are blocked early and unblocked at
     * the end, so the final state allows them. The second setLayoutAlgorithm call overrides the
     * first, leaving SINGLE_COLUMN in effect.
     */
    public void initWebView(WebView wv) {
        WebSettings webSettings = wv.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //显示自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //关闭缩放
        webSettings.setSupportZoom(false);
        //设置是否出现缩放工具
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        //先阻止网络图片加载
        webSettings.setBlockNetworkImage(true);

        //能否访问本地文件
        webSettings.setAllowFileAccess(true);

        //表单数据保存
        webSettings.setSaveFormData(true);

        //定位
        webSettings.setGeolocationEnabled(true);

        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //webview 自适应页面大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持自适应
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Returning false lets the WebView follow links itself instead of passing them to another
        // app.
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回false,由WebView自行加载该URL
                return false;
            }
        });

        // A default WebChromeClient lets the page use the standard browser-chrome callbacks, such
        // as JavaScript dialogs and progress.
        wv.setWebChromeClient(new WebChromeClient());

        // Uses a strict comparison, so mixed content is allowed only above LOLLIPOP; API 21 itself
        // keeps the default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wv.getSettings().setBlockNetworkImage(false);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled from LOLLIPOP on, after cookies in general are turned on
        // just above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(wv, true);
        }
    }

    /**
     * Looks up every view once per holder. The analysis views tv_right_answer and tv_analysis are
     * WebViews, which setHtmlText fills but initWebView does not configure.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        WebView wv_tg;
        RecyclerView recycle;
        RelativeLayout rl_zhuguan;
        TextView tv_num;
        EditText ed_zgt;
        LinearLayout ll_after;
        TextView tv_my_answer;
        WebView tv_right_answer;
        WebView tv_analysis;
        LinearLayout ll_biji;
        TextView tv_biji;
        TextView tv_xgbiji;
        TextView tv_scbiji;
        /**
         * Owned by the holder so the next bind can detach the watcher the previous bind attached.
         */
        TextWatcher watcher;

        public ViewHolder(View itemView) {
            super(itemView);
            wv_tg = itemView.findViewById(R.id.wv_tg);
            recycle = itemView.findViewById(R.id.recycle);
            rl_zhuguan = itemView.findViewById(R.id.rl_zhuguan);
            tv_num = itemView.findViewById(R.id.tv_num);
            ed_zgt = itemView.findViewById(R.id.ed_zgt);
            ll_after = itemView.findViewById(R.id.ll_after);
            tv_my_answer = itemView.findViewById(R.id.tv_my_answer);
            tv_right_answer = itemView.findViewById(R.id.tv_right_answer);
            tv_analysis = itemView.findViewById(R.id.tv_analysis);
            ll_biji = itemView.findViewById(R.id.ll_biji);
            tv_biji = itemView.findViewById(R.id.tv_biji);
            tv_xgbiji = itemView.findViewById(R.id.tv_xgbiji);
            tv_scbiji = itemView.findViewById(R.id.tv_scbiji);
        }
    }

    /**
     * Cancel closes the dialog. Confirm with empty text shows a toast and keeps the dialog open.
     * Otherwise it calls addBiji and closes at once without waiting for the server. After the
     * dialog is shown, the edit box is filled with the existing note when one is given.
     */
    public void showDialog(String content, TextView tvBiji, String stid) {
        LDialog dialog = new LDialog(mContext, R.layout.edit_dialog);
        dialog.with()
                .setCancelBtn(R.id.tv_cancel)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        if (view.getId() == R.id.tv_cancel) {
                            dialog.dismiss();
                        }
                        if (view.getId() == R.id.tv_confirm) {
                            EditText ed = dialog.getView(R.id.ed_content);
                            if (ed.getText().toString().equals("")) {
                                ToastUtil.toast("请输入试题笔记");
                                return;
                            }
                            addBiji(ed.getText().toString(), tvBiji, stid);
                            dialog.dismiss();
                        }
                    }
                }, R.id.tv_confirm, R.id.ed_content)
                .show();
        EditText ed = dialog.getView(R.id.ed_content);
        if (content != null) {
            ed.setText(content);
        }
    }

    /**
     * Saves the note through updateBjInfo. Only on success does tvBiji take the new text; after a
     * failure the old text stays and only a toast appears.
     */
    private void addBiji(String s, TextView tvBiji, String stid) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject params = new JSONObject();
        try {
            params.put("stid", stid);
            params.put("bjnr", s);
            params.put("userId", yhid);
            params.put("userid", yhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        map.put("methodName", "updateBjInfo");
        map.put("requestJson", params);
        ApiClient.requestNetPost(mContext, AppConfig.zymobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String result, String time) {
                ToastUtil.toast("保存成功");
                tvBiji.setText(s);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });

    }

    /**
     * Deletes the note for this stid through deleteBjInfo. On success it only shows a toast;
     * tv_biji keeps showing the old note.
     */
    private void scBiji(String stid) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        JSONObject params = new JSONObject();
        try {
            params.put("stid", stid);
            params.put("userId", yhid);
            params.put("userid", yhid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.quesbank.CourseAndCateManageService");
        map.put("methodName", "deleteBjInfo");
        map.put("requestJson", params);
        ApiClient.requestNetPost(mContext, AppConfig.zymobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String result, String time) {
                ToastUtil.toast("删除成功");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });

    }

    /**
     * Receives the bound position and the answer string, either the typed text or joined letters
     * such as "AC". It is called right after each save request is sent and never for an empty
     * answer.
     */
    public interface Datalistener {
        void onClick(int position, String yhda);
    }
}
