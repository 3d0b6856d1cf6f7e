/*
 * When a result carries error code 1012002 or 2003, the code is set to 1012002 and refresh-user,
 * class-change and login-required events are sent.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.BaseResult;

public final class ErrorResultHandler implements Callback<BaseResult<?>> {
    @Override
    public void onResult(BaseResult<?> result) {
        Integer code = result != null && result.getError() != null ? result.getError().getCode() : null;
        if ((code != null && code == 1012002) || (code != null && code == 2003)) {
            if (result != null && result.getError() != null) {
                result.getError().setCode(1012002);
            }
            EventBus.post(new RefreshUserEvent());
            EventBus.broadcast(new ClassChangeEvent());
            EventBus.dispatch(new LoginRequiredEvent());
        }
    }
}
