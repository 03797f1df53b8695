/*
 * Process-wide application object that holds shared state and helpers for the rest of the app.
 * onCreate stores the static instance and context, then runs init(0) only when the "first_show"
 * preference is true. init then sets up toasts, Tiny, the global refresh header and footer, the
 * update checker, CrashReport, the QbSdk web kernel, DWPushEngine and FileDownloader in a fixed
 * order. Other code reaches this object through getInstance() to read the current user (decoded by
 * Storage on each call), the home info and the chosen JiGouModel. It also shows the share sheet or
 * a loading dialog, and compresses and uploads files through one shared UploadManager.
 */
package com.garderio.beijingaxj.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.bokecc.sdk.mobile.push.DWPushEngine;
import com.danikula.videocache.HttpProxyCacheServer;
import com.garderio.beijingaxj.BumenData;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.HomeInfo;
import com.garderio.beijingaxj.entity.JiGouModel;
import com.garderio.beijingaxj.entity.UserInfo;
import com.garderio.beijingaxj.entity.VersionInfo;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.updata.CretinAutoUpdateUtils;
import com.garderio.beijingaxj.util.DWApplication;
import com.garderio.beijingaxj.view.dialog.CommonDialog;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastBlackStyle;
import com.liulishuo.filedownloader.FileDownloader;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tauth.Tencent;
import com.zds.base.base.SelfAppContext;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.Preference;
import com.zds.base.util.Utils;
import com.zds.base.view.Loading_view;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.util.HashMap;
import java.util.List;

import org.xutils.x;

/** MyApplication MyApplication业务类 */
public class MyApplication extends DWApplication {

  /**
   * Set in onCreate; getInstance() returns null to any caller that runs before that.
   */
  private static MyApplication instance;
  private HomeInfo homeInfo;
  /**
   * Same object as instance, kept as a plain Context for static access and also assigned in
   * onCreate.
   */
  public static Context applicationContext;
  /**
   * Keeps the last share sheet so shareDialog can close it before opening another, and so the
   * button handlers can close it after a click.
   */
  private CommonDialog commonDialog;
  /**
   * Created lazily by getCacheSever and then shared by every caller for the rest of the process.
   */
  private static HttpProxyCacheServer cacheServer;
  /**
   * A single manager that upPic and upVideo both reuse through getUpM.
   */
  private UploadManager uploadManager = new UploadManager();
  // 微信
  private IWXAPI mIWXAPI;
  // qq登录
  private Tencent mTencent;
  /**
   * title and type start as the empty string, not null, until their setters run.
   */
  String title = "";
  String type = "";
  /** 当前的机构 */
  JiGouModel mGouModel;

  public JiGouModel getGouModel() {
    return mGouModel;
  }

  public void setGouModel(JiGouModel mGouModel) {
    this.mGouModel = mGouModel;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  // 注册wx
  public IWXAPI registerWx() {
    // Created only once; registerApp runs only on this first call, and later calls return the
    // cached object.
    if (mIWXAPI == null) {
      mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
      mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
    }
    return mIWXAPI;
  }

  public Tencent registerQQ() {
    // Lazily created and cached; the last argument is the app's FileProvider authority.
    if (mTencent == null) {
      mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.garderio.beijingaxj.fileprovider");
    }
    return mTencent;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    applicationContext = this;
    instance = this;
      // The heavy SDK setup runs here only when the "first_show" flag is already true. When it is
      // false, onCreate sets just the static fields and nothing in this method calls init.
      if (Preference.getBoolPreferences(this, "first_show", false)) {
        Log.e("init----",getClass().getName()+1);
        Utils.init(this);
        init(0);
      }
  }

  /**
   * A value of 1 adds the SelfAppContext.init3() step before the shared setup. Any other value,
   * such as the 0 passed from onCreate, skips it.
   */
  public void init(int value) {
    if (value == 1) {
      SelfAppContext.getInstance().init3();
    }
    MultiDex.install(MyApplication.this);
    ToastUtils.init(this);
    ToastUtils.initStyle(new ToastBlackStyle(this));
    // homeInfo starts from Constant's initial value and can be replaced later through setHomeInfo.
    homeInfo = Constant.getInitHomeInfo();
    Tiny.getInstance().init(this);
    // Must run before any SmartRefreshLayout is built, because the default header and footer
    // creators it registers apply to layouts created after they are set.
    setRefush();
    setUpDataApp();
    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false); // 注册时申请的APPID
    x.Ext.init(this);
    initX5WebView();
//    初始化本地点播环境（初始化本地下载环境）
    initCClive();
//    初始化断点下载
    FileDownloader.init(this);
    initUmeng();
  }

//  初始化本地点播环境（初始化本地下载环境）
  private void initCClive() {
    DWPushEngine.init(this,true,true);
  }

