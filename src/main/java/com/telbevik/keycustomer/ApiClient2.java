/*
 * Declares the two verification-service POST endpoints, one that fetches the verification method
 * and one that checks a token, each taking a BaseParam body.
 */
package com.telbevik.keycustomer;

/**
 * 人机验证服务：获取验证方式，校验验证结果
 */
public interface ApiClient2 {
    @POST("/api/verifysdk/getVerifyMethod")
    ApiCall<BaseResponse<VerifyInfo>> getVerifyMethod(@Body BaseParam<?> param);

    @POST("/api/verifysdk/checkToken")
    ApiCall<BaseResponse<Object>> checkToken(@Body BaseParam<?> param);
}
