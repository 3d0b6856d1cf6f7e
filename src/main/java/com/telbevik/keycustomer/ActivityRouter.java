/*
 * Keeps the scan options most recently set by the web page and launches the scan screen. The
 * option's scan type is forwarded as the TITLE extra.
 */
package com.telbevik.keycustomer;

import android.app.Activity;

import com.telbevik.android.sdk.jsbridge.ui.bean.ScanOption;

/**
 * 网页头部按钮要打开的原生页面（扫码），记下 H5 给的扫码参数
 */
public class ActivityRouter {
    /**
     * The caller's onActivityResult must match on this constant to pick out scan results.
     */
    public static final int REQUEST_CODE_SCAN = 49374;
    private static final String SCAN_ACTIVITY = "com.telbevik.keycustomer.ui.scancode.QRCodeScanActivity";
    private ScanOption scanOption;

    public void setScanOption(ScanOption scanOption) {
        this.scanOption = scanOption;
    }

    public ScanOption getScanOption() {
        return scanOption;
    }

    /**
     * 打开应用的扫码页，结果回到 activity 的 onActivityResult（请求码 49374，与 zxing 的一致）
     */
    public void openScan(Activity activity) {
        android.content.Intent intent = new android.content.Intent();
        // The target is resolved by class name at runtime, so a renamed or missing scan activity
        // only surfaces when startActivityForResult throws.
        intent.setClassName(activity, SCAN_ACTIVITY);
        // Without options, the scan screen gets no TITLE extra.
        if (scanOption != null) {
            intent.putExtra("TITLE", scanOption.getScanType());
        }
        activity.startActivityForResult(intent, REQUEST_CODE_SCAN);
    }
}
