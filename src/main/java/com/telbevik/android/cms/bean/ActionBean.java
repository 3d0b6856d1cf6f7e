/*
 * Holds one jump action read from CMS JSON: the type and payload keys map onto the two fields,
 * which the getters and setters read and write directly.
 */
package com.telbevik.android.cms.bean;

import com.telbevik.keycustomer.JsonFieldName;

/**
 * CMS 跳转动作。payload 是要打开的地址（mall:// 路由或网页地址）。
 */
public class ActionBean {
    @JsonFieldName("type")
    private String type;
    @JsonFieldName("payload")
    private String payload;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
