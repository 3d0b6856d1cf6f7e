/*
 * Mutable single-slot holder for the latest ShareInfo: setShareInfo overwrites it, and
 * getShareInfo returns null until the first set.
 */
package com.telbevik.keycustomer;

import com.telbevik.android.sdk.jsbridge.ui.bean.ShareInfo;

/**
 * 保存 H5 通过 openShareTool 给的分享内容
 */
public class ShareManager {
    private ShareInfo shareInfo;

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
