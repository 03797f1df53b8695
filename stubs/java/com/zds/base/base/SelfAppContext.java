// Stand-in for the com.zds.base library (the app's private base module, not served by any registry): only the members this app calls.
package com.zds.base.base;

import android.app.ActivityThread;

import com.zds.base.util.Utils;

/** Holds the start-up of the base module that the app defers until the user has agreed to its terms. */
public class SelfAppContext {
    private static final SelfAppContext INSTANCE = new SelfAppContext();

    public static SelfAppContext getInstance() {
        return INSTANCE;
    }

    /** Deferred start: gives the base module (Utils, hence Preference/ToastUtil users) the application context. */
    public void init3() {
        if (Utils.getContext() == null) {
            Utils.init(ActivityThread.currentApplication());
        }
    }
}
