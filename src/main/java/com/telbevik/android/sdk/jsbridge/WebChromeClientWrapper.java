/*
 * Fans out the browser-chrome callbacks of one web view to a primary client and to any number of
 * extra clients. The primary client is set with setWebChromeClient. Extra clients are added with
 * addWebChromeClient. Callbacks that need one answer or one owner of a callback object go only to
 * the primary, and fall back to the base class when no primary is set. Notification callbacks go
 * to the primary first and then to each extra client. The JavaScript dialog callbacks ask the
 * primary and then each extra in turn, and stop at the first one that returns true.
 */
package com.telbevik.android.sdk.jsbridge;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import androidx.annotation.Keep;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;

import java.util.LinkedList;

public class WebChromeClientWrapper extends WebChromeClient {

    /**
     * Primary client. While it is null, every single-owner callback falls through to the base
     * WebChromeClient implementation, and the fan-out callbacks reach only the extra clients.
     */
    private WebChromeClient webChromeClient;
    /**
     * Extra clients that receive the notification callbacks and the dialog chain. They never
     * receive single-answer callbacks such as console messages, window creation or file choosing.
     */
    private LinkedList<WebChromeClient> webChromeClients = new LinkedList<>();

    /**
     * addFirst puts the newest client at the head, so iteration runs newest-first: adding A and
     * then B makes the order B, A. Duplicates are not checked, so a client added twice gets every
     * fan-out event twice.
     */
    public void addWebChromeClient(WebChromeClient chromeClient) {
        webChromeClients.addFirst(chromeClient);
    }

    public Bitmap getDefaultVideoPoster() {
        if (webChromeClient != null) {
            return webChromeClient.getDefaultVideoPoster();
        }
        return super.getDefaultVideoPoster();
    }

    public View getVideoLoadingProgressView() {
        if (webChromeClient != null) {
            return webChromeClient.getVideoLoadingProgressView();
        }
        return super.getVideoLoadingProgressView();
    }

