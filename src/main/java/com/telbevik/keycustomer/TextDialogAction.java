/*
 * Holds one MessageDialog button's text and click listener as public mutable fields, and the
 * setters store any value, including null, as given.
 */
package com.telbevik.keycustomer;

import android.content.DialogInterface;

/**
 * MessageDialog 的一个按钮：文字和点击回调
 */
public class TextDialogAction {
    public CharSequence text;
    public DialogInterface.OnClickListener onClickListener;

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        this.onClickListener = listener;
    }
}
