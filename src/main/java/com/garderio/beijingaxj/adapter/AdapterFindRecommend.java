/*
 * Binds FabuModel posts into list rows and wires each row's taps to dialogs and server requests.
 * Taps on the toggle icons, comment area, menu and delete lead to shoucang, quxiaoshoucang,
 * pinglun, pingbi or delete. Each of these posts a serviceName/methodName/requestJson map through
 * ApiClient and changes the item or the list only in its success callback. The type field picks
 * whether requests use the item's id or tzid, and it decides whether a row disappears after lx 2
 * is undone. isGuoqi drives the expired badge and blocks the comment dialog.
 */
package com.garderio.beijingaxj.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.FabuModel;
import com.garderio.beijingaxj.entity.KeyBoardUtils;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.view.SingleOptionsPicker;
import com.garderio.beijingaxj.view.dialog.CommonDialog;
import com.hjq.toast.ToastUtils;
import com.liys.dialoglib.LDialog;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterFindRecommend extends BaseQuickAdapter<FabuModel, BaseViewHolder> {
    /**
     * The list goes both to the superclass and to the data field. deletable and ispb set which
     * icons each row shows, and type picks the id field used in requests.
     */
    public AdapterFindRecommend(List<FabuModel> data, boolean deletable, boolean ispb, Context mContext, int type) {
        super(R.layout.adapter_find_recommend, data);
        this.deletable = deletable;
        this.data = data;
        this.mContext = mContext;
        this.type=type;
        this.ispb=ispb;
    }

    /**
     * When true, every row shows the iv_dian menu icon; when false the icon is hidden, but its
     * click listener is still attached.
     */
    boolean ispb=false;

    /**
     * Shows or hides iv_delete on every row.
     */
    boolean deletable;
    /**
     * List that the success callbacks index into and remove from; convert also reads the sczt icon
     * state from it at the holder's position.
     */
    List<FabuModel> data;
    Context mContext;
    /**
     * 1 means requests and links use getId; any other value means getTzid, and lx 2 undo then
     * removes the row.
     */
    int type;

    /**
     * Label preselected when showSelectDialog opens the picker; nothing here reassigns it.
     */
    String sx="举报";
    /**
     * lx last sent to pingbi from the picker: 4 for the first option and 3 for the second.
     */
    int pxfs=4;

    //String时间转换成时间戳
    public static long dateToStamp(String s) throws ParseException {
        // Parses in the device's default time zone and returns epoch milliseconds; text that does
        // not start with this pattern throws ParseException to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        return date.getTime();
    }


    /**
     * Runs on every row bind: sets texts, the badge and icon states from the item, then reattaches
     * every click listener so each closure captures the current item and holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, FabuModel item) {

        // Prefixing with "" turns a null getter result into the text "null"; tznr and the three
        // counts are passed unchanged.
        helper.setText(R.id.tv_name, "" + item.getMc()).setText(R.id.tv_time, "" + item.getCjsj()).setText(R.id.tv_title, "" + item.getTzmc()).setText(R.id.tv_content, item.getTznr()).setText(R.id.tv_ht, "#" + item.getHtmc()).setText(R.id.tv_scnum, item.getSczs()).setText(R.id.tv_pls, item.getPlzs()).setText(R.id.tv_znum, item.getDzzs());

        // The badge shows only when the item has hfzt "0" and an xzhfsj already in the past.
        if (isGuoqi(item)) {
            helper.getView(R.id.iv_guoqi).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_guoqi).setVisibility(View.GONE);
        }


        if (ispb) {
            helper.setVisible(R.id.iv_dian, true);
        } else {
            helper.setVisible(R.id.iv_dian, false);
        }

        // The department label is hidden for both a null and an empty bmmc.
        if (item.getBmmc() != null && !item.getBmmc().equals("")) {
            helper.getView(R.id.tv_bumen).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_bumen, item.getBmmc());
        } else {
            helper.getView(R.id.tv_bumen).setVisibility(View.GONE);
        }

        if (deletable) {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        }

        // The menu sends id when type is 1, else tzid, plus the row's current adapter position,
        // which pingbi's success path uses to update the list.
        helper.getView(R.id.iv_dian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    showSelectDialog(item.getId(), helper.getAdapterPosition());
                } else {
                    showSelectDialog(item.getTzid(), helper.getAdapterPosition());
                }
            }
        });

        // The delete confirmation always passes getId, whatever type is.
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubmitDialog(item.getId(), helper);
            }
        });

        ImageView shouimg = helper.getView(R.id.iv_shoucang);
        // The icon state comes from the list entry at the holder's adapter position; sczt must be
        // non-null.
        if (data.get(helper.getAdapterPosition()).getSczt().equals("Y")) {
            shouimg.setImageResource(R.mipmap.scdl);
        } else {
            shouimg.setImageResource(R.mipmap.scd);
        }

        ImageView dzimg = helper.getView(R.id.iv_dianzan);
        // dzzt must be non-null; "Y" picks the filled icon.
        if (item.getDzzt().equals("Y")) {
            dzimg.setImageResource(R.mipmap.dzdl);
        } else {
            dzimg.setImageResource(R.mipmap.dzd);
        }


        // Toggles with lx 2. The icon and count change only after the server reports success.
        helper.getView(R.id.iv_shoucang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current sczt sets the direction: "Y" sends the undo request, anything else
                // sends the set request.
                if (item.getSczt().equals("Y")) {
                    if(type==1){
                        quxiaoshoucang(item.getId(), 2, item, helper.getAdapterPosition());
                    }else{
                        quxiaoshoucang(item.getTzid(), 2, item, helper.getAdapterPosition());
                    }
                } else if(type==1){
                    shoucang(item.getId(), 2, item, helper.getAdapterPosition());
                } else {
                    shoucang(item.getTzid(), 2, item, helper.getAdapterPosition());
                }
            }
        });

        // The same toggle with lx 1, which touches dzzt and dzzs instead of sczt and sczs.
        helper.getView(R.id.iv_dianzan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getDzzt().equals("Y")) {
                    if(type==1){
                        quxiaoshoucang(item.getId(), 1, item, helper.getAdapterPosition());
                    }else{
                        quxiaoshoucang(item.getTzid(), 1, item, helper.getAdapterPosition());
                    }
                } else {
                    if(type==1){
                        shoucang(item.getId(), 1, item, helper.getAdapterPosition());
                    }else{
                        shoucang(item.getTzid(), 1, item, helper.getAdapterPosition());
                    }
                }
            }
        });

        helper.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Expired posts get a toast instead of the comment dialog; otherwise the dialog
                // opens for id or tzid according to type.
                if (isGuoqi(item)) {
                    ToastUtil.toast("该帖子已过期,禁止评论!");
                } else {
                    if(type==1){
                        pinglunDialog(item.getId());
                    }else{
                        pinglunDialog(item.getTzid());
                    }
                }
            }
        });

        // A row tap opens the post detail page in a web view, with id or tzid chosen by type.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==1){
                    Storage.startWebView("http://203.0.113.10:5500/H5/#/post_detail?id=" + item.getId(), mContext);
                }else{
                    Storage.startWebView("http://203.0.113.10:5500/H5/#/post_detail?id=" + item.getTzid(), mContext);
                }

            }
        });

        // The avatar loads from tx, with the circular default image as fallback.
        GlideUtils.loadImageViewLodingCi(item.getTx(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.img_default_avatar_circle);

        //图片信息

        RecyclerView photoList = helper.getView(R.id.rv_photo);


        // Example: "a, ,b" splits into "a", " " and "b", and the filter keeps "a" and "b". An
        // empty tztp yields one empty piece, so the grid is still shown, but with no images.
        String[] tztp = item.getTztp().split(",");
        if (tztp == null || tztp.length == 0) {
            helper.setVisible(R.id.rv_photo, false);
        } else {
            //去空
            List<String> Listdata = new ArrayList<>();
            Listdata.clear();
            for (int i = 0; i < tztp.length; i++) {
                // Only an exact "" or a single space is dropped; pieces with other whitespace are
                // kept as they are.
                if (!tztp[i].equals("") && !tztp[i].equals(" ")) {
                    Listdata.add(tztp[i]);
                }
            }

            // A new image adapter and a three-column vertical grid are created on every bind.
            ImageAdapterlist imageAdapter = new ImageAdapterlist(mContext, Listdata);
            photoList.setAdapter(imageAdapter);
            helper.setVisible(R.id.rv_photo, true);
            photoList.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));

            // Tapping any image opens the same detail page as tapping the row.
            imageAdapter.setImageAdapterClicklist(new ImageAdapterlist.onDatalistener() {
                @Override
                public void onClick() {
                    if(type==1){
                        Storage.startWebView("http://203.0.113.10:5500/H5/#/post_detail?id=" + item.getId(), mContext);
                    }else{
                        Storage.startWebView("http://203.0.113.10:5500/H5/#/post_detail?id=" + item.getTzid(), mContext);
                    }

                }
            });
        }
    }

    /**
     * Opens a two-option picker over the host, so mContext must be an Activity. The first option
     * sends lx 4 to pingbi and any other choice sends lx 3, along with the position captured at
     * tap time.
     */
    public void showSelectDialog(String id, int position) {
        List<String> list=new ArrayList<>();
        list.add("举报");
        list.add("屏蔽");
        SingleOptionsPicker.openOptionsPicker((Activity)mContext, list, 1, sx, new SingleOptionsPicker.onReduListener() {
            @Override
            public void reduClick(String sx2) {
                if(sx2.equals("举报")){
                    pxfs=4;
                    pingbi(id,pxfs,position);
                }else{
                    pxfs=3;
                    pingbi(id,pxfs,position);
                }
            }
        });
    }

    /**
     * True only when hfzt equals "0" and xzhfsj parses to a moment before now. For example, an
     * xzhfsj one minute in the past gives l2 < l and true. A time equal to or after now, another
     * hfzt, or unparsable text all give false, and the parse error is only printed.
     */
    public boolean isGuoqi(FabuModel item) {
        boolean iss = false;
        if (item.getHfzt().equals("0")) {
            try {
                long l = System.currentTimeMillis();
                long l2 = dateToStamp(item.getXzhfsj());
                if (l2 < l) {
                    iss = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return iss;
    }

    /**
     * Non-cancelable confirm dialog: tv_continue and iv_cancel only dismiss it, while tv_submit
     * dismisses it and then calls delete with the id.
     */
    private void showSubmitDialog(String id, BaseViewHolder helper) {
        View contentView = View.inflate(mContext, R.layout.dialog_delect, null);
        CommonDialog.Builder builder = new CommonDialog.Builder(mContext).center().setView(contentView).loadAniamtion();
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
                delete(id, helper);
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

    private void pinglunDialog(final String tzid) {
        // tv_confirm and ed_content get the click handler, and the cancel button also dismisses
        // the dialog.
        new LDialog(mContext, R.layout.edit_pl_dialog).with().setCancelBtn(R.id.tv_cancel).setOnClickListener(new LDialog.DialogOnClickListener() {
            @Override
            public void onClick(View v, LDialog dialog) {

                if (v.getId() == R.id.tv_cancel) {
                    dialog.dismiss();
                }

                if (v.getId() == R.id.tv_confirm) {
                    EditText ed_content = (EditText) dialog.getView(R.id.ed_content);
                    // Only exactly empty text is refused, and the dialog stays open;
                    // whitespace-only text is sent.
                    if (ed_content.getText().toString().equals("")) {
                        ToastUtil.toast("请输入评论内容");
                        return;
                    } else {
                        dialog.dismiss();
                        // The keyboard is hidden after dismissing, which requires mContext to be
                        // an Activity.
                        KeyBoardUtils.hideSoftInput((Activity) mContext);
                        pinglun(tzid, ed_content.getText().toString());
                    }
                }
            }
        }, R.id.tv_confirm, R.id.ed_content).show();
    }

    /**
     * Sends the comment with empty fjid and bhfr. On success the server message is toasted and an
     * EventCenter with code 25 is posted on the default EventBus for any subscriber; on failure
     * the code only toasts.
     */
    private void pinglun(String tzid, String nr) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.forum.TzxxService");
        map.put("methodName", "plTz");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tzid", "" + tzid);
            jsonObject.put("fjid", "");
            jsonObject.put("bhfr", "");
            jsonObject.put("nr", "" + nr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestJson", jsonObject);

        ApiClient.requestNetPost(Utils.getContext(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String code, String message) {
                ToastUtil.toast("" + message);
                EventBus.getDefault().post(new EventCenter<String>(25));
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }


    /**
     * Undo request through depalysc. Example: lx 2 with sczs "5" sets sczt "N" and sczs "4"; lx 1
     * with dzzs "3" sets dzzt "N" and dzzs "2". The counts must parse as integers.
     */
    public void quxiaoshoucang(String tzid, int lx, FabuModel item, int position) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.forum.TzxxService");
        map.put("methodName", "depalysc");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tzid", "" + tzid);
            jsonObject.put("lx", "" + lx);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestJson", jsonObject);

        ApiClient.requestNetPost(Utils.getContext(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String code, String message) {
                if (lx == 2) {
                    item.setSczt("N");
                    int i = Integer.parseInt(item.getSczs());
                    item.setSczs("" + (i - 1));
                    // For type other than 1 the row is removed instead of redrawn, at the index the
                    // item has by now (earlier removals may have moved it).
                    if(type!=1){
                        int at = data.indexOf(item);
                        if (at >= 0) {
                            notifyItemRemoved(at);//删除动画
                            data.remove(at);
                        }
                        return;
                    }

                } else {
                    item.setDzzt("N");
                    int i = Integer.parseInt(item.getDzzs());
                    item.setDzzs("" + (i - 1));
                }
                // Redraws at the position captured when the icon was tapped.
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });

    }


    /**
     * Mirror of quxiaoshoucang through collecTz. On success the matching state becomes "Y" and the
     * count goes up by one, e.g. "4" to "5", and the tapped row is redrawn; rows are never removed
     * here.
     */
    public void shoucang(String tzid, int lx, FabuModel item, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.forum.TzxxService");
        map.put("methodName", "collecTz");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tzid", "" + tzid);
            jsonObject.put("lx", "" + lx);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestJson", jsonObject);

        ApiClient.requestNetPost(Utils.getContext(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String code, String message) {
                if (lx == 2) {
                    item.setSczt("Y");
                    int i = Integer.parseInt(item.getSczs());
                    item.setSczs("" + (i + 1));
                } else {
                    item.setDzzt("Y");
                    int i = Integer.parseInt(item.getDzzs());
                    item.setDzzs("" + (i + 1));
                }
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * Sends lx through the same collecTz method that shoucang uses. On success lx 3 removes the
     * row at pos, lx 4 toasts the message and redraws pos, and any other lx does nothing.
     */
    public void pingbi(String tzid, int lx, int pos) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.forum.TzxxService");
        map.put("methodName", "collecTz");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tzid", "" + tzid);
            jsonObject.put("lx", "" + lx);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestJson", jsonObject);

        ApiClient.requestNetPost(Utils.getContext(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String code, String message) {
                if (lx == 3) {
                    notifyItemRemoved(pos);//删除动画
                    data.remove(pos);
                } else if (lx == 4) {
                    ToastUtils.show(message);
                    notifyItemChanged(pos);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Deletes by id. On success the row with that id is removed, wherever it is by then, and the
     * whole list is refreshed.
     */
    public void delete(String id, BaseViewHolder helper) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.forum.TzxxService");
        map.put("methodName", "deleteTzxxById");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", "" + id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestJson", jsonObject);

        ApiClient.requestNetPost(Utils.getContext(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String code, String message) {
                ToastUtil.toast("删除成功");
                // Matches by getId whatever type is, and stops at the first match; remove(i) is
                // the superclass's removal for that index.
                for (int i = 0; i < data.size(); i++) {
                    if (id.equals(data.get(i).getId())) {
                        remove(i);
                        break;
                    }
                }
                // The full refresh runs even when no row matched.
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

}
