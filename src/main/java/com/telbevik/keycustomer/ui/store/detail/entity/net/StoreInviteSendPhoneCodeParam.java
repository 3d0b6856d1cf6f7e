/*
 * Request body for sending a verification code to an invitee; it carries only the phone number,
 * sent under the key phone.
 */
package com.telbevik.keycustomer.ui.store.detail.entity.net;

import com.telbevik.keycustomer.JsonFieldName;

/**
 * 给被邀请人手机发送验证码
 */
public class StoreInviteSendPhoneCodeParam {
    @JsonFieldName("phone")
    private long phone;

    public StoreInviteSendPhoneCodeParam(long phone) {
        this.phone = phone;
    }

    public long getPhone() {
        return phone;
    }
}
