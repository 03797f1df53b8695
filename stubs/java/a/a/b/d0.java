// Stand-in for the obfuscated OkHttp copy a.a.b: d0 = ResponseBody; hands on to the real okhttp3.
package a.a.b;

import java.io.IOException;

import okhttp3.ResponseBody;

public class d0 {
    private final ResponseBody body;

    d0(ResponseBody body) {
        this.body = body;
    }

    /** string */
    public String m() throws IOException {
        return body.string();
    }
}
