/*
 * Shows each non-empty message as a toast, then posts an event telling reconciliation lists to
 * refresh; null and empty messages do nothing.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

public final class ToastObserver implements Observer<String> {
    @Override
    public void onChanged(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (msg != null) {
            DialogHelper.showToastText(msg);
            EventBus.post(new ReconciliationListRefreshEvent());
        }
    }
}
