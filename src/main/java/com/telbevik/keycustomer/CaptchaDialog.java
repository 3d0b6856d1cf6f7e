/*
 * Non-cancelable dialog that shows a DXCaptchaView slider captcha on the foreground activity and
 * reports the outcome through a two-argument callback. onCreate inflates the layout, wires the
 * close button, then configures and starts the captcha. On success the callback gets the token
 * plus an action that dismisses the dialog, so the caller chooses when to close it. On close it
 * gets a null token and a no-op action, after the captcha view is destroyed. A failed verification
 * reloads the captcha without notifying the callback.
 */
package com.telbevik.keycustomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dingxiang.mobile.captcha.DXCaptchaEvent;
import com.dingxiang.mobile.captcha.DXCaptchaListener;
import com.dingxiang.mobile.captcha.DXCaptchaView;

import java.util.HashMap;
import java.util.Map;

public final class CaptchaDialog extends Dialog implements View.OnClickListener {
    public static final String TAG = CaptchaDialog.class.getSimpleName();
    /**
     * Invoked with a token, or null when the user closed the dialog, and an action the caller may
     * run to dismiss it.
     */
    public final Function2<String, Function0<Unit>, Unit> callback;
    public final String appId;
    public TextView closeButton;

    /**
     * The foreground activity is fetched inside the super call, so a missing activity throws
     * before either argument is checked or any field is set.
     */
    public CaptchaDialog(String appId, Function2<? super String, ? super Function0<Unit>, Unit> callback) {
        super(requireCurrentActivity(), R.style.McPassPortDialDialog);
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.appId = appId;
        // The cast only narrows the declared generic wildcards; the same callback object is
        // stored.
        this.callback = (Function2<String, Function0<Unit>, Unit>) (Function2) callback;
    }

    // the dialog is shown on the activity currently in the foreground
    private static Activity requireCurrentActivity() {
        Activity activity = AppForegroundTracker.INSTANCE.getCurrentActivity();
        // throwNpe always throws, so the throw null after it is never reached; it only makes every
        // path end in a throw or a return.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return activity;
    }

    public static final String getTag() {
        return TAG;
    }

    public final void findCloseButton() {
        closeButton = this.findViewById(R.id.passPortDialogClose);
    }

    /**
     * findCloseButton must run first; otherwise closeButton is null and throwNpe is raised.
     */
    public final void setCloseListener() {
        TextView textView = closeButton;
        if (textView == null) {
            Intrinsics.throwNpe();
        }
        textView.setOnClickListener(this);
    }

    public final Function2<String, Function0<Unit>, Unit> getCallback() {
        return callback;
    }

    public final void initCaptcha() {
        // An empty or null appId falls back to the fixed id literal in the else branch.
        if (!TextUtils.isEmpty(appId)) {
            ((DXCaptchaView) findViewById(R.id.dxCaptcha)).init(appId);
        } else {
            ((DXCaptchaView) findViewById(R.id.dxCaptcha)).init("YOUR_DX_CAPTCHA_APP_ID");
        }
        // The style and language maps are nested under their own keys in the config map passed to
        // initConfig.
        Map customStyle = new HashMap();
        customStyle.put("bgColor", "#FFFFFF");
        Map customLanguage = new HashMap();
        customLanguage.put("init_inform", "");
        customLanguage.put("slide_inform", "请拖动左侧滑块至正确缺口");
        HashMap captchaConfig = new HashMap<String, Object>();
        captchaConfig.put("customStyle", (Object) customStyle);
        captchaConfig.put("customLanguage", (Object) customLanguage);

        // The remaining entries are top-level keys: interface language, status texts for
        // verifying, success, failure and loading, cache storage on and the logo link off.
        captchaConfig.put("language", "cn");
        captchaConfig.put("verify_success", "验证成功");
        captchaConfig.put("verify_fail", "验证失败");
        captchaConfig.put("verifying", "验证中..");
        captchaConfig.put("smart_checking", "智能检测中..");
        captchaConfig.put("pass_by_server", "验证成功");
        captchaConfig.put("loading", "加载中..");
        captchaConfig.put("load_fail", "加载失败，<a href=\\\"#\\\">请重试</a>！");
        captchaConfig.put("cacheStorage", true);
        captchaConfig.put("logoLink", false);
        ((DXCaptchaView) findViewById(R.id.dxCaptcha)).initConfig(captchaConfig);
        ((DXCaptchaView) findViewById(R.id.dxCaptcha)).startToLoad(new CaptchaListener(this));
    }

