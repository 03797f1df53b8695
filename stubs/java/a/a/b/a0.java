// Stand-in for the obfuscated OkHttp copy a.a.b: a0 = Request, a0.a_2 = its Builder; hands on to
// the real okhttp3.
package a.a.b;

import okhttp3.Request;

public class a0 {
    final Request request;

    a0(Request request) {
        this.request = request;
    }

    public static class a_2 {
        private final Request.Builder builder = new Request.Builder();

        /** post */
        public a_2 a(r body) {
            builder.post(body.body);
            return this;
        }

        /** get */
        public a_2 b() {
            builder.get();
            return this;
        }

        /** removeHeader */
        public a_2 a(String name) {
            builder.removeHeader(name);
            return this;
        }

        /** addHeader */
        public a_2 a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /** url */
        public a_2 b(String url) {
            builder.url(url);
            return this;
        }

        /** build */
        public a0 a() {
            return new a0(builder.build());
        }
    }
}
