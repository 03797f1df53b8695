/*
 * Connects JavaScript in a WebView to native actions of the hosting Activity. Each
 * @JavascriptInterface method can be called from the page and reads its string argument, which is
 * often JSON. It then starts an Activity, posts an EventCenter on the EventBus, calls a payment,
 * share, clipboard or storage helper, or returns a string to the script. All instance methods
 * share the two fields set by the two-argument constructor. Bridged calls arrive off the UI
 * thread, so work that touches the WebView or shows UI is reposted with runOnUiThread.
 */
package com.garderio.beijingaxj.base;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.ExerciseActivity;
import com.garderio.beijingaxj.activity.ExerciseCuoTiActivity;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.activity.WebViewActivity;
import com.garderio.beijingaxj.activity.WxAliPayActivity;
import com.garderio.beijingaxj.alipay.MyALipayUtils;
import com.garderio.beijingaxj.entity.ShareInfo;
import com.garderio.beijingaxj.live.activity.SpeedPlayActivity;
import com.garderio.beijingaxj.util.BitmapUtil;
import com.garderio.beijingaxj.util.ShareUtil;
import com.garderio.beijingaxj.wxapi.WXPay;
import com.garderio.beijingaxj.wxapi.WeChatPayService;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.code.activity.CaptureActivity;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.SystemUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseAndroidJs {

    /**
     * Context for every Intent, permission request, clipboard lookup and loading dialog. With the
     * no-argument constructor it stays null, and every method that dereferences it would throw.
     */
    public Activity mActivity;
    /**
     * Read only by appGoBack to walk the page history.
     */
    public WebView mWeb;

    public BaseAndroidJs(Activity activity, WebView mWebview) {
        this.mActivity = activity;
        this.mWeb = mWebview;

    }

    /**
     * Leaves both fields null; only the methods that use neither field work on such an instance.
     */
    public BaseAndroidJs() {
    }

    /**
     * 退出
     */
    @JavascriptInterface
    public void appGoHome() {
        // The Activity is finished first, then EventCenter(0, 0) is posted; what that code
        // triggers is up to the EventBus subscribers.
        mActivity.finish();
        EventBus.getDefault().post(new EventCenter(0, 0));

    }

    /**
     * 退出
     */
    @JavascriptInterface
    public void appToLogin() {
        // Every stacked Activity is killed before LoginActivity is started from mActivity, and
        // stored user info is cleared last.
        ActivityStackManager.getInstance().killAllActivity();
        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
        Storage.ClearUserInfo();
    }

    @JavascriptInterface
    public String getAppBmId() {

        // Returns the model's id, or "" when there is no model or its id is empty. getGouModel()
        // is called again for each check and for the return value.
        if (MyApplication.getInstance().getGouModel() != null && !MyApplication.getInstance().getGouModel().getId().equals("")) {
            return MyApplication.getInstance().getGouModel().getId();
        }
        return "";
    }

    @JavascriptInterface
    public void appGoUserCenterk() {
        mActivity.finish();
        // Same finish-then-post sequence as appGoHome, but with 3 as the second EventCenter value.
        EventBus.getDefault().post(new EventCenter(0, 3));
    }

    @JavascriptInterface
    public void toLiveRoom(String info) {
        String id = FastJsonUtil.getString(info, "id");
        // The map carries the "id" taken from the JSON and the Activity itself, so the subscriber
        // for code 21 has both an id and a context to start from.
        HashMap map = new HashMap<>();
        map.put("id", id);
        map.put("context", mActivity);
        EventBus.getDefault().post(new EventCenter(21, map));
    }

    @JavascriptInterface
    public void toPlayback(String info) {
        String id = FastJsonUtil.getString(info, "id");
        // Identical to toLiveRoom except that the event code is 22.
        HashMap map = new HashMap<>();
        map.put("id", id);
        map.put("context", mActivity);
        EventBus.getDefault().post(new EventCenter(22, map));
    }

    @JavascriptInterface
    public void liveYySc(String info) {

        // The JSON string is forwarded untouched under code 26; the subscriber parses it.
        EventBus.getDefault().post(new EventCenter(26, info));
    }

    @JavascriptInterface
    public void huoDongYySc(String info) {

        // Same pass-through as liveYySc, under code 27.
        EventBus.getDefault().post(new EventCenter(27, info));
    }

    @JavascriptInterface
    public void saveSeeRecords(String str) {
        // Paired with searchHistory, which reads back through Storage.getweb what this call
        // stores.
        Storage.saveweb(str);
    }

    @JavascriptInterface
    public String searchHistory() {
        return Storage.getweb();
    }

    //&#x8fd4;&#x56de;&#x4e0a;&#x4e00;&#x6b65;
    @JavascriptInterface
    public void appGoBack() {
        // WebView methods must run on the UI thread, so the history check is reposted. The page
        // steps back while it has history; otherwise the whole Activity closes.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWeb.canGoBack()) {
                    mWeb.goBack();
                } else {
                    mActivity.finish();
                }

            }

        });
    }

    /**
     * 上传图片
     */
    @JavascriptInterface
    public void uploadImage(int type) {
        // Ignored silently unless the host is a WebViewActivity, which then handles the picker for
        // the given type.
        if (mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).showImage(type);
        }

    }


    @JavascriptInterface
    public String getUserId() {
        // String concatenation turns whatever getUserBm returns into text; a null would reach the
        // page as "null".
        return "" + MyApplication.getInstance().getUserBm();
    }

    @JavascriptInterface
    public void requestNet(String params) {

        // Like uploadImage, this only delegates when hosted by WebViewActivity; any other host
        // drops the request.
        if (mActivity instanceof WebViewActivity) {
            ((WebViewActivity) mActivity).requestNet(params);
        }

    }


    @JavascriptInterface
    public void toPracticeInfo(String info) {
        try {
            // Dispatches on the "type" string. Types 1–7 open ExerciseActivity and 8–10 open
            // ExerciseCuoTiActivity. Any other type launches nothing. A missing required key
            // throws JSONException, so nothing starts.
            JSONObject object = new JSONObject(info);
            String type = object.getString("type");
            // Types 1 and 2 both reach the exercise screen with type extra 2, not their own value.
            if (type.equals("1") || type.equals("2")) {
                String kmid = object.getString("kmid");
                String zsmlid = object.getString("zsmlid");
                mActivity.startActivity(new Intent(mActivity, ExerciseActivity.class).putExtra("kmid", kmid)
                        .putExtra("zsmlid", zsmlid).putExtra("yhid", MyApplication.getInstance().getUserBm()).putExtra("type", 2));
            }
            // Types 3–5 pass their own number as the type extra, together with the exam id, the
            // "lx" value and the "zts" count.
            if (type.equals("3") || type.equals("4") || type.equals("5")) {
                String sjid = object.getString("sjid");
                String lx = object.getString("lx");
                String zts = object.getString("zts");
                mActivity.startActivity(new Intent(mActivity, ExerciseActivity.class).putExtra("sjid", sjid)
                        .putExtra("lx", lx).putExtra("type", Integer.parseInt(type)).putExtra("yhid", MyApplication.getInstance().getUserBm()).putExtra("zts", zts));
            }
            // The "kcdlid" key is renamed to the "kcid" extra and type is fixed at 1. For example,
            // {"type":"6","kcdlid":"a","kmid":"b"} starts with kcid "a", kmid "b" and type 1.
            if (type.equals("6")) {
                String kcdlid = object.getString("kcdlid");
                String kmid = object.getString("kmid");
                mActivity.startActivity(new Intent(mActivity, ExerciseActivity.class).putExtra("kmid", kmid)
                        .putExtra("kcid", kcdlid).putExtra("yhid", MyApplication.getInstance().getUserBm()).putExtra("type", 1));
            }
            if (type.equals("7")) {
                // Type 7 needs no "lx" key; the extra is always "1".
                String sjid = object.getString("sjid");
                String zts = object.getString("zts");
                mActivity.startActivity(new Intent(mActivity, ExerciseActivity.class).putExtra("sjid", sjid)
                        .putExtra("lx", "1").putExtra("type", Integer.parseInt(type)).putExtra("yhid", MyApplication.getInstance().getUserBm()).putExtra("zts", zts));
            }
            if (type.equals("8") || type.equals("9") || type.equals("10")) {
                // Types 8–10 use the same keys as types 1 and 2 but go to the mistakes screen and
                // keep their own number as type.
                String kmid = object.getString("kmid");
                String zsmlid = object.getString("zsmlid");
                mActivity.startActivity(new Intent(mActivity, ExerciseCuoTiActivity.class).putExtra("kmid", kmid)
                        .putExtra("zsmlid", zsmlid).putExtra("yhid", MyApplication.getInstance().getUserBm()).putExtra("type", Integer.parseInt(type)));
            }


        } catch (JSONException e) {
            // A parse failure is only logged, so the page gets no signal that nothing opened.
            e.printStackTrace();

        }

    }

    @JavascriptInterface
    public void toKechengInfo(String info) {
        try {
            JSONObject object = new JSONObject(info);
            String id = object.getString("id");
            String num=null;
            // "num" is optional. When the key is missing, the inner catch leaves num null and
            // SpeedPlayActivity receives a null "keshi" extra. A missing "id" is handled by the
            // outer catch instead.
            try {
                 num = object.getString("num");
            }catch (Exception e){

            }

            mActivity.startActivity(new Intent(mActivity, SpeedPlayActivity.class).putExtra("id", id).putExtra("keshi",num));
        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

    @JavascriptInterface
    public void appToPay(String orderId) {
        // The order id is passed as given; WxAliPayActivity does the payment selection.
        mActivity.startActivity(new Intent(mActivity, WxAliPayActivity.class).putExtra("orderId", orderId));
    }


    @JavascriptInterface
    public void appDoWechatPayment(String order) {
        payWX(order.toString());
    }

    /**
     * 微信支付
     */
    private void payWX(String json) {
        // A JSON string that does not map to WXPay yields null and only shows a failure toast, so
        // no payment is attempted.
        WXPay wxPay = FastJsonUtil.getObject(json, WXPay.class);
        if (wxPay != null) {
            WeChatPayService weChatPayService = new WeChatPayService(mActivity, wxPay);
            weChatPayService.pay();
        } else {
            ToastUtil.toast("支付失败");
        }
    }


    @JavascriptInterface
    public void appDoAlipayPayment(String param) {

        // A default-built helper receives the page's parameter string unchanged.
        MyALipayUtils myALipayUtils = new MyALipayUtils.ALiPayBuilder().build();
        myALipayUtils.toALiPay(mActivity, param);

    }


    @JavascriptInterface
    public void appCallPhone(final String phone) {
        // This request passes the Application, not the Activity, as context. On grant, a tel: URI
        // built from the raw phone string opens the dialer with ACTION_DIAL.
        PermissionsUtil.requestPermission(mActivity.getApplication(), new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                mActivity.startActivity(intent);
            }

            @Override
            public void permissionDenied(String[] permissions) {
                ToastUtil.toast("请打开手机拨号权限");
            }
        }, Manifest.permission.CALL_PHONE);

    }

    @JavascriptInterface
    public void appLogout() {
        // Unlike appToLogin, this clears user data through MyApplication and closes only the
        // current Activity.
        MyApplication.getInstance().cleanUserInfo();
        mActivity.finish();
    }

    @JavascriptInterface
    public void appCopyText(String text) {
        try {
            // Any exception is swallowed, so a failed copy shows no toast and tells the page
            // nothing.
            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", text));
            ToastUtil.toast("复制成功");
        } catch (Exception io) {

        }
    }

    /**
     * 二维码扫码
     */
    @JavascriptInterface
    public void appQRCodeScan() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Camera plus both storage permissions are required together. If all are already
                // held, the scanner opens without a prompt; otherwise it opens only after the
                // grant callback.
                String[] perms = new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                };
                if (PermissionsUtil.hasPermission(mActivity, perms)) {
                    mActivity.startActivity(new Intent(mActivity, CaptureActivity.class));
                } else {
                    PermissionsUtil.requestPermission(mActivity, new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permissions) {
                            mActivity.startActivity(new Intent(mActivity, CaptureActivity.class));

                        }

                        @Override
                        public void permissionDenied(String[] permissions) {
                            ToastUtil.toast("请打开相机权限");
                        }
                    }, perms);
                }
            }
        });
    }

    @JavascriptInterface
    public void copyText(String text) {
        // Behaves exactly like appCopyText; the page may call either name.
        try {
            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", text));
            ToastUtil.toast("复制成功");
        } catch (Exception io) {

        }
    }


    public static String jsPaySuccess() {
        // A javascript: URL; loading it into the WebView calls the page's jsPaySuccess function.
        return "javascript:jsPaySuccess()";
    }

    @JavascriptInterface
    public void appSaveFile(final String imgUrl) {
        // Storage permissions are checked first, so the save starts at once when they are held, or
        // after a grant.
        if (PermissionsUtil.hasPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            saveFile(imgUrl);
        } else {
            PermissionsUtil.requestPermission(mActivity, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    saveFile(imgUrl);
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    ToastUtil.toast("请打开读写权限");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

    }

    private void saveFile(final String imgUrl) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading dialog is shown on the UI thread. Every outcome of the Glide load
                // and Tiny compression then dismisses it, so each path below must keep its
                // dismissLoading call.
                MyApplication.getInstance().showLoading(mActivity, "正在保存...");
                Glide.with(mActivity).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            // The downloaded bitmap is compressed before saving; only the
                            // compressed result is written.
                            Tiny.getInstance().source(resource).asBitmap().compress(new BitmapCallback() {
                                @Override
                                public void callback(boolean isSuccess, Bitmap compressedBitmap, Throwable throwable) {
                                    // The compression callback is reposted to the UI thread before
                                    // toasting and dismissing, since it may arrive on another
                                    // thread.
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (isSuccess) {
                                                BitmapUtil.saveBitmapInFile(mActivity, compressedBitmap);
                                                ToastUtil.toast("保存成功");
                                            } else {
                                                ToastUtil.toast("保存失败");
                                            }
                                            MyApplication.getInstance().dismissLoading();
                                        }
                                    });

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A thrown error while starting compression still reports failure and
                            // closes the dialog, which would otherwise stay up.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.toast("保存失败");
                                    MyApplication.getInstance().dismissLoading();
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed download ends the chain here, with the same failure toast and
                        // dismissal.
                        ToastUtil.toast("保存失败");
                        MyApplication.getInstance().dismissLoading();
                    }
                });
            }
        });
    }


    @JavascriptInterface
    public void appShowMessage(String message) {
        ToastUtil.toast(message);
    }

    @JavascriptInterface
    public String appGetVersionName() {
        // The version name gets a "v" prefix, so "1.2.0" reaches the page as "v1.2.0".
        return "v" + SystemUtil.getAppVersionName();
    }

    @JavascriptInterface
    public String appGetVersionCode() {
        // Appending "" turns the numeric version into a string for the page.
        return SystemUtil.getAppVersionNumber() + "";
    }

    @JavascriptInterface
    public void appGetShare(String shareInfoJson) {
        // JSON that cannot be mapped to ShareInfo yields null and only a toast; no share dialog
        // opens.
        ShareInfo shareInfo = FastJsonUtil.getObject(shareInfoJson, ShareInfo.class);
        if (shareInfo != null) {
            share(shareInfo);
        } else {
            ToastUtil.toast("数据异常");
        }

    }

    private void share(final ShareInfo shareInfo) {
        MyApplication.getInstance().shareDialog(mActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons share the same ShareInfo fields and differ only in the final
                // argument to ShareUtil.shareUrl, 0 for wx_chat and 1 for wx_qun. Any other view
                // id does nothing.
                switch (v.getId()) {
                    case R.id.wx_chat:
                        ShareUtil.shareUrl(mActivity, shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getPrice(), shareInfo.getThumb(), 0);

                        break;
                    case R.id.wx_qun:
                        ShareUtil.shareUrl(mActivity, shareInfo.getUrl(), shareInfo.getTitle(), shareInfo.getPrice(), shareInfo.getThumb(), 1);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
