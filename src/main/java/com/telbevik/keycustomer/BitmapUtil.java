/*
 * bmpToByteArray encodes a bitmap as PNG bytes for sharing. prepareImagePath returns either the
 * original path or a content URI that the WeChat package has been granted permission to read.
 * Every failure in prepareImagePath falls back to the original path instead of throwing.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 微信分享用的图片处理
 */
public final class BitmapUtil {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private BitmapUtil() {
    }

    /**
     * PNG 压缩成字节（微信缩略图），needRecycle 时用完回收
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Android ignores the quality value for lossless PNG, so the output depends only on the
        // bitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens after compress, so the bytes are already written; the caller must
            // not use the bitmap afterwards.
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /**
     * Android 7.0 起微信读不到应用私有路径：把图片复制到应用的共享目录，经 FileProvider 给微信读权限，
     * 返回 content:// 地址；更早的系统直接用原路径
     */
    public static String prepareImagePath(Context context, String authority, String imagePath, String fileName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || context == null || authority == null) {
            return imagePath;
        }
        File dir = new File(context.getExternalFilesDir(null), "share");
        if (!dir.exists() && !dir.mkdirs()) {
            return imagePath;
        }
        // A null or empty fileName reuses the source file's name, and an existing file with that
        // name is overwritten.
        File target = new File(dir, fileName == null || fileName.isEmpty() ? new File(imagePath).getName() : fileName);
        try (InputStream in = new FileInputStream(imagePath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return imagePath;
        }
        Uri uri = FileProvider.getUriForFile(context, authority, target);
        // Read access is granted to WeChat's package for this URI only, and the copy in the share
        // folder stays on disk.
        context.grantUriPermission(WECHAT_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }
}
