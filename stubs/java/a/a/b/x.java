// Stand-in for the obfuscated OkHttp copy a.a.b (as called by the push package's HttpUtil):
// x = OkHttpClient, x.b = its Builder; hands on to the real okhttp3.
package a.a.b;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class x {
    final OkHttpClient client;

    x(OkHttpClient client) {
        this.client = client;
    }

    /** newCall */
    public e a(a0 request) {
        return new e(client.newCall(request.request));
    }

    public static class b {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** addInterceptor */
        public b a(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        /** sslSocketFactory */
        public b a(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            return this;
        }

        /** connectTimeout */
        public b a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout */
        public b b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public b c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** build */
        public x a() {
            return new x(builder.build());
        }
    }
}
