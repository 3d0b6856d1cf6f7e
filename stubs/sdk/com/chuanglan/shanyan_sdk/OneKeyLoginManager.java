/*
 * Stand-in for the Shanyan (Chuanglan) one-tap carrier sign-in SDK (com.chuanglan.shanyan_sdk), which
 * can't be had: it is a manually distributed AAR that no registry serves, and the real one asks the
 * phone's carrier for the SIM's number. This stand-in answers "not available": init reports code
 * 1023, and every number request and every opening of the sign-in page reports code 1023 with an
 * explanatory message.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;

public final class OneKeyLoginManager {
    /** The SDK's "not available / failed" code. */
    public static final int CODE_NOT_AVAILABLE = 1023;
    public static final String MSG_NOT_AVAILABLE = "{\"innerDesc\":\"一键登录不可用\"}";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public interface InitListener {
        void getInitStatus(int code, String result);
    }

    public interface GetPhoneInfoListener {
        void getPhoneInfoStatus(int code, String result);
    }

    public interface OpenLoginAuthListener {
        void getOpenLoginAuthStatus(int code, String result);
    }

    public interface OneKeyLoginListener {
        void getOneKeyLoginStatus(int code, String result);
    }

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
    }

    /**
     * finish and loginListener are ignored, and loginListener is never called here; the SDK
     * reports the sign-in result to it after the user confirms on the page.
     */
    public void openLoginAuth(boolean finish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        openListener.getOpenLoginAuthStatus(CODE_NOT_AVAILABLE, MSG_NOT_AVAILABLE);
    }

    public void finishAuthActivity() {
    }
}
