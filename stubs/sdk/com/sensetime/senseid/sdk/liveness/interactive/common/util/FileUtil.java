/*
 * Stand-in for com.sensetime.senseid.sdk.liveness.interactive.common.util.FileUtil (SenseTime
 * SenseID interactive liveness SDK), which can't be had: no registry serves it. Deletes a result
 * directory with everything in it.
 */
package com.sensetime.senseid.sdk.liveness.interactive.common.util;

import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    public static boolean deleteResultDir(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
