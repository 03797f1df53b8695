// Stand-in for AndroidVideoCache (com.danikula.videocache, not served by any registry): only the members this app calls.
// No proxy runs and nothing is cached: the app only builds the server and holds it.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder maxCacheSize(long bytes) {
            // The limit is ignored, as is the file count below; the library's builder applies both
            // to its disk cache.
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
