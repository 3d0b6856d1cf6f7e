/*
 * Wraps a com.tencent.smtt web view in a FrameLayout. It turns a stored URL and a key/value map
 * into a GET query string or a POST body, then loads the page. Every change to the map rebuilds
 * both encoded forms, so setUrl and the parameter setters must come before loadUrl or postUrl. Two
 * nested clients pass page events back to the widget: they show or hide the error view and send
 * tel: and alipay links to other apps. When the built-in bridge is off, they also inject an asset
 * script and parse ientry: URLs as JavaScript-to-native calls. Native-to-JavaScript calls go
 * through invokeJSMethod, and replies are matched to stored callbacks by method name plus call
 * time.
 */
package com.telbevik.keycustomer.view.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.alipay.sdk.app.AuthTask;
import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.android.sdk.jsbridge.ui.MCWebViewGroup;
import com.telbevik.keycustomer.ArgumentChecker;
import com.telbevik.keycustomer.WebViewCacheManager;
import com.telbevik.keycustomer.Logger2;
import com.telbevik.keycustomer.LocationMarker;
import com.telbevik.keycustomer.JsBridgeCallback;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IEntry WebView 封装
 */
@Keep
public class WebViewWidgetNew extends FrameLayout {


    /**
     * Every constructor delegates to init, so the web view, its clients and the default handlers
     * exist before any setter runs.
     */
    public WebViewWidgetNew(Context context) {
        super(context);
        init(context);
    }

    public WebViewWidgetNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebViewWidgetNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 错误页面
     */
    private View errorView;
    /**
     * 正常页面
     */
    private RelativeLayout contentView;
    /**
     * 加载进度框
     */
    private ProgressBar progressBar;
    /**
     * 要加载的 url
     */
    private String url;
    /**
     * url 参数
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * get 请求拼接后的 url
     */
    private String loadUrl;
    /**
     * post 请求的参数
     */
    private String postParam;
    /**
     * get请求的参数
     */
    private String loadParam;
    /**
     * url 中 #/ 之后的部分
     */
    private String jumpUrl = "";
    /**
     * Taken from webViewGroup in init; the nested clients reach it directly to run javascript:
     * URLs.
     */
    public MCWebView webView;
    public MCWebViewGroup webViewGroup;
    /**
     * Directory under the external cache dir, used as both the database path and the app cache
     * path.
     */
    private String WEB_VIEW_DATA;
    /**
     * 线程ID
     */
    private int tid;
    /**
     * Token added to the user agent so pages can recognize this container.
     */
    private static final String IEntryTag = "IEntryAndroid";
    /**
     * 处理js call native 方法的handler
     */
    private Map<String, JsHandler> jsHandlerMap = new HashMap<>();
    /**
     * 是否使用JS bridge
     */
    private boolean enableJsBridge = true;

    /**
     * JS call Natvie Callback
     */
    private Map<String, NativeCallback> nativeCallbackMap = new HashMap<>();

    private void init(Context context) {
        // Order matters: tid is captured first because callJsMethod, invokeJSMethod and
        // startThirdActivity compare against it, and WEB_VIEW_DATA must be set before
        // setWebSettings reads it.
        tid = Process.myTid();
        WEB_VIEW_DATA = getContext().getExternalCacheDir() + File.separator + "WebViewData";
        registerDefaultJsMethod();

        // addErrorView returns null here, so without an override errorView stays null and
        // showErrorView does nothing.
        errorView = addErrorView();
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }

        contentView = new RelativeLayout(getContext());

