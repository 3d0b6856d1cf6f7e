package com.telbevik.keycustomer;

/**
 * 人机验证服务：a 获取验证方式，b 校验验证结果
 */
public interface ApiClient2 {
    @POST("/api/verifysdk/getVerifyMethod")
    ApiCall<BaseResponse<VerifyInfo>> a(@Body BaseParam<?> param);

    @POST("/api/verifysdk/checkToken")
    ApiCall<BaseResponse<Object>> b(@Body BaseParam<?> param);
}
