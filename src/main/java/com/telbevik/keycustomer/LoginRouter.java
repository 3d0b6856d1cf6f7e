/*
 * Turns registration and login results into a LoginResultDispatcher, or opens the login page for a
 * downgrade. Each success handler first calls prepare, then builds a dispatcher from the result's
 * process value, the caller's code and the result bean, and dispatches it with the context.
 * Registration also saves the phone number under the "phone" key of TicketStore before it
 * dispatches.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.loginlibrary.bean.BindResultBean;
import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;

public class LoginRouter {
    public static final String TAG = "ki2";

    public static void prepare(Context context) {
    }


    /**
     * 注册成功
     */
    public static void onRegisterSuccess(Context context, RegisterResultBean registerResultBean, int registerLogin) {
        LogUtils.logTagged(TAG, "onClick: =========>成功了");
        // TextUtils.isEmpty treats null and "" alike, so a result without a phone never overwrites
        // a stored one.
        if (!TextUtils.isEmpty(registerResultBean.getPhone())) {
            TicketStore.putString("phone", registerResultBean.getPhone());
        }
        prepare(context);
        LoginResultDispatcher.Builder builder = new LoginResultDispatcher.Builder();
        builder.setProcess(registerResultBean.getProcess());
        // The registerLogin argument is passed to the dispatcher unchanged as its code.
        builder.setCode(registerLogin);
        builder.setBean(registerResultBean);
        builder.build().dispatch(context);
    }


    /**
     * 登录成功
     */
    public static void onLoginSuccess(Context context, LoginResultBean loginResultBean, int code) {

        prepare(context);
        BindResultBean bean = new BindResultBean();
        bean.setTicket(loginResultBean.getTicket());
        LoginResultDispatcher.Builder builder = new LoginResultDispatcher.Builder();
        builder.setProcess(loginResultBean.getProcess());
        builder.setCode(code);
        builder.setBean(loginResultBean);
        builder.build().dispatch(context);
    }


    /**
     * 打开登录页，携带注册结果和降级标记
     */
    public static void launchLoginForDowngrade(Context context, RegisterResultBean bean, boolean isDowngrade) {
        prepare(context);
        // The bean and the downgrade flag reach the login page as page parameters named "bean" and
        // "isDowngrade"; the last argument is always false here.
        LoginActivity.showWithLastLogin(context, 14, new PageParams()
                .add("bean", bean).add("isDowngrade", isDowngrade), false);
    }


}
