/*
 * Ties every screen into the shared activity stack and EventBus for its lifetime and forwards
 * non-null events to onEventComing. It also offers helpers for the status bar spacer, title bar,
 * toasts, a single loading dialog and WebView setup. The version update runs as one chain:
 * checkNewVersion stores the reply in updateInfo, then showUploadDialog, update, deleteApk,
 * showDialog and downLoadFiler follow in that order. They share updateInfo and the notification
 * and manager fields, so no later step may run before a successful check.
 */
package com.garderio.beijingaxj.base;

import android.Manifest;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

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

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's activities, the twin of BaseFragment. onCreate runs: extras -> initContentView
 * -> ButterKnife.bind -> EventBus -> initLogic. Subclasses declare no getContext() of their own
 * here (MainActivity has a static one).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * InputMethodManager 输入管理器
     */
    protected InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before any subclass hook runs, so killActivity and killAllActivity can reach it
        // from the start.
        ActivityStackManager.getInstance().addActivity(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Bundle extras = getIntent().getExtras();
        // Extras arrive before initContentView, so a subclass can choose its layout or fields from
        // them; with no extras, getBundleExtras is never called.
        if (extras != null) {
            getBundleExtras(extras);
        }
        initContentView(savedInstanceState);
        // Binding needs the inflated layout, so it must follow initContentView; ll_back is looked
        // up after it for the same reason.
        ButterKnife.bind(this);
        // 标题栏返回
        View back = findViewById(R.id.ll_back);
        // A layout without ll_back simply gets no back handler.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // EventBus throws when this object is already registered; the exception is swallowed so a
        // repeat registration does no harm.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        // mContext is set only here, so it is still null inside getBundleExtras and
        // initContentView; initLogic and everything after it can rely on it.
        mContext = this;
        initLogic();
    }

    // 设置布局
    protected abstract void initContentView(Bundle savedInstanceState);

    // 当前界面需要进行初始化使用的事件都需要实现该方法
    protected abstract void initLogic();

    // 设置bundle数据
    protected abstract void getBundleExtras(Bundle extras);

    /**
     * 消息的传递携带接收
     */
    protected abstract void onEventComing(EventCenter eventCenter);

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding on pause keeps the keyboard from staying up over the next screen.
        hideSoftKeyboard();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events arriving during teardown. Dismissing the loading dialog
        // keeps its window from outliving the activity.
        EventBus.getDefault().unregister(this);
        dismissLoading();
        ActivityStackManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public boolean shouldWarnNotWifi(Context context) {
        // True when the stored WIFIPlay setting is on and the device is not on Wi-Fi; with no
        // active network at all, it is also true.
        return Storage.getWIFIPlay() && !WifiConnected(context);
    }

    private static boolean WifiConnected(Context paramContext) {
        ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo localNetworkInfo = localConnectivityManager
                .getActiveNetworkInfo();
        // No active network, for example in airplane mode, counts as not being on Wi-Fi.
        if (localNetworkInfo != null) {
            return localNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    /**
     * 关闭软键盘
     */
    protected void hideSoftKeyboard() {
        // Skipped when the window's soft input mode is already set to stay hidden. It is also
        // skipped when nothing holds focus, because the hide call needs a focused view's window
        // token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected void hideSoftKeyboard2(EditText editText) {
        // Flag 0 hides the keyboard even if it was forced open, which HIDE_NOT_ALWAYS above does
        // not do.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    // 沉浸式导航栏：状态栏占位 bar 的高度 = 状态栏高度
    private void sizeBar(Integer color) {
        // Layouts without a bar view are left alone. Otherwise the bar's height becomes the status
        // bar height, for example a 72 px status bar gives a 72 px spacer. A null color keeps the
        // layout's own background.
        View viewBar = findViewById(R.id.bar);
        if (viewBar != null) {
            ViewGroup.LayoutParams localLayoutParams = viewBar.getLayoutParams();
            localLayoutParams.height = BarUtils.getStatusBarHeight(this);
            viewBar.setLayoutParams(localLayoutParams);
            if (color != null) {
                viewBar.setBackgroundColor(color);
            }
        }
    }

    // 沉浸式导航栏
    protected void initBar() {
        // A white spacer with dark status-bar text.
        sizeBar(ContextCompat.getColor(this, R.color.white));
        BaseFragment.setStatusBarColor(this, true);
    }

    // 状态栏字体：true 深色，false 白色
    protected void setBarDarkFont(boolean dark) {
        BaseFragment.setStatusBarColor(this, dark);
    }

    // 状态栏背景为 color，白色字体
    protected void setBarWhite(int color) {
        sizeBar(color);
        BaseFragment.setStatusBarColor(this, false);
    }

    // 状态栏保留布局背景，黑色字体
    protected void setBarblack() {
        sizeBar(null);
        BaseFragment.setStatusBarColor(this, true);
    }

    /**
     * 标题栏标题（toolbar_title）
     */
    public void setTitle(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.toolbar_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 标题栏右侧文字（toolbar_subtitle）
     */
    public TextView getRightTextView() {
        return (TextView) findViewById(R.id.toolbar_subtitle);
    }

    public void startWebView(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    // 界面跳转
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * 启动Activity
     */
    public void go(Class<?> clz) {
        // Going to the login screen first finishes every tracked activity, this one included, so
        // login opens with no screens behind it; the new activity is still launched from this
        // finishing one.
        if (clz.getName().equals("com.garderio.beijingaxj.activity.LoginActivity")) {
            ActivityStackManager.getInstance().killAllActivity();
        }
        startActivity(new Intent(this, clz));
    }

    /**
     * 启动Activity
     */
    public void go(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void toastOnUiThread(final String msg) {
        // Toasts are shown on the main thread; a call from any other thread is posted to the main
        // looper and runs later.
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

    public void toast(String msg) {
        ToastUtils.show(msg);
    }

    Loading_view dialog;

    protected void showLoading(String message) {
        // An open dialog is reused and only its text changes, so repeated calls never stack
        // dialogs.
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(message);
            return;
        }
        dialog = new Loading_view(this);
        // A touch outside the dialog does not close it; dismissLoading, also called from
        // onDestroy, does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(message);
        dialog.show();
    }

    protected void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 初始化webview
     */
    public void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport together with overview mode zooms the page out to the screen width, and
        // zoom is turned off.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * 加载富文本
     */
    public void setHtmlText(String html, WebView webView) {
        // Wraps a body fragment in a page whose viewport matches the device width and whose images
        // shrink to at most the page width, so large pictures fit without sideways scrolling.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String foot = "</body></html>";
        // With a null base URL, relative links in the fragment have nothing to resolve against.
        webView.loadDataWithBaseURL(null, head + html + foot, "text/html", "utf-8", null);
    }

    /**
     * type 1 marks a check the user asked for: only then does an up-to-date reply show 当前已是最新版本,
     * and any other type stays silent. The reply is stored in updateInfo, which the dialog, update
     * and download steps read afterwards.
     */
    public void checkNewVersion(int type) {
        HashMap<String, Object> mapParams = new HashMap<>();
        // The request is a service and method name plus a JSON body under requestJson, posted
        // through ApiClient to the mobile servlet.
        mapParams.put("serviceName", AppConfig.checkVersion);
        mapParams.put("methodName", "versionUpdate");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appKey", "YOUR_APP_KEY");

            jsonObject.put("versionCode", MyApplication.getInstance().getVersionName() + "");
            jsonObject.put("deviceId", Storage.getDeviceId(this));
            jsonObject.put("deviceModel", Storage.getPhoneType());
        } catch (JSONException e) {
            // put is a checked call; an error is only logged, and the request still goes out with
            // whatever keys were set.
            e.printStackTrace();
        }
        mapParams.put("requestJson", jsonObject);
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", mapParams, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                updateInfo = FastJsonUtil.getObject(data, UpdateInfo.class);
                // An unparseable reply gives null and nothing is shown. Any isUpdate other than
                // "N", null included, opens the update dialog; for example, "N" with type 0 shows
                // nothing at all.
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

    private void showUploadDialog() {
        View view = View.inflate(this, R.layout.dialog_update, null);
        TextView tv_info = (TextView) view.findViewById(R.id.tv_info);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        // The dialog's texts come from the stored updateInfo, so checkNewVersion must have filled
        // it first.
        tv_title.setText("发现新版本（" + updateInfo.getUpdateCode() + "）");
        tv_info.setText(updateInfo.getUpdateDescription());

        ImageView iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        TextView tv_continue = (TextView) view.findViewById(R.id.tv_continue);
        // A forced update hides both ways to skip it; with setCancelable(false) below, tv_submit
        // becomes the only way out of the dialog.
        if ("Y".equals(updateInfo.getIsForceUpdate())) {
            iv_cancel.setVisibility(View.GONE);
            tv_continue.setVisibility(View.GONE);
        }
        final CommonDialog.Builder builder = new CommonDialog.Builder(this).center()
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
                // update asks for storage permission before anything is downloaded.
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

    // Context.deleteFile(String) exists on an Activity, hence the other name than in BaseFragment
    private void deleteApk(String path) {
        // Removes any apk left at the fixed path by an earlier download, then starts the
        // notification and the new download whether or not a file was there.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        } else {
            Log.i("FileManageUtils", "文件不存在:" + file.toString());
        }
        showDialog(mContext, updateInfo.getUpdateUrl(), path, mContext.getPackageName());
    }

    Notification.Builder notification;
    NotificationManager manager;

    public void update() {
        // If permission is granted, the file downloads to tmpdir1/.apk under the app's external
        // files dir. If denied, a forced update closes this and every other tracked activity;
        // otherwise a toast asks for the storage permission.
        PermissionsUtil.requestPermission(mContext, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                String path = mContext.getExternalFilesDir(null) + File.separator + "tmpdir1" + File.separator + ".apk";
                deleteApk(path);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                if ("Y".equals(updateInfo.getIsForceUpdate())) {
                    finish();
                    ActivityStackManager.getInstance().killAllActivity();
                } else
                    ToastUtil.toast("请打开存储权限");
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void showDialog(final Context mContext, String downLoadUrl, String path, final String peakageName) {
        // The builder and manager are kept in fields because each download callback updates the
        // same notification, id 1.
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification.Builder(this);
        // From Android O a notification needs a channel; creating one whose id already exists
        // changes nothing, so repeated updates can run this again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channelId";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "channelName", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(notificationChannel);
            notification.setChannelId(channelId);
        }
        notification.setContentTitle("下载更新");
        notification.setContentText("正在下载");
        notification.setWhen(System.currentTimeMillis());
        notification.setSmallIcon(R.mipmap.ic_launcher);
        notification.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        // Starts as a determinate bar at 0 of 100.
        notification.setProgress(100, 0, false);
        manager.notify(1, notification.build());///初始化
        downLoadFiler(mContext, downLoadUrl, path, peakageName);
    }

    // 下载
    private void downLoadFiler(final Context mContext, String downLoadUrl, String path, final String peakageName) {
        // The server's update URL goes through ApiClient.url before fetching; the listener below
        // drives the notification.
        FileDownloader.getImpl().create(ApiClient.url(downLoadUrl))
                .setPath(path)
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        notification.setContentTitle("下载更新");
                        manager.notify(1, notification.build());
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Percent of bytes received: for example, 512 of 1024 bytes gives 50.0,
                        // shown as 已完成…50.0% with the bar at 50.
                        float percent = ((float) task.getSmallFileSoFarBytes()) / (task.getLargeFileTotalBytes()) * 100;
                        DecimalFormat df = new DecimalFormat("##0.0");
                        notification.setContentText("已完成…" + df.format(percent) + "%");
                        notification.setProgress(100, (int) percent, false);
                        manager.notify(1, notification.build());
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        File file = new File(task.getTargetFilePath());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Uri contentUri = FileProvider.getUriForFile(mContext, peakageName + ".fileprovider", file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }
                        startActivity(intent);
                        // cancelAll clears every notification of this app, the download progress
                        // one included.
                        manager.cancelAll();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // A failure shows the exception text and clears the progress notification;
                        // nothing retries.
                        toast(e.getMessage());
                        manager.cancelAll();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }

                }).start();
    }
}
