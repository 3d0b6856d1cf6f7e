/*
 * Adapts a LoginCallback2 to the AuthCallback interface, so a bind request's result reaches the
 * caller's onResult unchanged; AuthManager.loginByPassword uses it this way.
 */
package com.telbevik.keycustomer;

import com.telbevik.loginlibrary.bean.AuthResultBean;

/**
 * Forwards auth results to a {@link LoginCallback2}.
 *
 * @see AuthCallback
 */
public final class AuthCallbackWrapper<T> implements AuthCallback<AuthResultBean> {
    public final LoginCallback2 callback;

    @Override
    public void onAuthResult(BaseResponse<AuthResultBean> baseResponse) {
        callback.onResult(baseResponse);
    }

    public AuthCallbackWrapper(LoginCallback2 callBack) {
        this.callback = callBack;
    }
}
