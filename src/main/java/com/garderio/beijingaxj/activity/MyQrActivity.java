/*
 * Shows a screen whose ll_share layout can be shared through the app-wide share dialog or saved as
 * an image. Clicks on the back, QR code and share images all go to onViewClicked. That method
 * either finishes the activity, opens a bottom save dialog or opens the share dialog. Both the
 * share and save paths render llShare to a bitmap at the moment of use through
 * ShareUtil.createViewBitmap, so they capture what the layout shows then. Saving first checks the
 * storage read and write permissions, asks for them when missing, and writes the file only once
 * they are held.
 */
package com.garderio.beijingaxj.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.util.BitmapUtil;
import com.garderio.beijingaxj.util.ShareUtil;
import com.garderio.beijingaxj.view.dialog.CommonDialog;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;

public class MyQrActivity extends BaseActivity {
    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_qr_code)
    ImageView imgQrCode;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    /**
     * Built on the first QR code click and then reused, so its click listeners are attached once.
     * The listeners dismiss this field, which is assigned before the dialog can be shown.
     */
    CommonDialog commonDialog;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myqr);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked click handler to this activity's
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @OnClick({R.id.img_back, R.id.img_qr_code, R.id.img_share})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id not listed here falls through with no action.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_qr_code:
                toSelectQishu();
                break;
            case R.id.img_share:
                share();
                break;
        }
    }

    /***
     * 分享
     */
    private void share() {
        // The listener receives clicks from the share dialog. For wx_chat it passes 0 and for
        // wx_qun it passes 1 as the last argument to ShareUtil.shareUrlImage, with the app name as
        // both title and text.
        MyApplication.getInstance().shareDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.wx_chat:
                        ShareUtil.shareUrlImage(mContext, getResources().getString(R.string.app_name)
                                , getResources().getString(R.string.app_name), ShareUtil.createViewBitmap(llShare), 0);
                        break;
                    case R.id.wx_qun:
                        ShareUtil.shareUrlImage(mContext, getResources().getString(R.string.app_name)
                                , getResources().getString(R.string.app_name), ShareUtil.createViewBitmap(llShare), 1);
                        break;
                }
            }
        });
    }

    private void toSelectQishu() {
        // The first click builds and shows the dialog. Later clicks show the cached dialog again
        // only if it is not already visible, so repeated taps do not call show on a visible
        // dialog.
        if (commonDialog == null) {

            CommonDialog.Builder builder = new CommonDialog.Builder(MyQrActivity.this)
                    .fullWidth()
                    .fromBottom()
                    .setView(R.layout.dialog_select_savefile);
            builder.setOnClickListener(R.id.tv_cell, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();
                }
            });
            builder.setOnClickListener(R.id.tv_save, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before save(), which may open the system permission
                    // prompt.
                    commonDialog.dismiss();
                    save();
                }
            });
            commonDialog = builder.create();
            commonDialog.show();

        } else {
            if (!commonDialog.isShowing()) {
                commonDialog.show();
            }
        }

    }

    private void save() {
        // Both storage permissions must be held. If either is missing, the request path is taken
        // and saveFile runs only from the granted callback. A denial shows a toast and saves
        // nothing.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            saveFile();

        } else {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    //权限申请成功时调用
                    saveFile();

                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    //权限申请失败时调用
                    ToastUtil.toast("请打开读写权限");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

    }

    private void saveFile() {
        // Renders llShare to a bitmap and hands it to BitmapUtil.saveBitmapInFile between showing
        // and dismissing the loading indicator, then shows the success toast.
        showLoading("正在保存");
        BitmapUtil.saveBitmapInFile(this, ShareUtil.createViewBitmap(llShare));
        dismissLoading();
        ToastUtil.toast("保存成功");
    }
}
