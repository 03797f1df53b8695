/*
 * One helper for writing a bitmap to shared storage. Any failure is printed and swallowed, so
 * callers get no signal when the save did not happen.
 */
package com.garderio.beijingaxj.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {

    /**
     * 保存图片到相册: writes a JPEG under the public Pictures folder and lets the gallery scan it.
     */
    public static void saveBitmapInFile(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The mkdirs result is ignored. An existing folder is fine, and a folder that could not be
        // made shows up as the stream's exception below.
        dir.mkdirs();
        // The file is named after the current time in milliseconds, so saves made at different
        // moments get different names.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
