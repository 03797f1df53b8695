/*
 * Measures and empties cache folders with two recursive walks over java.io.File. One sums file
 * lengths into a readable size; the other deletes everything below a directory, deepest entries
 * first. Missing or unreadable directories count as empty and are skipped rather than reported.
 */
package com.garderio.beijingaxj.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理
 */
public class DataCleanManager {

    /**
     * Size of everything under dir, as text such as "0.00KB", "1.25MB".
     */
    public static String getCacheSize(File dir) throws Exception {
        return getFormatSize(getFolderSize(dir));
    }

    /**
     * Clears the app's cache directories and every given path. The directories themselves stay.
     */
    public static void cleanApplicationData(Context context, String... filePaths) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        if (filePaths != null) {
            for (String path : filePaths) {
                deleteContents(new File(path));
            }
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a folder that cannot be read, which then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Each child is emptied before it is deleted, because File.delete removes only empty
        // directories. A failed delete is not reported.
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    private static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // Counting starts at KB, so anything under 1 KB shows as a fraction: 512 bytes prints as
        // "0.50KB". Each further unit is one more division by 1024, stopping at TB.
        double value = size / 1024;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Example: 1,310,720 bytes is 1280 KB, then 1.25 after one more division, printed as
        // "1.25MB".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