        // The web view sits in webViewGroup, which sits in contentView; showErrorView hides or
        // shows contentView as a whole.
        webViewGroup = new MCWebViewGroup(context);
        webView = webViewGroup.getWebView();
        contentView.addView(webViewGroup, LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
        addView(contentView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        setWebSettings(webView.getSettings());
        webView.setWebViewClient(getWebViewBaseClient());
        webView.setDownloadListener(getDownloadListener());
        webView.setWebChromeClient(getWebBaseChromeClient());

    }

    /**
     * Registers the built-in handlers reachable through ientry:callEntryNative URLs; a later
     * registerJsMethod call with the same name replaces any of them.
     */
    private void registerDefaultJsMethod() {
        registerJsMethod("nativeLog", new JsHandler() {
            @Override
            public void handle(String params, JsCallback callback) {
                Logger2.d(params);
            }
        });

        registerJsMethod("showToast", new JsHandler() {
            @Override
            public void handle(final String params, JsCallback callback) {
                // The toast is posted to the view's queue, so it is shown from the view's own
                // thread whatever thread runs the handler.
                post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), params, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        registerJsMethod("jsCallNativeWithoutClosure", new JsHandler() {
            @Override
            public void handle(String params, JsCallback callback) {
                Logger2.d(params);
            }
        });

        registerJsMethod("jsCallNativeWithClosure", new JsHandler() {
            @Override
            public void handle(String params, JsCallback callback) {
                Logger2.d(params);
                // The reply reaches the page as IEntryJs.callEntryJsClosure(methodName, callTime,
                // 'native call js closure').
                callback.callbackJs("native call js closure");
            }
        });

        registerJsMethod("nativeCallJsWithoutCallback", new JsHandler() {
            @Override
            public void handle(String params, JsCallback callback) {
                Logger2.d(params);
                callJsMethod("jsWithoutCallback", "native call js method without callback", null);
            }
        });

        registerJsMethod("nativeCallJsWithCallback", new JsHandler() {
            @Override
            public void handle(String params, JsCallback callback) {
                Logger2.d(params);
                // The callback is stored under jsWithCallback plus the call time. The page's
                // answer through ientry:callEntryNativeCallback removes it and logs the result.
                callJsMethod("jsWithCallback", "native call js method with callback", new NativeCallback() {
                    @Override
                    public void callbackNative(String result) {
                        Logger2.d(result);
                    }
                });
            }
        });

    }

    /**
     * 解析成get形式和post形式的参数
     */
    private void assembleParams() {
        // Both strings are rebuilt from scratch on every call, so they always mirror params.
        // HashMap iteration order means the order of pairs in them is not fixed.
        postParam = "";
        loadParam = "";
        for (Map.Entry<String, String> item : params.entrySet()) {
            // pay_end_time is kept even when its value is null or empty: the value becomes an
            // empty string, so the key is still emitted as pay_end_time=. Any other entry with an
            // empty key or value is skipped.
            if ("pay_end_time".equals(item.getKey())) {
                if (TextUtils.isEmpty(item.getValue())) {
                    item.setValue("");
                }
            } else if (TextUtils.isEmpty(item.getKey()) || TextUtils.isEmpty(item.getValue())) {
                continue;
            }
            String key = URLEncoder.encode(item.getKey());
            // URLEncoder writes spaces as plus signs, and the replace turns them into %20. For a=x
            // y this gives loadParam a=x%20y, while postParam keeps the raw a=x y.
            String value = URLEncoder.encode(item.getValue()).replace("+", "%20");
            loadParam += key + "=" + value + "&";
            postParam += item.getKey() + "=" + item.getValue() + "&";
        }
        // Drops the trailing ampersand. postParam gets a pair whenever loadParam does, so trimming
        // one character from each keeps them in step.
        if (loadParam.length() > 0) {
            loadParam = loadParam.substring(0, loadParam.length() - 1);
            postParam = postParam.substring(0, postParam.length() - 1);
        }
    }

    /**
     * 添加失败界面
     */
    public View addErrorView() {
        // Public hook; returning null disables the error view.
        return null;
    }

    /**
     * 设置 Web 参数
     *
     * @param param 参数
     */
    public WebViewWidgetNew setParam(String key, String param) {
        // Chainable. A null value is stored in the map but left out of both encoded strings,
        // unless the key is pay_end_time.
        params.put(key, param);
        assembleParams();
        return this;
    }

    public WebViewWidgetNew removeParam(String key) {
        params.remove(key);
        assembleParams();
        return this;
    }

    public String getParam(String key) {
        return params.get(key);
    }

    /**
     * 设置 Url 参数
     */
    public void setParams(Map<String, String> params) {
        // A null or empty map adds nothing, but the strings are still rebuilt.
        if (params != null && params.size() > 0) {
            this.params.putAll(params);
        }
        assembleParams();
    }

    /**
     * 清空参数
     */
    public void clearParams() {
        params.clear();
        assembleParams();
    }

    /**
     * 设置要加载的 url
     */
    public void setUrl(String url) {
        // Only stores the URL; nothing loads until loadUrl or postUrl. The web client also
        // overwrites it with each URL it lets the WebView navigate to.
        this.url = url;
    }

    /**
     * Holds the last loaded URL without its #/ fragment. The clients compare against this same
     * value to detect failures of the main page.
     */
    public String getLoadUrl() {
        return loadUrl;
    }

    /**
     * 检查参数
     */
    public void assertParams() {
        ArgumentChecker.checkArgument(url);
    }

    public void loadUrl() {
        assertParams();
        loadUrl = url;

        if (!TextUtils.isEmpty(loadParam)) {
            if (loadUrl.contains("#/")) {
                jumpUrl = loadUrl.substring(loadUrl.indexOf("#/"));
                loadUrl = loadUrl.substring(0, loadUrl.indexOf("#/"));
            } else {
                jumpUrl = "";
            }
            loadUrl = replaceRepeatParams(loadUrl, params);
            if (!loadUrl.contains("?")) {
                loadUrl += "?" + loadParam;
            } else if (loadUrl.endsWith("?")) {
                loadUrl += loadParam;
            } else if (!loadUrl.endsWith("&")) {
                loadUrl += "&" + loadParam;
            } else {
                loadUrl += loadParam;
            }
        }
        Logger2.d("orig url " + url + "\nload url " + loadUrl + jumpUrl);
        // prepareWebView is called on every load, before the WebView request is made.
        WebViewCacheManager.getInstance().prepareWebView(webView, getContext());
        // The loadUrl field keeps the fragment-free form; only the request itself carries jumpUrl.
        webView.loadUrl(loadUrl + jumpUrl);
    }

    private String replaceRepeatParams(String loadUrl, Map<String, String> params) {
        try {
            String result = loadUrl;
            for (Map.Entry<String, String> item : params.entrySet()) {
                // For each key whose encoded form plus = appears in the URL, the segment is cut
                // from its start up to the next & or the end of the URL. If anything throws, the
                // input URL is returned unchanged.
                String encodeKey = URLEncoder.encode(item.getKey()) + "=";
                if (result.contains(encodeKey)) {
                    // Searching for &key= first matches the whole parameter rather than a longer
                    // key ending in the same letters: in ?uid=1&id=2 the key id cuts &id=2. When
                    // the match starts at &, that & is cut too.
                    int start = result.indexOf("&" + item.getKey() + "=");
                    if (start == -1) start = result.indexOf(encodeKey);
                    int end = result.indexOf("&", start + 1);
                    if (end == -1) end = result.length();
                    result = result.replace(result.substring(start, end), "");
                }
            }
            return result;
        } catch (Exception e) {
            Logger2.e(e);
            return loadUrl;
        }
    }

    /**
     * 解析后使用POST请求
     */
    public void postUrl() {
        assertParams();
        // Without a POST body this falls back to loadUrl, which then loads url as is because
        // loadParam is empty too.
        if (TextUtils.isEmpty(postParam)) {
            loadUrl();
        } else {
            Logger2.d("post url " + url + " with params " + postParam);
            // loadUrl is set to the bare url so checkError and onPageStarted recognize this page.
            this.loadUrl = url;
            WebViewCacheManager.getInstance().prepareWebView(webView, getContext());
            // postParam is sent without URL encoding, and getBytes uses the platform default
            // charset.
            webView.postUrl(url, postParam.getBytes());
        }
    }

    /**
     * 设置webview的相关属性
     */
    public void setWebSettings(WebSettings setting) {
        // Turns on JavaScript and DOM storage, points the database and app cache at WEB_VIEW_DATA,
        // and uses the default cache mode. The alipay branch of shouldOverrideUrlLoading later
        // switches the mode to no-cache.
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setDatabasePath(WEB_VIEW_DATA);
        setting.setAppCacheEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setAppCachePath(WEB_VIEW_DATA);
        // Keeps the existing user agent and appends the IEntryAndroid tag plus a second token.
        setting.setUserAgentString(setting.getUserAgentString() + " " + IEntryTag + " " + "MCMallKeyCustomerAndroid");
    }


    public WebBaseChromeClient getWebBaseChromeClient() {
        return new WebBaseChromeClient(this);
    }

    public WebViewBaseClient getWebViewBaseClient() {
        return new WebViewBaseClient(this);
    }

    public DownloadListener getDownloadListener() {
        return new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                // Downloads are not handled in the view: the first argument, the URL, is opened
                // with an ACTION_VIEW intent through startThirdActivity.
                Uri uri = Uri.parse(s);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startThirdActivity(intent);
            }
        };
    }

    /**
     * Passes page load progress to the widget's setLoadProgress.
     */
    public static class WebBaseChromeClient extends WebChromeClient {

        private WebViewWidgetNew widget;

        public WebBaseChromeClient(WebViewWidgetNew widget) {
            this.widget = widget;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            widget.setLoadProgress(newProgress);
        }
    }

    public void setLoadProgress(int newProgress) {
        if (progressBar == null) {
            return;
        }
        // A progress of 100 or more hides the bar, and anything lower shows it with that value.
        // With no progress bar set, the call returns at once.
        if (newProgress >= 100) {
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(newProgress);
        }
    }

    /**
     * Handles navigation and error events for one widget. It reads and writes that widget's
     * private fields directly: loadUrl, url, enableJsBridge and the two maps.
     */
    public static class WebViewBaseClient extends WebViewClient {
        private WebViewWidgetNew widget;
        private String entryTag = "ientry:";
        private String callEntryNative = "callEntryNative";
        private String callEntryNativeCallback = "callEntryNativeCallback";
        /**
         * Static, so the asset script is read once and shared by every client instance.
         */
        private static String jsContent;

        public WebViewBaseClient(WebViewWidgetNew widget) {
            this.widget = widget;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError
                sslError) {
            // Every SSL error cancels the request, so a page with a certificate problem does not
            // load.
            sslErrorHandler.cancel();
        }


        @Override
        @TargetApi(21)
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            checkError(request.getUrl().toString());
        }

        @Override
        @TargetApi(21)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            checkError(request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String url) {
            checkError(url);
        }

        private void checkError(String url) {
            // Only a failure of the exact URL stored as loadUrl shows the error view. Failures of
            // images, scripts or other subresources, whose URLs differ, leave the page visible.
            if (url != null && url.equals(widget.loadUrl)) {
                widget.showErrorView(true);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // With the bridge off, the IEntry.js asset is read at the first page start;
            // onPageFinished then runs it.
            if (!widget.enableJsBridge && jsContent == null)
                jsContent = widget.getAssetFileContent("IEntry.js");

            // A fresh start of the main page hides any error view left from an earlier failure.
            if (s != null && s.equals(widget.loadUrl)) {
                widget.showErrorView(false);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // With the bridge on, the base client handles page finish. With it off, the cached
            // script is run instead and the base method is not called.
            if (widget.enableJsBridge) {
                super.onPageFinished(webView, s);
            } else {
                webView.loadUrl("javascript:" + jsContent);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Logger2.d("along shouldOverrideUrlLoading " + url);
            // tel: links open the dialer and are never loaded in the page. If starting the dialer
            // throws, the error is logged and a toast is shown.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                try {
                    widget.startThirdActivity(intent);
                } catch (Exception e) {
                    Logger2.e(e);
                    Toast.makeText(widget.getContext(),"请检查您的设备是否可拨打电话", Toast.LENGTH_SHORT).show();
                }
                return true;
            } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    // Switches the web view to no-cache before handing off to the payment app.
                    widget.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    final Intent alipayIntent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                    if (alipayIntent.resolveActivity(widget.getContext().getPackageManager()) == null) {
                        payFail(5, 1, "0", "您还没有安装支付宝");
                        Logger2.d("您还没有安装支付宝");
                    }
                    widget.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                alipayIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                                alipayIntent.setComponent(null);
                                alipayIntent.setSelector(null);
                                widget.startThirdActivity(alipayIntent);
                            } catch (Exception e) {
                                Logger2.e(e);
                                Toast.makeText(widget.getContext(), "您还没有安装支付宝哦", Toast.LENGTH_LONG).show();
                            }
                        }
                    }, 1000);

                } catch (Exception e) {
                    Logger2.e(e);
                    Toast.makeText(widget.getContext(), "您还没有安装支付宝哦", Toast.LENGTH_LONG).show();
                }

                return true;
            } else if (!widget.enableJsBridge && url.startsWith(entryTag)) {
                //解析参数
                parseJsCall(url);
                // ientry: URLs are consumed as bridge calls only while the built-in bridge is off,
                // and are never navigated to.
                return true;
            }

            // Otherwise the base client decides while the bridge is on. A URL that the WebView
            // will load itself is stored as widget.url, so a later loadUrl or postUrl builds from
            // it.
            if (widget.enableJsBridge && super.shouldOverrideUrlLoading(webView, url)) {
                return true;
            } else {
                widget.url = url;
                return false;
            }
        }

        private void payFail(int payType, int payResult, String payCode, String payMessage) {
            // payType and payResult are put in quotes as strings, and the other two go through
            // quoteJsString. payFail(5, 1, "0", "x") gives
            // javascript:sendPaySdkState('5','1','0','x').
            String javascript = "javascript:sendPaySdkState('" + payType + "','" + payResult + "'," + quoteJsString(payCode) + "," + quoteJsString(payMessage) + ")";
            widget.webView.loadUrl(javascript);
        }

        private void parseJsCall(String url) {
            // Expects ientry:<name>/<json>. The name runs from just after the prefix up to the
            // first slash, and the JSON follows that slash.
            String nativeName = url.substring(entryTag.length(), url.indexOf("/"));
            Logger2.d("along nativeName " + nativeName);
            try {
                // For
                // ientry:callEntryNative/{"methodName":"showToast","callTime":"123","params":"hi%20there"},
                // the showToast handler receives hi there. Missing JSON fields read as empty
                // strings through optString.
                JSONObject object = new JSONObject(url.substring(url.indexOf("/") + 1));
                final String methodName = object.optString("methodName");
                final String methodCallTime = object.optString("callTime");
                final String params = URLDecoder.decode(object.optString("params"));
                if (callEntryNative.equals(nativeName)) {
                    // A method name with no registered handler is ignored without a log entry.
                    JsHandler handler = widget.jsHandlerMap.get(methodName);
                    if (handler != null) {
                        handler.handle(params, new JsCallback() {
                            @Override
                            public void callbackJs(String callbackValue) {
                                // The reply echoes methodName and callTime so the page can match
                                // it to its pending call.
                                widget.invokeJSMethod("IEntryJs.callEntryJsClosure", methodName, methodCallTime, callbackValue);
                            }
                        });
                    }
                } else if (callEntryNativeCallback.equals(nativeName)) {
                    // remove makes each callback single-use. The key is the method name plus the
                    // call time that callJsMethod sent, e.g. jsWithCallback123; a second reply
                    // with that key only logs.
                    NativeCallback callback = widget.nativeCallbackMap.remove(methodName + methodCallTime);
                    if (callback == null) {
                        Logger2.d("未找到native方法" + methodName + "的回调方法，请确认该方法存在回调方法");
                    } else {
                        callback.callbackNative(params);
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is logged and the call is dropped.
                Logger2.e(e);
            }
        }
    }

    /**
     * JS call native
     */
    public void registerJsBridge(String methodName, LocationMarker jsBridge) {
    }

    /**
     * 调用web端准备的方法
     */
    public void callJsBridgeHandler(String bridgeName, String params, JsBridgeCallback callback) {
    }

    /**
     * js call Native
     */
    public void registerJsMethod(String methodName, JsHandler handler) {
        // One handler per name; registering a name again replaces the earlier handler.
        jsHandlerMap.put(methodName, handler);
    }

    /**
     * native Call Js
     */
    public void callJsMethod(final String methodName, final String params, final NativeCallback callback) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The call time is also the reply key. Two calls of the same method in the same
                // millisecond share a key, so the later callback replaces the earlier one.
                long callTime = System.currentTimeMillis();
                if (callback != null) {
                    nativeCallbackMap.put(methodName + callTime, callback);
                }
                invokeJSMethod("IEntryJs.callEntryJs", methodName, callTime, params);
            }
        };
        // Runs inline on the thread that built the widget; from any other thread it is posted to
        // the view's queue, so the WebView is used from that thread.
        if (tid == Process.myTid()) {
            r.run();
        } else {
            post(r);
        }
    }

    /**
     * 支付宝登录实现
     */
    public String alipayLogin(final Activity activity, final String authInfo) {
        AuthTask authTask = new AuthTask(activity);
        // The call waits until authV2 returns. The method returns that map's result entry, or null
        // when there is none.
        final Map<String, String> result = authTask.authV2(authInfo, true);
        return result.get("result");
    }


    public final void invokeJSMethod(String methodName, final Object... params) {
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                // Any CharSequence is quoted with quoteJsString, Integer, Long and Boolean are
                // written as they are, and other types are logged and left out.
                // invokeJSMethod("f", "a", 5L, true) gives javascript:f('a',5,true).
                String paramStr = "";
                if (params != null && params.length > 0) {
                    for (int i = 0; i < params.length; i++) {
                        if (params[i] instanceof CharSequence) {
                            paramStr += quoteJsString(params[i].toString());
                        } else if (params[i] instanceof Integer || params[i] instanceof Long) {
                            paramStr += params[i];
                        } else if (params[i] instanceof Boolean) {
                            paramStr += params[i];
                        } else {
                            Logger2.d("along Unsupport datatype " + params[i]);
                            continue;
                        }
                        if (i != params.length - 1) {
                            paramStr += ",";
                        }
                    }
                }
                String script;
                // With no usable arguments, the function is called with empty parentheses.
                if (paramStr.equals("") || paramStr.equals(",")) {
                    script = String.format("javascript:%s()", methodName);
                } else {
                    script = String.format("javascript:%s(%s)", methodName, paramStr);
                }
                Logger2.d("along execute js " + script);
                webView.loadUrl(script);
            }
        };
        if (tid == Process.myTid()) {
            r.run();
        } else {
            post(r);
        }
    }


    public void onWebResume() {
        webView.onResume();
    }

    /**
     * 销毁
     */
    public void onWebDestroy() {
        if (webView != null) {
            removeView(webView);
            // The webView field is not cleared after destroy, so this widget must not load pages
            // again.
            webView.destroy();
        }
    }

    public void onWebPause() {
        webView.onPause();
    }

    public void onWebActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Takes effect only for later events: onPageStarted, onPageFinished and
     * shouldOverrideUrlLoading read it each time.
     */
    public void setEnableJsBridge(boolean enable) {
        this.enableJsBridge = enable;
    }

    public void onWebBackPressed() {
        // Steps back in the page history and calls onWebGoBack; at the start of the history it
        // calls onWebGoBackLast instead. Both hooks are empty here.
        if (webView.canGoBack()) {
            webView.goBack();
            onWebGoBack();
        } else {
            onWebGoBackLast();
        }
    }

    public void onWebGoBackLast() {

    }

    public void onWebGoBack() {

    }


    private static String quoteJsString(String value) {
        StringBuilder sb = new StringBuilder("'");
        String s = String.valueOf(value);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c == '%' || c < 0x20 || c == '\u2028' || c == '\u2029' || c == '<' || c == '>') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('\'').toString();
    }

    public void payFail(int payType, int payResult, String payCode, String payMessage) {
        try {
            // Same script as the client's payFail, but any exception from loadUrl is logged
            // instead of thrown.
            String javascript = "javascript:sendPaySdkState('" + payType + "','" + payResult + "'," + quoteJsString(payCode) + "," + quoteJsString(payMessage) + ")";
            webView.loadUrl(javascript);
        } catch (Exception e) {
            Logger2.e(e);
        }
    }

    public void showErrorView(boolean isShow) {
        // Swaps contentView and the error view; does nothing while no error view exists.
        if (errorView == null) {
            return;
        }
        if (isShow) {
            contentView.setVisibility(GONE);
            errorView.setVisibility(VISIBLE);
        } else {
            contentView.setVisibility(VISIBLE);
            errorView.setVisibility(GONE);
        }
    }

    /**
     * 开启第三方应用页面. 如第三方app的activity等
     */
    private void startThirdActivity(final Intent intent) {
        // setFlags replaces any flags the intent already had with NEW_TASK, so the start also
        // works from a non-Activity context. The start itself runs on the widget's thread, inline
        // or posted.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                getContext().startActivity(intent);
            }
        };
        if (tid == Process.myTid()) {
            r.run();
        } else {
            post(r);
        }
    }

    /**
     * Receives the URL-decoded params of a page call and a JsCallback for replying; it runs on the
     * thread that delivers shouldOverrideUrlLoading.
     */
    public static interface JsHandler {
        public void handle(String params, JsCallback callback);
    }

    public static interface JsCallback {
        public void callbackJs(String result);
    }

    /**
     * Stored by callJsMethod and called at most once, with the params of the page's reply.
     */
    public static interface NativeCallback {
        public void callbackNative(String result);
    }


    public String getAssetFileContent(String filename) {
        String retVal = "";
        BufferedReader br = null;
        try {
            // Reads the asset line by line. It skips blank lines, cuts each line at its first //,
            // drops lines left empty by the cut, and joins the rest with newlines. On an
            // IOException, whatever was read so far, possibly an empty string, is returned.
            br = new BufferedReader(new InputStreamReader(getContext().getAssets().open(filename)));
            String temp;
            while ((temp = br.readLine()) != null) {
                if (TextUtils.isEmpty(temp)) {
                    continue;
                }
                int index = temp.indexOf("//");
                if (index != -1) {
                    temp = temp.substring(0, index);
                }
                if (TextUtils.isEmpty(temp)) {
                    continue;
                }
                retVal = retVal + temp + "\n";
            }
        } catch (IOException e) {
            Logger2.e(e);
        }finally {
            // The reader is closed in finally whether reading succeeded or not; a failure to close
            // is only logged.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Logger2.e(e);
                }
            }
        }
        return retVal;
    }
}
