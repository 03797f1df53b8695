// Stand-in for the Tiny image compression library (com.zxy.tiny, not served by any registry): only the members this app calls.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.BitmapCallback;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compresses images with android.graphics.Bitmap: the image is scaled down so that its longer side is
 * at most FileCompressOptions.maxSize and written as JPEG. Work runs on a background thread; callbacks
 * come on the main thread.
 */
public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "tiny");
        t.setDaemon(true);
        return t;
    });
    private Application application;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        application = app;
    }

    public Source source(String path) {
        return new Source(new String[]{path}, null);
    }

    public Source source(String[] paths) {
        return new Source(paths, null);
    }

    public Source source(Bitmap bitmap) {
        return new Source(null, bitmap);
    }

    public static class FileCompressOptions {
        /** JPEG quality, 0-100. */
        public int quality = 76;
        /** Longest side of the result in pixels. */
        public int maxSize = 1280;
    }

    public class Source {
        private final String[] paths;
        private final Bitmap bitmap;

        Source(String[] paths, Bitmap bitmap) {
            this.paths = paths;
            this.bitmap = bitmap;
        }

        public FileJob asFile() {
            return new FileJob(paths);
        }

        public FileJob batchAsFile() {
            return new FileJob(paths);
        }

        public BitmapJob asBitmap() {
            return new BitmapJob(bitmap);
        }
    }

    /** Compresses image files into JPEG files in the cache dir. */
    public class FileJob {
        private final String[] paths;
        private FileCompressOptions options = new FileCompressOptions();

        FileJob(String[] paths) {
            this.paths = paths;
        }

        public FileJob withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(final FileCallback callback) {
            batchCompress(new FileBatchCallback() {
                @Override
                public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                    callback.callback(isSuccess, isSuccess ? outfile[0] : null, t);
                }
            });
        }

        public void batchCompress(final FileBatchCallback callback) {
            WORKER.execute(new Runnable() {
                @Override
                public void run() {
                    String[] out = new String[paths.length];
                    Throwable error = null;
                    try {
                        for (int i = 0; i < paths.length; i++) {
                            if (paths[i] != null) {
                                out[i] = toFile(scale(decode(paths[i], options.maxSize), options.maxSize), options.quality);
                            }
                        }
                    } catch (Throwable t) {
                        error = t;
                    }
                    final boolean ok = error == null;
                    final Throwable t = error;
                    final String[] result = out;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(ok, ok ? result : null, t);
                        }
                    });
                }
            });
        }
    }

    /** Compresses a Bitmap (scaled down, JPEG-encoded) and hands back the decoded result. */
    public class BitmapJob {
        private final Bitmap bitmap;
        private final FileCompressOptions options = new FileCompressOptions();

        BitmapJob(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void compress(final BitmapCallback callback) {
            WORKER.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap out = null;
                    Throwable error = null;
                    try {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        scale(bitmap, options.maxSize).compress(Bitmap.CompressFormat.JPEG, options.quality, bytes);
                        out = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
                    } catch (Throwable t) {
                        error = t;
                    }
                    final boolean ok = out != null;
                    final Bitmap result = out;
                    final Throwable t = error;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(ok, result, t);
                        }
                    });
                }
            });
        }
    }

    /** Decodes path, subsampled by a power of two as long as the longer side stays at least twice maxSize. */
    private static Bitmap decode(String path, int maxSize) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (opts.inSampleSize * 2) >= 2 * maxSize) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            throw new IOException("cannot decode image " + path);
        }
        return bitmap;
    }

    private static Bitmap scale(Bitmap src, int maxSize) {
        int longer = Math.max(src.getWidth(), src.getHeight());
        if (longer <= maxSize) {
            return src;
        }
        float f = (float) maxSize / longer;
        return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * f)),
                Math.max(1, Math.round(src.getHeight() * f)), true);
    }

    private String toFile(Bitmap bitmap, int quality) throws IOException {
        File dir = new File(application.getCacheDir(), "tiny");
        dir.mkdirs();
        File file = File.createTempFile("tiny-", ".jpg", dir);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
