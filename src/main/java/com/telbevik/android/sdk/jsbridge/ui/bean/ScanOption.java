/*
 * Scan request options: needResult, a boolean that reads false when absent, and scanType, an
 * unconstrained string that may be null.
 */
package com.telbevik.android.sdk.jsbridge.ui.bean;

import androidx.annotation.Keep;

/**
 * scanCode 参数：扫码结果是否直接用作跳转
 */
@Keep
public class ScanOption {
    private boolean needResult;
    private String scanType;


    public boolean getNeedResult() {
        return needResult;
    }

    public void setNeedResult(boolean needResult) {
        this.needResult = needResult;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }
}
