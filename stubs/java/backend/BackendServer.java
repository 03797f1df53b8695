// Stand-in for the app's backend (the servlets of http/AppConfig: mobileServlet, kstk, fileUploadServlet),
// for the CC cloud replay list and for WeChat's sign-in code exchange, which can't be had here. A small
// HTTP server on loopback: it takes serviceName/methodName/requestJson as form, query or multipart
// fields, keeps a login session by cookie, and answers with the flat envelope (RtnCode/BizCode "00" on
// success, BizMsg as the message).
// Every method computes its reply from the Store (seeded from stubs/data/backend-seed.json) and the request.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    public static final String NOT_LOGGED_IN = "请登录后操作！";

    /** One backend method: computes the reply fields from the call. */
    public interface Method {
        void call(Call c);
    }

    /** A refusal: the reply carries BizCode "01" and this message. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** The request of one call and the reply being built. */
    public static class Call {
        public final BackendServer server;
        public final JSONObject req;
        public final JSONObject reply = new JSONObject(true);
        public final List<byte[]> files;
        final String session;
        String msg = "成功";

        Call(BackendServer server, JSONObject req, List<byte[]> files, String session) {
            this.server = server;
            this.req = req;
            this.files = files;
            this.session = session;
        }

        public Store store() {
            return server.store;
        }

        /** A request field as text ("" when absent); numbers and numeric strings alike. */
        public String str(String key) {
            Object v = req.get(key);
            return v == null ? "" : String.valueOf(v);
        }

        public int num(String key, int dflt) {
            String s = str(key);
            return s.isEmpty() ? dflt : Integer.parseInt(s.trim());
        }

        /** The logged-in user of this session, or the not-logged-in refusal. */
        public JSONObject user() {
            JSONObject u = userOrNull();
            if (u == null) throw new Fail(NOT_LOGGED_IN);
            return u;
        }

        public JSONObject userOrNull() {
            String code = session == null ? null : server.sessions.get(session);
            return code == null ? null : store().find("users", "USERBM", code);
        }

        public void login(JSONObject user) {
            server.sessions.put(session, user.getString("USERBM"));
        }

        public void logout() {
            server.sessions.remove(session);
        }

        public void msg(String m) {
            msg = m;
        }

        public Call put(String key, Object value) {
            reply.put(key, value);
            return this;
        }

        /** One page of a list, 1-based pageNumber and pageSize as the app sends them. */
        public JSONArray page(List<?> all) {
            int size = num("pageSize", all.size() == 0 ? 1 : all.size());
            int from = (num("pageNumber", 1) - 1) * size;
            JSONArray out = new JSONArray();
            for (int i = Math.max(from, 0); i < all.size() && i < from + size; i++) out.add(all.get(i));
            return out;
        }

        /** The base URL of this server, for the files it stores. */
        public String base() {
            return server.base();
        }
    }

    public final Store store;
    final Map<String, Method> methods = new HashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer http;

    public BackendServer(Store store) {
        this.store = store;
    }

    public void register(String service, String method, Method m) {
        methods.put(service + "." + method, m);
    }

    /** Starts on loopback; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer s = new BackendServer(Store.seeded("http://127.0.0.1:" + http.getAddress().getPort()));
        s.http = http;
        http.createContext("/", s::handle);
        http.start();
        Methods.registerAll(s);
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Stores an uploaded file and gives the URL it is served at. */
    public String saveFile(byte[] data) {
        String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        files.put(name, data);
        return base() + "/files/" + name;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] f = files.get(path.substring(7));
                send(ex, f == null ? 404 : 200, f == null ? new byte[0] : f, "image/jpeg", null);
                return;
            }
            Map<String, String> fields = new HashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), fields);
            List<byte[]> upload = new ArrayList<>();
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), fields, upload);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), fields);
            }
            String session = cookie(ex);
            String setCookie = null;
            if (session == null) {
                session = UUID.randomUUID().toString();
                setCookie = "JSESSIONID=" + session + "; Path=/";
            }
            String out;
            if (path.endsWith("/record/info")) {
                out = CcRecords.list(this, fields).toJSONString();
            } else if (path.endsWith("/sns/oauth2/access_token")) {
                out = WeChatAuth.accessToken(fields).toJSONString();
            } else {
                out = dispatch(fields.get("serviceName"), fields.get("methodName"), fields.get("requestJson"), upload, session).toJSONString();
            }
            send(ex, 200, out.getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8", setCookie);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain;charset=UTF-8", null);
        }
    }

    /** Runs one method and wraps its reply in the envelope. */
    public JSONObject dispatch(String service, String method, String requestJson, List<byte[]> upload, String session) {
        JSONObject req = requestJson == null || requestJson.trim().isEmpty() ? new JSONObject() : JSON.parseObject(requestJson);
        Call c = new Call(this, req, upload, session);
        JSONObject env = new JSONObject(true);
        env.put("RtnCode", "00");
        env.put("RtnMsg", "成功");
        Method m = methods.get(service + "." + method);
        try {
            if (m == null) throw new Fail("未知的服务：" + service + "." + method);
            m.call(c);
            env.put("BizCode", "00");
            env.put("BizMsg", c.msg);
            env.putAll(c.reply);
        } catch (Fail f) {
            env.put("BizCode", "01");
            env.put("BizMsg", f.getMessage());
        }
        return env;
    }

    private static String cookie(HttpExchange ex) {
        List<String> all = ex.getRequestHeaders().get("Cookie");
        if (all == null) return null;
        for (String line : all)
            for (String part : line.split(";"))
                if (part.trim().startsWith("JSESSIONID=")) return part.trim().substring(11);
        return null;
    }

    private static void send(HttpExchange ex, int code, byte[] data, String type, String setCookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (setCookie != null) ex.getResponseHeaders().add("Set-Cookie", setCookie);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Form fields go to fields, file parts (those with a filename) to files. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, List<byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary.replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(sep))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            byte[] raw = content.getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (headers.contains("filename=")) files.add(raw);
            else if (name.find()) fields.put(name.group(1), new String(raw, StandardCharsets.UTF_8));
        }
    }
}
