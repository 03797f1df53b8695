/*
 * Describes one HTTP request for HttpUtil: a URL, a string map, and a type. HttpUtil sends the map
 * as form fields or as query parameters. Instances are created only through Builder, whose build()
 * copies the builder's type over the default of 1. HttpUtil treats type 2 as a form POST and any
 * other value as a GET.
 */
package com.bokecc.sdk.mobile.push.request;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class Request {
    private String url;
    private Map<String, String> headers;
    private int type = 1;

    @Override
    public Request clone() {
        Request request = new Request(url);
        request.type = type;
        // The clone shares the same headers map, so a change made through either request shows in
        // both.
        request.headers = headers;
        return request;
    }

    public int getType() {
        return type;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    private Request(String url) {
        this.url = url;
    }

    public static class Builder {
        private String url;
        private int type;
        private Map<String, String> headers;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Creates the map on first use under a lock on the builder, then stores or overwrites the
         * key.
         */
        public Builder header(String key, String value) {
            if (headers == null) {
                synchronized (this) {
                    if (headers == null) {
                        headers = new HashMap<>();
                    }
                }
            }
            headers.put(key, value);
            return this;
        }

        /**
         * The first call adopts the caller's map itself, so later header() calls write into that
         * map. Later calls copy entries in with putAll.
         */
        public Builder headers(Map<String, String> headers) {
            if (this.headers == null) {
                this.headers = headers;
            } else {
                this.headers.putAll(headers);
            }
            return this;
        }

        /**
         * A null or empty URL throws NullPointerException. The built request shares the builder's
         * headers map.
         */
        public Request build() {
            if (TextUtils.isEmpty(url)) {
                throw new NullPointerException("请调用url()对url进行初始化");
            }
            Request request = new Request(url);
            request.type = type;
            request.headers = headers;
            return request;
        }
    }
}
