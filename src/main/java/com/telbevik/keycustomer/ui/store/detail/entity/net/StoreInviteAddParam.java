/*
 * Request body for adding a member after SMS verification. phone, code and member_name are each
 * set once in the constructor and sent under those keys, with no setters to change them later.
 */
package com.telbevik.keycustomer.ui.store.detail.entity.net;

import com.telbevik.keycustomer.JsonFieldName;

/**
 * 添加门店成员：被邀请人手机号、短信验证码、成员名称
 */
public class StoreInviteAddParam {
    @JsonFieldName("phone")
    private long phone;

    @JsonFieldName("code")
    private int code;

    @JsonFieldName("member_name")
    private String memberName;

    public StoreInviteAddParam(long phone, int code, String memberName) {
        this.phone = phone;
        this.code = code;
        this.memberName = memberName;
    }

    public long getPhone() {
        return phone;
    }

    public int getCode() {
        return code;
    }

    public String getMemberName() {
        return memberName;
    }
}
