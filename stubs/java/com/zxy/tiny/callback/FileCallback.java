// Stand-in for the Tiny image compression library (com.zxy.tiny, not served by any registry): only the members this app calls.
package com.zxy.tiny.callback;

public interface FileCallback {
    /** outfile: path of the compressed JPEG. */
    void callback(boolean isSuccess, String outfile, Throwable t);
}
