/*
 * Intercepts nav clicks named "share". It reads the ShareInfo that ShareManager holds and opens a
 * SharePopupWindow. On the user's pick it calls WechatLoginManager.shareWebPage. Only missing
 * content, a cancel or a failed send are reported back through MCWebViewGroup.notifyShareResult; a
 * successful send produces no result here.
 */
package com.telbevik.keycustomer;

import android.view.View;

import com.telbevik.android.sdk.jsbridge.ui.MCWebViewGroup;
import com.telbevik.android.sdk.jsbridge.ui.bean.JsResponse;
import com.telbevik.android.sdk.jsbridge.ui.bean.ShareInfo;

/**
 * "share" 按钮：用 openShareTool 给的内容弹出分享面板，分享到微信好友或朋友圈，结果回给网页（onShareResult）
 */
public class ShareNavHandler implements NavClickInterceptor {
    private final MCWebViewGroup webViewGroup;
    private final ShareManager shareManager;

    public ShareNavHandler(MCWebViewGroup webViewGroup, ShareManager shareManager) {
        this.webViewGroup = webViewGroup;
        this.shareManager = shareManager;
    }

    @Override
    public boolean accept(final View view, String name) {
        // Returning false means this handler did not consume the click.
        if (!"share".equals(name)) {
            return false;
        }
        final ShareInfo shareInfo = shareManager.getShareInfo();
        // With no ShareInfo the page gets an error and the click is still consumed, so no panel
        // opens.
        if (shareInfo == null) {
            webViewGroup.notifyShareResult(JsResponse.error(new JsResponse.Error(0, "没有分享内容")));
            return true;
        }
        new SharePopupWindow(view.getContext()).setShareListener(new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onShareTarget(int shareTarget) {
                // Target 0 is the cancel case. Any other value shares, and only 2 passes true as
                // the last argument; for example, 1 passes false and 2 passes true.
                if (shareTarget == 0) {
                    webViewGroup.notifyShareResult(JsResponse.error(new JsResponse.Error(0, "取消分享")));
                    return;
                }
                boolean sent = WechatLoginManager.getInstance().shareWebPage(view.getContext(), shareInfo.getTitle(),
                        shareInfo.getImgUrl(), shareInfo.getDesc(), shareInfo.getLink(), shareTarget == 2);
                // 发出后的结果由微信回调页发 ShareResultEvent，WebViewFrameNew 再回给网页
                if (!sent) {
                    // Only a false return from shareWebPage is reported here as a failure.
                    webViewGroup.notifyShareResult(JsResponse.error(new JsResponse.Error(0, "分享失败")));
                }
            }
        }).show();
        return true;
    }
}
