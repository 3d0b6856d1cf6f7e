package com.telbevik.keycustomer;

import android.app.Activity;

import com.telbevik.android.sdk.jsbridge.ui.bean.ScanOption;
import com.telbevik.keycustomer.ui.scancode.QRCodeScanActivity;

/**
 * 网页头部按钮要打开的原生页面（扫码），记下 H5 给的扫码参数
 */
public class ActivityRouter {
    public static final int REQUEST_CODE_SCAN = 49374;
    private ScanOption scanOption;

    public void setScanOption(ScanOption scanOption) {
        this.scanOption = scanOption;
    }

    public ScanOption getScanOption() {
        return scanOption;
    }

    public void openScan(Activity activity) {
        activity.startActivityForResult(new android.content.Intent(activity, QRCodeScanActivity.class), REQUEST_CODE_SCAN);
    }
}
