/*
 * Measures and deletes the app's internal cache directory, plus the external one while external
 * storage reports MEDIA_MOUNTED, and runs shell commands through Runtime.exec. getDirSize sums
 * sizes recursively and the total is reported in whole megabytes. deleteRecursive does the
 * deleting and empties each directory before deleting it.
 */
package com.garrilix.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class CacheUtils {

    public static Process exec2(String command) {
        Process process = null;
        try {
            // On IOException the stack trace is printed and null is returned, and clearAppData
            // passes that null on.
            process = Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return process;
    }

    /* 清空缓存 */
    public static void clearCache(Context ctx) {

        //清空data目录下的/data/data/<包名>/cache
        deleteRecursive(ctx.getCacheDir());

        // 如果当前的Sd卡未卸载
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursive(ctx.getExternalCacheDir());
        }

    }

    // 软件的缓存大小
    public static int getCacheSize(Context ctx) throws Exception {
        long cacheSize = getDirSize(ctx.getCacheDir());

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getDirSize(ctx.getExternalCacheDir());
        }
        return bytesToMb(cacheSize);

    }

    public static Process clearAppData(String packageName) {
        return exec2("pm clear " + packageName);
    }

    /**
     * b转化为Mb
     */
    public static int bytesToMb(long bytes) {
        // Integer division truncates: 1,572,864 bytes gives 1, and anything under 1,048,576 bytes
        // gives 0.
        return (int) (bytes / 1024 / 1024);
    }


    private static boolean deleteRecursive(File dir) {
        boolean deleted = false;
        if (dir != null && dir.isDirectory()) {
            String[] files = dir.list();
            for (String fileName : files) {
                deleted = deleteRecursive(new File(dir, fileName));
                // The first child that fails ends the walk, leaving later children and this
                // directory in place.
                if (!deleted) {
                    return false;
                }
            }
        }
        // A plain file skips the loop and is deleted here; a null dir gives false.
        return dir != null && dir.delete();

    }

    public static long getDirSize(File dir) throws Exception {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    size += getDirSize(file);
                } else {
                    size += file.length();
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a null dir, ends the walk, and the bytes summed so
            // far are returned.
            e.printStackTrace();
        }
        return size;
    }


}
