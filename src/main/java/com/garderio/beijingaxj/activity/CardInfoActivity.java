/*
 * Shows one course, identified by kmid, with a header, a study-progress footer and three tabs:
 * introduction, catalogue and certificate. kmid and the verification flag xxkyzzt come from the
 * launching bundle in getBundleExtras. initData posts a course-detail request to
 * AppConfig.mobileServlet, and initUI fills the header and footer from the parsed CardInfoModel.
 * The tab listeners switch panels and fetch the catalogue or certificate again on each selection.
 * The verify button leads through a card-number/password dialog and yzCard to CardSelectActivity.
 * Event code 17 marks the course as verified and reloads it, and the certificate save button
 * writes the downloaded image to storage as JPEG.
 */
package com.garderio.beijingaxj.activity;

import android.Manifest;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.kcListAdapter;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.entity.CardInfoModel;
import com.garderio.beijingaxj.entity.KcModel;
import com.garderio.beijingaxj.entity.UserInfo;
import com.garderio.beijingaxj.entity.YzModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.util.DensityUtil;
import com.garderio.beijingaxj.view.dialog.CommonDialog;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardInfoActivity extends BaseActivity {
    @BindView(R.id.iv_fm_img)
    ImageView mIvFmImg;
    @BindView(R.id.tv_kmmc)
    TextView mTvKmmc;
    @BindView(R.id.tv_kmjs)
    TextView mTvKmjs;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.wv_jj)
    WebView mWvJj;
    @BindView(R.id.rv_mulu)
    RecyclerView rv_mulu;
    @BindView(R.id.view1)
    View v1;
    @BindView(R.id.view2)
    View v2;
    @BindView(R.id.view3)
    View v3;
    @BindView(R.id.tv_zs_bc)
    TextView tv_zs_bc;
    @BindView(R.id.ll_no_ml)
    LinearLayout ll_no_ml;
    @BindView(R.id.rl_zscz)
    RelativeLayout rl_zscz;
    @BindView(R.id.rl_ml)
    RelativeLayout mRlMl;
    @BindView(R.id.rl_zs)
    RelativeLayout rl_zs;
    @BindView(R.id.iv_zs)
    ImageView iv_zs;

    @BindView(R.id.layout)
    LinearLayout mLayout;
    @BindView(R.id.ll_jianjie)
    RelativeLayout ll_jianjie;

    @BindView(R.id.ll_xxjd)
    LinearLayout ll_xxjd;
    @BindView(R.id.tv_jd)
    TextView mTvJd;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.rv_mulu1)
    RecyclerView rv_mulu1;
    @BindView(R.id.rl_ts)
    RelativeLayout rl_ts;
    @BindView(R.id.tv_qwtk)
    TextView tv_qwtk;
    @BindView(R.id.tv_yz_btn)
    TextView tv_yz_btn;
    @BindView(R.id.tv_name)
    RelativeLayout mTvName;
    @BindView(R.id.tv_zsxm)
    TextView mTvZsxm;
    @BindView(R.id.tv_zb)
    LinearLayout mTvZb;

    @BindView(R.id.ll_no_zhengshu)
    RelativeLayout ll_no_zhengshu;
    @BindView(R.id.ll_no_zhengshu_yyz)
    RelativeLayout ll_no_zhengshu_yyz;
    /**
     * The three tab labels in display order. initTextView rebuilds the list, and both its loops
     * walk it to reset and then highlight a tab.
     */
    List<TextView> textview = new ArrayList<>();
    /**
     * Course id from the launching bundle, sent as "kmid" in every request this screen makes.
     */
    String kmid;
    /**
     * Course detail from the last successful initData. The catalogue item click also reads it for
     * the cover image, so it must be loaded before that list is clicked.
     */
    CardInfoModel model;
    /**
     * While this is false, initUI opens the introduction tab each time the detail arrives.
     */
    boolean isDyc = false;
    /**
     * Certificate image URL from initZs. It stays "" when there is no certificate, and then the
     * save button does nothing after the permission grant.
     */
    String imgUrl = "";
    /**
     * Snapshot of the logged-in user, taken in initData. yzZs reads it to choose which certificate
     * placeholder to show.
     */
    UserInfo userInfo;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_info);
    }

    @Override
    protected void initLogic() {
        setTitle("课程详情");
        // Tab and button listeners are attached once here; initData then starts the network load
        // that fills the views.
        initTextView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Verification state of the course: "N" shows the verify prompt, and any other value shows
     * progress. Set from the bundle, and set to "Y" by event 17.
     */
    String xxkyzzt;

    private void initData() {
        // A non-empty real name (ZSXM) hides the fill-in prompt rl_ts and the no-name certificate
        // placeholder; otherwise the prompt is shown.
        userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo != null && !StringUtil.isEmpty(userInfo.getZSXM())) {
            mTvZsxm.setText(userInfo.getZSXM());
            rl_ts.setVisibility(View.GONE);
            ll_no_zhengshu.setVisibility(View.GONE);
        } else {
            mTvZsxm.setText("真实姓名未填写");
            rl_ts.setVisibility(View.VISIBLE);
        }
        // Reset on every load; yzZs shows this placeholder again only when the certificate tab is
        // chosen.
        ll_no_zhengshu_yyz.setVisibility(View.GONE);
        HashMap<String, Object> objectHashMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("kmid", kmid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        objectHashMap.put("serviceName", "mgr.service.jxjy.JxjyXxjd");
        objectHashMap.put("methodName", "jxjyKmDetail");
        objectHashMap.put("requestJson", object.toString());
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", objectHashMap, "rows", new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                // The response is parsed into CardInfoModel. Only a non-null result reaches
                // initUI, so initUI can assume the model is set.
                model = FastJsonUtil.getObject(result, CardInfoModel.class);
                if (model != null) {
                    initUI();
                } else {
                    toast("信息获取失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void initUI() {
        // Cover image with corner radius 8; kmmc and kmlcmc are prefixed with "" so the text views
        // get a String.
        GlideUtils.loadImgYj(model.getKmtp(), mIvFmImg, 8);
        mTvKmmc.setText("" + model.getKmmc());
        mTvKmjs.setText("" + model.getKmlcmc());
        mProgress.setMax(100);
        // The certificate row rl_zscz stays visible only when kmlc is "02"; every other value
        // hides it.
        if (!model.getKmlc().equals("02"))
            rl_zscz.setVisibility(View.GONE);
        if (!isDyc)
            initKmjj();
        if (xxkyzzt.equals("N")) {//未验证显示脚部提示信息
            tv_tishi.setVisibility(View.VISIBLE);
            ll_xxjd.setVisibility(View.GONE);
            tv_yz_btn.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the exam link's space in the layout while the
            // verify button is shown.
            tv_qwtk.setVisibility(View.INVISIBLE);
        } else {//已验证显示学习进度
            ll_xxjd.setVisibility(View.VISIBLE);
            tv_tishi.setVisibility(View.GONE);
            tv_yz_btn.setVisibility(View.GONE);
            tv_qwtk.setVisibility(View.VISIBLE);
        }

        try {
            // zjd is a fraction, and times 100 it becomes a percentage. If zjd is missing or not
            // numeric, or the formatted value is not a plain integer for Integer.parseInt, an
            // exception reaches the catch. The catch then hides the whole progress row, even if
            // the text was already set.
            mTvJd.setText(StringUtil.getFormatValue(Double.parseDouble(model.getZjd()) * 100) + "%");
            mProgress.setProgress(Integer.parseInt(StringUtil.getFormatValue(Double.parseDouble(model.getZjd()) * 100)));
        } catch (Exception ex) {
            ll_xxjd.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the introduction tab. It shows underline v1 and the introduction panel, hides the
     * catalogue and certificate panels, and renders the course's kmjs HTML into the WebView
     * through setHtmlText.
     */
    private void initKmjj() {
        v1.setVisibility(View.VISIBLE);
        ll_jianjie.setVisibility(View.VISIBLE);
        mRlMl.setVisibility(View.GONE);
        rl_zs.setVisibility(View.GONE);
        setHtmlText(model.getKmjs(), mWvJj);
    }

    /**
     * Each tab click first resets all three labels to normal weight and 42px converted by px2dp,
     * and hides all underlines. It then shows the clicked tab's panel and enlarges that label to
     * 46px bold. Tabs 2 and 3 send a fresh request on every click, so reselecting a tab refreshes
     * its data.
     */
    private void initTextView() {
        textview = new ArrayList<>();
        textview.add(mTv1);
        textview.add(mTv2);
        textview.add(mTv3);
        for (int i = 0; i < textview.size(); i++) {
            textview.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     *先把全部设置成一个状态
                     */
                    for (int i = 0; i < textview.size(); i++) {
                        textview.get(i).setTextSize(DensityUtil.px2dp(CardInfoActivity.this, 42.0F));
                        textview.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    v1.setVisibility(View.INVISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                    v3.setVisibility(View.INVISIBLE);
                    switch (v.getId()) {
                        case R.id.tv_1:
                            v1.setVisibility(View.VISIBLE);
                            ll_jianjie.setVisibility(View.VISIBLE);
                            mRlMl.setVisibility(View.GONE);
                            rl_zs.setVisibility(View.GONE);
                            ll_no_zhengshu.setVisibility(View.GONE);
                            ll_no_zhengshu_yyz.setVisibility(View.GONE);
                            // Re-renders the introduction HTML on every click of the first tab.
                            initKmjj();
                            break;
                        case R.id.tv_2:
                            v2.setVisibility(View.VISIBLE);
                            ll_jianjie.setVisibility(View.GONE);
                            mRlMl.setVisibility(View.VISIBLE);
                            rl_zs.setVisibility(View.GONE);
                            ll_no_zhengshu.setVisibility(View.GONE);
                            ll_no_zhengshu_yyz.setVisibility(View.GONE);
                            // Loads the catalogue again each time; the previous adapter is
                            // replaced when the response arrives.
                            initYxKc();
                            break;
                        case R.id.tv_3:
                            v3.setVisibility(View.VISIBLE);
                            ll_jianjie.setVisibility(View.GONE);
                            mRlMl.setVisibility(View.GONE);
                            rl_zs.setVisibility(View.VISIBLE);
                            // yzZs shows the fitting placeholder at once, so the panel is not
                            // blank while initZs is pending. initZs hides both placeholders if a
                            // certificate URL comes back.
                            yzZs();
                            initZs();
                            break;
                    }
                    // The cast holds because this listener is attached only to the TextViews in
                    // the textview list.
                    TextView textView = (TextView) v;
                    textView.setTextSize(DensityUtil.px2dp(CardInfoActivity.this, 46.0F));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            });
        }
        tv_qwtk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the question bank with no extras; the link is visible only when xxkyzzt is
                // not "N".
                go(KaoShiTiKuActivity.class);
            }
        });
        tv_yz_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubmitDialog();
            }
        });
        tv_zs_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage permissions must be granted before the certificate image is fetched
                // with Glide and handed to saveImageToGallery. A denial only shows a toast.
                PermissionsUtil.requestPermission(mContext, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        if (!StringUtil.isEmpty(imgUrl)) {
                            Glide.with(mContext).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    int flag = saveImageToGallery(resource);
                                    // saveImageToGallery returns 2 on success and -1 on failure,
                                    // so any value other than 2 counts as failed.
                                    if (flag == 2) {
                                        toast("保存成功,请在相册中查看");
                                    } else {
                                        toast("保存失败");
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        ToastUtil.toast("请打开相机相册权限和读写权限");
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }


    /**
     * Chooses the certificate placeholder from the real-name state: a filled-in name shows
     * ll_no_zhengshu_yyz, and a missing name shows ll_no_zhengshu. Only one of the two is visible
     * after a call. It runs when the certificate tab is selected and again when initZs finds no
     * certificate.
     */
    public void yzZs() {
        if (userInfo != null && !StringUtil.isEmpty(userInfo.getZSXM())) {//真实姓名已填写
            ll_no_zhengshu_yyz.setVisibility(View.VISIBLE);
            ll_no_zhengshu.setVisibility(View.GONE);
        } else {//真实姓名未填写
            ll_no_zhengshu.setVisibility(View.VISIBLE);
            ll_no_zhengshu_yyz.setVisibility(View.GONE);

        }

    }

    private void initZs() {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("kmid", kmid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Asks the server for this course's certificate; the "url" field of the result is the
        // image to display and save.
        objectHashMap.put("serviceName", "mgr.service.jxjy.SingleCerti");
        objectHashMap.put("methodName", "createCerti");
        objectHashMap.put("requestJson", object.toString());
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", objectHashMap, "rows", new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                imgUrl = FastJsonUtil.getString(result, "url");
                // No URL means no certificate. imgUrl is set to "" so the save button's isEmpty
                // check skips the download, and the placeholder is chosen again.
                if (StringUtil.isEmpty(imgUrl)) {
                    imgUrl = "";
                    rl_zs.setVisibility(View.GONE);
                    yzZs();
                } else {
                    rl_zs.setVisibility(View.VISIBLE);
                    ll_no_zhengshu.setVisibility(View.GONE);
                    ll_no_zhengshu_yyz.setVisibility(View.GONE);
                    // Certificate image with corner radius 5; both placeholders are hidden so only
                    // the image panel shows.
                    GlideUtils.loadImgYj(imgUrl, iv_zs, 5);
                }
            }

            @Override
            public void onFailure(String msg) {
                rl_zs.setVisibility(View.GONE);
                yzZs();
                // A failure message equal to "失败" is not shown as a toast, but the panels are
                // still reset above; any other message is shown.
                if (msg.equals("失败")) {
                    return;
                }
                toast(msg);
            }
        });

    }

    private void initYxKc() {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("kmid", kmid);
            // One page of up to 999 entries is requested, so the whole catalogue comes back in a
            // single response.
            object.put("pageSize", 999);
            object.put("pageNumber", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        objectHashMap.put("serviceName", "mgr.service.jxjy.JxjyXxjd");
        objectHashMap.put("methodName", "selectUserCourseList");
        objectHashMap.put("requestJson", object.toString());
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", objectHashMap, "rows", new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                List<KcModel> kcList = FastJsonUtil.getList(result, KcModel.class);
                // A null or empty list shows the "no catalogue" placeholder instead of the
                // RecyclerView.
                if (kcList == null || kcList.size() == 0) {
                    rv_mulu.setVisibility(View.GONE);
                    ll_no_ml.setVisibility(View.VISIBLE);
                } else {
                    rv_mulu.setVisibility(View.VISIBLE);
                    ll_no_ml.setVisibility(View.GONE);
                    kcListAdapter adapter = new kcListAdapter(kcList);
                    rv_mulu.setAdapter(adapter);
                    rv_mulu.setLayoutManager(new LinearLayoutManager(mContext));
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            // The item click passes the lesson id and name from the tapped row,
                            // plus the course cover from the detail model, to the video player.
                            bundle.putString("kcid", kcList.get(position).getKcid());
                            bundle.putString("kcfm", model.getKmtp());
                            bundle.putString("kcmc", "" + kcList.get(position).getKcmc());
                            go(CardInfoVideoPlayActivity.class, bundle);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // Marks the course as verified and reloads everything, so initUI switches the footer
            // to the progress row. The certificate placeholders are reset by initData.
            case 17://刷新数据
                xxkyzzt = "Y";
                initData();
                break;

        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString returns null for an absent key, so a launch without these extras leaves kmid
        // and xxkyzzt null.
        kmid = extras.getString("kmid");
        xxkyzzt = extras.getString("xxkyzzt");
    }


    /**
     * 输入卡号、密码验证
     */
    private void showSubmitDialog() {
        // The dialog layout holds the card-number and password fields. The tv_qx and iv_cancel
        // buttons just dismiss it.
        View view = View.inflate(mContext, R.layout.dialog_yzcard, null);
        CommonDialog.Builder builder = new CommonDialog.Builder(mContext)
                .center()
                .setView(view)
                .loadAniamtion();
        builder.setCancelable(true);
        EditText ed_kh = view.findViewById(R.id.ed_kh);
        EditText ed_mm = view.findViewById(R.id.ed_mm);
        builder.setOnClickListener(R.id.tv_qx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.setOnClickListener(R.id.tv_yz, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty. After that, the dialog closes at once and the
                // outcome arrives only through yzCard's callbacks as a toast or the next screen.
                if (StringUtil.isEmpty(ed_kh)) {
                    toast("请输入卡号");
                    return;
                }
                if (StringUtil.isEmpty(ed_mm)) {
                    toast("请输入密码");
                    return;
                }
                String kh = ed_kh.getText().toString();
                String mm = ed_mm.getText().toString();
                yzCard(kh, mm);
                builder.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Posts the course id, card number and password for checking. On success the parsed YzModel,
     * the card number and kmid go to CardSelectActivity; a null parse does nothing, and a failure
     * shows the message. The local model here shadows the field, so the course detail is not
     * replaced.
     */
    public void yzCard(String kh, String mm) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("kmid", kmid);
            object.put("kh", kh);
            object.put("mm", mm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        objectHashMap.put("serviceName", "mgr.service.jxjy.JxjyXxjd");
        objectHashMap.put("methodName", "checkCardInfo");
        objectHashMap.put("requestJson", object.toString());
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", objectHashMap, "rows", new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                YzModel model = FastJsonUtil.getObject(result, YzModel.class);
                if (model != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", model);
                    bundle.putString("kh", kh);
                    bundle.putString("kmid", kmid);
                    go(CardSelectActivity.class, bundle);
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 保存到相册
     *
     * @return 成功返回2，失败返回-1
     */
    public int saveImageToGallery(Bitmap bmp) {
        // Makes sure the erweima16 folder exists under the external storage root before saving.
        String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(sdCard, "erweima16");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long time = System.currentTimeMillis();
        // The name is the current time down to the second, for example a pattern like
        // yyyyMMddHHmmss plus ".jpg". Two saves in the same second get the same name, and the
        // second overwrites the first.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String s = format.format(new Date(time));
        String fileName = s + ".jpg";
        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
        // The JPEG is written into this app's external DCIM directory under the timestamped name.
        File filePic = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        File file = new File(filePic, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality; flush pushes the bytes to the file before
            // it is registered.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            try {
                // Copies the saved file into the system image collection under fileName. A
                // FileNotFoundException from this call is only logged, and the method still
                // returns 2.
                MediaStore.Images.Media.insertImage(
                        getContentResolver(),
                        file.getAbsolutePath(),
                        fileName,
                        null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Asks the media scanner to index the new file so gallery apps can list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path; a failure to close is only logged and does not
            // change the return value.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when opening or writing the file threw, matching the documented failure
        // value.
        return -1;
    }

}
