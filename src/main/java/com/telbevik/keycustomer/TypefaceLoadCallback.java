/*
 * Passes the result of a font load to a Callback, using the typeface given at construction when
 * retrieval fails. After cancel, neither the retrieved font nor the fallback reaches the callback,
 * so a late result from an abandoned load is dropped.
 */
package com.telbevik.keycustomer;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceLoadCallback extends TextAppearanceFontCallback {
    public final Callback callback;
    public final Typeface typeface;
    public boolean cancelled;

    public TypefaceLoadCallback(Callback callback, Typeface fontTypeface) {
        this.typeface = fontTypeface;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int code) {
        applyTypeface(typeface);
    }

    @Override
    public void onFontRetrieved(Typeface resultTypeface, boolean fontWeightChanged) {
        applyTypeface(resultTypeface);
    }

    public void cancel() {
        this.cancelled = true;
    }

    public final void applyTypeface(Typeface fontTypeface) {
        if (!this.cancelled) {
            callback.onTypefaceLoaded(fontTypeface);
        }
    }

    public interface Callback {
        void onTypefaceLoaded(Typeface fontTypeface);
    }


}
