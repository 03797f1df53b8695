// Part of the backend stand-in (see BackendServer): the CC cloud replay list (record/info), another
// server that can't be had. The query is signed: its parameters but time and hash sorted by name and
// URL-encoded, then time, hashed (MD5, upper-case hex) with the account's API key as salt.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CcRecords {
    /** The one CC account the app names, and its API key. */
    static final String USER_ID = "YOUR_CC_USER_ID";
    static final String API_KEY = "YOUR_CC_API_KEY";

    static JSONObject list(BackendServer s, Map<String, String> query) {
        JSONObject out = new JSONObject(true);
        if (!USER_ID.equals(query.get("userid"))) return fail(out, "用户不存在");
        if (query.get("time") == null || !sign(query, API_KEY).equals(query.get("hash"))) return fail(out, "签名错误");
        String room = query.get("roomid");
        if (room == null || s.store.find("lives", "id", room) == null) return fail(out, "直播间不存在");
        List<JSONObject> rows = s.store.where("ccRecords", r -> room.equals(r.getString("roomid")));
        rows.sort(Live.by("startTime"));
        JSONArray records = new JSONArray();
        for (JSONObject r : rows)
            records.add(Live.copy(r, new JSONObject(true), "id", "liveId", "title", "startTime", "stopTime"));
        out.put("result", "OK");
        out.put("records", records);
        return out;
    }

    static JSONObject fail(JSONObject out, String reason) {
        out.put("result", "FAIL");
        out.put("reason", reason);
        return out;
    }

    static String sign(Map<String, String> query, String salt) {
        StringBuilder q = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : new TreeMap<>(query).entrySet())
                if (!e.getKey().equals("time") && !e.getKey().equals("hash"))
                    q.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            q.append("time=").append(query.get("time"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        return md5(q + "&salt=" + salt);
    }

    /** MD5 of the UTF-8 text, upper-case hex. */
    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02X", b & 0xff));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
