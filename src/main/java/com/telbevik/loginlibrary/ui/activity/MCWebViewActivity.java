/*
 * Shows one web page full-screen in a WebView built in code. onCreate loads the "url" extra with
 * JavaScript on. The back key walks back through the page history before leaving, and onDestroy
 * releases the view.
 */
package com.telbevik.loginlibrary.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.telbevik.loginlibrary.widgets.MCPWebView;

/**
 * 登录库的网页页面（如一键登录页的“遇到问题”）：加载 Intent 的 "url"；网页的 closePage 或返回键关闭
 */
public class MCWebViewActivity extends AppCompatActivity {
    private MCPWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        // With no "url" extra, or an empty one, the page finishes at once and webView stays null,
        // which is why onBackPressed and onDestroy check for null.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView = new MCPWebView(this, null);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
