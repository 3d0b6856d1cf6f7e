/*
 * Holds the SDK's configuration in static fields and runs one verification at a time. init stores
 * the application and credentials. startVerify asks the server for a verify method,
 * handleVerifyInfo opens the matching challenge, and requestCheckToken checks the token that the
 * challenge returns. pendingCallback marks the verification in progress, and callers that arrive
 * meanwhile wait in pendingCallbacks, which is also the lock for both. Results reach the waiting
 * callbacks through finishVerification, called directly or through dispatchResult.
 */
package com.telbevik.keycustomer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Application;

import cn.telbevik.rtc.machine.verify.ui.VerifyImageCodeActivity;

import java.util.ArrayList;
import java.util.List;

public final class ConfigHolder {

    /**
     * Assigned by init and null until then; getApplication turns that null into an exception.
     */
    public static Application application;

    public final Application getApplication() {
        Application application2 = application;
        if (application2 != null) {
            return application2;
        }
        // Throws UninitializedPropertyAccessException naming the property, so the following throw
        // null is never reached; it only meets Java's rule that the method must end in a return or
        // a throw.
        Intrinsics.throwUninitializedPropertyAccessException("application");
        throw null;
    }

    public static final ConfigHolder INSTANCE = new ConfigHolder();

    /**
     * 请求签名前确认已调用 init（未初始化时抛出）
     */
    public final void ensureInit() {
        getApplication();
    }
    /**
     * The credentials default to empty strings until init replaces them, whereas appId stays null
     * until init runs.
     */
    public static String appKey = "";
    public static String appSecret = "";
    public static String deviceId = "";
    public static String appId;


    public static String verifyToken = "";

    /**
     * Defaults to SdkStage.Stage; setStage rejects a null value.
     */
    public static SdkStage stage = SdkStage.Stage;

    public final void setStage(SdkStage value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        stage = value;
    }

