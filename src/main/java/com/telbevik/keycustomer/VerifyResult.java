/*
 * Human-verification outcomes with integer codes. Codes 0 to 3 are verifier outcomes, and the
 * negative codes are network and server errors.
 */
package com.telbevik.keycustomer;

/**
 * 人机验证结果
 */
public enum VerifyResult {
    VerifyPass(0),
    VerifyFail(1),
    VerifyCancel(2),
    VerifyRetryLater(3),
    NetworkError(-1),
    ServerError(-2);

    private final int code;

    VerifyResult(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
