/*
 * Reports whether Android currently has an active network marked available.
 */
package com.bokecc.sdk.mobile.push.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * 判断网络是否连接
     *
     * @param context app context
     * @return true if connected
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo == null) {
                return false;
            } else {
                // True only when the connectivity service exists, an active network is present,
                // and isAvailable() holds. It checks availability, not isConnected().
                if (networkInfo.isAvailable()) {
                    return true;
                }
            }
        }
        return false;
    }
}
