/*
 * Sends asynchronous HTTP requests through one shared OkHttp client and hands each outcome to a
 * Callback on the main thread. request() checks connectivity, then builds either a form POST or a
 * GET with a query string, chosen by the Request's type. Both paths rewrite the URL scheme from
 * the push engine's secure flag and set a custom User-Agent before enqueue() passes the call to
 * OkHttp. OkHttp's background callbacks map each outcome to a numeric code. postResult() turns
 * that code into a callback method: 200 success, 1001 no network, 1002 transport failure, 1003
 * non-2xx response, 1004 bad URL or parameters, 2001 cancelled.
 */
package com.bokecc.sdk.mobile.push.request;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.push.DWPushEngine;
import com.bokecc.sdk.mobile.push.tools.LogUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpUtil {
    private final static String TAG = "HttpUtil";

    /**
     * Built once in the static block and shared by every request sent without an explicit client.
     */
    private static OkHttpClient client;

    /**
     * Bound to the main looper, so every Callback method runs on the UI thread.
     */
    private static Handler handler;

    /**
     * Cached by getUserAgent() after its first call.
     */
    private static String userAgent;

    private static X509TrustManager trustManager;

    static {
        // A TrustManagerFactory initialized with a null KeyStore uses the platform's default trust
        // store. Its first manager is cast to X509TrustManager and passed both to TlsSocketFactory
        // and to OkHttp. Any exception becomes a RuntimeException, which makes class
        // initialization fail, so every later use of HttpUtil throws.
        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            // Logs requests and responses at BODY level for every call made on this client.
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor().setLevel(LoggingInterceptor.Level.BODY);
            // Read, connect and write each time out after 10 seconds.
            client = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .sslSocketFactory(new TlsSocketFactory(trustManager), trustManager)
                    .readTimeout(10000, TimeUnit.MILLISECONDS)
                    .connectTimeout(10000, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000, TimeUnit.MILLISECONDS)
                    .build();
        } catch (Exception e) {
            throw new RuntimeException("init okhttpclient failed");
        }
        handler = new Handler(Looper.getMainLooper());
    }

    private static String toHttps(String url) {
        String newUrl = url;
        // 如果发现连接不是https,强制替换为https
        if (!url.startsWith("https://") && url.startsWith("http:")) {
            newUrl = "https" + newUrl.substring(url.indexOf(":"));
        }
        return newUrl;
    }

    private static String toHttp(String url) {
        String newUrl = url;
        // 如果发现连接是https,强制替换为http
        if (!url.startsWith("http://") && url.startsWith("https:")) {
            newUrl = "http" + newUrl.substring(url.indexOf(":"));
        }
        return newUrl;
    }

    /**
     * The engine singleton's isSecure() flag, not the caller, decides which scheme every request
     * uses.
     */
    private static String resolveUrl(String url) {
        String newUrl;
        if (DWPushEngine.getInstance().isSecure()) {
            newUrl = toHttps(url);
        } else {
            newUrl = toHttp(url);
        }
        return newUrl;
    }

    /**
     * Returns the OkHttp Call so the caller can cancel it; a cancelled call reaches onCancel.
     * Returns null when offline (code 1001 is posted) or when the GET URL could not be built. Type
     * 2 sends a form POST; any other type sends a GET.
     */
    public static Call request(Context context, Request request, final Callback callback) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (request.getType() == 2) {
                return requestWithForm(request, callback);
            } else {
                return requestWithUrl(request, callback);
            }
        } else {
            postResult(1001, null, "设备没有连接到网络,请检查!!!", callback);
        }
        return null;

    }

    private static Call requestWithForm(Request request, final Callback callback) {
        if (TextUtils.isEmpty(request.getUrl())) {
            postResult(1004, null, "url == null", callback);
        }
        // Entries of the Request's header map become form fields in the POST body, not HTTP
        // headers. A null or empty map yields an empty form.
        FormBody.Builder builder = new FormBody.Builder();
        if (request.getHeaders() != null && request.getHeaders().size() >= 1) {
            for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody formBody = builder.build();
        okhttp3.Request.Builder rqBuilder = new okhttp3.Request.Builder().post(formBody);
        // Replaces any User-Agent with the value from getUserAgent().
        rqBuilder.removeHeader("User-Agent").addHeader("User-Agent", getUserAgent());
        // OkHttp's url() throws IllegalArgumentException for a malformed URL. This method does not
        // catch it, so it reaches the caller.
        rqBuilder.url(resolveUrl(request.getUrl()));
        okhttp3.Request rq = rqBuilder.build();
        return enqueue(rq, callback);
    }

    private static Call requestWithUrl(Request request, final Callback callback) {
        if (TextUtils.isEmpty(request.getUrl())) {
            postResult(1004, null, "url == null", callback);
        }
        try {
            // The scheme is rewritten before the query is appended, so the parameters play no part
            // in the rewrite.
            String url = resolveUrl(request.getUrl());
            // The header map becomes the query string. The size check guarantees that appendParams
            // always receives at least one entry.
            if (request.getHeaders() != null && request.getHeaders().size() >= 1) {
                url = appendParams(url, request.getHeaders());
            }
            okhttp3.Request.Builder rqBuilder = new okhttp3.Request.Builder().get();
            rqBuilder.removeHeader("User-Agent").addHeader("User-Agent", getUserAgent());
            rqBuilder.url(url);
            okhttp3.Request rq = rqBuilder.build();
            return enqueue(rq, callback);
        } catch (IllegalArgumentException e) {
            postResult(1004, null, e.getMessage(), callback);
        } catch (NullPointerException e) {
            postResult(1004, null, e.getMessage(), callback);
        } catch (UnsupportedEncodingException e) {
            postResult(1004, null, e.getMessage(), callback);
        }
        return null;
    }

    /**
     * Every outcome passes through here so the callback runs on the main thread. Code 200 calls
     * onSuccess(result), 2001 calls onCancel(), and any other code calls onError(code, errorMsg).
     * A null callback is dropped once the post runs.
     */
    private static void postResult(final int errorCode, final String result,
                                   final String errorMsg, final Callback callback) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (errorCode == 200) {
                    callback.onSuccess(result);
                } else if (errorCode == 2001) {
                    callback.onCancel();
                } else {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Formats the VM name and version, the Android release, the manufacturer and the build id as
     * "name/version (Linux; Android release; manufacturer Build/id)".
     */
    public static String getUserAgent() {
        if (userAgent == null) {
            userAgent = String.format("%s/%s (Linux; Android %s; %s Build/%s)",
                    System.getProperty("java.vm.name"), System.getProperty("java.vm.version"),
                    Build.VERSION.RELEASE, Build.MANUFACTURER, Build.ID);
        }
        return userAgent;
    }

    /**
     * OkHttp calls both methods on its own worker thread. Cancellation is checked first, so a
     * cancelled call reports only onCancel, even if a response arrived. response.body().string()
     * reads the whole body on the worker, so the main thread receives a finished String.
     * isSuccessful() covers 200–299; any other status is logged and posted as 1003.
     */
    private static Call enqueue(okhttp3.Request request, final Callback callback) {
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    postResult(2001, null, null, callback);
                } else {
                    LogUtil.e(TAG, "failure[" + e.getMessage() + "]");
                    postResult(1002, null, "请求失败,请重试!!!", callback);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (call.isCanceled()) {
                    postResult(2001, null, null, callback);
                } else {
                    if (response.isSuccessful()) {
                        postResult(200, response.body().string(), null, callback);
                    } else {
                        LogUtil.e(TAG, response.code() + "[" + response.message() + "]");
                        postResult(1003, null, "请求响应失败,请重试!!!", callback);
                    }
                }
            }

        });
        return call;
    }

    /**
     * Uses the same outcome mapping as the private enqueue, but on a caller-supplied client. That
     * client's own timeouts, interceptors and TLS settings apply instead of the shared client's.
     */
    public static Call enqueue(OkHttpClient httpClient, okhttp3.Request request, final Callback callback) {
        Call call = httpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    postResult(2001, null, null, callback);
                } else {
                    LogUtil.e(TAG, "failure[" + e.getMessage() + "]");
                    postResult(1002, null, "请求失败,请重试!!!", callback);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (call.isCanceled()) {
                    postResult(2001, null, null, callback);
                } else {
                    if (response.isSuccessful()) {
                        postResult(200, response.body().string(), null, callback);
                    } else {
                        LogUtil.e(TAG, response.code() + "[" + response.message() + "]");
                        postResult(1003, null, "请求响应失败,请重试!!!", callback);
                    }
                }
            }

        });
        return call;
    }

    /**
     * Joins the entries as key=value pairs separated by '&', then drops the trailing '&'. For
     * example, {a=1, b=2} gives url + "?a=1&b=2", in the map's iteration order. Requires a
     * non-empty map; with no entries, the delete would start at -1.
     */
    private static String appendParams(String url, Map<String, String> params)
            throws UnsupportedEncodingException {
        StringBuilder end = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            end.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        String query = end.delete(end.length()- 1, end.length()).toString();
        return url + "?" + query;
    }
}
