// Stand-in for the obfuscated OkHttp copy a.a.b: f = Callback (a(call, IOException) = onFailure,
// a(call, response) = onResponse).
package a.a.b;

import java.io.IOException;

public interface f {
    void a(e call, IOException e);

    void a(e call, c0 response) throws IOException;
}
