// Stand-in for the CC live SDK: com.bokecc.sdk.mobile.live.Exception.DWLiveException (a failed
// live or replay login).
package com.bokecc.sdk.mobile.live.Exception;

public class DWLiveException extends java.lang.Exception {
    public DWLiveException(String message) {
        super(message);
    }
}
