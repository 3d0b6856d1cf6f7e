/*
 * Shared router listener that logs failed requests when router logging is on. It uses the
 * request's own error message, or a fallback chosen by result code: 404 unsupported link, 403 no
 * permission, anything else a generic jump failure.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

public class RouterErrorHandler implements RouterListener {
    public static final RouterErrorHandler INSTANCE = new RouterErrorHandler();

    @Override
    public void onStart(McUriRequest request) {
    }

    @Override
    public void onError(McUriRequest request, int resultCode) {
        if (!RouterLog.isEnabled()) {
            return;
        }

        String errorMsg = request.getString("com.telbevik.android.sdk.router.core.error.msg", null);
        StringBuilder sb = new StringBuilder();

        if (TextUtils.isEmpty(errorMsg)) {
            switch (resultCode) {
                case 404:
                    errorMsg = "不支持的跳转链接";
                    break;
                case 403:
                    errorMsg = "没有权限";
                    break;
                default:
                    errorMsg = "跳转失败";

            }
        }

        // For example, a 403 with no message logs "没有权限,resultCode=403,requestUri=" followed by
        // the URI.
        RouterLog.error(sb.append(errorMsg)
                .append(",resultCode=").append(resultCode)
                .append(",requestUri=").append(request.getUri())
                .toString());
    }
}
