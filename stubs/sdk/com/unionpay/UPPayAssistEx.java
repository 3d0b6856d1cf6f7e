/*
 * Stand-in for UnionPay's payment control (UPPayAssistEx, UPPayPluginEx SDK), which can't be had:
 * no registry serves it. Payment stand-ins answer unpaid: no payment plugin is ever found, so
 * startPay starts nothing and says so.
 */
package com.unionpay;

import android.app.Activity;

public final class UPPayAssistEx {
    /** startPay's answer when the plugin is present and was started. */
    public static final int PLUGIN_VALID = 0;
    /** startPay's answer when no payment plugin is installed. */
    public static final int PLUGIN_NOT_FOUND = -1;

    private UPPayAssistEx() {
    }

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
