/*
 * A single callback, onClose, that returns a boolean for a window close.
 */
package com.telbevik.android.sdk.jsbridge;

public interface JavascriptCloseWindowListener {
    boolean onClose();
}
