/*
 * Wraps AuthApiClient calls for querying, binding and unbinding an auth account, shared through
 * one lazily created AuthManager held in a static volatile field and obtained via
 * Companion.getInstance. Binding and unbinding reject an empty ticket with a toast before any
 * client call. Unbinding reports the outcome to the user itself, while querying and binding hand
 * the response to the caller's callback.
 */
package com.telbevik.keycustomer;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.loginlibrary.bean.AuthResultBean;

public final class AuthManager {
    
    public AuthManager() {
    
    }
    
    public static volatile AuthManager instance = null;

    public static final Companion Companion = new Companion();
    
    public static AuthManager getInstance() {
        return instance;
    }

    public static void setInstance(AuthManager instance) {
        AuthManager.instance = instance;
    }
    
    /**
     * 查询用户身份鉴定状态
     * @param ticket 服务端 业务接口登录成功后返回的 ticket 字段
     * @param callback 回调
     */
    public void queryAuthResult(String ticket,AuthCallback<AuthResultBean> callback) {
        // There is no ticket check here, unlike the other two methods, so an empty ticket is
        // passed to autoLogin as is.
        AuthApiClient.autoLogin(ticket,callback);
    }
    
    /**
     * 账号密码绑定接口
     * @param context Context
     * @param ticket 服务端  业务接口  登陆成功后返回的 ticket 字段
     * @param captcha_token 验证码 token，可为空
     *
     * @param username 用户名
     * @param password 登陆密码
     *
     * @param   callBack 回调接口用于返回绑定结果
     *
     */
    public void loginByPassword(Context context ,String ticket,String captcha_token,String username,String password,LoginCallback2 callBack) {
        if (TextUtils.isEmpty(ticket)) {
            ToastUtils.show("ticket不能为空，请先登录！");
            return;
        }
    
        // 只有带验证码 token 时才需要验证码 key
        String captcha_key ="";
        if(!TextUtils.isEmpty(captcha_token)){
            captcha_key = CaptchaTokenProvider.getCaptchaKey();
        }
        
        // The result goes to callBack unfiltered, with no toast or error handling in this method.
        AuthApiClient.bindAccount(captcha_key,captcha_token,ticket,username,password,new AuthCallbackWrapper<>(callBack));
        
    }
    
    /**
     * 解绑账号
     * @param context Context
     * @param ticket 服务端  业务接口登陆返回的 ticket 字段
     * @param   callBack 回调接口，解绑成功时返回结果
     *
     */
    public void unbindAccount(Context context ,String ticket,LoginCallback2 callBack) {
        if (TextUtils.isEmpty(ticket)) {
            ToastUtils.show("ticket不能为空，请先登录！");
            return;
        }
        // Only a ret of 0 reaches callBack; the 20000 case and every other failure, including a
        // null response, are shown to the user and the callback is never called.
        AuthApiClient.removeBind(ticket, new AuthCallback<AuthResultBean>() {
            @Override
            public void onAuthResult(BaseResponse<AuthResultBean> response) {
                if (response != null && response.getRet()== 0) { //成功
                    ToastUtils.show("Auth 账号解绑成功");
                    callBack.onResult(response);
                } else if (response != null && response.getRet() == 20000){ // 20000：弹窗展示错误信息
                    new AlertDialog.Builder(context)
                            .setMessage(response.getError() + "")
                            .setPositiveButton("知道了", null)
                            .show();
                } else {//异常
                    // Prefer the server's error text, and fall back to the generic message when
                    // the response is null or its error is empty.
                    if (response != null && !TextUtils.isEmpty(response.getError())) {
                        ToastUtils.show(response.getError());
                    } else {
                        ToastUtils.show("服务开小差了，请稍后再试");
                    }
                }
            }
        });
    }
    
    // 伴生
    public static final class Companion {
    
        public Companion(){};
    
        // 单例
        public AuthManager getInstance() {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads from both creating one, while the volatile field
            // publishes the stored instance to other threads.
            if (AuthManager.getInstance() == null) {
                synchronized (AuthManager.class) {
                    if (AuthManager.getInstance() == null) {
                        setInstance(new AuthManager());
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            return AuthManager.getInstance();
        }
    
    }
    
}
