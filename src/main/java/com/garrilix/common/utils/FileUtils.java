package com.garrilix.common.utils;

import java.io.File;

import unnamed.DebugLog;

public class FileUtils {
    /**
     * Shared static result, set from the outcome of the most recent deleteFile call.
     */
    public static boolean deleted = false;

    public static boolean deleteFile(File file) {
        boolean result = false;
        try {
            // The delete result is returned; it is false when the delete fails.
            if (file.isFile()) {
                result = file.delete();
            } else if (file.isDirectory()) {
                // A null listFiles result throws here and is reported through the catch block.
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
                result = file.delete();
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
            DebugLog.error("FileUtil", "AppFileMgr-->>deleteFile 文件删除出现异常！" + e.getMessage());
        }
        deleted = result;
        return result;
    }
}
