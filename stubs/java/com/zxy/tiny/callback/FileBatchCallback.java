// Stand-in for the Tiny image compression library (com.zxy.tiny, not served by any registry): only the members this app calls.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    /** outfile[i]: path of the compressed JPEG of source i (null where source i was null). */
    void callback(boolean isSuccess, String[] outfile, Throwable t);
}
