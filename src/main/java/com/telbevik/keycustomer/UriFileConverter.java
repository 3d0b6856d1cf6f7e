/*
 * Copies the content behind a Uri into a file in the app cache directory, so code that needs a
 * real File can use it. Any failure to open, read or write gives null.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Android Q 起应用不能直接读外部图片的路径：把 content Uri 的内容复制到应用缓存目录下的文件
 */
public final class UriFileConverter {

    private UriFileConverter() {
    }

    /**
     * 复制 uri 的内容到缓存目录下名为 fileName 的文件；读不到时返回 null
     */
    public static File uriToFile(Uri uri, String fileName) {
        Context context = MainApp.getInstance().getAppContext();
        // An existing file with the same name is overwritten, so reusing a name replaces the
        // earlier copy.
        File file = new File(context.getCacheDir(), fileName);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            Logger.warn("uriToFile failed: " + e.getMessage());
            // Any partial copy is removed before null is returned.
            file.delete();
            return null;
        } finally {
            // Both streams are closed on every path, including the early null return, and close
            // errors are ignored.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
