/*
 * Connects page scripts and native objects in both directions on top of the com.tencent.smtt
 * WebView. Page calls arrive at BridgeObject.call. Each call resolves "namespace.name" to an
 * MCJavascriptInterface method among the objects registered for that namespace, converts the data
 * argument to the method's declared type, invokes it and returns a JSON string. A BridgeHandler
 * per call carries either the immediate result or, after startAsync, later progress and completion
 * sent to the page's callback function. Native calls to the page get an id, are queued until
 * dispatchStartupQueue runs, and their replies come back through returnValue.
 */
package com.telbevik.android.sdk.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带 JS bridge 的 WebView。
 * H5 通过 window._mcbridge.call("命名空间.方法名", '{"data":参数,"_dscbstub":"回调名"}') 调用原生，
 * 原生方法用 {@link MCJavascriptInterface} 标注，参数是 {@link MCParameter}；
 * 同步结果作为 call 的返回值，异步结果（startAsync 之后 complete）通过回调名回给 H5。
 * 原生调 H5 用 {@link #callJsMethod}，bridge 初始化（bridgeInit）之前的调用先排队。
 */
public class MCWebView extends WebView {

    // 每个命名空间可注册多个对象，按注册顺序查找方法
    private final Map<String, List<Object>> javaScriptNamespaceInterfaces = new HashMap<>();
    /**
     * Always installed as the real chrome client. setWebChromeClient and addWebChromeClient hand
     * clients to this wrapper instead of replacing it.
     */
    private final WebChromeClientWrapper chromeClientWrapper = new WebChromeClientWrapper();
    private final List<com.telbevik.android.sdk.jsbridge.OnScrollChangeListener> scrollChangeListeners = new ArrayList<>();
    /**
     * Keyed by call id. An entry stays until the page reports complete, so a page that never
     * completes keeps its handler.
     */
    private final Map<Integer, OnReturnValue> handlerMap = new HashMap<>();
    /**
     * Non-null means the page bridge is not ready yet. dispatchStartupQueue drains it and sets it
     * to null for good, after which calls go out directly.
     */
    private List<String> callInfoList = new ArrayList<>();
    /**
     * Never reset. It is read and incremented only inside the synchronized callJsMethod.
     */
    private int callID = 0;
    private boolean javascriptDialogBlock = true;
    private JavascriptCloseWindowListener javascriptCloseWindowListener;
    private final Gson gson = new Gson();

    /**
     * H5 对原生方法调用的返回值
     */
    public interface OnReturnValue {
        void onValue(Object value);
    }

    public MCWebView(Context context) {
        super(context);
        init();
    }

    public MCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both bridge objects are registered during construction, so they exist before any page loads.
     * super.setWebChromeClient is called directly because the override would only update the
     * wrapper.
     */
    private void init() {
        super.setWebChromeClient(chromeClientWrapper);
        super.addJavascriptInterface(new BridgeObject(), Constant.BRIDGE_NAME);
        addJavascriptObject(new InternalJavascriptObject(this), Constant.INTERNAL_BRIDGE_NAMESPACE);
    }

    /**
     * H5 调用入口（window._mcbridge）
     */
    @Keep
    public class BridgeObject {
        /**
         * Only methods carrying JavascriptInterface are visible to page script on this object, so
         * call is the single entry point.
         */
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            return MCWebView.this.call(methodName, argStr);
        }
    }

    /**
     * 注册一个 JS 对象，namespace 为空时方法名不带前缀；同名方法以后注册的为准
     */
    public void addJavascriptObject(Object object, String namespace) {
        // A null namespace becomes the empty string, which findMethod also uses for names without
        // a dot.
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            List<Object> objects = javaScriptNamespaceInterfaces.get(namespace);
            if (objects == null) {
                objects = new ArrayList<>();
                javaScriptNamespaceInterfaces.put(namespace, objects);
            }
            // For example, registering A and then B under "ui" searches B first.
            objects.add(0, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        // Drops every object in that namespace at once.
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        chromeClientWrapper.setWebChromeClient(client);
    }

    public void addWebChromeClient(WebChromeClient client) {
        chromeClientWrapper.addWebChromeClient(client);
    }

    public void addOnScrollChangeListener(com.telbevik.android.sdk.jsbridge.OnScrollChangeListener listener) {
        scrollChangeListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (com.telbevik.android.sdk.jsbridge.OnScrollChangeListener listener : scrollChangeListeners) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setJavascriptCloseWindowListener(JavascriptCloseWindowListener listener) {
        this.javascriptCloseWindowListener = listener;
    }

    /**
     * 按 "命名空间.方法名" 找到标注的方法
     */
    private Object[] findMethod(String methodName) {
        String namespace = "";
        String name = methodName;
        // Splits on the last dot, so "a.b.c" looks in namespace "a.b" for name "c".
        int pos = methodName.lastIndexOf('.');
        if (pos != -1) {
            namespace = methodName.substring(0, pos);
            name = methodName.substring(pos + 1);
        }
        List<Object> targets = javaScriptNamespaceInterfaces.get(namespace);
        if (targets == null) {
            return null;
        }
        for (Object target : targets) {
            // getMethods lists public methods, including inherited ones, in no specified order.
            // Two annotated methods with the same name in one object therefore resolve
            // unpredictably.
            for (Method method : target.getClass().getMethods()) {
                MCJavascriptInterface annotation = method.getAnnotation(MCJavascriptInterface.class);
                if (annotation != null && annotation.name().equals(name)) {
                    return new Object[]{target, method};
                }
            }
        }
        return null;
    }

    public boolean hasNativeMethod(String name) {
        return findMethod(name) != null;
    }

    /**
     * 执行 H5 的一次调用，返回 {"code":0,"data":...}；找不到方法时 code 为 -1
     */
    public String call(String methodName, String argStr) {
        // code starts at -1 and becomes 0 only after the invoke returns, so a lookup miss, bad
        // argument JSON or a throwing method all answer code -1 with no data.
        final JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            Object[] found = methodName == null ? null : findMethod(methodName);
            if (found == null) {
                Log.w(Constant.LOG_TAG, "Js bridge called, but can't find a corresponded JavascriptInterface method: " + methodName);
                return ret.toString();
            }
            String data = null;
            String callback = null;
            // Either key may be missing. Without _dscbstub, async results have no callback to
            // reach. A missing or null data gives the method a null argument.
            if (!TextUtils.isEmpty(argStr)) {
                JSONObject args = new JSONObject(argStr);
                if (args.has("_dscbstub")) {
                    callback = args.getString("_dscbstub");
                }
                if (args.has("data") && !args.isNull("data")) {
                    data = args.get("data").toString();
                }
            }
            Method method = (Method) found[1];
            Type argType = null;
            Type[] paramTypes = method.getGenericParameterTypes();
            // Only a one-parameter method with a generic parameter type supplies a target type,
            // taken from its first type argument. For example, MCParameter<JSONObject> yields
            // JSONObject. Otherwise data stays a string.
            if (paramTypes.length == 1 && paramTypes[0] instanceof ParameterizedType) {
                argType = ((ParameterizedType) paramTypes[0]).getActualTypeArguments()[0];
            }
            BridgeHandler handler = new BridgeHandler(callback);
            MCParameter<Object> parameter = new MCParameter<>(convertArgs(data, argType), handler);
            // Methods with one parameter receive the MCParameter. Any other method is invoked with
            // no arguments, and if it actually takes more, invoke throws and the call answers code
            // -1.
            Object result = paramTypes.length == 1 ? method.invoke(found[0], parameter) : method.invoke(found[0]);
            // A non-null return value becomes the result unless the method already called complete
            // synchronously, in which case the completed value wins.
            if (result != null && !handler.completed) {
                handler.value = result;
                handler.completed = true;
            }
            ret.put("code", 0);
            // After startAsync with no synchronous complete, the reply has code 0 and no data. The
            // real result reaches the page later through send.
            if (handler.completed && handler.value != null) {
                ret.put("data", toJs(handler.value));
            }
        } catch (Exception e) {
            Log.e(Constant.LOG_TAG, "Call failed: " + methodName, e);
        }
        return ret.toString();
    }

    private Object convertArgs(String data, Type type) {
        if (data == null) {
            return null;
        }
        try {
            // Untyped, Object and String parameters get the raw JSON text, so {"a":1} stays a
            // string. JSON types are parsed with org.json and anything else with Gson. A parse
            // failure is logged and yields null rather than failing the call.
            if (type == null || type == Object.class || type == String.class) {
                return data;
            }
            if (type == JSONObject.class) {
                return new JSONObject(data);
            }
            if (type == JSONArray.class) {
                return new JSONArray(data);
            }
            return gson.fromJson(data, type);
        } catch (Exception e) {
            Log.e(Constant.LOG_TAG, "Bad args: " + data, e);
            return null;
        }
    }

    private Object toJs(Object value) {
        // Values org.json can hold pass through. Anything else goes through Gson and is re-parsed
        // as an object, then as an array, and falls back to the raw JSON string. For example, a
        // List becomes a JSONArray.
        if (value instanceof JSONObject || value instanceof JSONArray || value instanceof String
                || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        String json = gson.toJson(value);
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            try {
                return new JSONArray(json);
            } catch (JSONException e2) {
                return json;
            }
        }
    }

    /**
     * 一次调用的结果通道
     */
    private class BridgeHandler implements CompletionHandler {
        private final String callback;
        /**
         * Set by startAsync. Before that, complete only records the value for call to return.
         */
        private boolean async;
        boolean completed;
        Object value;

        BridgeHandler(String callback) {
            this.callback = callback;
        }

        /**
         * Run synchronously before startAsync, complete leaves the value for call's reply. After
         * startAsync, the value is pushed to the page at once.
         */
        @Override
        public void complete(Object value) {
            this.value = value;
            this.completed = true;
            if (async) {
                send(value, true);
            }
        }

        @Override
        public void progress(Object value) {
            // progress always pushes, even without startAsync, and never deletes the callback, so
            // the page can receive several updates.
            send(value, false);
        }

        @Override
        public void startAsync() {
            async = true;
        }

        private void send(Object value, boolean complete) {
            // Without a callback name, nothing is sent.
            if (TextUtils.isEmpty(callback)) {
                return;
            }
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", 0);
                ret.put("data", value == null ? JSONObject.NULL : toJs(value));
            } catch (JSONException e) {
                Log.e(Constant.LOG_TAG, "callback", e);
            }
            // Produces a script like cb({"code":0,"data":5}.data); so the page function receives
            // only the data. On completion, window.cb is deleted, so later sends find no function.
            String script = String.format("%s(%s.data);", callback, ret.toString());
            if (complete) {
                script += "delete window." + callback;
            }
            evaluateJavascriptOnMainThread(script);
        }
    }

    /**
     * 原生调用 H5 注册的方法；bridge 初始化前先排队
     */
    public void callJsMethod(String method, Object... args) {
        callJsMethod(method, args, null);
    }

    /**
     * Arguments are converted with toJs and placed in data as a JSON string. The page answers
     * through returnValue with the same callbackId. The method is synchronized together with
     * dispatchStartupQueue, so a call cannot slip in between draining the queue and clearing it.
     */
    public synchronized void callJsMethod(String method, Object[] args, OnReturnValue handler) {
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                array.put(arg == null ? JSONObject.NULL : toJs(arg));
            }
        }
        // The handler is stored under its id before the call is sent, so a reply can find it.
        int id = callID++;
        if (handler != null) {
            handlerMap.put(id, handler);
        }
        JSONObject info = new JSONObject();
        try {
            info.put("method", method);
            info.put("callbackId", id);
            info.put("data", array.toString());
        } catch (JSONException e) {
            Log.e(Constant.LOG_TAG, "callJsMethod", e);
        }
        if (callInfoList != null) {
            callInfoList.add(info.toString());
        } else {
            dispatchJavascriptCall(info.toString());
        }
    }

    private void dispatchJavascriptCall(String info) {
        evaluateJavascriptOnMainThread(String.format("window._handleMessageFromNative(%s)", info));
    }

    /**
     * H5 bridge 初始化完成，发出排队的调用
     */
    public synchronized void dispatchStartupQueue() {
        // Queued calls go out in the order they were made. Setting the list to null makes this
        // happen only once.
        if (callInfoList != null) {
            for (String info : callInfoList) {
                dispatchJavascriptCall(info);
            }
            callInfoList = null;
        }
    }

    /**
     * H5 对 callJsMethod 的返回
     */
    public void returnValue(JSONObject args) {
        if (args == null) {
            return;
        }
        try {
            // id and complete are required. A missing one throws JSONException, which is logged,
            // and the reply is dropped. Replies with complete false keep the handler for further
            // values.
            int id = args.getInt("id");
            boolean isCompleted = args.getBoolean("complete");
            OnReturnValue handler = handlerMap.get(id);
            Object data = args.has("data") ? args.get("data") : null;
            if (handler != null) {
                handler.onValue(data);
                if (isCompleted) {
                    handlerMap.remove(id);
                }
            }
        } catch (JSONException e) {
            Log.e(Constant.LOG_TAG, "returnValue", e);
        }
    }

    /**
     * H5 请求关闭页面：监听者不拦截时关闭所在 Activity
     */
    public String closePage(Object args) {
        // Posted so the listener and finish run on the UI thread. A listener returning false keeps
        // the page open.
        post(new Runnable() {
            @Override
            public void run() {
                if (javascriptCloseWindowListener == null || javascriptCloseWindowListener.onClose()) {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        });
        return null;
    }

    public void disableJavascriptDialogBlock(boolean disable) {
        // Stored inverted, so passing true turns blocking off.
        javascriptDialogBlock = !disable;
    }

    public boolean isJavascriptDialogBlock() {
        return javascriptDialogBlock;
    }

    /**
     * 在主线程执行一段 JS
     */
    public void evaluateJavascriptOnMainThread(final String jsString) {
        // Runs directly when already on the main looper and posts otherwise, so callers on any
        // thread can use it. Posted scripts run in the order they were posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(jsString, null);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(jsString, null);
                }
            });
        }
    }
}
