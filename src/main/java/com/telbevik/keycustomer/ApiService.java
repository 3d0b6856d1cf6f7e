/*
 * Declares the passport gateway endpoints as annotated POST methods that return lazy ApiCall
 * values of BaseResponse. Every method takes a RequestBean body, and the response type depends on
 * the flow. Login and registration return RegisterResultBean. Binding a third-party account
 * returns ThirdPartyLoginResult. Authorization auto-login, bind and unbind return AuthResultBean.
 * App init, Alipay user info and ticket binding have their own beans. Nothing is sent until the
 * returned call is subscribed.
 */
package com.telbevik.keycustomer;

import com.telbevik.loginlibrary.bean.AlipayUserInfoBean;
import com.telbevik.loginlibrary.bean.AppInitBean;
import com.telbevik.loginlibrary.bean.AuthResultBean;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.bean.RequestBean;
import com.telbevik.loginlibrary.bean.ThirdPartyLoginResult;
import com.telbevik.loginlibrary.bean.TicketBindThirdPartyBean;

/**
 * passport 网关接口（基地址 AppConstants.baseUrl）。请求体都是签名后的 {@link RequestBean}，路径与其 method 相同。
 */
public interface ApiService {
    @POST("/oauth/alipay/app/alipayCodeLogin")
    ApiCall<BaseResponse<RegisterResultBean>> alipayCodeLogin(@Body RequestBean request);

    @POST("/oauth/alipay/app/bindByTicket")
    ApiCall<BaseResponse<TicketBindThirdPartyBean>> bindByTicket(@Body RequestBean request);

    @POST("/oauth/alipay/app/alipayBindPhoneLogin")
    ApiCall<BaseResponse<ThirdPartyLoginResult>> alipayBindPhoneLogin(@Body RequestBean request);

    @POST("/oauth/alipay/app/userinfo")
    ApiCall<BaseResponse<AlipayUserInfoBean>> alipayUserInfo(@Body RequestBean request);

    @POST("/oauth/auth/authAutoLogin")
    ApiCall<BaseResponse<AuthResultBean>> authAutoLogin(@Body RequestBean request);

    @POST("/oauth/auth/authBind")
    ApiCall<BaseResponse<AuthResultBean>> authBind(@Body RequestBean request);

    @POST("/oauth/weixin/app/weixinBind")
    ApiCall<BaseResponse<ThirdPartyLoginResult>> weixinBind(@Body RequestBean request);

    @POST("/oauth/slider/compositePhone")
    ApiCall<BaseResponse<RegisterResultBean>> compositePhone(@Body RequestBean request);

    @POST("/api/passport/appInit")
    ApiCall<BaseResponse<AppInitBean>> appInit(@Body RequestBean request);

    @POST("/oauth/agentAuth/loginValidate")
    ApiCall<BaseResponse<RegisterResultBean>> loginValidate(@Body RequestBean request);

    @POST("/api/passport/loginByCode")
    ApiCall<BaseResponse<RegisterResultBean>> loginByCode(@Body RequestBean request);

    @POST("/oauth/slider/loginByPwd")
    ApiCall<BaseResponse<RegisterResultBean>> loginByPwd(@Body RequestBean request);

    @POST("/oauth/agentAuth/shanyanOneLoginV2")
    ApiCall<BaseResponse<RegisterResultBean>> shanyanOneLoginV2(@Body RequestBean request);

    /**
     * Unlike the other endpoints, this one carries only a Boolean in the response body.
     */
    @POST("/oauth/slider/sendAuthCode")
    ApiCall<BaseResponse<Boolean>> sendAuthCode(@Body RequestBean request);

    @POST("/api/passport/setPassword")
    ApiCall<BaseResponse<RegisterResultBean>> setPassword(@Body RequestBean request);

    /**
     * The two shanyan bind calls differ only in path and target platform. Both return
     * ThirdPartyLoginResult, as weixinBind and alipayBindPhoneLogin do.
     */
    @POST("/oauth/alipay/app/shanyanBindAlipayV2")
    ApiCall<BaseResponse<ThirdPartyLoginResult>> shanyanBindAlipayV2(@Body RequestBean request);

    @POST("/oauth/weixin/app/shanyanBindWeixinV2")
    ApiCall<BaseResponse<ThirdPartyLoginResult>> shanyanBindWeixinV2(@Body RequestBean request);

    /**
     * Unbinding shares AuthResultBean with authAutoLogin and authBind, so one result type covers
     * the whole authorization group.
     */
    @POST("/oauth/auth/removeBind")
    ApiCall<BaseResponse<AuthResultBean>> removeBind(@Body RequestBean request);
}
