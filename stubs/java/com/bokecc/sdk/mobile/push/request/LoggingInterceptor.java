// Stand-in for the CC push SDK: com.bokecc.sdk.mobile.push.request.LoggingInterceptor (an okhttp3
// Interceptor that logs each request and, at level BODY, the reply body).
package com.bokecc.sdk.mobile.push.request;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "LoggingInterceptor";

    public enum Level {
        NONE, BODY
    }

    private Level level = Level.NONE;

    public LoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (level == Level.NONE) {
            return chain.proceed(chain.request());
        }
        Log.d(TAG, "--> " + chain.request().method() + " " + chain.request().url());
        Response response = chain.proceed(chain.request());
        Log.d(TAG, "<-- " + response.code() + " " + response.message() + " "
                + response.peekBody(1024 * 1024).string());
        return response;
    }
}
