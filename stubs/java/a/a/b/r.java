// Stand-in for the obfuscated OkHttp copy a.a.b: r = FormBody, r.a_2 = its Builder; hands on to
// the real okhttp3.
package a.a.b;

import okhttp3.FormBody;

public class r {
    final FormBody body;

    r(FormBody body) {
        this.body = body;
    }

    public static class a_2 {
        private final FormBody.Builder builder = new FormBody.Builder();

        /** add */
        public a_2 a(String name, String value) {
            builder.add(name, value);
            return this;
        }

        /** build */
        public r a() {
            return new r(builder.build());
        }
    }
}
