/*
 * Turns a wxmp URI, or explicit fields, into a WeChat mini-program launch request sent through the
 * shared WechatLoginManager API. The URI form takes the host as the id, the last path segment as
 * the type and the fragment as the page path, then delegates to the field form.
 */
package com.telbevik.keycustomer;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * 打开微信小程序：wxmp://原始id/类型#页面路径（类型 0 正式版，1 开发版，2 体验版）
 */
public final class WxmpLauncher {

    private WxmpLauncher() {
    }

    public static boolean launch(McUriRequest request) {
        return request != null && launch(request.getUri());
    }

    public static boolean launch(Uri uri) {
        // Without a host there is no mini-program id, so nothing is sent.
        if (uri == null || TextUtils.isEmpty(uri.getHost())) {
            return false;
        }
        // A missing or non-numeric segment means type 0; host gh_x, last segment "2" and fragment
        // "pages/a" give id gh_x, type 2, path pages/a.
        int type = 0;
        String segment = uri.getLastPathSegment();
        if (!TextUtils.isEmpty(segment)) {
            try {
                type = Integer.parseInt(segment);
            } catch (NumberFormatException e) {
                type = 0;
            }
        }
        return launch(uri.getHost(), uri.getFragment(), type);
    }

    public static boolean launch(String userName, String path, int type) {
        WechatLoginManager manager = WechatLoginManager.getInstance();
        // When WeChat is not installed, a toast is shown and false is returned without sending.
        if (!manager.isWechatInstalled()) {
            ToastUtil.show(MainApp.getInstance(), "未安装微信");
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = type;
        return manager.getApi().sendReq(req);
    }
}
