/*
 * Loads font data into read-only memory-mapped ByteBuffers. For a raw resource, it copies the
 * bytes into a uniquely named temporary file in the cache directory, maps that file, and deletes
 * it. For a content URI, it maps the file descriptor returned by the ContentResolver. Each failure
 * path returns null (or false for the copy) instead of throwing an IOException. closeQuietly lets
 * the finally blocks close streams without extra try blocks.
 */
package com.telbevik.keycustomer;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class TypefaceFileUtils {

    /**
     * Copies use a 1 KiB chunk.
     */
    private static final int BUFFER_SIZE = 1024;

    /**
     * Accepts null and ignores an IOException from close; unchecked exceptions from close still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Ignore this error. We cannot do anything.
            }
        }
    }

    public static ByteBuffer createMappedFontFromResource(
            final Context context,
            final Resources resources,
            final int resourceId) {

        // Null here means either no cache directory or no free name among the 100 candidates.
        final File file = createTempFontFile(context);
        if (file == null) {
            return null;
        }

        try {
            if (!writeResourceToFile(file, resources, resourceId)) {
                return null;
            }

            return mapFileToBuffer(file);
        } finally {
            // Runs after the mapping is made. An established mapping stays readable after its
            // file's directory entry is removed, so the returned buffer outlives the deletion.
            file.delete();
        }
    }

    public static boolean writeResourceToFile(
            final File file,
            final Resources resources,
            final int resourceId) {
        InputStream stream = null;
        try {
            // An unknown resource id makes openRawResource throw Resources.NotFoundException,
            // which this method does not catch.
            stream = resources.openRawResource(resourceId);
            return copyStreamToFile(file, stream);
        } finally {
            // stream is still null if opening failed, which closeQuietly tolerates.
            closeQuietly(stream);
        }
    }

    public static boolean copyStreamToFile(File file, InputStream stream) {
        // Temporarily allows disk writes on this thread under StrictMode. The previous policy is
        // restored in finally, so the caller's policy is unchanged on every exit.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream output = null;
        try {
            // With append set to false, any existing content of the file is truncated first.
            output = new FileOutputStream(file, /* append */ false);

            final byte[] buffer = new byte[BUFFER_SIZE];

            while (true) {
                // read may fill only part of the buffer, so only readLen bytes are written. For
                // example, a 2500-byte resource is copied as 1024, 1024 and 452 bytes, then -1
                // ends the loop.
                final int readLen = stream.read(buffer);

                if (readLen == -1) {
                    break;
                }

                output.write(buffer, 0, readLen);
            }

            return true;
        } catch (IOException e) {
            // On an IOException the partly written file is left behind and false is returned;
            // createMappedFontFromResource then deletes it.
            Log.e("TypefaceCompatUtil",
                    "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(output);
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    /**
     * Creates a new, uniquely named file in the cache directory, trying up to 100 suffixes.
     */
    public static File createTempFontFile(Context context) {
        final File cacheDir = context.getCacheDir();

        if (cacheDir == null) {
            return null;
        }

        // Adding the process id and thread id keeps names apart between processes and threads. For
        // example, pid 1234 and tid 5678 give names from ".font1234-5678-0" to
        // ".font1234-5678-99".
        final String prefix = ".font" + Process.myPid() + '-'  + Process.myTid() + '-';
        for (int i = 0; i < 100; ++i) {
            final File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile creates the file only if it is absent and returns false if it
                // already exists, so a taken name moves the loop on to the next suffix.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                /* Swallow this exception and try again. */
            }
        }
        return null;
    }

    public static ByteBuffer mapUriToBuffer(
            final Context context,
            final CancellationSignal cancellationSignal,
            final Uri uri) {

        final ContentResolver resolver = context.getContentResolver();
        // Try-with-resources closes the descriptor on every path. "r" opens it read-only, and the
        // cancellation signal can abort the open.
        try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(
                uri,
                "r",
                cancellationSignal)) {

            if (descriptor == null) {
                return null;
            }

            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                final FileChannel channel = stream.getChannel();
                // Maps the whole file from offset 0. A mapping stays valid after the channel,
                // stream and descriptor that created it are closed.
                return channel.map(/* mode */ FileChannel.MapMode.READ_ONLY,
                                   /* position */ 0,
                                   /* size */ channel.size());
            }
        } catch (IOException e) {
            // Any IOException, including a missing file, becomes a null result.
            return null;
        }
    }

    /**
     * Same read-only whole-file mapping as mapUriToBuffer, but for a plain File; a missing or
     * unreadable file returns null.
     */
    public static ByteBuffer mapFileToBuffer(final File file) {
        try (FileInputStream stream = new FileInputStream(file)) {
            final FileChannel channel = stream.getChannel();
            return channel.map(/* mode */ FileChannel.MapMode.READ_ONLY,
                               /* position */ 0,
                               /* size */ channel.size());
        } catch (IOException e) {
            return null;
        }
    }
}
