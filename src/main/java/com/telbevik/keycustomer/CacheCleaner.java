/*
 * Empties cache directories recursively but keeps the directories themselves.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除应用缓存目录（内部 cache 和外部 cache）下的文件
 */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    public static void cleanInternalCache(Context context) {
        deleteChildren(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        // The external cache is skipped unless storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    private static void deleteChildren(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        // listFiles returns null on an I/O error, and the pass then stops quietly.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are removed first because File.delete fails on a non-empty directory;
                // failed deletes are ignored.
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
