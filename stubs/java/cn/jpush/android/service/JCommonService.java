// Stand-in for the JPush Android SDK: cn.jpush.android.service.JCommonService (the service the
// SDK binds to; with no push service here it does nothing).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, unlike the service in JPush's SDK.
        return null;
    }
}
