/*
 * Runs the in-app update flow from shared static settings. check() posts a version request,
 * decides from the parsed reply whether an update is offered, and shows a dialog. Confirming
 * starts download(), which shows progress in a notification and opens the package installer when
 * the file is complete. One instance is reused and takes the latest context on every getInstance
 * call, so destroy() drops the dialog and context when that context goes away. The callback gets
 * isHaveVersion once per check, then cancel or exit depending on the user's choice and the
 * download result.
 */
package com.garderio.beijingaxj.updata;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.VersionInfo;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.view.dialog.CommonDialog;
import com.hjq.toast.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.upDated.interfaces.ForceExitCallBack;
import com.zds.base.util.Preference;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App self-update, configured once (MyApplication.setUpDataApp) and started by
 * AppConfig.checkVersion(ctx, true): asks the version service named by setBaseUrl
 * (VersionService.versionUpdate, as BaseFragment.checkNewVersion does), parses the reply into the
 * transition entity, offers the update and downloads the APK with FileDownloader.
 */
public class CretinAutoUpdateUtils {

    /**
     * Starts as an empty Builder, so check() can run before init(). In that case baseUrl is null
     * and ignoreThisVersion is false.
     */
    private static Builder config = new Builder();
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CretinAutoUpdateUtils instance;

    private Context mContext;
    private CommonDialog.Builder dialogBuilder;

    public static void init(Builder builder) {
        config = builder;
    }

