/*
 * Coordinates the login SDK. A lazily created process-wide singleton initializes the one-click
 * login flow and the config holder, sets up the tracking HTTP client, and chooses which login
 * screen or one-click request to launch. initSdk has to run first, because initHttpClient and
 * Builder.build only log and return when AppConstants has no app context. startLoginFlow stores
 * the caller's LoginCallback in a static field, picks a flag through FlagSelector and hands off to
 * LoginActivity or LoginLauncher; onLoginSuccess and notifyClose later report through that same
 * stored callback. The nested Builder writes each setting straight into AppConstants or
 * ConfigHolder as it is called, then returns the singleton.
 */
package com.telbevik.keycustomer;

import okhttp3.OkHttpClient;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.telbevik.loginlibrary.bean.AgreementBean;
import com.telbevik.loginlibrary.bean.AuthResultBean;
import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.bean.TokenBean;
import com.telbevik.loginlibrary.ui.activity.LoadingActivity;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OneLoginManager {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile OneLoginManager manager;
    /**
     * Read by notifyListener, which does nothing while this is null.
     */
    public LoginResultListener listener;
    /**
     * Static, so the callback from the most recent startLoginFlow is shared by every caller and
     * replaced each time a login starts.
     */
    public static LoginCallback loginCallback;
    public static ErrorCallback errorCallback;

    /**
     * Returns the singleton without creating it, so the result is null until getInstance has run.
     */
    public static OneLoginManager peekInstance() {
        return manager;
    }

    public static OneLoginManager getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test inside the lock stops two threads from both constructing one.
        if (manager == null) {
            synchronized (OneLoginManager.class) {
                if (manager == null) {
                    manager = new OneLoginManager();
                }
            }
        }
        return manager;
    }

    private void processSaveTicketResponse(boolean isJump, AuthLoginFragment.AuthResultListener listener, String key, BaseResponse<AuthResultBean> resultBeanBaseResponse) {

        // The success path needs ret 0 and non-null data. Ret 20000 also shows the server's error
        // text as a toast. Every other case, including a null response, reports null to the
        // listener.
        if (resultBeanBaseResponse != null && resultBeanBaseResponse.getRet() == 0 && resultBeanBaseResponse.getData() != null) {
            String is_bind = resultBeanBaseResponse.getData().getIs_bind();
            LogUtils.d(AppConstants.tag, "is_bind:" + is_bind);
            // Only an unbound result (is_bind "0") with isJump true opens the auth page. The
            // listener is then not called here; it is handed to that page through registerListener
            // instead.
            if ("0".equals(is_bind) && isJump) {
                launchAuthPage(listener, key);
            } else {
                listener.onAuthResult(resultBeanBaseResponse.getData());
            }
        } else if (resultBeanBaseResponse != null && resultBeanBaseResponse.getRet() == 20000) {
            String error = resultBeanBaseResponse.getError();
            if (!TextUtils.isEmpty(error)) {
                ToastUtils.show(error);
            }
            listener.onAuthResult(null);
        } else {
            listener.onAuthResult(null);
        }

    }

    public void launchAuthPage(AuthLoginFragment.AuthResultListener listener, String key) {
        // Opens LoginActivity with page type 122 and passes the key plus the handle returned by
        // AuthLoginFragment.registerListener, so the page can look the listener up again.
        LoginActivity.showWithLastLogin(AppConstants.getAppContext(), 122, new PageParams().add("keyFlag", key).add("AUTH_LISTENER", AuthLoginFragment.registerListener(listener)), false);
    }

    public interface TokenCallback {
        void onSuccess(String token);

        void onFailure(int errorCode, String message);
    }

    /**
     * Maps the authentication result. Code 2000 whose JSON parses to a TokenBean calls onSuccess
     * with its token. Code 2000 whose JSON does not parse calls onFailure(2000) with an empty
     * message. Any other code passes the code and the raw result to onFailure.
     */
    public void fetchToken(TokenCallback tokenCallback) {
        LoginFlowManager.getInstance().startAuthentication(new AuthListener() {
            @Override
            public void onResult(int code, String result) {
                LogUtils.e("authCurrentPhone", code, result);
                if (code == 2000) {
                    TokenBean bean = JsonUtils.fromJson(result, TokenBean.class);
                    if (bean != null) {
                        tokenCallback.onSuccess(bean.token);
                    } else {
                        tokenCallback.onFailure(code, "");
                    }
                } else {
                    tokenCallback.onFailure(code, result);
                }
            }
        });
    }

    public void requestTicketAuth(AuthLoginFragment.AuthResultListener listener, String key, boolean isJump) {
        AuthManager authManager = AuthManager.Companion.getInstance();
        // When no AuthManager instance is available, no query is made and the listener is never
        // called.
        if (authManager == null) {
            return;
        }
        // Queries with the stored ticket string and routes the response to
        // processSaveTicketResponse, together with the caller's isJump, listener and key.
        authManager.queryAuthResult(TicketStore.getString("ticket"), ticketResp -> processSaveTicketResponse(isJump, listener, key, ticketResp));
    }

    public void oneLoginByOauthCode(Context context, int code, String oauthCode) {
        OneLoginReqBean req = new OneLoginReqBean();
        // Builds a request with auth type 2, the given code as its type and the oauth code
        // attached; the one-click requests in loginWithType use auth type 1 instead.
        req.setAuthType(2);
        req.setType(code);
        req.setOauth_code(oauthCode);
        LoginLauncher.launch(context, req);
    }

    public void openLoginPage(Context context, int oauthType, String authCode) {
        // An oauthType of 1 opens page type 7 and any other value opens page type 11; both the
        // auth code and the original type go along as page params.
        LoginActivity.showWithLastLogin(context, oauthType == 1 ? 7 : 11, new PageParams().add("authcode", authCode).add("type", oauthType), false);
    }

    public void notifyClose() {
        // Notifies only when a login has stored a callback; otherwise the close is dropped.
        if (OneLoginManager.loginCallback != null) {
            OneLoginManager.loginCallback.onClose();
        }
    }

    public void finishAuth() {
        // Closes the login screen first, then tells the flow manager to finish its auth page.
        LoginActivity.closeInstance();
        LoginFlowManager.getInstance().finishAuthPage();
    }

    public void dismissLoading() {
        LoadingActivity.dismissLoading();
    }

    public void initSdk(Application context) {
        AppConstants.init(context);
        // The one-click flow is initialized only when both the app id and the app key are
        // non-empty; otherwise the two values are only logged. The config setup below runs in
        // either case.
        if (!TextUtils.isEmpty(CaptchaTokenProvider.getOneLoginAppId()) && !TextUtils.isEmpty(CaptchaTokenProvider.getOneLoginAppKey())) {
            LoginFlowManager.getInstance().setDebug(true);
            LoginFlowManager.getInstance().init(context.getApplicationContext(), CaptchaTokenProvider.getOneLoginAppId(), new InitListener() {

                @Override
                public void onInitResult(int resultCode, String result) {
                    // Result code 1022 is logged as a successful init; any other code is logged
                    // together with its result text.
                    if (resultCode == 1022) {
                        LogUtils.print("一键登录初始化成功");
                    } else {
                        LogUtils.print("" + resultCode + "result==" + result);
                    }

                }

            });
        } else {
            LogUtils.print("" + CaptchaTokenProvider.getOneLoginAppId() + "" + CaptchaTokenProvider.getOneLoginAppKey());
        }

        // Runs whether or not the one-click branch ran; the verify token passed is a fixed string.
        ConfigHolder.INSTANCE.init(context, CaptchaTokenProvider.getConfigAppId(), CaptchaTokenProvider.getConfigAppKey(), CaptchaTokenProvider.getConfigSecret(), CaptchaTokenProvider.getDeviceId());
        ConfigHolder.INSTANCE.setVerifyToken("2.4.0");
    }

    public void initHttpClient(int type) {
        // Needs the app context set by initSdk; without it the tracking client is never set up.
        if (AppConstants.getAppContext() == null) {
            Log.e("MCAuth", "build: 需要先调用 init 方法进行初始化");
            return;
        }
        // Types 1, 2, 4, 5 and 6 keep client id 2, and type 6 additionally checks the channel
        // name; any other type, including 3, uses client id 3.
        int clientId = 2;
        switch (type) {
            case 1:
            case 2:
            case 4:
            case 5:
                break;
            case 6:
                TypeCheck.assertNotNull(AppConstants.channelName);
                break;
            default:
                clientId = 3;
                break;
        }
        // Logs full request and response bodies for the tracker's HTTP calls.
        LoggingInterceptor logInterceptor = new LoggingInterceptor();
        logInterceptor.setLevel(LoggingInterceptor.Level.BODY);
        int appId = Tracker.DefaultAppInfo.getInstance().appId();

        TrackerConfig.Builder builder = new TrackerConfig.Builder();
        builder.setClientId(clientId);
        OkHttpClient.Builder iBuilder = new OkHttpClient.Builder();

        iBuilder.addInterceptor(logInterceptor);
        builder.setHttpClientBuilder(iBuilder);
        builder.setApplication((Application) AppConstants.getAppContext());
        builder.setAppInfo(Tracker.DefaultAppInfo.getInstance());
        // Adds business_source to the common parameters the tracker attaches.
        builder.setCommonParams(param -> param.put("business_source", CaptchaTokenProvider.getBusinessSource()));
        TrackHelper.init(appId, builder.build());
    }

    public void startLogin(Context context, int loginType, LoginCallback callback) {
        startLoginFlow(context, loginType, callback, true);
    }

    public void startLoginFlow(Context context, int preferredType, LoginCallback callback, boolean userInitiated) {
        // The start time is reported only when the user started the login.
        if (userInitiated) {
            Tracker.getInstance().reportStartTime();
        }
        // Overwrites the shared static callback that onLoginSuccess and notifyClose read later.
        loginCallback = callback;
        List<Integer> allowedFlags = FlagSelector.getAllowedFlags();
        // A non-empty allow list uses the ordered-preference path, where the fallback flag only
        // decides the launch form. A null or empty list launches one supported flag directly.
        if (allowedFlags != null && allowedFlags.size() > 0) {
            int fallbackFlag = FlagSelector.getFlagOrFallback(preferredType);
            loginWithPreferredType(context, allowedFlags, fallbackFlag);
            return;
        }

        int defaultFlag = FlagSelector.getSupportedFlag(preferredType);
        loginWithType(context, defaultFlag);
    }

    public final void loginWithType(Context context, int flag) {
        // Flag 2 always sends a one-click request with auth type 1. For any other flag, a stored
        // last login type of 2 does the same; for example, flag 5 with last type 2 still goes
        // one-click. Otherwise LoginActivity is shown for the flag.
        if (flag == 2) {
            OneLoginReqBean req = new OneLoginReqBean();
            req.setAuthType(1);
            LoginLauncher.launch(context, req);
            return;
        }
        int userLastLoginType = TicketStore.getInt(context, "lastLoginType", -1);
        if (userLastLoginType == 2) {
            OneLoginReqBean req = new OneLoginReqBean();
            req.setAuthType(1);
            LoginLauncher.launch(context, req);
            return;
        }
        LoginActivity.show(context, flag, null);
    }
    public final void loginWithPreferredType(Context context, List<Integer> preferredFlags, int fallbackFlag) {
        // Stays -1 unless called from a LoginActivity, where it holds the fragment type already on
        // screen so that type is skipped.
        int current = -1;
        if (context instanceof LoginActivity) {
            current = ((LoginActivity) context).getFragmentType();
        }
        for (int i = 0; i < preferredFlags.size(); i++) {
            int flag = preferredFlags.get(i);
            // An entry of -200 is replaced by the stored last login type, which reads as -1 when
            // nothing is stored.
            if (flag == -200) {
                flag = TicketStore.getInt(AppConstants.getAppContext(), "lastLoginType", -1);
            }
            // Takes the first entry that is set, differs from the current screen and is in the
            // filtered allow list; if none matches, nothing is launched. For example, the list
            // [-200, 4] with a last type of 3 that is not allowed and a current screen of 4
            // launches nothing.
            if (flag != -1 && flag != current && FlagSelector.getAllowedFlagsFiltered().contains(flag)) {
                // A fallback of 2 forces a one-click request whichever flag matched; otherwise a
                // matched flag of 2 does the same, and any other flag opens LoginActivity.
                if (fallbackFlag == 2) {
                    OneLoginReqBean req = new OneLoginReqBean();
                    req.setAuthType(1);
                    LoginLauncher.launch(context, req);
                }
                else if (flag == 2) {
                    OneLoginReqBean req = new OneLoginReqBean();
                    req.setAuthType(1);
                    LoginLauncher.launch(context, req);
                }
                else {
                    LoginActivity.show(context, flag, null);
                }
                break;
            }
        }
    }


    public void setDebugMode(boolean debugMode) {
        LogUtils.setDebug(debugMode);
        TrackHelper.setDebug(debugMode);
        TrackHelper.setLogEnabled(debugMode);
    }

    public void onLoginSuccess(LoginResultBean data) {
        int reason = 2;
        // Reports leave reason 2 to the tracker even when no callback is stored.
        Tracker.getInstance().reportLeave(reason);
        LogUtils.print("" + loginCallback);
        if (loginCallback != null) {
            // With showAgreement set, the login screens are closed; otherwise LoginActivity is
            // shown with type -1. Either way the callback then receives the data.
            if (AppConstants.showAgreement) {
                finishAuth();
            } else {
                LoginActivity.show(AppConstants.getAppContext(), -1, null);
            }
            loginCallback.onLoginSuccess(data);
        }

    }

    public void notifyListener(LoginResultBean data) {
        if (listener != null) {
            // Same closing rule as onLoginSuccess, but no screen is shown when showAgreement is
            // false.
            if (AppConstants.showAgreement) {
                finishAuth();
            }
            listener.onLoginResult(data);
        }
    }

    public void showLoading() {
        LoadingActivity.launch(AppConstants.getAppContext());
    }

    public interface ErrorCallback {
        void onError(RuntimeException exception);
    }

    /**
     * Each setter writes immediately into AppConstants or ConfigHolder and returns this. build
     * only fetches the singleton, so settings take effect even if build is never called.
     */
    public static class Builder {
        public Builder setEnvironment(int env) {
            String nmApiBaseUrl;
            String nmBaseUrl;
            // Each environment picks a base URL, and only 1, 2 and 3 also set the SDK stage, so 4,
            // 5, 6 and unknown values leave the stage unchanged. The account center URL gets the
            // same empty string in every branch.
            switch (env) {
                case 1:
                    ConfigHolder.INSTANCE.setStage(SdkStage.Dev);
                    nmBaseUrl = "http://192.168.254.57:8888/";
                    nmApiBaseUrl = "";
                    break;
                case 2:
                    nmBaseUrl = "https://auth.stage.example/";
                    nmApiBaseUrl = "";
                    ConfigHolder.INSTANCE.setStage(SdkStage.Stage);
                    break;
                case 4:
                    nmBaseUrl = "https://auth.qc.example/";
                    nmApiBaseUrl = "";
                    break;
                case 5:
                    nmBaseUrl = "http://auth-stable.qc.example/";
                    nmApiBaseUrl = "";
                    break;
                case 6:
                    TypeCheck.assertNotNull(AppConstants.channelName);
                    // The channel name is spliced into the host pattern, so it has to be set
                    // before environment 6 is chosen; TypeCheck.assertNotNull is called on it
                    // first.
                    nmBaseUrl = "https://auth-####.qc.example/".replace("####", AppConstants.channelName);
                    nmApiBaseUrl = "";
                    break;
                case 3:
                    nmBaseUrl = "https://auth.example/";
                    nmApiBaseUrl = "";
                    ConfigHolder.INSTANCE.setStage(SdkStage.Production);
                    break;
                default:
                    nmBaseUrl = "https://auth.example/";
                    nmApiBaseUrl = "";
                    break;
            }
            AppConstants.setBaseUrl(nmBaseUrl);
            AppConstants.setAccountCenterUrl(nmApiBaseUrl);
            return this;
        }


        public Builder setTestMode(boolean value) {
            AppConstants.setLoggingEnabled(value);
            return this;
        }

        /**
         * The value is passed to AppConstants.setNickname. Each setter below likewise forwards its
         * argument to the single AppConstants setter it calls, which is where code should read the
         * value back.
         */
        public Builder setPrivacyUrl(String privacyUrl) {
            AppConstants.setNickname(privacyUrl);
            return this;
        }

        public Builder setPrivacyTitle(String privacyTitle) {
            AppConstants.setAvatarUrl(privacyTitle);
            return this;
        }

        public Builder setStyleId(int themeId) {
            AppConstants.addLoginTypeFlag(themeId);
            return this;
        }

        public Builder setThemeId(int themeId) {
            AppConstants.setWarnColor(themeId);
            return this;
        }


        public Builder setPrefix(String prefix) {
            AppConstants.setPrivacyUrl(prefix);
            return this;
        }


        public Builder setSuffix(String suffix) {
            AppConstants.setPhoneNumber(suffix);
            return this;
        }

        /**
         * Each map entry becomes one agreement, with the key as title and the value as URL, in the
         * map's iteration order; the whole list is handed to AppConstants in one call.
         */
        public Builder setAgreements(Map<String, String> agreements) {
            LinkedList<AgreementBean> list = new LinkedList<>();
            Set<Map.Entry<String, String>> entries = agreements.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                AgreementBean bean = new AgreementBean();
                bean.title = entry.getKey();
                bean.url = entry.getValue();
                list.add(bean);
            }
            AppConstants.setAgreementList(list);
            return this;
        }

        public Builder setRequestTimeout(int errorCode) {
            AppConstants.setErrorCode(errorCode);
            return this;
        }

        public Builder setAppKey(String appKey) {
            AppConstants.setAppName(appKey);
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            AppConstants.setChannelId(appSecret);
            return this;
        }

        public Builder setBrand(String brand) {
            AppConstants.setSourceTag(brand);
            return this;
        }

        public Builder setChannel(String channel) {
            AppConstants.setToken(channel);
            return this;
        }

        public Builder setLogEnabled(boolean value) {
            AppConstants.setSingleLogin(value);
            return this;
        }

        public Builder setDebugEnabled(boolean value) {
            AppConstants.setShowAgreement(value);
            return this;
        }

        public Builder setSandboxEnabled(boolean value) {
            AppConstants.setDebugMode(value);
            return this;
        }

        public OneLoginManager build() {
            // If initSdk has not run, logs and returns whatever singleton already exists, which
            // may be null.
            if (AppConstants.getAppContext() == null) {
                Log.e("MCAuth", "build: 需要先调用 init 方法进行初始化");
                return OneLoginManager.peekInstance();
            }
            OneLoginManager manager = OneLoginManager.getInstance();


            return manager;
        }
    }
}
