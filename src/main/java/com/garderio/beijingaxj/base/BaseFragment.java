/*
 * Base fragment that gives every screen the same startup, event delivery, navigation helpers, a
 * loading dialog and an in-app update flow. onActivityCreated caches the input manager, passes any
 * arguments to getBundleExtras, registers with EventBus, stores the activity in mContext and then
 * calls initLogic, so subclasses can rely on all of these in initLogic. The update path runs
 * checkNewVersion, then showUploadDialog, update (permission request), deleteFile, showDialog
 * (notification) and finally downLoadFiler. These steps share the updateInfo, notification and
 * manager fields. Events reach onEventComing through onEventMainThread until onDestroy unregisters
 * the fragment.
 */
package com.garderio.beijingaxj.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.WebViewActivity;
import com.garderio.beijingaxj.entity.UpdateInfo;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.view.dialog.CommonDialog;
import com.hjq.toast.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.BarUtils;
import com.zds.base.view.Loading_view;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {

    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * InputMethodManager 输入管理器
     */
    protected InputMethodManager inputMethodManager;

    private Dialog dialog1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cached once here so that hideSoftKeyboard, which runs on every onPause, does not have to
        // look the service up again.
        inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        Bundle bundle = getArguments();
        // getBundleExtras runs only when arguments were set, and it runs before mContext is
        // assigned, so an override must not use mContext.
        if (bundle != null) {
            getBundleExtras(bundle);
        }
        // Any exception from registration is swallowed, for example registering the same instance
        // twice, so initialisation still reaches initLogic.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        // Assigned just before initLogic, so helpers such as startMActivity and update only work
        // after this point.
        mContext = getActivity();
        initLogic();

    }

    /**
     * True only when Storage.getWIFIPlay() is set and the device is not on Wi-Fi; for example,
     * setting on and mobile data active gives true.
     */
    public boolean shouldWarnNotWifi(Context context) {
        return Storage.getWIFIPlay() && !WifiConnected(context);
    }

    /**
     * With no active network this returns false, so being offline is treated the same as being on
     * a non-Wi-Fi network.
     */
    private static boolean WifiConnected(Context paramContext) {
        ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo localNetworkInfo = localConnectivityManager
                .getActiveNetworkInfo();
        if (localNetworkInfo != null) {
            return localNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }
    /**
     * 设置沉浸式导航栏颜色
     *
     * @param activity
     * @param flag
     */
    public static void setStatusBarColor(final Activity activity, boolean flag) {
        // setSystemUiVisibility replaces every earlier flag. Both branches keep LAYOUT_FULLSCREEN
        // so content draws behind the status bar, and flag true also asks for dark status-bar
        // icons.
        View decorView = activity.getWindow().getDecorView();
        if (flag) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 关闭软键盘
     */
    protected void hideSoftKeyboard() {
        // Does nothing when the window's input mode is exactly STATE_HIDDEN or when no view has
        // focus, because the window token is taken from the focused view.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity()
                                .getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    // 界面跳转
    public void startMActivity(Class class1) {
        // Uses mContext rather than getActivity(), so it must not be called before
        // onActivityCreated.
        mContext.startActivity(new Intent(mContext, class1));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause so the keyboard does not stay open over the next screen.
        hideSoftKeyboard();
    }

    // 沉浸式导航栏
    protected void initBar() {
        // 导航栏
        View viewBar = getView().findViewById(R.id.bar);
        // Layouts without a view with id bar skip the resizing and only get the status-bar icon
        // change. When the view is present, its parent must be a RelativeLayout or this cast
        // throws.
        if (viewBar != null) {
            RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) viewBar.getLayoutParams();
            // The bar is sized to the status bar height so it fills the area the fullscreen layout
            // draws under.
            localLayoutParams.height = BarUtils.getStatusBarHeight(getActivity());
            viewBar.setLayoutParams(localLayoutParams);
            viewBar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
        setStatusBarColor(getActivity(), true);
    }

    /**
     * Same as initBar(), except that color is a color resource id resolved through
     * ContextCompat.getColor, not an ARGB value.
     */
    protected void initBar(int color) {
        // 导航栏
        View viewBar = getView().findViewById(R.id.bar);
        if (viewBar != null) {
            RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) viewBar.getLayoutParams();
            localLayoutParams.height = BarUtils.getStatusBarHeight(getActivity());
            viewBar.setLayoutParams(localLayoutParams);
            viewBar.setBackgroundColor(ContextCompat.getColor(getActivity(), color));
        }
        setStatusBarColor(getActivity(), true);
    }

    public void startWebView(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The target address travels in the intent extra under the key "url".
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 启动Activity
     */
    public void go(Class<?> clz) {
        // The full class name is compared. When the target is LoginActivity, every activity
        // tracked by ActivityStackManager is killed first and then the login screen is started.
        if (clz.getName().equals("com.garderio.beijingaxj.activity.LoginActivity")) {
            ActivityStackManager.getInstance().killAllActivity();
        }
        startActivity(new Intent(getActivity(), clz));
    }

    /**
     * 启动Activity
     */
    public void go(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 启动Activity
     */
    public void goForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(getActivity(), clz), requestCode);
    }

    public void goForResult(Class<?> clz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        intent.putExtras(bundle);
        // The same bundle is passed both as the intent's extras and as the options argument of
        // startActivityForResult.
        startActivityForResult(intent, requestCode, bundle);
    }

    // 当前界面需要进行初始化使用的事件都需要实现该方法
    protected abstract void initLogic();

    // 设置bundle数据
    protected abstract void getBundleExtras(Bundle extras);

    /**
     * Off the main thread, the toast is posted to the main looper. On the main thread it is shown
     * at once, so any thread can call this.
     */
    public void toastOnUiThread(final String msg) {
        if (!checkOnMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    toast(msg);
                }
            });
        } else {
            toast(msg);
        }
    }

    protected boolean checkOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }

    /**
     * 消息的传递携带接收
     */
    protected abstract void onEventComing(EventCenter eventCenter);

    public void toast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onActivityCreated and stops event delivery to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Keeps to one visible loading dialog: if one is already showing, this returns and keeps that
     * dialog's text. Otherwise it creates a new dialog that cannot be closed by touching outside
     * it.
     */
    public void showLoading() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Loading_view(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请求网络中...");
        dialog.show();
    }

    /**
     * Unlike showLoading(), a dialog that is already showing gets its text replaced with message
     * instead of being left as it is.
     */
    protected void showLoading(String message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(message);
            return;
        }
        dialog = new Loading_view(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * Holds only the most recently created loading dialog, so dismissLoading closes that one.
     */
    Loading_view dialog;

    protected void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    ProgressBar bar;
    TextView mTvProgress;
    TextView mTvSpeed;
    TextView mTvTitle;

    /**
     * type 1 marks a check the user asked for: only then is "already latest" shown when there is
     * no update. The request sends the app key, the version name (under versionCode), the device
     * id and the model. A JSONException is only printed, and the request still goes out with
     * whatever fields were put.
     */
    public void checkNewVersion(int type) {
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("serviceName", AppConfig.checkVersion);
        mapParams.put("methodName", "versionUpdate");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appKey", "YOUR_APP_KEY");

            jsonObject.put("versionCode", MyApplication.getInstance().getVersionName() + "");
            jsonObject.put("deviceId", Storage.getDeviceId(getContext()));
            jsonObject.put("deviceModel", Storage.getPhoneType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mapParams.put("requestJson", jsonObject);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", mapParams, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // Stored in a field because showUploadDialog, update and deleteFile read it later.
                // Any isUpdate value other than "N", including null, opens the update dialog.
                updateInfo = FastJsonUtil.getObject(data, UpdateInfo.class);
                if (updateInfo != null) {
                    if ("N".equals(updateInfo.getIsUpdate())) {
                        if (type == 1) {
                            toast("当前已是最新版本");
                        }
                    } else {
                        showUploadDialog();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private UpdateInfo updateInfo;

    /**
     * When isForceUpdate is "Y", the cancel icon and continue button are hidden and the dialog is
     * not cancelable, so the only way out is submit, which starts update().
     */
    private void showUploadDialog() {
        View view = View.inflate(getContext(), R.layout.dialog_update, null);
        TextView tv_info = (TextView) view.findViewById(R.id.tv_info);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("发现新版本（" + updateInfo.getUpdateCode() + "）");
        tv_info.setText(updateInfo.getUpdateDescription());

        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        TextView tv_continue = (TextView) view.findViewById(R.id.tv_continue);
        if ("Y".equals(updateInfo.getIsForceUpdate())) {
            iv_cancel.setVisibility(View.GONE);
            tv_continue.setVisibility(View.GONE);
        }
        final CommonDialog.Builder builder = new CommonDialog.Builder(getContext()).center()
                .setView(view)
                .loadAniamtion();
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
                toast("开始更新");
                // Called after the dialog is dismissed, so the permission prompt is not stacked on
                // top of it.
                update();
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
     * Removes an earlier APK at path, or only logs when none exists. In both cases it then starts
     * the notification and download through showDialog with updateInfo's URL.
     */
    private void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        } else {
            Log.i("FileManageUtils", "文件不存在:" + file.toString());
        }
        showDialog(mContext, updateInfo.getUpdateUrl(), path, mContext.getPackageName());
    }

    /**
     * Shared by showDialog and the download listener. All of them notify under id 1, so each call
     * updates the same notification entry.
     */
    Notification.Builder notification;
    NotificationManager manager;

    /**
     * Asks for read and write storage permission. If granted, the APK goes to a fixed path, for
     * example <external files dir>/tmpdir1/.apk, which replaces any earlier download. If denied, a
     * forced update closes the activity and all tracked activities; otherwise a toast asks the
     * user to grant permission.
     */
    public void update() {
        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                String path = mContext.getExternalFilesDir(null) + File.separator + "tmpdir1" + File.separator + ".apk";
                deleteFile(path);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                if ("Y".equals(updateInfo.getIsForceUpdate())) {
                    getActivity().finish();
                    ActivityStackManager.getInstance().killAllActivity();
                } else
                    ToastUtil.toast("请打开存储权限");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * From API 26 a notification needs a channel, so a low-importance channel is created before
     * the builder is given its id. Both branches start the progress bar at 0 of 100.
     */
    private void showDialog(final Context mContext, String downLoadUrl, String path, final String peakageName) {
        manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channelId";
            String channelName = "channelName";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            manager.createNotificationChannel(notificationChannel);
            notification = new Notification.Builder(getActivity());
            notification.setChannelId(channelId);
            notification.setContentTitle("下载更新");
            notification.setContentText("正在下载");
            notification.setWhen(System.currentTimeMillis());
            notification.setSmallIcon(R.mipmap.ic_launcher);
            notification.setProgress(100, 0, false);
            notification.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher)).build();
        } else {
            notification = new Notification.Builder(getActivity());
            notification.setSmallIcon(R.mipmap.ic_launcher);
            notification.setContentTitle("下载更新");
            notification.setContentText("正在下载");
            notification.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
            notification.setProgress(100, 0, false).build();
        }
        // Posts the first notification before the download starts, so something is visible while
        // the task is pending.
        manager.notify(1, notification.build());///初始化
        downLoadFiler(mContext, downLoadUrl, path, peakageName);
    }

    // 下载
    private void downLoadFiler(final Context mContext, String downLoadUrl, String path, final String peakageName) {
        FileDownloader.getImpl().create(downLoadUrl)
                .setPath(path)
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // pending and connected only re-post the same title under id 1 and leave
                        // the progress unchanged.
                        notification.setContentTitle("下载更新");
                        manager.notify(1, notification.build());
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        notification.setContentTitle("下载更新");
                        manager.notify(1, notification.build());
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Reads the byte counts from the task, not from the callback arguments.
                        // For example, 2,500,000 of 10,000,000 bytes gives 25.0, shown as
                        // "已完成…25.0%", with the bar at 25. The int cast truncates, so 25.9 shows
                        // as 25.
                        float percent = ((float) task.getSmallFileSoFarBytes()) / (task.getLargeFileTotalBytes()) * 100;
                        task.getSpeed();

                        // The pattern always prints one decimal place and at least one integer
                        // digit, for example 0.0 or 100.0.
                        DecimalFormat df = new DecimalFormat("##0.0");
                        notification.setContentText("已完成…" + df.format(percent) + "%");
                        notification.setProgress(100, (int) percent, false);
                        manager.notify(1, notification.build());
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Opens the downloaded APK with an ACTION_VIEW intent.
                        String filePath = task.getTargetFilePath();
                        int totalBytes = (int) task.getLargeFileTotalBytes();
                        int soFarByte = task.getSmallFileSoFarBytes();
                        File file = new File(filePath);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri contentUri = FileProvider.getUriForFile(mContext, peakageName + ".fileprovider", file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }
                        mContext.startActivity(intent);
                        // Once the installer is launched, all of this app's notifications are
                        // cleared, including the progress one.
                        manager.cancelAll();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On failure the error message is toasted and the progress notification is
                        // removed; no retry is started here.
                        toast(e.getMessage());
                        manager.cancelAll();
                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                }).start();
    }

    /**
     * The input is treated as KB/s and divided by 1024 per step up. For example, 512 gives
     * "512.0KB/s" and 2048 gives "2.0M/s".
     */
    private String formatSpeed(float speed) {
        DecimalFormat df = new DecimalFormat("##0.0");
        if (speed < 1024) {
            return df.format(speed) + "KB/s";
        } else if (speed > 1024 && speed < 1024 * 1024) {
            return df.format(speed / 1024) + "M/s";
        } else if (speed > 1024 * 1024 && speed < 1024 * 1024 * 1024) {
            return df.format(speed / (1024 * 1024)) + "G/s";
        } else {
            return df.format(speed / (1024 * 1024 * 1024)) + "T/s";
        }
    }
}
