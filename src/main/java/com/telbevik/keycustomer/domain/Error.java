/*
 * API error holder; code is a boxed Integer, so it can be null and must be checked before
 * unboxing.
 */
package com.telbevik.keycustomer.domain;

/**
 * 接口返回的错误信息：错误码与提示文案
 */
public class Error {
    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
