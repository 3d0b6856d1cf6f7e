/*
 * onCreate sets up the login SDK and its agreement list, then starts the login page. The
 * LoginResultBean callback hands the ticket to LoginController, passing this activity back as the
 * callback. When the ticket login reports back, onLoginSuccess(ChangeCompanyResult) or
 * onLoginTransit opens the next page. Every end path, including the user closing the login page,
 * finishes this activity.
 */
package com.telbevik.keycustomer.ui.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.ChangeCompanyResult;
import com.telbevik.keycustomer.FlagSelector;
import com.telbevik.keycustomer.LoginCallback;
import com.telbevik.keycustomer.LoginController;
import com.telbevik.keycustomer.LoginTransitCallBack;
import com.telbevik.keycustomer.OneLoginManager;
import com.telbevik.keycustomer.RouterService;
import com.telbevik.keycustomer.StoreStatus;
import com.telbevik.keycustomer.ToastUtils;
import com.telbevik.keycustomer.UrlMap;
import com.telbevik.keycustomer.domain.Error;
import com.telbevik.keycustomer.router.main.IKeyCustomerMain;
import com.telbevik.keycustomer.router.store.IKeyCustomerStore;
import com.telbevik.keycustomer.ui.store.select.bean.LoginByTicketsParam;
import com.telbevik.loginlibrary.bean.LoginResultBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 登录入口（mall://account/login）：打开登录页，拿到 passport 票据后以票据登录商城并保存会话，
 * 然后进入门店选择（账号有多个门店时）或首页；门店或账号状态异常时进入门店状态页。
 */
public class LoginTmpActivity extends BaseActivity<BaseParams.ActivityArgsHolder> implements LoginCallback, LoginTransitCallBack {

    public LoginController loginController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 同一次登录失效的几个请求各打开一次登录入口：已有入口在等登录页时，后来的直接关掉，不留空页面
        if (savedInstanceState == null && OneLoginManager.loginCallback instanceof LoginTmpActivity
                && !((LoginTmpActivity) OneLoginManager.loginCallback).isFinishing()) {
            finish();
            return;
        }
        // Created after the duplicate check, so a closed duplicate never builds a controller.
        loginController = new LoginController(this);
        // 登录 SDK（一键登录、人机验证）在打开登录时初始化
        OneLoginManager.getInstance().initSdk(getApplication());
        // 登录页勾选框所列的协议：用户协议与隐私政策
        Map<String, String> agreements = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so the user agreement is listed before the privacy
        // policy.
        agreements.put("用户协议", UrlMap.termsServiceUrl);
        agreements.put("隐私政策", UrlMap.privacyPolicyUrl);
        new OneLoginManager.Builder().setAgreements(agreements).build();
        // Skipped when the activity is restored from saved state, so recreation does not start a
        // second login flow.
        if (savedInstanceState == null) {
            OneLoginManager.getInstance().startLogin(this, FlagSelector.getDefaultFlag(), this);
        }
    }

    @Override
    public void onLoginSuccess(LoginResultBean data) {
        // 推送注册号与 LoginRequestTicketsParam 一样留空
        loginController.loginByTickets(new LoginByTicketsParam(data.getTicket(), ""), this);
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onLoginSuccess(ChangeCompanyResult result) {
        // isNeedGetCompany sends the user to store selection with the normal status; otherwise the
        // user goes straight to home.
        if (result.getData() != null && result.getData().isNeedGetCompany()) {
            IKeyCustomerStore store = RouterService.createDefault(IKeyCustomerStore.class);
            store.selectStore(StoreStatus.normal());
        } else {
            IKeyCustomerMain main = RouterService.createDefault(IKeyCustomerMain.class);
            main.home();
        }
        // Finishes in both branches, so this entry page never stays under the next screen.
        finish();
    }

    @Override
    public void onLoginTransit(int status, Error error) {
        // Any non-empty message is shown first, whatever the status.
        if (error != null && !TextUtils.isEmpty(error.getMsg())) {
            ToastUtils.show(error.getMsg());
        }
        // Default and network statuses only close the entry page. With the network status and a
        // null error, a generic toast appears. An error with an empty message shows nothing at
        // all.
        if (status == StoreStatus.STATUS.defaultStatus() || status == StoreStatus.STATUS.networkStatus()) {
            if (error == null && status == StoreStatus.STATUS.networkStatus()) {
                ToastUtils.show("网络异常，请稍后再试");
            }
            finish();
            return;
        }
        // Every other status goes to store selection with that same status.
        IKeyCustomerStore store = RouterService.createDefault(IKeyCustomerStore.class);
        store.selectStore(status);
        finish();
    }
}