  //  初始化x5内核
  private void initX5WebView() {
    // The callback only logs whether the kernel loaded; onCoreInitFinished does nothing.
    QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
      @Override
      public void onViewInitFinished(boolean b) {
        if (b){
          Log.e("腾讯X5"," onViewInitFinished 加载 成功 "+b);
        }else {
          Log.e("腾讯X5"," onViewInitFinished 加载 失败！！！使用原生安卓webview "+b);
        }
        //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
      }

      @Override
      public void onCoreInitFinished() {
      }
    };
    //x5内核初始化接口
    QbSdk.setDownloadWithoutWifi(true);
    // Downloading the kernel is allowed on non-Wi-Fi networks by the line above. The load result
    // arrives through cb, not as a return value.
    QbSdk.initX5Environment(getApplicationContext(),  cb);
  }

  /**
   * Posts the user-department service and method names to the mobile servlet, passing "rows" as
   * the key argument, and parses the body as a JiGouModel list for the caller's BumenData. If
   * parsing yields null, neither onSuccessData nor onError is called, so the caller gets no
   * callback.
   */
  public void getBumen(final BumenData data) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("serviceName", "wx.service.user.userInfoService");
    map.put("methodName", "getUserDepart");
    ApiClient.requestNetPost(getContext(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
      @Override
      public void onSuccess(String body, String message) {
          List<JiGouModel> list =FastJsonUtil.getList(body, JiGouModel.class);
          if (list!=null) {
            data.onSuccessData(list);
          }
      }

      @Override
      public void onFailure(String message) {
        data.onError(message);
      }
    });
  }

  /**
   * Lazy singleton. The first call builds the proxy with a cap of 600 * 1024 * 1024 = 629,145,600
   * bytes and at most 10 cached files, and later calls return the same server.
   */
  public static HttpProxyCacheServer getCacheSever() {
    if (cacheServer == null) {
      cacheServer =
          new HttpProxyCacheServer.Builder(getContext())
              .maxCacheSize(600 * 1024 * 1024)
              .maxCacheFilesCount(10)
              .build();
    }

    return cacheServer;
  }

  public static MyApplication getInstance() {
    return instance;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Installing here, before onCreate, makes the secondary dex files available before any class
    // in them is needed; init installs again later.
    MultiDex.install(MyApplication.this);
  }

  public HomeInfo getHomeInfo() {
    return homeInfo;
  }

  public void setHomeInfo(HomeInfo homeInfo) {
    this.homeInfo = homeInfo;
  }

  public String getVersionName() {
    // Never fails on a missing package, because getPackageInfo falls back to an empty PackageInfo.
    // In that case this returns null and getVersionCode returns 0.
    return getPackageInfo().versionName;
  }

  public int getVersionCode() {
    return getPackageInfo().versionCode;
  }

  /**
   * Looks up this app's own package with no flags; a NameNotFoundException is only logged.
   */
  public PackageInfo getPackageInfo() {
    PackageInfo pi = null;
    try {
      PackageManager pm = getPackageManager();
      pi = pm.getPackageInfo(getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace(System.err);
    }
    if (pi == null) pi = new PackageInfo();
    return pi;
  }

  /**
   * Counts a network that is still connecting as connected, and returns false when there is no
   * active network.
   */
  public boolean isNetworkConnected() {
    ConnectivityManager connectivity =
        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = connectivity.getActiveNetworkInfo();
    return info != null && info.isConnectedOrConnecting();
  }

  /**
   * Decodes the stored user through Storage on every call and returns an empty UserInfo instead of
   * null. Callers can read fields without a null check, but they cannot tell from this alone that
   * nobody is logged in; checkUser answers that.
   */
  public UserInfo getUserInfo() {
    UserInfo user = Storage.GetUserInfo();
    if (user == null) {
      user = new UserInfo();
    }
    return user;
  }

  /**
   * Same effect as cleanUserInfo: blanks both the stored login name and the stored user record.
   */
  public void clerUserInfo(){
    Storage.ClearUserInfo();
  }

  /**
   * Closes any share sheet still showing, then builds a new bottom, full-width sheet from
   * share_dialog. The two share buttons pass the click to onClickListener first and then close the
   * sheet, so the listener can tell them apart by v.getId(). The cancel button only closes the
   * sheet.
   */
  public void shareDialog(Context context, final View.OnClickListener onClickListener) {
    if (commonDialog != null && commonDialog.isShowing()) {
      commonDialog.dismiss();
    }

    commonDialog =
        new CommonDialog.Builder(context)
            .setView(R.layout.share_dialog)
            .fromBottom()
            .fullWidth()
            .loadAniamtion()
            .setOnClickListener(
                R.id.wx_chat,
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    onClickListener.onClick(v);
                    if (commonDialog != null && commonDialog.isShowing()) {
                      commonDialog.dismiss();
                    }
                  }
                })
            .setOnClickListener(
                R.id.wx_qun,
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    onClickListener.onClick(v);
                    if (commonDialog != null && commonDialog.isShowing()) {
                      commonDialog.dismiss();
                    }
                  }
                })
            .setOnClickListener(
                R.id.tv_cell,
                new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    if (commonDialog != null && commonDialog.isShowing()) {
                      commonDialog.dismiss();
                    }
                  }
                })
            .create();
    commonDialog.show();
  }

  /**
   * Ignores a null user, while uPUserInfo below passes its argument to Storage without that check.
   */
  public void saveUserInfo(UserInfo userInfo){
    if (userInfo!=null) {
      Storage.saveUsersInfo(userInfo);
    }
  }

  public void uPUserInfo(UserInfo userInfo) {
    Storage.saveUsersInfo(userInfo);
  }

  /**
   * True only when a stored user exists and its YHM is non-null and non-empty. Each GetUserInfo
   * call reads and decodes the stored record again, up to three times in this method.
   */
  public boolean checkUser() {
    boolean loginInfo = false;
    if (Storage.GetUserInfo() != null) {
      if (Storage.GetUserInfo().getYHM() == null
          || Storage.GetUserInfo().getYHM().equals("")) {
        loginInfo = false;
      } else {
        loginInfo = true;
      }
    }
    return loginInfo;
  }

  public void setCook(String cookieString){
    try {
      if (Build.VERSION.SDK_INT < 21) {
        CookieSyncManager.createInstance(this.getApplicationContext());
      }
      CookieManager.getInstance().setAcceptCookie(true);
    } catch (Exception e) {

    }
  }

  public void cleanUserInfo() {
    Storage.ClearUserInfo();
  }

  public boolean checkUserToLogin(Context context) {
    return true;
  }

  // 初始化友盟
  private void initUmeng() {

  }

  /**
   * Configures the auto-update checker with AppConfig.checkVersion as its base URL, ignoring this
   * version allowed, logging on, the launcher icon and the app name, and a new VersionInfo passed
   * to setTransition.
   */
  private void setUpDataApp() {
    CretinAutoUpdateUtils.init(
        new CretinAutoUpdateUtils.Builder()
            .setBaseUrl(AppConfig.checkVersion)
            .setIgnoreThisVersion(true)
            .setShowType(3)
            .setIconRes(R.mipmap.ic_launcher)
            .showLog(true) // 显示日志
            .setRequestMethod(3)
            .setAppName(getResources().getString(R.string.app_name))
            .setTransition(new VersionInfo())
            .build());
  }

  private void setRefush() {
    // Registers a process-wide default: every SmartRefreshLayout built afterwards gets a scaling
    // ClassicsHeader with white and text_gray as its two primary colours.
    SmartRefreshLayout.setDefaultRefreshHeaderCreater(
        new DefaultRefreshHeaderCreater() {
          @Override
          public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
            ClassicsHeader classicsHeader =
                new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Scale);
            classicsHeader.setPrimaryColors(
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.text_gray));
            return classicsHeader;
          }
        });
    // 设置SmartRefreshLayout全局默认Footer构建器
    SmartRefreshLayout.setDefaultRefreshFooterCreater(
        new DefaultRefreshFooterCreater() {
          @Override
          public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
            // Lets load-more trigger even when the content does not fill the layout. This is set
            // on each layout as its footer is built, not globally.
            layout.setEnableLoadmoreWhenContentNotFull(true);
            ClassicsFooter classicsHeader = new ClassicsFooter(context);
            classicsHeader.setBackgroundResource(android.R.color.white);
            classicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
            return classicsHeader;
          }
        });
  }

  public UploadManager getUpM() {
    return uploadManager;
  }

  /**
   * Compresses the image first, then uploads the compressed file under key with token, and the
   * UploadManager reports back through upCompletionHandler. If compression fails or starting the
   * upload throws, the handler is called directly with key and null info and response, so callers
   * see these failures through the same callback.
   */
  public void upPic(String path, final String key, final String token,final  UpCompletionHandler upCompletionHandler) {
    Tiny.getInstance().source(path).asFile().compress(
        new FileCallback() {
          @Override
          public void callback(boolean isSuccess, String outfile, Throwable t) {
            // result is the result of compressing, success indicates whether the compression is
            // successful
            try {
              if (isSuccess) {
                getUpM().put(outfile, key, token, upCompletionHandler, null);
              } else {
                upCompletionHandler.complete(key, null, null);
              }
            } catch (Exception e) {
              upCompletionHandler.complete(key, null, null);
            }
          }
        });
  }

  /**
   * Uploads the file at path as it is, with no compression step and no try/catch around put.
   */
  public void upVideo(String path, final String key, final String token,final  UpCompletionHandler upCompletionHandler){
        getUpM().put(path, key, token, upCompletionHandler, null);
  }

  /**
   * One loading dialog shared by both showLoading overloads and dismissLoading; it is tied to the
   * context it was created with.
   */
  Loading_view dialog;

  /**
   * 显示加载缦动画
   */
  public void showLoading(Context context) {
    // If a dialog is already showing, only its text is reset, so repeated calls do not stack
    // dialogs; otherwise a new one is built on the given context.
    if (dialog != null && dialog.isShowing()) {
      dialog.setMessage("请求网络中...");
    } else {
      dialog = new Loading_view(context);
      dialog.setCanceledOnTouchOutside(false);
      dialog.setMessage("请求网络中...");
      dialog.show();
    }
  }

  /**
   * 显示动画
   */
  protected void showLoading(Context context, String m) {
    // Follows the same reuse rule as showLoading(Context), but uses the caller's text m.
    if (dialog != null && dialog.isShowing()) {
      dialog.setMessage(m);
    } else {
      dialog = new Loading_view(context);
      dialog.setCanceledOnTouchOutside(false);
      dialog.setMessage(m);
      dialog.show();
    }
  }

  /**
   * 关闭加载动画
   */
  protected void dismissLoading() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  /**
   * Reads the user twice, once for the check and again for the result, and returns "" when USERBM
   * is null or empty. getPhone, getUserName, getUserDM, getBmMc and getAvater follow the same
   * pattern, each with its own field.
   */
  public String getUserBm(){
    UserInfo userInfo=MyApplication.getInstance().getUserInfo();
    String bm="";
    if (userInfo!=null&&userInfo.getUSERBM()!=null&&!userInfo.getUSERBM().equals("")) {
      bm=MyApplication.getInstance().getUserInfo().getUSERBM();
    }
    return bm;
  }

  public String getPhone(){
    UserInfo userInfo=MyApplication.getInstance().getUserInfo();
    String bm="";
    if (userInfo!=null&&userInfo.getSJHM()!=null&&!userInfo.getSJHM().equals("")) {
      bm=MyApplication.getInstance().getUserInfo().getSJHM();
    }
    return bm;
  }

  public String getUserName(){
    UserInfo userInfo=MyApplication.getInstance().getUserInfo();
    String bm="";
    if (userInfo!=null&&userInfo.getMC()!=null&&!userInfo.getMC().equals("")) {
      bm=MyApplication.getInstance().getUserInfo().getMC();
    }
    return bm;
  }

  /**
   * Returns "0" rather than "" when TOTALINTEGRAL is null or empty.
   */
  public String getJiFen(){
    UserInfo userInfo=MyApplication.getInstance().getUserInfo();
    String bm="0";
    if (userInfo!=null&&userInfo.getTOTALINTEGRAL()!=null&&!userInfo.getTOTALINTEGRAL().equals("")) {
      bm=MyApplication.getInstance().getUserInfo().getTOTALINTEGRAL();
    }
    return bm;
  }

  /**
   * Maps the YWJB level text to its digit; for example, "LV4" gives "4". Null, empty or any other
   * text, such as "lv4" or "LV7", leaves the default "1".
   */
  public String getJiFenDengJi(){
    UserInfo userInfo=MyApplication.getInstance().getUserInfo();
    String bm="1";
    if (userInfo!=null&&userInfo.getYWJB()!=null&&!userInfo.getYWJB().equals("")) {
      String temp=MyApplication.getInstance().getUserInfo().getYWJB();
//      LV1/LV2/ LV3/LV4 /LV5/LV6
      if (temp.equals("LV1")) {
        bm="1";
      }
      if (temp.equals("LV2")) {
        bm="2";
      }
      if (temp.equals("LV3")) {
        bm="3";
      }
      if (temp.equals("LV4")) {
        bm="4";
      }
      if (temp.equals("LV5")) {
        bm="5";
      }
      if (temp.equals("LV6")) {
        bm="6";
      }
    }
    return bm;
  }

  public String getUserDM(){
    UserInfo userInfo=MyApplication.getInstance().getUserInfo();
    String bm="";
    if (userInfo!=null&&userInfo.getYHLX_DM()!=null&&!userInfo.getYHLX_DM().equals("")) {
      bm=MyApplication.getInstance().getUserInfo().getYHLX_DM();
    }
    return bm;
  }

  public String getBmMc(){
    UserInfo userInfo=MyApplication.getInstance().getUserInfo();
    String bm="";
    if (userInfo!=null&&userInfo.getBmmc()!=null&&!userInfo.getBmmc().equals("")) {
      bm=MyApplication.getInstance().getUserInfo().getBmmc();
    }
    return bm;
  }

  public String getAvater(){
    UserInfo userInfo=MyApplication.getInstance().getUserInfo();
    String bm="";
    if (userInfo!=null&&userInfo.getTX()!=null&&!userInfo.getTX().equals("")) {
      bm=MyApplication.getInstance().getUserInfo().getTX();
    }
    return bm;
  }

  /**
   * 判断微信客户端是否存在
   */
  public static boolean isWeixinAvilible(Context context) {
    // 检查是否安装微信
    boolean isRegister = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true).isWXAppInstalled();
    // Uses the result of isWXAppInstalled on a fresh API object, separate from the one registerWx
    // caches; nothing is registered here.
    if (isRegister) {
      return  true;
    }
    return false;
  }

}
