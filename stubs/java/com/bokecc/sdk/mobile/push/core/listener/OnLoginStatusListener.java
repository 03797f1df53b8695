// Stand-in for the CC push SDK: com.bokecc.sdk.mobile.push.core.listener.OnLoginStatusListener.
package com.bokecc.sdk.mobile.push.core.listener;

import com.bokecc.sdk.mobile.push.exception.DWPushException;

public interface OnLoginStatusListener {
    void successed();

    void failed(DWPushException e);
}