    /**
     * Every call rebinds mContext, so the dialog and download use whichever context was passed
     * last.
     */
    public static CretinAutoUpdateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new CretinAutoUpdateUtils();
        }
        instance.mContext = context;
        return instance;
    }

    public void check(final ForceExitCallBack callBack) {
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("serviceName", config.baseUrl);
        mapParams.put("methodName", "versionUpdate");
        JSONObject jsonObject = new JSONObject();
        // A JSONException here only leaves the remaining fields out; the request is still sent.
        try {
            jsonObject.put("appKey", "YOUR_APP_KEY");
            jsonObject.put("versionCode", MyApplication.getInstance().getVersionName() + "");
            jsonObject.put("deviceId", Storage.getDeviceId(mContext));
            jsonObject.put("deviceModel", Storage.getPhoneType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mapParams.put("requestJson", jsonObject);
        ApiClient.requestNetPost(mContext, AppConfig.mobileServlet, "", mapParams, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                if (config.showLog) {
                    Log.d("CretinAutoUpdateUtils", data);
                }
                // The reply is parsed into the class of the configured transition entity, so an
                // entity set with setTransition decides how the reply maps onto fields.
                VersionInfo info = FastJsonUtil.getObject(data, config.transition.getClass());
                // An update is offered when the reply parsed, isUpdate is anything but "N" (a null
                // flag counts as yes), and, if ignoring is on, updateCode differs from the stored
                // ignore_version. Example: stored "2.1.0" with reply "2.1.0" gives false; reply
                // "2.1.1" gives true.
                boolean haveVersion = info != null && !"N".equals(info.getIsUpdate())
                        && !(config.ignoreThisVersion && info.getUpdateCode() != null
                        && info.getUpdateCode().equals(Preference.getStringPreferences(mContext, "ignore_version", "")));
                callBack.isHaveVersion(haveVersion);
                // mContext is null after destroy(), so a reply arriving later still reports its
                // result but shows no dialog.
                if (haveVersion && mContext != null) {
                    showUpdateDialog(info, callBack);
                }
            }

            @Override
            public void onFailure(String msg) {
                callBack.isHaveVersion(false);
            }
        });
    }

    private void showUpdateDialog(final VersionInfo info, final ForceExitCallBack callBack) {
        // Only the exact value "Y" forces the update. Forcing hides both the close icon and the
        // ignore action, which leaves submit as the only button.
        final boolean force = "Y".equals(info.getIsForceUpdate());
        View view = View.inflate(mContext, R.layout.dialog_update, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("发现新版本（" + info.getUpdateCode() + "）");
        ((TextView) view.findViewById(R.id.tv_info)).setText(info.getUpdateDescription());
        if (force) {
            view.findViewById(R.id.iv_cancel).setVisibility(View.GONE);
            view.findViewById(R.id.tv_continue).setVisibility(View.GONE);
        }
        dialogBuilder = new CommonDialog.Builder(mContext).center().setView(view).loadAniamtion();
        // The dialog cannot be cancelled in either mode, so back presses and outside taps never
        // close it. Every exit goes through one of the visible buttons.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setOnClickListener(R.id.tv_continue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 忽略此版本
                if (config.ignoreThisVersion) {
                    // check() compares against this stored code, so this version stays hidden
                    // until the server reports a different code.
                    Preference.saveStringPreferences(mContext, "ignore_version", info.getUpdateCode());
                }
                dialogBuilder.dismiss();
                callBack.cancel();
            }
        });
        dialogBuilder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                callBack.cancel();
            }
        });
        dialogBuilder.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                // The dialog is gone before the download starts; from here on, progress appears
                // only in the notification.
                download(info.getUpdateUrl(), force, callBack);
            }
        });
        dialogBuilder.create().show();
    }

    private void download(String url, final boolean force, final ForceExitCallBack callBack) {
        // The application context is captured because the download outlives the dialog, and
        // destroy() may set mContext to null while the download is still running.
        final Context context = mContext.getApplicationContext();
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification.Builder notification = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification must belong to a channel. Creating a channel with an
            // id that already exists only updates it, so repeated downloads can run this again.
            manager.createNotificationChannel(new NotificationChannel("update", "update", NotificationManager.IMPORTANCE_LOW));
            notification.setChannelId("update");
        }
        notification.setSmallIcon(config.iconRes != 0 ? config.iconRes : R.mipmap.ic_launcher)
                .setContentTitle(config.appName)
                .setContentText("正在下载")
                .setProgress(100, 0, false);
        // Id 2 is reused by every progress update and by cancel, so a single notification is
        // replaced in place rather than new ones being stacked.
        manager.notify(2, notification.build());
        // A fixed file name under the app's external cache directory, so every update download
        // targets the same path.
        String path = context.getExternalCacheDir() + File.separator + "update.apk";
        FileDownloader.getImpl().create(ApiClient.url(url)).setPath(path).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Multiplying as a long avoids int overflow once more than about 21 MB has
                // arrived. An unknown total (0 or less) shows 0%. Example: 5,000,000 of 20,000,000
                // bytes gives 25.
                int percent = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
                notification.setContentText("已完成…" + percent + "%").setProgress(100, percent, false);
                manager.notify(2, notification.build());
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                manager.cancel(2);
                File file = new File(task.getTargetFilePath());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is required because the activity is started from an application context
                // rather than an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                context.startActivity(intent);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // For an optional update the flow ends here with only the toast; the callback
                // hears nothing more.
                manager.cancel(2);
                ToastUtils.show("下载失败");
                // 强制更新失败则退出
                if (force) {
                    callBack.exit();
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        }).start();
    }

    /**
     * Closes a showing dialog and drops both references so the singleton stops holding the
     * activity. A download already running continues, because it captured only the application
     * context.
     */
    public void destroy() {
        if (dialogBuilder != null && dialogBuilder.isShowing()) {
            dialogBuilder.dismiss();
        }
        dialogBuilder = null;
        mContext = null;
    }

    /**
     * Fluent settings read by the update flow. Each setter returns the same object, and build()
     * returns it unchanged, so passing the builder with or without build() is the same.
     */
    public static class Builder {
        private String baseUrl;
        private boolean ignoreThisVersion;
        private int showType;
        /**
         * 0 means unset, and the notification then falls back to the launcher icon.
         */
        private int iconRes;
        /**
         * When true, check() logs the raw reply under the CretinAutoUpdateUtils tag.
         */
        private boolean showLog;
        private int requestMethod;
        /**
         * Used as the title of the download notification.
         */
        private String appName;
        /**
         * Only its class matters: check() uses it as the target type when parsing the reply.
         */
        private VersionInfo transition = new VersionInfo();

        /**
         * The version service (AppConfig.checkVersion) asked on mobileServlet.
         */
        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Offers "ignore this version" on the update dialog.
         */
        public Builder setIgnoreThisVersion(boolean ignoreThisVersion) {
            this.ignoreThisVersion = ignoreThisVersion;
            return this;
        }

        public Builder setShowType(int showType) {
            this.showType = showType;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder showLog(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        public Builder setRequestMethod(int requestMethod) {
            this.requestMethod = requestMethod;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * The entity the reply is parsed into.
         */
        public Builder setTransition(VersionInfo transition) {
            this.transition = transition;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