    /**
     * The else branch makes sure exactly one party handles the callback, so valueCallback is
     * handed on only once.
     */
    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        if (webChromeClient != null) {
            webChromeClient.getVisitedHistory(valueCallback);
        } else {
            super.getVisitedHistory(valueCallback);
        }
    }

    /**
     * Fan-out pattern: the primary runs first if present, then each extra in list order. The base
     * class is not called here, and the same holds for every other fan-out method.
     */
    public void onCloseWindow(WebView webView) {
        if (webChromeClient != null) {
            webChromeClient.onCloseWindow(webView);
        }
        for (WebChromeClient chromeClient : webChromeClients) {
            chromeClient.onCloseWindow(webView);
        }
    }

    /**
     * The primary's return value is final. Extra clients never see console messages.
     */
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (webChromeClient != null) {
            return webChromeClient.onConsoleMessage(consoleMessage);
        }
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * Only the primary, or else the base class, decides whether a new window is created and takes
     * the Message.
     */
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        if (webChromeClient != null) {
            return webChromeClient.onCreateWindow(webView, isDialog, isUserGesture, message);
        }
        return super.onCreateWindow(webView, isDialog, isUserGesture, message);
    }

    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if (webChromeClient != null) {
            webChromeClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        }
    }

    public void onGeolocationPermissionsHidePrompt() {
        if (webChromeClient != null) {
            webChromeClient.onGeolocationPermissionsHidePrompt();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback geolocationPermissionsCallback) {
        if (webChromeClient != null) {
            webChromeClient.onGeolocationPermissionsShowPrompt(origin, geolocationPermissionsCallback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, geolocationPermissionsCallback);
        }
    }

    public void onHideCustomView() {
        if (webChromeClient != null) {
            webChromeClient.onHideCustomView();
        }
        for (WebChromeClient chromeClient : webChromeClients) {
            chromeClient.onHideCustomView();
        }
    }

    /**
     * Dialog chain: true means the dialog was handled, and the search stops. With primary P
     * returning false and extras [B, A], B returning true means A is never asked. When nobody
     * returns true the result is false, which leaves the web view to its default dialog handling.
     */
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        if (webChromeClient != null) {
            if (webChromeClient.onJsAlert(webView, url, message, jsResult)) {
                return true;
            }
        }
        for (WebChromeClient chromeClient : webChromeClients) {
            if (chromeClient.onJsAlert(webView, url, message, jsResult)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same first-true-wins chain as onJsAlert, applied to the before-unload prompt.
     */
    public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
        if (webChromeClient != null) {
            if (webChromeClient.onJsBeforeUnload(webView, url, message, jsResult)) {
                return true;
            }
        }
        for (WebChromeClient chromeClient : webChromeClients) {
            if (chromeClient.onJsBeforeUnload(webView, url, message, jsResult)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same first-true-wins chain; the client that returns true takes over the JsResult.
     */
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        if (webChromeClient != null) {
            if (webChromeClient.onJsConfirm(webView, url, message, jsResult)) {
                return true;
            }
        }
        for (WebChromeClient chromeClient : webChromeClients) {
            if (chromeClient.onJsConfirm(webView, url, message, jsResult)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same first-true-wins chain; whichever client returns true becomes the one that must settle
     * jsPromptResult.
     */
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        if (webChromeClient != null) {
            if (webChromeClient.onJsPrompt(webView, url, message, defaultValue, jsPromptResult)) {
                return true;
            }
        }
        for (WebChromeClient chromeClient : webChromeClients) {
            if (chromeClient.onJsPrompt(webView, url, message, defaultValue, jsPromptResult)) {
                return true;
            }
        }
        return false;
    }

    public boolean onJsTimeout() {
        if (webChromeClient != null) {
            return webChromeClient.onJsTimeout();
        }
        return super.onJsTimeout();
    }

    /**
     * Every client receives the same newProgress value, the primary first.
     */
    public void onProgressChanged(WebView webView, int newProgress) {
        if (webChromeClient != null) {
            webChromeClient.onProgressChanged(webView, newProgress);
        }
        for (WebChromeClient chromeClient : webChromeClients) {
            chromeClient.onProgressChanged(webView, newProgress);
        }
    }

    /**
     * The primary, if set, runs first, and the base implementation then runs in every case. Extra
     * clients are not called.
     */
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        if (webChromeClient != null) {
            webChromeClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        if (webChromeClient != null) {
            webChromeClient.onReceivedIcon(webView, bitmap);
        }
        for (WebChromeClient chromeClient : webChromeClients) {
            chromeClient.onReceivedIcon(webView, bitmap);
        }
    }

    public void onReceivedTitle(WebView webView, String title) {
        if (webChromeClient != null) {
            webChromeClient.onReceivedTitle(webView, title);
        }
        for (WebChromeClient chromeClient : webChromeClients) {
            chromeClient.onReceivedTitle(webView, title);
        }
    }

    public void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
        if (webChromeClient != null) {
            webChromeClient.onReceivedTouchIconUrl(webView, url, precomposed);
        }
        for (WebChromeClient chromeClient : webChromeClients) {
            chromeClient.onReceivedTouchIconUrl(webView, url, precomposed);
        }
    }

    public void onRequestFocus(WebView webView) {
        if (webChromeClient != null) {
            webChromeClient.onRequestFocus(webView);
        }
        for (WebChromeClient chromeClient : webChromeClients) {
            chromeClient.onRequestFocus(webView);
        }
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        if (webChromeClient != null) {
            webChromeClient.onShowCustomView(view, customViewCallback);
        }
        for (WebChromeClient chromeClient : webChromeClients) {
            chromeClient.onShowCustomView(view, customViewCallback);
        }
    }

    /**
     * Only one party may own valueCallback. If the primary returns true it has taken the callback;
     * otherwise the base class answers.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        if (webChromeClient != null) {
            return webChromeClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
        if (webChromeClient != null) {
            webChromeClient.openFileChooser(valueCallback, s, s1);
        } else {
            super.openFileChooser(valueCallback, s, s1);
        }
    }

    /**
     * Replaces the primary, and the extras are untouched. Passing null brings back the base-class
     * fallback for single-owner callbacks.
     */
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
    }

    @Keep
    @TargetApi(11)
    public void openFileChooser(ValueCallback valueCallback, String s) {
        if (webChromeClient instanceof FileChooser) {
            ((FileChooser) webChromeClient).openFileChooser(valueCallback, s);
        }
    }

    /**
     * This overload, which adds a requested orientation, fans out exactly like the two-argument
     * onShowCustomView.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        if (webChromeClient != null) {
            webChromeClient.onShowCustomView(view, requestedOrientation, customViewCallback);
        }
        for (WebChromeClient chromeClient : webChromeClients) {
                chromeClient.onShowCustomView(view, requestedOrientation, customViewCallback);
        }
    }
}
