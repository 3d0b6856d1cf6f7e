/*
 * Stand-in for the China Construction Bank pay SDK's options (copied into the app package), which
 * can't be had: no registry serves it.
 */
package com.telbevik.keycustomer;

public final class CcbPayOptions {

    /**
     * Private, so the class serves only as a namespace for PayMode.
     */
    private CcbPayOptions() {
    }

    /**
     * Chosen through CcbPayConfig.Builder.setPayStyle.
     */
    public enum PayMode {
        APP_OR_H5_PAY, APP_PAY, H5_PAY
    }
}
