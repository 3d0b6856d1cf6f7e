/*
 * A text piece that appends its styled text to a builder, with lifecycle hooks.
 */
package com.telbevik.android.cms.callback;

import android.text.SpannableStringBuilder;

public interface StyleString {
    void onActive();

    void onInactive();

    void part(SpannableStringBuilder ssb);
}
