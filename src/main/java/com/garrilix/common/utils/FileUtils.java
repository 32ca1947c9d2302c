package com.garrilix.common.utils;

import java.io.File;

import unnamed.DebugLog;

public class FileUtils {
    /**
     * Shared static result, not reset between calls, so once it becomes true it stays true until
     * an exception.
     */
    public static boolean deleted = false;

    public static boolean deleteFile(File file) {
        try {
            // The delete result is ignored; deleted becomes true even when the delete fails.
            if (file.isFile()) {
                file.delete();
                deleted = true;
            } else if (file.isDirectory()) {
                // A null listFiles result throws here and is reported through the catch block.
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
                file.delete();
            }
        } catch (Exception e) {
            deleted = false;
            e.printStackTrace();
            DebugLog.error("FileUtil", "AppFileMgr-->>deleteFile 文件删除出现异常！" + e.getMessage());
        }
        return deleted;
    }
}