    public final SdkStage getStage() {
        return stage;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getAppSecret() {
        return appSecret;
    }

    public final String getAppKey() {
        return appKey;
    }

    /**
     * Callback of the verification in progress. startVerify sets it when it claims a run and
     * finishVerification clears it, and both do so under the pendingCallbacks lock.
     */
    public static Function3<? super String, ? super VerifyResult, ? super String, Unit> pendingCallback = null;
    /**
     * Captcha titles sent to the server as the methods this client can show; PASS is handled by
     * handleVerifyInfo without being listed here.
     */
    public static final List<String> supportedMethods = CollectionsKt.listOf(new String[]{CaptchaType.DxSlider.getTitle(), CaptchaType.TxtImage.getTitle()});
    /**
     * Callers that arrived while a verification was running. This list object is also the lock
     * that guards both pending fields, and finishVerification empties it.
     */
    public static List<Function3<String, VerifyResult, String, Unit>> pendingCallbacks = new ArrayList();


    public final String getVerifyToken() {
        return ConfigHolder.verifyToken;
    }

    public final void setVerifyToken(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        ConfigHolder.verifyToken = value;
    }

    public final void init(Application application, String appId, String appKey, String appSecret, String deviceId) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appKey, "appKey");
        Intrinsics.checkNotNullParameter(appSecret, "appSecret");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // The fields are assigned before the two initializer calls below, so the values are
        // already in place when those calls run.
        this.application = application;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.deviceId = deviceId;
        AppInitializer.INSTANCE.init(application);
        EventReporter.INSTANCE.init();
    }

    /**
     * Only the caller that finds no pendingCallback sends a request, and the check and set are
     * made under the lock. A non-zero it.getRet() is dispatched as the result code, a null it.getData() is
     * dispatched as ServerError, and anything else goes to handleVerifyInfo.
     */
    public final void startVerify(VerifyCategory type, String scene, VerifySubType subType, String riskId, Function3<? super String, ? super VerifyResult, ? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(callback, "callback");
        synchronized (pendingCallbacks) {
            // a verification is already running: queue the callback and wait for its result
            if (pendingCallback != null) {
                pendingCallbacks.add((Function3) callback);
                return;
            }
            pendingCallback = callback;
        }
        // The first function builds the getVerifyMethod call from the supported methods, the type
        // title, the scene, the subType title (null when subType is null) and riskId; the second
        // function receives that call's response.
        ApiClient.INSTANCE.requestAsync(new Function0<ApiCall<BaseResponse<VerifyInfo>>>() {
            @Override
            public ApiCall<BaseResponse<VerifyInfo>> invoke() {
                final ApiClient2 apiService = ApiClient.INSTANCE.getApiService();
                List methods = ConfigHolder.getSupportedMethods(INSTANCE);
                String title = type.getTitle();

                String title2 = subType != null ? subType.getTitle() : null;
                BaseParam param = new BaseParam(new VerifyMethodParam(methods,title,scene,title2,riskId));
                param.send("/api/verifysdk/getVerifyMethod");
                return apiService.getVerifyMethod(param);
            }
        }, new Function1<BaseResponse<VerifyInfo>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<VerifyInfo> verifyInfoBaseResponse) {
                BaseResponse<VerifyInfo> it = verifyInfoBaseResponse;
                // In both failure branches a null error text is replaced by an empty string before
                // it is dispatched.
                if (it.getRet() != 0) {
                    ConfigHolder holder = ConfigHolder.INSTANCE;
                    int code = it.getRet();
                    String message = it.getError();
                    ConfigHolder.dispatchResult(holder, "", code, message != null ? message : "");
                } else if (it.getData() == null) {
                    ConfigHolder holder2 = ConfigHolder.INSTANCE;
                    int code = VerifyResult.ServerError.getCode();
                    String message = it.getError();
                    ConfigHolder.dispatchResult(holder2, "", code, message != null ? message : "");
                } else {
                    ConfigHolder.dispatchInfo(ConfigHolder.INSTANCE, it.getData());
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * A null token means the user cancelled. The verification is then finished as VerifyCancel at
     * once, the request still goes out with "CANCEL" as the token, and its response is ignored.
     * For a real token, a ret of 9002 passes the server's error text, or a fixed default text, to
     * callback and leaves the verification open. Any other ret calls callback with null and then
     * dispatches ret as the result code, so a ret of 0 becomes VerifyPass.
     */
    public final void requestCheckToken(final String token, final String verifyId, final Function1<? super String, Unit> callback) {
        if (token == null) {
            finishVerification(verifyId, VerifyResult.VerifyCancel.getCode(), "");
        }
        ApiClient.INSTANCE.requestAsync((Function0) (new Function0<ApiCall<BaseResponse<Object>>>() {
            public ApiCall<BaseResponse<Object>> invoke() {
                ApiClient2 apiService = ApiClient.INSTANCE.getApiService();
                String tokenValue = token;
                if (tokenValue == null) {
                    tokenValue = "CANCEL";
                }

                BaseParam param = new BaseParam(new CheckTokenParams(tokenValue, verifyId));
                param.send("/api/verifysdk/checkToken");
                return apiService.checkToken(param);
            }
        }), (Function1) (new Function1<BaseResponse<Object>, Unit>() {
            public Unit invoke(BaseResponse<Object> it) {
                if (token != null) {
                    if (it.getRet() == 9002) {
                        callback.invoke((it.getError() != null ? it.getError() : "验证码错误"));
                    } else {
                        // callback is told of success before the result is dispatched to the
                        // waiting callbacks.
                        callback.invoke(null);

                        ConfigHolder holder = ConfigHolder.INSTANCE;
                        String id = verifyId;
                        int code = it.getRet();
                        String message = it.getError();
                        dispatchResult(holder, id, code, message != null ? message : "");
                    }
                }

                return Unit.INSTANCE;
            }
        }));
    }

    public final void finishVerification(String token, int resultCode, String message) {
        synchronized (pendingCallbacks) {
            // A resultCode of 0 maps to VerifyPass. The codes of NetworkError, ServerError and
            // VerifyCancel map to those same values, and any other code becomes VerifyFail.
            VerifyResult result = resultCode == 0 ? VerifyResult.VerifyPass : (resultCode == VerifyResult.NetworkError.getCode() ? VerifyResult.NetworkError : (resultCode == VerifyResult.ServerError.getCode() ? VerifyResult.ServerError : (resultCode == VerifyResult.VerifyCancel.getCode() ? VerifyResult.VerifyCancel : VerifyResult.VerifyFail)));
            // The in-progress callback gets the mapped result with an empty message, while message
            // itself goes only to the queued callbacks.
            Function3 pending = pendingCallback;

            if (pending != null) {
                pending.invoke(token, result, "");
            }

            // Cleared while the lock is still held, so the next startVerify can claim a new run.
            // Every callback here is invoked while the lock is held.
            pendingCallback = null;

            // callbacks queued while this verification was running are told to retry
            for (Object element : pendingCallbacks) {
                // Each queued callback is wrapped on its own, so an exception from one is logged
                // and the rest are still notified.
                try {
                    ((Function3) element).invoke(token, VerifyResult.VerifyRetryLater, message);
                } catch (Exception e) {
                    LogUtils.log(e);
                }
            }

            // Emptied before the lock is released, so no queued callback is notified twice.
            pendingCallbacks.clear();
        }
    }

    /**
     * Picks the challenge by comparing verifyInfo.getMethod() with the captcha titles; an unmatched method
     * ends the verification with ServerError.
     */
    public final void handleVerifyInfo(VerifyInfo verifyInfo) {
        final String verifyId = verifyInfo.getVerifyId();
        String method = verifyInfo.getMethod();
        if (Intrinsics.areEqual(method, CaptchaType.TxtImage.getTitle())) {
            // The exposure event is sent before the image-code screen starts.
            EventReporter.sendExposureDefault(EventReporter.INSTANCE, 4814, "https://passport.example/", "n.4814.10189.0", null, 8, (Object)null);
            // The screen receives verifyId and a function that takes a token and a message
            // callback. Each token is checked through requestCheckToken, and that call's message
            // is passed back to the screen: the error text on ret 9002, otherwise null.
            VerifyImageCodeActivity.companion.start(verifyId, (Function2)(new Function2() {
                public Object invoke(Object tokenArg, Object callbackArg) {
                    // Generic entry point: it casts the raw arguments and forwards them to the
                    // typed invoke below.
                    this.invoke((String)tokenArg, (Function1)callbackArg);
                    return Unit.INSTANCE;
                }

                public final void invoke(String token, Function1 checkCallback) {
                    Intrinsics.checkNotNullParameter(checkCallback, "checkCallback");
                    // A null token is also reported as a click event. It is then still checked,
                    // which finishes the verification as VerifyCancel.
                    if (token == null) {
                        EventReporter.sendClickDefault(EventReporter.INSTANCE, 4814, "https://passport.example/", "n.4814.6857.0", null, 8, (Object)null);
                    }

                    ConfigHolder.verifyWithCallback(ConfigHolder.INSTANCE, token, verifyId, (Function1)(new Function1() {
                        public Object invoke(Object msgArg) {
                            this.invoke((String)msgArg);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(String msg) {
                            checkCallback.invoke(msg);
                        }
                    }));
                }
            }));
        } else if (Intrinsics.areEqual(method, CaptchaType.DxSlider.getTitle())) {
            (new CaptchaDialog(verifyInfo.getAppId(), (Function2)(new Function2() {
                public Object invoke(Object tokenArg, Object callbackArg) {
                    this.invoke((String)tokenArg, (Function0)callbackArg);
                    return Unit.INSTANCE;
                }

                // The dialog receives verifyInfo's appId and this function. For a non-null token,
                // checkCallback runs once the check answers. A non-null error (ret 9002) then ends
                // the verification as VerifyFail with that text, while other outcomes were already
                // dispatched by requestCheckToken.
                public final void invoke(String token, final Function0 checkCallback) {
                    Intrinsics.checkNotNullParameter(checkCallback, "checkCallback");
                    LogUtils.log(token != null ? token : "");
                    ConfigHolder.verifyWithCallback(ConfigHolder.INSTANCE, token, verifyId, (Function1)(new Function1() {
                        public Object invoke(Object errorArg) {
                            this.invoke((String)errorArg);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(String error) {
                            checkCallback.invoke();
                            if (error != null) {
                                ConfigHolder.dispatchResult(ConfigHolder.INSTANCE, verifyId, VerifyResult.VerifyFail.getCode(), error);
                            }
                        }
                    }));
                }
            }))).show();
        } else if (Intrinsics.areEqual(method, CaptchaType.PASS.getTitle())) {
            // PASS shows no challenge; its title is checked as the token. The no-op callback
            // relies on requestCheckToken to dispatch the result, except on ret 9002, when only
            // the no-op callback runs.
            requestCheckToken(CaptchaType.PASS.getTitle(), verifyId, new Function1<String, Unit>() {
                public Unit invoke(String msg) {
                    return Unit.INSTANCE;
                }
            });
        } else {
            finishVerification("", VerifyResult.ServerError.getCode(), "");
        }
    }

    /**
     * Static forwarders to the instance methods, with holder as the receiver; getSupportedMethods
     * ignores its holder.
     */
    public static final void verifyWithCallback(ConfigHolder holder, String token, String verifyId, Function1 callback) {
        holder.requestCheckToken(token, verifyId, callback);
    }

    public static final void dispatchResult(ConfigHolder holder, String token, int resultCode, String message) {
        holder.finishVerification(token, resultCode, message);
    }

    public static final List getSupportedMethods(ConfigHolder holder) {
        return supportedMethods;
    }

    public static final void dispatchInfo(ConfigHolder holder, VerifyInfo verifyInfo) {
        holder.handleVerifyInfo(verifyInfo);
    }

}
