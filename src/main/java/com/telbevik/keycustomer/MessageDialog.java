/*
 * Thin wrapper around the AppCompat AlertDialog. The builder collects a message and actions in
 * order, and create maps the first three actions onto the dialog's button slots.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 只有一段说明文字和若干按钮的提示框
 */
public class MessageDialog {

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public CharSequence message;
        public final List<TextDialogAction> actions = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder addAction(TextDialogAction action) {
            actions.add(action);
            return this;
        }

        /**
         * 第一个按钮为确定位，第二个为取消位，第三个为中间位
         */
        public AlertDialog create() {
            // Each call builds a new dialog from the current message and actions, so create can be
            // called more than once.
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
            // Actions after the third are ignored; with no actions, the dialog shows only its
            // message.
            for (int i = 0; i < actions.size() && i < 3; i++) {
                TextDialogAction action = actions.get(i);
                if (i == 0) {
                    builder.setPositiveButton(action.text, action.onClickListener);
                } else if (i == 1) {
                    builder.setNegativeButton(action.text, action.onClickListener);
                } else {
                    builder.setNeutralButton(action.text, action.onClickListener);
                }
            }
            return builder.create();
        }
    }
}
