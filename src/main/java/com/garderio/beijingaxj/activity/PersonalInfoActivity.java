/*
 * Lets the signed-in user view and edit their profile. initData fills the avatar, name, real-name
 * and ID-number views from the UserInfo cached in MyApplication and attaches the click handlers.
 * The text fields are edited in a dialog that sends updateUserMc or updateUserInfo to the mobile
 * servlet. The avatar path asks for permissions, picks and crops one image, compresses it, uploads
 * it with saveTx and then fetches the new address with loadTx. Every successful change updates the
 * cached UserInfo, saves it with Storage.saveUsersInfo, posts EventCenter(3), sets the gou model
 * to null and reruns initData.
 */
package com.garderio.beijingaxj.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.UserInfo;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.util.IDUtils;
import com.liys.dialoglib.LDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends BaseActivity {


    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Shows UserInfo's ZSXM value; mTvSfz below shows its ZJHM value.
     */
    @BindView(R.id.zsxm)
    TextView mZsxm;
    @BindView(R.id.tv_sfz)
    TextView mTvSfz;
    /**
     * Tapping this row edits ZSXM through updateZj(1); rl_sfhm below edits ZJHM through
     * updateZj(2).
     */
    @BindView(R.id.rl_zsxm)
    RelativeLayout rl_zsxm;
    @BindView(R.id.rl_sfhm)
    RelativeLayout rl_sfhm;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_info);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {
        initBar();
        setTitle("个人信息");

        initData();

    }

    /**
     * Runs again after every successful update, so it rereads the cached UserInfo each time. The
     * listeners are set again on each run, and each setOnClickListener call replaces the previous
     * listener rather than adding another.
     */
    private void initData() {
        UserInfo info = MyApplication.getInstance().getUserInfo();
        // A null ZSXM or ZJHM leaves the text the view already shows in place.
        if (info.getZSXM()!=null){
            mZsxm.setText("" + info.getZSXM());
        }
        if (info.getZJHM()!=null){
            mTvSfz.setText("" + info.getZJHM());
        }

        GlideUtils.loadImageViewLodingCi(info.getTX(), mIvHead, R.mipmap.img_default_avatar_circle);
        // Appending "" prints "null" if getUserName returns null.
        mTvName.setText(MyApplication.getInstance().getUserName() + "");

        mTvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImg();
            }
        });
        mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateYHM("修改昵称");
            }
        });
        rl_zsxm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateZj(1);
            }
        });
        rl_sfhm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateZj(2);
            }
        });
    }

    /**
     * Builds the shared edit_yhm_dialog layout with the given title. tv_cancel is registered as
     * its cancel button, and clicks on tv_confirm and ed_content reach the listener below.
     */
    private void updateYHM(String title) {
        new LDialog(this, R.layout.edit_yhm_dialog)
                .with()
                .setCancelBtn(R.id.tv_cancel)
                .setText(R.id.tv_title, title)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, final LDialog dialog) {
                        if (v.getId() == R.id.tv_cancel) {
                            dialog.dismiss();
                        }
                        if (v.getId() == R.id.tv_confirm) {
                            EditText mEdYhm = dialog.getView(R.id.ed_content);
                            // Empty input shows a toast and returns before dismiss, so the dialog
                            // stays open for another try.
                            if (mEdYhm.getText().toString().equals("")) {
                                toast("请输入用户名");
                                return;
                            }

                            Map<String, Object> params = new HashMap<>();
                            params.put("serviceName", "wx.service.user.userInfoService");
                            params.put("methodName", "updateUserMc");
                            // The request body is a JSON object with one "mc" key that holds the
                            // typed text.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("mc", mEdYhm.getText().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            params.put("requestJson", jsonObject);


                            // The dialog is dismissed as soon as the request is issued, not when
                            // the reply arrives; a failure only shows errorMsg as a toast.
                            ApiClient.requestNetGetNoFormat(PersonalInfoActivity.this, AppConfig.mobileServlet, "", params, new ResultListener() {
                                @Override
                                public void onSuccess(String json, String msg) {
                                    UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                                    // Reads the text from the dialog's EditText, which the
                                    // callback still holds after the dialog has been dismissed.
                                    userInfo.setMC(mEdYhm.getText().toString());
                                    Storage.saveUsersInfo(userInfo);
                                    // Posts an EventCenter carrying 3 to the default EventBus,
                                    // then sets the application's gou model to null before the
                                    // views are refilled.
                                    EventBus.getDefault().post(new EventCenter<Integer>(3));
                                    MyApplication.getInstance().setGouModel(null);

                                    initData();
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    toast(errorMsg);
                                }
                            });

                            dialog.dismiss();
                            hideSoftKeyboard();
                        }
                    }
                }, R.id.tv_confirm, R.id.ed_content)
                .show();
    }

    /**
     * i chooses the field. 1 edits ZSXM under the JSON key "zsxm"; any other value edits ZJHM
     * under "zjhm" after an ID-number check. Both cases call updateUserInfo.
     */
    private void updateZj(int i) {
        LDialog Ldialog = new LDialog(this, R.layout.edit_yhm_dialog);

       final String title,hint;
        if (i==1){
            title = "修改真实姓名";
            hint = "请输入真实姓名";
        }else {
            title ="修改身份证号码";
            hint = "请输入身份证号码";
        }

        // The hint is placed on the dialog's EditText before show(), and the null check skips it
        // if the lookup fails.
        EditText mEdYhm = Ldialog.with().getView(R.id.ed_content);
        if (mEdYhm != null) {
            mEdYhm.setHint(hint);
        }
        Ldialog.with().setCancelBtn(R.id.tv_cancel)
                .setText(R.id.tv_title, title)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, final LDialog dialog) {
                        if (v.getId() == R.id.tv_cancel) {
                            dialog.dismiss();
                        }
                        if (v.getId() == R.id.tv_confirm) {
                            EditText mEdYhm = dialog.getView(R.id.ed_content);
                            // Empty input returns before dismiss, which keeps the dialog open.
                            if (mEdYhm.getText().toString().equals("")) {
                                toast("请输入用户名");
                                return;
                            }

                            Map<String, Object> params = new HashMap<>();
                            params.put("serviceName", "wx.service.user.userInfoService");
                            params.put("methodName", "updateUserInfo");
                            JSONObject jsonObject = new JSONObject();
                            String name = mEdYhm.getText().toString();
                            try {
                                if (i==1){
                                    jsonObject.put("zsxm", name);
                                }else {
                                    // The ID-number case sends nothing unless IDUtils.isIDNumber
                                    // accepts the text, and its return keeps the dialog open. The
                                    // real-name case has no check beyond being non-empty.
                                    if (!IDUtils.isIDNumber(name)){
                                        toast("身份证号码不正确");
                                        return;
                                    }
                                    jsonObject.put("zjhm", name);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            params.put("requestJson", jsonObject);


                            ApiClient.requestNetGetNoFormat(PersonalInfoActivity.this, AppConfig.mobileServlet, "", params, new ResultListener() {
                                @Override
                                public void onSuccess(String json, String msg) {
                                    UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                                    // i and name are captured when the dialog is confirmed, so
                                    // this updates the same field that was sent in the request.
                                    if (i==1){
                                        userInfo.setZSXM(name);
                                    }else {
                                        userInfo.setZJHM(name);
                                    }
                                    Storage.saveUsersInfo(userInfo);
                                    EventBus.getDefault().post(new EventCenter<Integer>(3));
                                    MyApplication.getInstance().setGouModel(null);
                                    // Unlike the nickname path, this path also shows a success
                                    // toast before refreshing the views.
                                    toast("修改成功!");
                                    initData();
                                }

                                @Override
                                public void onFailure(String errorMsg) {
                                    toast(errorMsg);
                                }
                            });

                            dialog.dismiss();
                            hideSoftKeyboard();
                        }
                    }
                }, R.id.tv_confirm, R.id.ed_content, R.id.ed_content)
                .show();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled gallery returns another code and nothing happens,
        // not even the loading indicator.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 matches the request code that openImg passes to forResult.
                case 188://图片选择
                    showLoading("文件处理中...");

                    // Gathers the picked paths, the cropped file where the image was cropped.
                    // maxSelectNum(1) limits the gallery to one image.
                    List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                    String[] images = new String[mSelectList.size()];
                    for (int i = 0; i < mSelectList.size(); i++) {
                        LocalMedia localMedia = mSelectList.get(i);
                        // A cropped pick supplies its crop path, so the cropped file is compressed
                        // rather than the original.
                        images[i] = localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath();
                    }
                    // Tiny compresses every path with default options and reports all output paths
                    // in one callback.
                    Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                    Tiny.getInstance()
                            .source(images).batchAsFile().withOptions(compressOptions).batchCompress(new FileBatchCallback() {
                        @Override
                        public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                            if (isSuccess) {
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < outfile.length; i++) {
                                    list.add(outfile[i]);
                                }
                                submitImg(list);
                                // The loading indicator is dismissed as soon as submitImg returns,
                                // on both branches.
                                dismissLoading();
                            } else {
                                toast("图片压缩出错");
                                dismissLoading();
                            }
                        }
                    });
                    break;
            }
        }


    }

    /**
     * 上传图片
     */
    private void submitImg(List<String> list) {
        // An empty list returns without sending any request.
        if (list.size() == 0) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("serviceName", "wx.service.txService");
        params.put("methodName", "saveTx");
        // requestJson is the literal string "{}" here, while the dialogs pass a JSONObject.
        params.put("requestJson", "{}");

        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            fileList.add(new File(list.get(i)));
        }

        // Sends the files to the upload servlet. The success body is not read; the new avatar
        // address is fetched separately by getImageUrl.
        ApiClient.requestNetPostFile1(this, AppConfig.fileUploadServlet, "", params, fileList, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                getImageUrl();
            }

            @Override
            public void onFailure(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    /**
     * 获取图片地址
     */
    private void getImageUrl() {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceName", "wx.service.txService");
        params.put("methodName", "loadTx");
        params.put("requestJson", "{}");

        // Goes through requestNetPost to the mobile servlet, unlike the dialogs, which use
        // requestNetGetNoFormat.
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "", new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                // Stores the "TX" value read from the response JSON as the avatar address, and
                // initData then reloads the head image from it.
                userInfo.setTX(FastJsonUtil.getString(json, "TX"));
                Storage.saveUsersInfo(userInfo);
                EventBus.getDefault().post(new EventCenter<Integer>(3));
                MyApplication.getInstance().setGouModel(null);
                initData();
            }

            @Override
            public void onFailure(String errorMsg) {
                toast(errorMsg);
            }
        });


    }

    public void openImg() {
        // Asks for CAMERA, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE; a denial only shows a
        // toast, and the gallery opens only from the granted callback.
        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                // maxSelectNum(1) caps the pick at one image even in MULTIPLE mode, and enableCrop
                // with circleDimmedLayer shows a round crop mask. The pick returns to
                // onActivityResult under code 188.
                PictureSelector.create(PersonalInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .enableCrop(true)
                        .theme(R.style.picture_QQ_style)
                        .circleDimmedLayer(true)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(188);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtil.toast("请打开相机相册权限和读写权限");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
