/*
 * Immutable pair: both fields are final and set only by the constructor, which stores verifyId as
 * verify_id.
 */
package com.telbevik.keycustomer;

/**
 * 校验验证结果：token 为验证凭证（取消时为 "CANCEL"，降级时为 PASS），verify_id 为本次验证 id
 */
public final class CheckTokenParams {
    public final String token;
    public final String verify_id;

    public CheckTokenParams(String token, String verifyId) {
        this.token = token;
        this.verify_id = verifyId;
    }
}
