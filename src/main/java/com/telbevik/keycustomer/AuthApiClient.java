/*
 * Static entry points for the passport and oauth login endpoints. Each method turns its arguments
 * into a RequestBean through RequestFactory with an endpoint path. It passes the matching
 * PassportService call through ApiObservables.wrap or wrapPlain, composes RxTransformers.ioToMain
 * and subscribes. Most methods just hand the result to an AuthCallback. alipayCodeLogin,
 * fetchAlipayUserInfo, oneLogin and initApp act on the result themselves, routing through
 * LoginRouter, OneLoginManager or LoginLauncher, or writing values to TicketStore. alipayCodeLogin
 * can start fetchAlipayUserInfo. Every method is void and drops the subscription, so a request
 * cannot be cancelled from here once started.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.telbevik.loginlibrary.bean.AuthResultBean;
import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.bean.RequestBean;
import com.telbevik.loginlibrary.bean.ShanYanLoginV2Bean;
import com.telbevik.loginlibrary.bean.ThirdPartyLoginResult;
import com.telbevik.loginlibrary.bean.TicketBindThirdPartyBean;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthApiClient {
    /**
     * Public static map, created empty once when the class loads and shared by every caller; it is
     * a plain HashMap, so callers on different threads must synchronize access themselves.
     */
    public static Map<String, Long> timeCache;

    static {
        new Handler();
        timeCache = new HashMap<>();
    }

    /**
     * Exchanges an authorization code for a login result. A null or empty code only shows a toast
     * and sends no request. When ret is 0, it may request user info, and then either opens the
     * phone-binding page or finishes through LoginRouter.onRegisterSuccess with type 16. A
     * non-zero ret does nothing beyond the tracker report.
     */
    public static void alipayCodeLogin(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("支付宝授权失败，请使用其他登录方式");
            return;
        }
        RequestBean requestBean = RequestFactory.create("/oauth/alipay/app/alipayCodeLogin", RequestParams.alipayCodeLogin(code));
        ApiObservables.wrap(MCApiFactory.getInstance().getPassportService().alipayCodeLogin(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(mcLoginResult -> {
                    // Every response, including a null one, is reported here before the success
                    // check, so failures are tracked too.
                    Tracker.getInstance()
                            .reportLoginResult(mcLoginResult, 2, true, null);
                    if (mcLoginResult != null && mcLoginResult.getRet() == 0) {
                        // fetchAlipayUserInfo runs asynchronously, so the routing below does not
                        // wait for the user info to arrive.
                        if (!TextUtils.isEmpty(mcLoginResult.getData().getOauth_code())) {
                            //获取用户信息
                            fetchAlipayUserInfo(context, mcLoginResult.getData().getOauth_code());
                        }
                        // Example: an empty ticket with oauth_code "abc" opens the login page in
                        // mode 2 with "abc". A ticket "t1" with any oauth_code goes to
                        // onRegisterSuccess, and so does the case where both are empty.
                        if (TextUtils.isEmpty(mcLoginResult.getData().getTicket())
                                && !TextUtils.isEmpty(mcLoginResult.getData().getOauth_code())) {
                            LogUtils.log("绑定手机号");
                            OneLoginManager.getInstance().openLoginPage(context, 2, mcLoginResult.getData().getOauth_code());
                        } else {
                            LoginRouter.onRegisterSuccess(context, mcLoginResult.getData(), 16);
                        }
                    }
                });
    }

    /**
     * 通过ticket绑定支付宝
     */
    public static void bindAlipayByTicket(Map<String, Object> map, final AuthCallback<TicketBindThirdPartyBean> callback) {
        // The caller's map goes through RequestParams.fromMap, so its keys must already be the
        // endpoint's parameter names.
        RequestBean requestBean = RequestFactory.create("/oauth/alipay/app/bindByTicket", RequestParams.fromMap(map));
        // The whole request, parameters included, is logged as JSON before sending; the same
        // pattern repeats in most methods below.
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrap(MCApiFactory.getInstance().getPassportService().bindByTicket(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(callback::onResult);
    }

    /**
     * 支付宝绑定登录
     */
    public static void alipayBindPhoneLogin(String phoneNo, String captcha, String captchaToken, final AuthCallback<ThirdPartyLoginResult> callback) {
        // No empty checks on phone, captcha or token are made here; the server's answer reaches
        // the callback unchanged.
        RequestBean requestBean = RequestFactory.create("/oauth/alipay/app/alipayBindPhoneLogin", RequestParams.alipayBindPhoneLogin(phoneNo, captcha, captchaToken));
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrap(MCApiFactory.getInstance().getPassportService().alipayBindPhoneLogin(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(callback::onResult);
    }

    //获取支付宝用户信息
    public static void fetchAlipayUserInfo(Context context, final String code) {
        // The reply updates the UI only if context is a LoginActivity whose current fragment is a
        // ZfbLoginFragment when the response arrives; otherwise it is dropped.
        RequestBean requestBean = RequestFactory.create("/oauth/alipay/app/userinfo", RequestParams.alipayUserInfo(code));
        ApiObservables.wrap(MCApiFactory.getInstance().getPassportService()
                        .alipayUserInfo(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(zfbInfoResultBean -> {
                    // A non-zero ret or a null result leaves both TicketStore and the fragment
                    // untouched.
                    if (zfbInfoResultBean != null && zfbInfoResultBean.getRet() == 0 && context != null) {
                        if (context instanceof LoginActivity) {
                            LoginActivity activity = (LoginActivity) context;
                            if (activity.getCurrentFragment() instanceof ZfbLoginFragment) {
                                // Avatar url and nickname are saved under ZFBHeadImgUrl and
                                // ZFBNickname as well as pushed to the fragment below.
                                TicketStore.putString("ZFBHeadImgUrl", zfbInfoResultBean.getData().getHeadimgurl());
                                TicketStore.putString("ZFBNickname", zfbInfoResultBean.getData().getNickname());
                                ((ZfbLoginFragment) activity.getCurrentFragment()).loadAvatar(zfbInfoResultBean.getData().getHeadimgurl());
                                ((ZfbLoginFragment) activity.getCurrentFragment()).setNickname(zfbInfoResultBean.getData().getNickname());
                            }
                        }
                    }
                });
    }

    /**
     * Sends only the ticket. Like bindAccount, initApp and removeBind, this call uses wrapPlain,
     * while the other requests use wrap.
     */
    public static void autoLogin(String ticket, final AuthCallback<AuthResultBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("ticket", ticket);

        RequestBean requestBean = RequestFactory.create("/oauth/auth/authAutoLogin", RequestParams.fromMap(map));
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrapPlain(MCApiFactory.getInstance().getPassportService().authAutoLogin(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(callback::onResult);
    }

    /**
     * The map keys are the endpoint's parameter names: appId is sent as dx_app_id and captcha as
     * captcha_token.
     */
    public static void bindAccount(String appId, String captcha, String ticket, String userName, String password, final AuthCallback<AuthResultBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("dx_app_id", appId);
        map.put("captcha_token", captcha);
        map.put("ticket", ticket);
        map.put("username", userName);
        map.put("password", password);
        RequestBean requestBean = RequestFactory.create("/oauth/auth/authBind", RequestParams.fromMap(map));
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrapPlain(MCApiFactory.getInstance().getPassportService().authBind(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(callback::onResult);
    }

    /**
     * 微信绑定登录
     */
    public static void bindWeixin(String code, String captcha, String ticket, final AuthCallback<ThirdPartyLoginResult> callback) {
        // code, captcha and ticket go to RequestParams.weixinBind in that order, with no local
        // checks.
        RequestBean requestBean = RequestFactory.create("/oauth/weixin/app/weixinBind", RequestParams.weixinBind(code, captcha, ticket));
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrap(MCApiFactory.getInstance().getPassportService().weixinBind(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(callback::onResult);
    }


    public static void compositePhoneLogin(String phone, String pwd, String captchaToken, final AuthCallback<RegisterResultBean> callback) {
        String askParams = "";
        // Extra captcha data is attached only when a captchaToken was supplied; without one,
        // askParams keeps its initial value.
        if (!TextUtils.isEmpty(captchaToken)) {
            askParams = CaptchaHelper.getCaptchaExtra();
        }
        // The two null arguments are positions of RequestParams.compositePhone that this path
        // leaves unset.
        RequestBean requestBean = RequestFactory.create("/oauth/slider/compositePhone", RequestParams.compositePhone(phone, pwd, null, null, captchaToken, askParams));
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrap(MCApiFactory.getInstance().getPassportService().compositePhone(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(callback::onResult);
    }

    /**
     * Requests app configuration with an empty JSON object via createPlain. On ret 0 it forwards
     * the login order, saves a server-time offset, and stores auth_bind and auth_login. Nothing
     * happens on failure, and a null listener is allowed.
     */
    public static void initApp(final AppInitListener checkAppInitListener) {
        RequestBean requestBean = RequestFactory.createPlain("/api/passport/appInit", "{}");
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrapPlain(MCApiFactory.getInstance().getPassportService().appInit(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(result -> {
                    if (result != null && result.getRet() == 0) {
                        String serverTime = result.getData().getTime();
                        String authBind = result.getData().getAuth_bind();
                        String authLogin = result.getData().getAuth_login();
                        List<Integer> loginOrder = result.getData().getLogin_order();
                        // A null or empty login_order skips the listener entirely, so onLoginOrder
                        // is never given an empty order from here.
                        if (loginOrder != null && loginOrder.size() > 0) {
                            if (checkAppInitListener != null) {
                                checkAppInitListener.onLoginOrder(FlagSelector.updateFlagsOrNull(loginOrder));
                            }
                        }
                        //服务器时间校准
                        if (!TextUtils.isEmpty(serverTime)) {
                            //后台获取的秒级的时间戳
                            long time = System.currentTimeMillis() / 1000 - Long.parseLong(serverTime);
                            // The stored value is device seconds minus server seconds. Example:
                            // device 1700000010 and server 1700000000 give 10, positive when the
                            // device clock is ahead. A non-numeric time makes Long.parseLong throw
                            // inside the subscriber.
                            TicketStore.putLong(AppConstants.getAppContext(), "serverTime", time);
                        }
                        String tag = AppConstants.tag;
                        LogUtils.d(tag, "authBind:" + authBind);
                        LogUtils.d(tag, "authLogin:" + authLogin);
                        // Both flags are written without an empty check, unlike serverTime, which
                        // is skipped when empty.
                        TicketStore.putString("auth_bind", authBind);
                        TicketStore.putString("auth_login", authLogin);
                    }
                });
    }

    /**
     * Sends app_id, token and phone under exactly those keys and hands the wrapped result to the
     * callback.
     */
    public static void validateAgentLogin(String app_id, String token, String phone, final AuthCallback<RegisterResultBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("app_id", app_id);
        map.put("token", token);
        map.put("phone", phone);
        RequestBean requestBean = RequestFactory.create("/oauth/agentAuth/loginValidate", RequestParams.fromMap(map));
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrap(MCApiFactory.getInstance().getPassportService().loginValidate(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(callback::onResult);
    }

    public static void loginByCode(String mobile, String code, final AuthCallback<RegisterResultBean> callback) {

        // The mobile number and code go to RequestParams.loginByCode with no local validation.
        RequestBean requestBean = RequestFactory.create("/api/passport/loginByCode", RequestParams.loginByCode(mobile, code));
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrap(MCApiFactory.getInstance().getPassportService().loginByCode(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(callback::onResult);
    }

    public static void loginByPassword(String account, String password, String captchaToken, final AuthCallback<RegisterResultBean> callback) {
        String askParams = "";
        // Same captcha handling as compositePhoneLogin: extras are fetched only when a
        // captchaToken is present.
        if (!TextUtils.isEmpty(captchaToken)) {
            askParams = CaptchaHelper.getCaptchaExtra();
        }
        RequestBean requestBean = RequestFactory.create("/oauth/slider/loginByPwd", RequestParams.loginByPwd(account, password, captchaToken, askParams));
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrap(MCApiFactory.getInstance().getPassportService().loginByPwd(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(callback::onResult);
    }

    /**
     * source picks both the tracker code and the route. Source 1 reports 5 and, on success, calls
     * onRegisterSuccess with type 2. Source 2 reports 7 and launches the downgrade login with
     * false. Any other value reports 7 and does nothing further on success.
     */
    public static void oneLogin(Context context, ShanYanLoginV2Bean Bean, final int source) {
        RequestBean requestBean = RequestFactory.create("/oauth/agentAuth/shanyanOneLoginV2", RequestParams.shanyanOneLogin(Bean));
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrap(MCApiFactory.getInstance().getPassportService().shanyanOneLoginV2(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(result -> {
                    Tracker.getInstance()
                            .reportLogin(result, source == 1 ? 5 : 7);
                    if (result != null && result.getRet() == 0) {
                        if (source == 1) {
                            LoginRouter.onRegisterSuccess(context, result.getData(), 2);
                        } else if (source == 2) {
                            LoginRouter.launchLoginForDowngrade(context, result.getData(), false);
                        }
                    } else {
                        // On failure, the auth page is closed and LoginLauncher opens another
                        // login. authType is 1 for source 1, 3 for source 2, and left unset for
                        // any other source.
                        ToastUtils.show("操作失败！已为您切换到其他方式");
                        LogUtils.d("MCApiServiceUtils", "oneLogin: ==========>闪验登录异常" + result.getRet() + "错误信息：" + result.getError());
                        LoginFlowManager.getInstance().finishAuthPage();
                        OneLoginReqBean oneLoginReqBean = new OneLoginReqBean();
                        if (source == 1) {
                            oneLoginReqBean.setAuthType(1);
                        } else if (source == 2) {
                            oneLoginReqBean.setAuthType(3);
                        }
                        LoginLauncher.launch(context, oneLoginReqBean);
                    }
                    // Runs after either branch whenever showAgreement is set, so on the failure
                    // path finishAuthPage is called a second time.
                    if (AppConstants.showAgreement) {
                        LoginFlowManager.getInstance().finishAuthPage();
                    }
                });
    }

    public static void sendAuthCode(String phone, String jumpUrl, String needForgetTip, String imgCode, String captchaToken, String type, final AuthCallback<Boolean> callback) {
        String askParams = "";
        if (!TextUtils.isEmpty(captchaToken)) {
            askParams = CaptchaHelper.getCaptchaExtra();
        }
        // Every argument passes straight through to RequestParams.sendAuthCode; only captchaToken
        // is inspected, to decide whether captcha extras go along.
        RequestBean requestBean = RequestFactory.create("/oauth/slider/sendAuthCode", RequestParams.sendAuthCode(phone, jumpUrl, needForgetTip, imgCode, captchaToken, type, askParams));
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrap(MCApiFactory.getInstance().getPassportService().sendAuthCode(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(callback::onResult);
    }

    public static void setPassword(String password, String ticket, final AuthCallback<RegisterResultBean> callback) {
        // The argument order flips here: this method takes password then ticket, but
        // RequestParams.setPassword receives ticket then password.
        RequestBean requestBean = RequestFactory.create("/api/passport/setPassword", RequestParams.setPassword(ticket, password));
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrap(MCApiFactory.getInstance().getPassportService().setPassword(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(callback::onResult);
    }

    /**
     * 闪验绑定支付宝
     *
     * @param Bean      闪验认证参数
     * @param callback  回调
     */
    public static void bindAlipayShanyan(String ticket, ShanYanLoginV2Bean Bean, final AuthCallback<ThirdPartyLoginResult> callback) {
        // Builds the request the same way as bindWeixinShanyan; only the path and the service call
        // differ.
        RequestBean requestBean = RequestFactory.create("/oauth/alipay/app/shanyanBindAlipayV2", RequestParams.shanyanBind(Bean, ticket));
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrap(MCApiFactory.getInstance().getPassportService().shanyanBindAlipayV2(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(callback::onResult);
    }

    /**
     * 闪验绑定微信
     *
     * @param Bean      闪验认证参数
     * @param callback  回调
     */
    public static void bindWeixinShanyan(String ticket, ShanYanLoginV2Bean Bean, final AuthCallback<ThirdPartyLoginResult> callback) {
        // Same ticket-plus-Bean parameters as bindAlipayShanyan, sent to the weixin binding
        // endpoint.
        RequestBean requestBean = RequestFactory.create("/oauth/weixin/app/shanyanBindWeixinV2", RequestParams.shanyanBind(Bean, ticket));
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrap(MCApiFactory.getInstance().getPassportService().shanyanBindWeixinV2(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(callback::onResult);
    }
    /**
     * 解绑服务
     */
    public static void removeBind(String ticket, final AuthCallback<AuthResultBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("ticket", ticket);
        // Only the ticket is sent; the result goes to the callback through wrapPlain, as in
        // autoLogin.
        RequestBean requestBean = RequestFactory.create("/oauth/auth/removeBind", RequestParams.fromMap(map));
        LogUtils.d("MCApiServiceUtils", "onClick: ============>请求参数" + JsonUtils.toJson(requestBean));
        ApiObservables.wrapPlain(MCApiFactory.getInstance().getPassportService().removeBind(requestBean))
                .compose(RxTransformers.ioToMain())
                .subscribe(callback::onResult);
    }
}
