/*
 * Resolves a content URI to a local file path: a cache locator is tried first, then a file already
 * on disk, and only then is the URI's stream copied into that file. A second method copies a file
 * out to a URI. Both methods report failure only by return value, null or false, printing
 * exceptions rather than rethrowing them.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public class FileDownloadUtils {

    static public String getOrDownloadFile(Context context, final String imageUri, final int sw, final int sh, final String secondFolder, final String path) {
        CacheLocator cacheLocator = CacheConfig.locator;
        if (cacheLocator != null) {
            String fromCache = cacheLocator.getCachedPath(context, imageUri);
            if (!TextUtils.isEmpty(fromCache)) return fromCache;
        }
        InputStream source = null;
        BufferedByteSource inputChannel = null;
        try {
            Uri uri = Uri.parse(imageUri);
            // sw and sh only feed this key, so the same URI at another size maps to a different
            // file.
            String key = ThumbnailKeyHelper.generateKey(imageUri, sw, sh);

            String buildPath = FileUtils.buildPath(context, key, secondFolder, path);
            File file = new File(buildPath);
            // An existing file is returned as it is; the stream is opened only when the file is
            // absent.
            if (file.exists()) {
                return buildPath;
            }

            source = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null; this turns that into an exception, which the catch
            // below maps to a null result.
            Objects.requireNonNull(source);
            inputChannel = StreamSources.buffer(StreamSources.source(source));

            boolean success = FileUtils.copyStream(inputChannel, file);
            if (success) {
                return buildPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputChannel != null && inputChannel.isOpen()) {
                FileUtils.closeQuietly(inputChannel);
            }
        }
        return null;
    }

    public static boolean saveToUri(Context context, File sourceFile, Uri uri) {
        boolean result = false;
        try {
            OutputStream os = context.getContentResolver().openOutputStream(uri);
            result = FileUtils.writeStreamToFile(sourceFile, os);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
