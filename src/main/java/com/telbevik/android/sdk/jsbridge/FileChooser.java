/*
 * Declares two file-chooser callbacks: one with an accept type, and one that also takes a capture
 * hint, each given a ValueCallback.
 */
package com.telbevik.android.sdk.jsbridge;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;

import com.tencent.smtt.sdk.ValueCallback;

@Deprecated
public interface FileChooser {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void openFileChooser(ValueCallback uploadMsg, String acceptType);

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);
}
