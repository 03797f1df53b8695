/*
 * Receives an HttpUtil request's outcome: a result, an error code, or a cancellation.
 */
package com.bokecc.sdk.mobile.push.request;

public interface Callback {
    void onSuccess(String result);

    void onError(int errorCode, String errorMessage);

    void onCancel();
}