    /**
     * Only the close button is handled; clicks on other views do nothing.
     */
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (v.getId() == R.id.passPortDialogClose) {
            // The captcha view is torn down before the callback runs, and the dialog dismisses
            // itself right after.
            if ((DXCaptchaView) findViewById(R.id.dxCaptcha) != null) {
                DXCaptchaView dxCaptchaView = findViewById(R.id.dxCaptcha);
                if (dxCaptchaView != null) {
                    dxCaptchaView.destroy();
                } else {
                    Intrinsics.throwNpe();
                }
            }

            // A null token marks a user close, and NoOpAction is passed because the next line
            // already dismisses the dialog.
            callback.invoke(null, NoOpAction.INSTANCE);
            this.dismiss();
        }
    }

    /**
     * Order matters: the layout must be set before the findViewById calls in findCloseButton and
     * initCaptcha, and findCloseButton must come before setCloseListener.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_passport_hk_layout);
        // Outside taps and the back key are both disabled, so this code closes the dialog only
        // through the close button or the action handed over on success.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.findCloseButton();
        this.setCloseListener();
        this.initCaptcha();
    }

    /**
     * Receives events from the captcha view started in initCaptcha and keeps the dialog so it can
     * reload the captcha or hand a dismiss action to the callback.
     */
    public static final class CaptchaListener implements DXCaptchaListener {
        public final CaptchaDialog dialog;

        public CaptchaListener(CaptchaDialog dialog) {
            this.dialog = dialog;
        }

        public final void handleEvent(WebView view, DXCaptchaEvent event, Map<String, String> params) {
            // A null event is ignored, and events other than fail and success leave the dialog
            // untouched.
            if (event != null) {
                switch (event) {
                    // On failure the captcha is reloaded for another attempt, and the callback is
                    // not invoked.
                    case DXCAPTCHA_FAIL:
                        Log.i(CaptchaDialog.getTag(), "Verify Failed.");
                        if ((DXCaptchaView) this.dialog.findViewById(R.id.dxCaptcha) != null) {
                            DXCaptchaView dxCaptchaView = this.dialog.findViewById(R.id.dxCaptcha);
                            if (dxCaptchaView != null) {
                                dxCaptchaView.reload();
                            } else {
                                Intrinsics.throwNpe();
                            }
                        }
                        return;
                    case DXCAPTCHA_SUCCESS:
                        String token = params.get("token");
                        Log.i(CaptchaDialog.getTag(), "Verify Success.");
                        // The dialog stays open until the callback runs the DismissAction it
                        // receives.
                        this.dialog.getCallback().invoke(token, new DismissAction(this));
                        return;
                    default:
                }
            }
        }
        /**
         * Zero-argument function whose invoke dismisses the listener's dialog and returns Unit.
         */
        public static final class DismissAction extends Lambda implements Function0 {
            public final CaptchaDialog.CaptchaListener listener;

            public DismissAction(CaptchaDialog.CaptchaListener listener) {
                super(0);
                this.listener = listener;
            }

            public final void doInvoke() {
                this.listener.dialog.dismiss();
            }

            public Object invoke() {
                this.doInvoke();
                return Unit.INSTANCE;
            }
        }
    }
    /**
     * Shared zero-argument function that does nothing; used on the close path, where the dialog
     * already dismisses itself.
     */
    public static final class NoOpAction extends Lambda implements Function0 {
        public static final CaptchaDialog.NoOpAction INSTANCE = new CaptchaDialog.NoOpAction();

        public NoOpAction() {
            super(0);
        }

        public final void doInvoke() {
        }

        public Object invoke() {
            this.doInvoke();
            return Unit.INSTANCE;
        }
    }
}
