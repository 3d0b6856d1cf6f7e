/*
 * Runs a phone-and-password login and handles its results. login and loginWithTicket send input
 * from the LoginView through AuthApiClient, and each response goes to handleLoginResult. That
 * method restores the UI, reports to Tracker, and branches on the ret code: success routing, a
 * fallback login page, a fresh mobile token, a captcha or a retry dialog. The token and captcha
 * paths feed their responses back into handleLoginResult, so each retry is checked by the same
 * branches.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;

import java.util.HashSet;

public class OneKeyLoginPresenter implements LoginPresenter {

    public Context context;
    public LoginView view;
    public boolean isBindMode;
    public ActivityCallback loadingView;


    /**
     * 需要重新获取mobileToken的错误码
     */
    public static HashSet<Integer> retryErrorCodes = new HashSet<>();


    /**
     * The codes go into a static set that all instances share. Because it is a HashSet, a second
     * presenter adds no duplicates.
     */
    public OneKeyLoginPresenter(Context context, LoginView view, ActivityCallback loadingView, boolean isBindMode) {
        retryErrorCodes.add(2048);
        retryErrorCodes.add(10004);
        retryErrorCodes.add(2052);
        this.context = context;
        this.view = view;
        this.loadingView = loadingView;
        this.isBindMode = isBindMode;
    }


    /**
     * 获取预存的手机号码
     */
    public void restoreSavedPhone() {
        String phone = TicketStore.getString(context, "phone", "");
        if (!TextUtils.isEmpty(phone)) {
            StringBuilder builder = new StringBuilder(phone);
            // Inserting at index 7 before index 3 keeps the first insert from shifting the second
            // position, so "12345678901" becomes "1234567 8901" and then "123 4567 8901". A stored
            // value shorter than 7 characters makes insert throw.
            builder.insert(7, " ").insert(3, " ");
            view.setPhone(builder.toString());
        }
    }


    @Override
    public boolean isInputValid() {
        return view.getPhone().length() == 11 &&
                view.getPassword().trim().length() >= 1;
    }


    @Override
    public void login() {
        // Both of these stay in effect until handleLoginResult reverses them. The first attempt
        // sends an empty ticket.
        view.setLoginEnabled(false);
        loadingView.showLoading();
        AuthApiClient.loginByPassword(view.getPhone(), view.getPassword(), "", this::handleLoginResult);
    }

    /**
     * Repeats the password login with the code from CaptchaDialog2 as the ticket.
     */
    private void loginWithTicket(String code) {
        AuthApiClient.loginByPassword(view.getPhone(), view.getPassword(), code, this::handleLoginResult);
    }

    /**
     * 处理登录结果
     */
    public void handleLoginResult(BaseResponse<RegisterResultBean> result) {
        // This runs before any branch, so the UI is also restored for a null result or an
        // unmatched code, which get no further action.
        view.setLoginEnabled(true);
        loadingView.hideLoading();
        Tracker.getInstance().reportLogin(result, isBindMode ? 9 : 3);
        if (result != null && result.getRet() == 0) {
            // 登录成功
            LoginRouter.onRegisterSuccess(context, result.getData(), 4);
        } else if (result != null && result.getRet() == 11000) {
            LoginActivity.showWithLastLogin(context, 13, new PageParams()
                    .add("phone", view.getPhone())
                    .add("errCode", result.getRet()), false);
        } else if (result != null && retryErrorCodes.contains(result.getRet())) {
            // 重新获取mobileToken
            OneLoginManager.getInstance().fetchToken(new OneLoginManager.TokenCallback() {
                @Override
                public void onSuccess(String mobileToken) {

                    // The response re-enters handleLoginResult, so a retry code returned here
                    // starts another token fetch.
                    AuthApiClient.validateAgentLogin(AppConstants.getNickname(), mobileToken, view.getPhone(),
                            response -> OneKeyLoginPresenter.this.handleLoginResult(response));

                }

                @Override
                public void onFailure(int code, String content) {
                    LogUtils.log("code:" + code + "\nresult：" + content);

                    // result is the response that caused the refetch, so the page gets that code,
                    // not the token failure code.
                    LoginActivity.showWithLastLogin(context, 13, new PageParams()
                            .add("phone", view.getPhone())
                            .add("errCode", result.getRet()), false);
                }

            });
        } else if (result != null && (result.getRet() == 10130 || result.getRet() == 10140)) {
            Tracker.getInstance().reportLogin(result, 6);
            new CaptchaDialog2(context, this::loginWithTicket).show();
        } else if (result != null && result.getRet() == 2057) {
            new RetryLoginDialog(context, this::requestOneLogin).show();
        }
    }

    /**
     * Switches to a one-key login request with auth type 3 instead of repeating the password call.
     */
    private void requestOneLogin() {
        OneLoginReqBean oneLoginReqBean = new OneLoginReqBean();
        oneLoginReqBean.setAuthType(3);
        oneLoginReqBean.setPhoneNum(view.getPhone());
        LoginLauncher.launch(context, oneLoginReqBean);
    }

}
