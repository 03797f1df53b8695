// Stand-in for the com.zds.base library (the app's private base module, not served by any registry): only the members this app calls.
package com.zds.base.json;

import com.alibaba.fastjson.JSON;

import java.util.List;

/** JSON helpers on fastjson. Each returns null when the text is missing or cannot be read. */
public class FastJsonUtil {

    public static <T> List<T> getList(String json, Class<T> cls) {
        try {
            return JSON.parseArray(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /** The array held under key in the JSON object json. */
    public static <T> List<T> getList(String json, String key, Class<T> cls) {
        return getList(getString(json, key), cls);
    }

    public static <T> T getObject(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /** The value under key in the JSON object json, as text (objects and arrays as JSON). */
    public static String getString(String json, String key) {
        try {
            return JSON.parseObject(json).getString(key);
        } catch (Exception e) {
            return null;
        }
    }
}
