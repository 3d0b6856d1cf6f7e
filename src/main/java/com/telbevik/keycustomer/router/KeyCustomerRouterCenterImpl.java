package com.telbevik.keycustomer.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.telbevik.keycustomer.GsonUtil;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.RouterNavigator;
import com.telbevik.keycustomer.RouterRequest;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.SystemInfoUtils;
import com.telbevik.keycustomer.UrlBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.net.URLDecoder;
import java.util.HashMap;

public final class KeyCustomerRouterCenterImpl implements IKeyCustomerRouterCenter {

    // lazily resolved application context
    private final Lazy appContextDelegate = LazyKt.lazy(new Function0<Context>() {
        @Override
        public Context invoke() {
            // Runs only on the first getAppContext call; a missing Context registration throws at
            // that point, not when the object is constructed.
            Context context = ServiceLocator.get(Context.class);
            if (context == null) {
                throw new NullPointerException();
            }
            return context;
        }
    });


    /**
     * <p>
     * 根据传进来的url，判断是跳转url还是appUrl
     * </p>
     *
     * @param url 需要解析的url
     * @return 返回最终解析出来的url
     */
    private String judgeVersion(String url) {
        // Any parse failure, such as a non-numeric version, falls through to the final return with
        // the input url unchanged.
        try {
            Uri uri = Uri.parse(url);
            String version = uri.getQueryParameter("version");
            if (TextUtils.isEmpty(version)) {
                return url;
            }
            // Dots are stripped and the remaining digits are read as one integer. For example,
            // version=2.3.1 gives 231, and a local 2.4.0 gives 240; since 240 >= 231, appUrl
            // replaces the url.
            int targetVersion = Integer.parseInt(StringsKt.replace(version, ".", "", false));
            String localVersion = SystemInfoUtils.getAppVersionWithoutSuffix(MainApp.getInstance());
            int currentVersion = Integer.parseInt(StringsKt.replace(localVersion, ".", "", false));
            if (currentVersion >= targetVersion) {
                String appUrl = uri.getQueryParameter("appUrl");
                // An empty appUrl keeps the original url even when the version check passes.
                if (!TextUtils.isEmpty(appUrl)) {
                    url = appUrl;
                }
            }
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * 转换出特殊需要拦截的url
     */
    private String transInviteUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The whole url is decoded first so that an encoded nested appUrl= still matches. When
            // both checks match, judgeVersion receives the decoded form; otherwise the original,
            // undecoded url is returned.
            String decodeUrl = URLDecoder.decode(url);
            if (StringsKt.contains(decodeUrl, "appUrl=", false) && StringsKt.contains(decodeUrl, "version", false)) {
                url = judgeVersion(decodeUrl);
            }
        }
        return url;
    }

    @Override
    public void navigateWithUrl(String url) {
        navigateWithUrlAndJson(null, url, null, null);
    }

    @Override
    public void navigateWithUrlAndJson(String spm, String url, String json, Context context) {
        // A null or empty url returns silently, with no navigation.
        if (url == null || url.length() == 0) {
            return;
        }
        String url2 = transInviteUrl(url);
        // Without a caller context, the lazily resolved application Context is used, which throws
        // if ServiceLocator has none.
        Context context2 = context == null ? getAppContext() : context;
        // Query parameters for the final url: the JSON fields first, then spm if the JSON lacked
        // one.
        HashMap map = new HashMap<>();
        if (MCRouterInjectorKt.isNotNullNorEmpty(json)) {
            try {
                // The JSON is read as a String-to-String map. Malformed JSON is ignored and the
                // map stays empty, but navigation still proceeds.
                map.putAll(GsonUtil.fromJson(json, String.class, String.class));
            } catch (Exception e) {
            }
        }
        String eSpmParam = (String) map.get("spm");
        // JSON spm wins: the spm argument is added only when it is non-empty and the JSON supplied
        // none or an empty one.
        if (spm != null && MCRouterInjectorKt.isNotNullNorEmpty(spm) && (eSpmParam == null || eSpmParam.length() == 0)) {
            map.put("spm", spm);
        }
        Uri uri = Uri.parse(url2);
        String url3 = UrlBuilder.buildUrl(RouterPathCheckExtKt.joinPathIfPathIsNull(uri), map).toString();
        RouterRequest request = RouterNavigator.build(context2, url3);
        // The raw JSON string is attached to the request as well, even when it is null.
        request.put("json", json);
        // Same precedence as in the query: JSON spm first, else the argument, which may itself be
        // null.
        if (MCRouterInjectorKt.isNotNullNorEmpty(eSpmParam)) {
            request.put("spm", eSpmParam);
        } else {
            request.put("spm", spm);
        }
        request.navigate();
    }

    @Override
    public void navigateWithUrlAndJson(String url, String json, Context context) {
        navigateWithUrlAndJson(null, url, json, context);
    }

    @Override
    public void navigateWithUrl(String spm, String url) {
        navigateWithUrlAndJson(spm, url, null, null);
    }

    private Context getAppContext() {
        return (Context) appContextDelegate.getValue();
    }
}
