/*
 * Loads data from a local content Uri through a ContentResolver, with subclasses deciding how to
 * open and close it. enqueue opens the data on the calling thread and hands it to the callback.
 * execute later closes whatever was opened, and cancel does nothing.
 */
package com.telbevik.keycustomer;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements RequestCall<T> {
    public final Uri uri;
    public final ContentResolver contentResolver;
    public T data;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void enqueue(Priority priority, Callback<? super T> callback) {
        try {
            // Only FileNotFoundException is reported through onFailure, and on that path data
            // keeps any earlier value.
            data = openData(uri, contentResolver);
        } catch (FileNotFoundException e) {
            // The failure is logged only when debug logging is enabled for this tag.
            if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(data);
    }

    public abstract void closeData(T data) throws IOException;

    public abstract T openData(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException;

    @Override
    public void execute() {
        // Closes the data opened by enqueue. Close errors are ignored, and data is not cleared.
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public DataSource getRequest() {
        // Reports the data as coming from local storage.
        return DataSource.LOCAL;
    }
}
