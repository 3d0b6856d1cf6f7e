/*
 * Stand-in for the China Construction Bank pay SDK's entry (copied into the app package), which
 * can't be had: no registry serves it. pay() answers unpaid: the listener is told it failed.
 */
package com.telbevik.keycustomer;

import android.app.Activity;

/**
 * Built through Builder. pay() never reports success: it calls the listener's onFailed with a
 * fixed message, and does nothing when no listener was set.
 */
public final class CcbPayConfig {
    private final Builder builder;

    private CcbPayConfig(Builder builder) {
        // Keeps the builder itself, not a copy, so setter calls made on it after build(), such as
        // a later setListener, still change what pay() sees.
        this.builder = builder;
    }

    public void pay() {
        if (builder.listener != null) {
            builder.listener.onFailed("建行支付不可用");
        }
    }

    /**
     * Each setter returns this for chaining; anything not set stays null.
     */
    public static final class Builder {
        private Activity activity;
        private CcbPayListener listener;
        private String params;
        private CcbPayOptions.PayMode payMode;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setListener(CcbPayListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        public Builder setPayStyle(CcbPayOptions.PayMode payMode) {
            this.payMode = payMode;
            return this;
        }

        public CcbPayConfig build() {
            return new CcbPayConfig(this);
        }
    }
}
