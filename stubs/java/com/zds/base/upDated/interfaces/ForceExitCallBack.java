// Stand-in for the com.zds.base library (the app's private base module, not served by any registry): only the members this app calls.
package com.zds.base.upDated.interfaces;

/** Told by the updater what the user chose: exit (forced update refused), cancel, and whether a new version exists. */
public interface ForceExitCallBack {
    void exit();

    void cancel();

    void isHaveVersion(boolean haveVersion);
}
