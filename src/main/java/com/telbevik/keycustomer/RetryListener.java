/*
 * Callback that receives a retry code and a MainBean through onRetry.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.domain.MainBean;

public interface RetryListener {
    void onRetry(int retryCode, MainBean bean);
}
