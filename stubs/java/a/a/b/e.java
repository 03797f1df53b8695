// Stand-in for the obfuscated OkHttp copy a.a.b: e = Call; hands on to the real okhttp3.
package a.a.b;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class e {
    private final Call call;

    e(Call call) {
        this.call = call;
    }

    /** enqueue */
    public void a(final f callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException ex) {
                callback.a(e.this, ex);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.a(e.this, new c0(response));
            }
        });
    }

    /** isCanceled */
    public boolean j() {
        return call.isCanceled();
    }
}
