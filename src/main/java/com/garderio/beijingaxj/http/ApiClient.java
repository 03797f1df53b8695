/*
 * Sends every backend request through one shared OkHttp client and hands the outcome to a
 * ResultListener on the main thread. Each public request method builds a form, query or multipart
 * body, rewrites the URL through url(), and may show a loading dialog. All of them end in execute,
 * which checks the HTTP status, parses the envelope with fastjson and picks the data under the
 * caller's key. deliver then dismisses the dialog and calls onSuccess or onFailure, followed by
 * onFinsh. Because the client and its cookie jar are static, every request shares one in-memory
 * set of session cookies.
 */
package com.garderio.beijingaxj.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.base.ActivityStackManager;
import com.garderio.beijingaxj.base.Constant;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.base.Storage;
import com.zds.base.entity.EventCenter;
import com.zds.base.view.Loading_view;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * The one gateway to the backend servlets (AppConfig.mobileServlet / zymobileServlet /
 * fileUploadServlet). Every call posts the fields of its map (serviceName, methodName,
 * requestJson); the reply is the flat envelope of ServerData: RtnCode and BizCode "00" is success,
 * anything else fails with BizMsg. Callbacks run on the main thread. The server's login session
 * is a cookie, kept in memory across calls.
 */
public class ApiClient {

    /**
     * The one setting: a Java system property naming the server that replaces the address the code
     * names (e.g. -Dapp.server=http://127.0.0.1:8089). Unset, every URL is requested as written.
     */
    public static final String SERVER_PROPERTY = "app.server";

    /**
     * Message of a reply that needs a login session and has none.
     */
    public static final String NOT_LOGIN = "请登录后操作！";

    /**
     * Anchored at the start, so a URL is rewritten only when it begins with one of these
     * scheme-and-host prefixes, with an optional port; the path and query after the prefix are
     * kept.
     */
    private static final String HOSTS = "^(http://(203\\.0\\.113\\.10|api\\.csslcloud\\.net)|https://api\\.weixin\\.qq\\.com)(:\\d+)?";

