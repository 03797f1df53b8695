// Stand-in for the obfuscated OkHttp copy a.a.b: c0 = Response; hands on to the real okhttp3.
package a.a.b;

import okhttp3.Response;

public class c0 {
    private final Response response;

    c0(Response response) {
        this.response = response;
    }

    /** isSuccessful */
    public boolean o() {
        return response.isSuccessful();
    }

    /** body */
    public d0 j() {
        return new d0(response.body());
    }

    /** code */
    public int l() {
        return response.code();
    }

    /** message */
    public String p() {
        return response.message();
    }
}
