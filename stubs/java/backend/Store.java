// Part of the backend stand-in (see BackendServer): its data, tables of JSON rows seeded from
// stubs/data/backend-seed.json. Methods read and change it in memory.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Keeps every table as a JSONArray inside one JSONObject. where and find return the live row
 * objects, so callers change rows in place, and insert gives a row without an id the next number
 * after 1000.
 */
public class Store {
    private final JSONObject db;
    private int lastId = 1000;

    public Store(JSONObject db) {
        this.db = db;
    }

    /** The seed file, with {base} standing for this server's address in the URLs it holds. */
    public static Store seeded(String base) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/stubs/backend-seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new Store(JSON.parseObject(out.toString("UTF-8").replace("{base}", base)));
        }
    }

    public synchronized JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) db.put(name, t = new JSONArray());
        return t;
    }

    public synchronized List<JSONObject> where(String table, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (test.test(row)) out.add(row);
        }
        return out;
    }

    public JSONObject find(String table, String key, String value) {
        List<JSONObject> rows = where(table, r -> value != null && value.equals(r.getString(key)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized JSONObject insert(String table, JSONObject row) {
        if (!row.containsKey("id")) row.put("id", nextId());
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, Predicate<JSONObject> test) {
        return table(table).removeIf(o -> test.test((JSONObject) o));
    }

    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    @Override
    public synchronized String toString() {
        return db.toJSONString();
    }
}
