/*
 * Keeps one process-wide instance that prepares X5 web views before loading and routes
 * file-chooser events. prepareWebView chooses the cache mode from the connectivity at the moment
 * it is called, then turns on both first-party and third-party cookies. The three chooser methods
 * return true only when a delegate is set and that delegate reports it handled the event. With no
 * delegate they return false. There is a single shared delegate slot, so setting a new delegate
 * replaces the previous one for every caller.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页加载前的准备（缓存模式、Cookie），以及可替换的文件选择处理：
 * 设置了 FileChooserDelegate 时，选文件和对应的 onActivityResult 先交给它。
 */
public class WebViewCacheManager {

    private static WebViewCacheManager instance;
    /**
     * Null until setFileChooserDelegate is called; setting null turns forwarding off again.
     */
    private FileChooserDelegate fileChooserDelegate;

    /**
     * 接管网页的文件选择
     */
    public interface FileChooserDelegate {
        boolean openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity);

        boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                  WebChromeClient.FileChooserParams fileChooserParams);

        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Creates the shared instance lazily; synchronized so that two concurrent first calls cannot
     * each build one.
     */
    public static synchronized WebViewCacheManager getInstance() {
        if (instance == null) {
            instance = new WebViewCacheManager();
        }
        return instance;
    }

    public void setFileChooserDelegate(FileChooserDelegate delegate) {
        this.fileChooserDelegate = delegate;
    }

    /**
     * 有网络时按缓存头加载，无网络时优先用缓存；接受 Cookie（登录态 token 写在 Cookie 里）
     */
    public void prepareWebView(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        // The network is checked only here, so a view prepared while offline keeps the cache-first
        // mode until it is prepared again.
        settings.setCacheMode(NetworkUtils.currentNetworkType(context) != NetworkUtils.NetworkType.NETWORK_NO
                ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are allowed per web view, so every view has to pass through this
        // method.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }

    public boolean openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        return fileChooserDelegate != null && fileChooserDelegate.openFileChooser(uploadMsg, acceptType, activity);
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        return fileChooserDelegate != null
                && fileChooserDelegate.onShowFileChooser(webView, filePathCallback, activity, fileChooserParams);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the delegate claim the result of the chooser it started; false means the result was
        // not handled here.
        return fileChooserDelegate != null && fileChooserDelegate.onActivityResult(requestCode, resultCode, data);
    }
}
