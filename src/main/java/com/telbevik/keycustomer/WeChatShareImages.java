/*
 * Helpers for preparing images to share through the IWXAPI: encoding bitmaps to PNG bytes, turning
 * a local file into a content URI the receiving app can read, and fetching remote bytes.
 * resolveShareImageUri chooses between the raw path and a FileProvider URI by combining an
 * authority check with isShareApiSupported and isNougatOrLater. downloadBytesAsync runs
 * downloadBytes on one shared background thread, so downloads run one at a time in submission
 * order. Its callback is invoked on that thread, not on the caller's thread.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WeChatShareImages {

    /**
     * One worker thread shared by every async download, so queued tasks wait behind each other.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();


    public static byte[] toPngBytes(Bitmap bitmap, boolean recycleAfter) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);


        // The bitmap is recycled only after compression, and the caller must not use it afterwards
        // when recycleAfter is true.
        if (recycleAfter) {
            bitmap.recycle();
        }


        byte[] binary = bytes.toByteArray();

        try {
            bytes.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return binary;
    }

    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isShareApiSupported(IWXAPI wxAPI) {
        if (wxAPI == null) {
            // A null API object counts as supported, so the FileProvider path is still taken.
            return true;
        }
        int supportApi = wxAPI.getWXAppSupportAPI();
        // Compares the supported API level reported by the installed app against a fixed minimum.
        return supportApi >= 0x27000D00;
    }

    /**
     * Get file uri
     */

    public static String getFileUri(Context context, File imageFile, String authority) {
        String pathUri = null;

        // A null or missing file returns null instead of a URI.
        if (imageFile != null && imageFile.exists()) {
            Uri imageUri = FileProvider.getUriForFile(
                    context,
                    authority,
                    imageFile);

            // Grants read access on this URI to the receiving package so it can open the file.
            context.grantUriPermission(
                    "com.tencent.mm",
                    imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            pathUri = imageUri.toString();
        }

        return pathUri;
    }

    public static String resolveShareImageUri(Context context, IWXAPI wxAPI, String imageFileName, String authority) {
        String pathUri = imageFileName;

        // A content URI is used only when all three hold: a non-empty authority, a supported API
        // level, and Android 7.0 or later. Otherwise the original file name is returned unchanged;
        // a missing file yields null.
        if (TextUtils.isEmpty(authority) == false &&
                isShareApiSupported(wxAPI) && isNougatOrLater()) {
            File imageFile = new File(imageFileName);
            pathUri = getFileUri(context, imageFile, authority);
        }

        return pathUri;
    }

    public static byte[] readAllBytes(InputStream in) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int oneByte;

            // Reads one byte per call until end of stream; a null stream or a read error is caught
            // and yields null.
            while ((oneByte = in.read()) != -1) {
                bytes.write(oneByte);
            }

            byte[] binary = bytes.toByteArray();
            bytes.close();

            return binary;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static byte[] downloadBytes(String httpThumbUrl) {
        InputStream inputStream = null;

        try {
            URL httpUrl = new URL(httpThumbUrl);
            HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
            int responseCode = conn.getResponseCode();

            // Only a 200 response opens the body stream. Any other code or a connection failure
            // leaves it null, so readAllBytes returns null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = conn.getInputStream();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return readAllBytes(inputStream);
    }

    public interface ByteArrayCallback {
        void onBytesLoaded(byte[] bytes);
    }


    public static void downloadBytesAsync(final String httpThumbUrl, final ByteArrayCallback callback) {
        Runnable downloadTask = new Runnable() {
            @Override
            public void run() {
                byte[] bytes = downloadBytes(httpThumbUrl);
                // Runs on the executor thread and receives null when the download failed.
                if (callback != null) {
                    callback.onBytesLoaded(bytes);
                }
            }


        };

        executor.execute(downloadTask);
    }

}
