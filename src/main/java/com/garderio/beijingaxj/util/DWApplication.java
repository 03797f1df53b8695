/*
 * Application class that installs MultiDex before startup and, once the first_show preference is
 * true, initializes the live streaming SDK. It keeps static handles to itself for getInstance and
 * to a Context for getContext.
 */
package com.garderio.beijingaxj.util;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.bokecc.livemodule.LiveSDKHelper;
import com.bokecc.sdk.mobile.live.logging.FwLog;
import com.zds.base.util.Preference;

public class DWApplication extends HuodeApplication {

    private static final String TAG = "DWApplication";

    /**
     * Set only by init2, so getContext returns null until the live SDK has been initialized.
     */
    private static Context context;

    public static DWApplication appContext;
    public static DWApplication getInstance()
    {
        // Until onCreate has run, every call returns a new instance that was never attached to a
        // Context.
        return appContext!= null?appContext: new DWApplication();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext so the extra dex files can be loaded before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        //以下为直播功能使用
        if(Preference.getBoolPreferences(this,"first_show",false)) {
            Log.e("init----",getClass().getName()+"2");
            init2();
        }
    }

    public void init2() {
        if (context == null) {
            context = this;
        }
        LiveSDKHelper.initSDK(this);
        FwLog.setConsoleLogLevel(4);
    }



    public static Context getContext() {
        return context;
    }
}
