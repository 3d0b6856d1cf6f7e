package com.telbevik.keycustomer;

import android.text.TextUtils;

import com.telbevik.keycustomer.domain.LoginDataResult;
import com.telbevik.keycustomer.net.params.ChangecompanyParam;
import com.telbevik.keycustomer.net.result.LoginResultResponse;

/**
 * 以当前票据登录到指定门店（type 13，H5 选门店 / 订单详情切换门店）。
 * createRequest 发出请求，结果交给 handleSuccess / handleFailure，再回调 LoginCallback。
 */
public class LoginRequest {

    /**
     * 门店登录结果
     */
    public interface LoginCallback {
        void failLoginCallback(int code, LoginResultResponse response);

        void successLoginCallback(LoginResultResponse response);
    }

    /**
     * 门店登录接口
     */
    public interface CompanyLoginApi {
        @POST("dmall/api/login/company-login")
        ApiCall<LoginResultResponse> companyLogin(@Body ChangecompanyParam param);
    }

    private final PrivacyPolicyApi userService;
    private final CompanyLoginApi loginApi;
    private int type;
    private String companyId;
    private LoginCallback callback;

    public LoginRequest(PrivacyPolicyApi userService) {
        this.userService = userService;
        this.loginApi = new ServiceFactory().createService(CompanyLoginApi.class);
    }

    public void setup(int type, String companyId, LoginCallback callback) {
        this.type = type;
        this.companyId = companyId;
        this.callback = callback;
    }

    public ApiCall<LoginResultResponse> createRequest() {
        String tickets = MainApp.getInstance().getUserSp().tickets().get();
        return loginApi.companyLogin(new ChangecompanyParam(tickets, String.valueOf(type), companyId));
    }

    /**
     * ret 1 且带门店信息时保存新的登录态，否则按失败回调
     */
    public void handleSuccess(LoginResultResponse response) {
        if (response == null || response.getRet() != 1 || response.getData() == null) {
            if (callback != null) {
                callback.failLoginCallback(response == null ? -1 : response.getRet(), response);
            }
            return;
        }
        LoginDataResult data = response.getData();
        if (data.getUSER_INFO() != null) {
            if (!TextUtils.isEmpty(data.getUSER_INFO().getToken())) {
                MainApp.getInstance().getUserSp().token().set(data.getUSER_INFO().getToken());
            }
            if (!TextUtils.isEmpty(data.getUSER_INFO().getTickets())) {
                MainApp.getInstance().getUserSp().tickets().set(data.getUSER_INFO().getTickets());
            }
        }
        if (data.getCOMPANY_INFO() != null && !TextUtils.isEmpty(data.getCOMPANY_INFO().getCompany_id())) {
            MainApp.getInstance().getUserSp().companyId().set(data.getCOMPANY_INFO().getCompany_id());
        }
        if (callback != null) {
            callback.successLoginCallback(response);
        }
    }

    public void handleFailure(String message) {
        Logger2.debug("company login failed: " + message);
        if (callback != null) {
            callback.failLoginCallback(-1, null);
        }
    }
}
