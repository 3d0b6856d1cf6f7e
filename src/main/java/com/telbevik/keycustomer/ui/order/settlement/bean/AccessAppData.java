/*
 * Has getters only and no setters, so a default instance reports false and a null message.
 */
package com.telbevik.keycustomer.ui.order.settlement.bean;

import androidx.annotation.Keep;

/**
 * 当前账号在本门店是否有下单（操作）权限；没有时 message 说明原因
 */
@Keep
public class AccessAppData {
    private boolean is_operation_authority;
    private String message;

    public boolean isIs_operation_authority() {
        return is_operation_authority;
    }

    public String getMessage() {
        return message;
    }
}
