// Stand-in for the CC live module helper com.bokecc.livemodule.LiveSDKHelper. There is no live
// video engine here, so there is nothing to start.
package com.bokecc.livemodule;

import android.app.Application;

public class LiveSDKHelper {
    /**
     * Empty here, so nothing is set up; the real helper starts the live SDK.
     */
    public static void initSDK(Application app) {
    }
}
