/*
 * WebViewParams carries the route arguments. onCreate reads only url and params, passes them to
 * the frame and loads, and closes with a message when the url is empty. The frame is created, set
 * as content and given this page before any params are read. Every later lifecycle callback checks
 * the frame for null before forwarding.
 */
package com.telbevik.keycustomer.ui.mcwebview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.view.webview.WebViewFrameNew;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用内 H5 页面（PageRouter internalUrl，key 9）。页面参数里的 url 和 params 交给 WebViewFrameNew 加载，
 * 生命周期、返回键和 onActivityResult 都转给它。
 */
public class WebViewActivity extends BaseActivity<WebViewActivity.WebViewParams> {

    private WebViewFrameNew webViewFrame;

    /**
     * H5 跳转参数，由 JSON（如 {url:'...'}）解析或直接构造
     */
    public static class WebViewParams extends BaseParams.ActivityArgsHolder {
        // 要加载的地址（dial 时是电话号码）
        private String url;
        // 登录成功后回调 H5 的方法名
        private String loginCallback;
        // 为 true 时需要 APP 已经启动
        private boolean requireAppRun;
        // 1：跳转前先退出登录
        private int logout;
        // 拼到 url 上的参数
        private HashMap<String, String> params;

        /**
         * spm goes to ActivityArgsHolder; loginCallback, params and the other fields stay null,
         * false or 0 until set.
         */
        public WebViewParams(String spm, String url) {
            super(spm);
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLoginCallback() {
            return loginCallback;
        }

        public void setLoginCallback(String loginCallback) {
            this.loginCallback = loginCallback;
        }

        public boolean getRequireAppRun() {
            return requireAppRun;
        }

        public void setRequireAppRun(boolean requireAppRun) {
            this.requireAppRun = requireAppRun;
        }

        public int getLogout() {
            return logout;
        }

        public void setLogout(int logout) {
            this.logout = logout;
        }

        /**
         * Returns the stored map itself, so edits through it change these params.
         */
        public Map<String, String> getParams() {
            return params;
        }

        public void setParams(Map<String, String> params) {
            // Copies the map, so later changes by the caller do not reach these params; null stays
            // null.
            this.params = params == null ? null : new HashMap<>(params);
        }

        @Override
        public String toString() {
            // Only url and params appear; the other fields are left out.
            return "WebViewParams{url=" + url + ", params=" + params + "}";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webViewFrame = new WebViewFrameNew(this);
        setContentView(webViewFrame);
        webViewFrame.setPage(this);
        WebViewParams webParams = getPageParams();
        // TextUtils.isEmpty covers both null and "". A null params object takes the same exit.
        if (webParams == null || TextUtils.isEmpty(webParams.getUrl())) {
            showMessage("页面地址为空");
            finish();
            return;
        }
        webViewFrame.setUrl(webParams.getUrl());
        webViewFrame.setParams(webParams.getParams());
        webViewFrame.loadUrl();
    }

    /**
     * Null until onCreate has run.
     */
    public WebViewFrameNew getWebViewFrame() {
        return webViewFrame;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webViewFrame != null) {
            webViewFrame.onWebResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webViewFrame != null) {
            webViewFrame.onWebPause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webViewFrame != null) {
            webViewFrame.onWebActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is left entirely to the frame. The activity's own back handling runs only when no
        // frame exists.
        if (webViewFrame != null) {
            webViewFrame.onWebBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The frame is torn down before the activity's own destroy steps run.
        if (webViewFrame != null) {
            webViewFrame.onWebDestroy();
        }
        super.onDestroy();
    }
}