    /**
     * One client serves the whole process, so all requests share its connections and the cookie
     * jar below, which is what carries the login session from one call to the next.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .cookieJar(new CookieJar() {
                // Keyed by domain + path + name, so a cookie that arrives again with the same
                // three values replaces the earlier one; the map lives only in memory and is gone
                // when the process ends.
                private final Map<String, Cookie> cookies = new HashMap<>();

                @Override
                public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
                    for (Cookie cookie : list) {
                        cookies.put(cookie.domain() + cookie.path() + cookie.name(), cookie);
                    }
                }

                @Override
                public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                    List<Cookie> result = new ArrayList<>();
                    for (Cookie cookie : cookies.values()) {
                        // Cookie.matches compares the request URL with the cookie's domain, path
                        // and secure flag, so only cookies that apply to that server and path are
                        // sent.
                        if (cookie.matches(url)) {
                            result.add(cookie);
                        }
                    }
                    return result;
                }
            })
            .build();

    /**
     * Applies the setting to a URL: "http://203.0.113.10" with an optional port (and the CC replay
     * host "http://api.csslcloud.net" and WeChat's "https://api.weixin.qq.com") is replaced by the
     * value of app.server, the rest of the URL stays. Without the setting the URL is returned
     * unchanged.
     */
    public static String url(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // A null URL, or an unset or empty property, leaves the URL unchanged.
        if (url == null || server == null || server.isEmpty()) {
            return url;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        // quoteReplacement makes any $ or backslash in the property literal instead of a group
        // reference, and replaceFirst touches only the anchored prefix.
        return url.replaceFirst(HOSTS, Matcher.quoteReplacement(server));
    }

    /**
     * POST of the form fields; onSuccess gets the value under key (or the whole reply when the key
     * is empty or absent) and BizMsg. A non-empty msg shows a loading dialog meanwhile.
     */
    public static void requestNetPost(Context context, String url, String msg, Map<String, Object> params,
                                      String key, ResultListener listener) {
        // The dialog is created before the call is queued and passed to execute, so deliver can
        // dismiss it on the main thread once the reply or the failure arrives.
        Loading_view loading = showLoading(context, msg);
        execute(context, new Request.Builder().url(url(url)).post(formBody(params)).build(),
                key, false, loading, listener);
    }

    /**
     * The silent variant (unread-message poll): no loading dialog.
     */
    public static void requestNetPost1(Context context, String url, String msg, Map<String, Object> params,
                                       String key, ResultListener listener) {
        // msg is ignored here: no dialog is passed on, so the reply arrives without any visible
        // progress.
        execute(context, new Request.Builder().url(url(url)).post(formBody(params)).build(),
                key, false, null, listener);
    }

    /**
     * As requestNetPost; a "not logged in" reply also clears the stored user and opens
     * LoginActivity.
     */
    public static void requestNetPostIsLogin(Context context, String url, String msg, Map<String, Object> params,
                                             String key, ResultListener listener) {
        Loading_view loading = showLoading(context, msg);
        // isLogin true is the only difference from requestNetPost; it turns on the jump to the
        // login screen in execute.
        execute(context, new Request.Builder().url(url(url)).post(formBody(params)).build(),
                key, true, loading, listener);
    }

    /**
     * GET of url with params as query; onSuccess gets the raw body, no envelope check.
     */
    public static void requestNetGetNoFormat(Context context, String url, String msg, Map<String, ?> params,
                                             ResultListener listener) {
        // HttpUrl.parse expects an absolute http or https URL; each parameter is added as an
        // encoded query pair, and null values are skipped.
        HttpUrl.Builder builder = HttpUrl.parse(url(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Loading_view loading = showLoading(context, msg);
        // A null key makes execute return the raw body without reading the envelope.
        execute(context, new Request.Builder().url(builder.build()).get().build(),
                null, false, loading, listener);
    }

    /**
     * Multipart upload of the fields and the files; onSuccess gets the stored path(s),
     * comma-separated, under "rows".
     */
    public static void requestNetPostFile(Context context, String url, String msg, Map<String, ?> params,
                                          List<File> files, ResultListener listener) {
        Loading_view loading = showLoading(context, msg);
        execute(context, new Request.Builder().url(url(url)).post(multipartBody(params, files)).build(),
                "rows", false, loading, listener);
    }

    /**
     * Performs the same upload as requestNetPostFile; only the declared type of the map differs.
     */
    public static void requestNetPostFile1(Context context, String url, String msg, Map<String, Object> params,
                                           List<File> files, ResultListener listener) {
        requestNetPostFile(context, url, msg, params, files, listener);
    }

    /**
     * Answers from the stored user (MyApplication.checkUser()); no server method is named.
     */
    public static void requestNetIsLogin(Context context, ResultIsLoginListener listener) {
        // Answers synchronously on the caller's thread, with no request and no onFinsh call.
        if (MyApplication.getInstance().checkUser()) {
            listener.onSuccess();
        } else {
            listener.onFailure(NOT_LOGIN);
        }
    }

    /**
     * Each value is sent as String.valueOf(value), so a JSONObject under requestJson goes out as
     * its JSON text; null values are left out rather than sent as "null".
     */
    private static RequestBody formBody(Map<String, ?> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return builder.build();
    }

    private static RequestBody multipartBody(Map<String, ?> params, List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        if (files != null) {
            for (File file : files) {
                // Every file becomes a part named "file", carrying its file name and the
                // image/jpeg type whatever its real content.
                builder.addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file));
            }
        }
        return builder.build();
    }

    private static Loading_view showLoading(Context context, String msg) {
        // A dialog needs an Activity window, so an application context, or a null or empty
        // message, gets no dialog and null is returned; deliver treats null as nothing to dismiss.
        if (msg == null || msg.isEmpty() || !(context instanceof Activity)) {
            return null;
        }
        Loading_view loading = new Loading_view(context);
        loading.setCanceledOnTouchOutside(false);
        loading.setMessage(msg);
        loading.show();
        return loading;
    }

    /**
     * Sends the request; key null = raw body (no envelope). Replies reach the listener on the main
     * thread.
     */
    private static void execute(final Context context, Request request, final String key, final boolean isLogin,
                                final Loading_view loading, final ResultListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection, timeout and cancellation errors all end here with one generic
                // network message; the listener never sees the exception.
                deliver(loading, listener, false, null, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status check, which also consumes it; a
                // missing body counts as the empty string.
                String body = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    // A non-2xx status fails, and the message carries the HTTP code, e.g. "(500)".
                    deliver(loading, listener, false, null, "服务器异常(" + response.code() + ")");
                    return;
                }
                if (key == null) {
                    deliver(loading, listener, true, body, "");
                    return;
                }
                JSONObject json;
                ServerData serverData;
                try {
                    // OrderedField keeps the reply's key order, so a value re-serialized under the
                    // key below keeps the server's field order. Any exception here, including one
                    // from a body that is not a JSON object, ends as the parse-failure message.
                    json = JSON.parseObject(body, Feature.OrderedField);
                    serverData = json.toJavaObject(ServerData.class);
                } catch (Exception e) {
                    deliver(loading, listener, false, null, "数据解析失败");
                    return;
                }
                serverData.setJson(body);
                // BizMsg is preferred; RtnMsg is used only when BizMsg is absent.
                String bizMsg = serverData.getBizMsg() != null ? serverData.getBizMsg() : serverData.getRtnMsg();
                // Both codes must equal Constant.CODESUCCESS. A reply whose RtnCode succeeds but
                // whose BizCode does not still goes to onFailure with the message.
                if (Constant.CODESUCCESS.equals(serverData.getRtnCode())
                        && Constant.CODESUCCESS.equals(serverData.getBizCode())) {
                    String data = body;
                    // With an empty key, or a key that is missing or null in the reply, onSuccess
                    // gets the whole body. Otherwise a string value is passed as it is and any
                    // other value as JSON text: "rows":"a.jpg,b.jpg" gives a.jpg,b.jpg, while
                    // "rows":[{...}] gives [{...}].
                    if (!key.isEmpty() && json.get(key) != null) {
                        Object value = json.get(key);
                        data = value instanceof String ? (String) value : JSON.toJSONString(value);
                    }
                    deliver(loading, listener, true, data, bizMsg == null ? "" : bizMsg);
                } else {
                    deliver(loading, listener, false, null, bizMsg);
                    // The jump is posted after deliver's runnable on the same main looper, so the
                    // caller's onFailure and onFinsh run before the activities close. It happens
                    // only for login-checking calls, and only when the message equals NOT_LOGIN
                    // exactly.
                    if (isLogin && NOT_LOGIN.equals(bizMsg)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                toLogin(context);
                            }
                        });
                    }
                }
            }
        });
    }

    private static void deliver(final Loading_view loading, final ResultListener listener, final boolean success,
                                final String data, final String msg) {
        // OkHttp calls back on a worker thread, so all listener and dialog work is moved to the
        // main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed first so that a callback can show its own UI; isShowing
                // skips a dialog that has already been closed.
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                if (success) {
                    listener.onSuccess(data, msg);
                } else {
                    listener.onFailure(msg);
                }
                // onFinsh runs after either outcome, so callers can stop their progress indicators
                // in one place.
                listener.onFinsh();
            }
        });
    }

    // 登录失效：清除用户，回到登录页（同 CardActivity 对 "请登录后操作！" 的处理）
    private static void toLogin(Context context) {
        // The stored user is cleared first, so anything that reacts to event 7, and the login
        // screen itself, already finds no user.
        Storage.ClearUserInfo();
        EventBus.getDefault().post(new EventCenter(7));
        // All open activities are finished before the login screen starts, so Back cannot return
        // to screens that needed the session.
        ActivityStackManager.getInstance().killAllActivity();
        Intent intent = new Intent(context, LoginActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context; without it startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
