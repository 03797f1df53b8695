/*
 * Builds the signed query. The TreeMap copy fixes the order of the parameters and time is always
 * last. The salt goes into the hash input but never into the returned string.
 */
package com.garderio.beijingaxj.util;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signed query string for the CC cloud API: the parameters sorted by name and URL-encoded, then
 * time, then hash = MD5 of that query with the salt appended.
 */
public class SignUtils {

    public static String createHashedQueryString(Map<String, String> queryMap, long time, String salt) {
        StringBuilder query = new StringBuilder();
        try {
            // Sorting by key means {b=2, a=1} gives a=1&b=2&time=…; values are URL-encoded as
            // UTF-8, keys are not.
            for (Map.Entry<String, String> entry : new TreeMap<>(queryMap).entrySet()) {
                query.append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
            }
            query.append("time=").append(time);
            // For query a=1&time=5 the digest is taken over a=1&time=5&salt=<salt>, and the result
            // is a=1&time=5&hash=<digest>.
            String hash = md5(query + "&salt=" + salt);
            return query + "&hash=" + hash;
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception, such as a null value, the query built up to that point is returned
            // with no hash and possibly without time.
            return query.toString();
        }
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // Masking to 0–255 and printing two uppercase hex digits per byte gives a 32-character
            // hash, for example the byte -1 becomes FF.
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }
}
