/*
 * Holds a parsed API reply; the two-argument constructor builds a failure locally and leaves data
 * null.
 */
package com.telbevik.keycustomer;

/**
 * passport 接口的响应：ret 为 0 表示成功，否则 error 为错误文案
 */
public class BaseResponse<T> {
    private int ret;
    private String error;
    private T data;

    public BaseResponse() {
    }

    public BaseResponse(int ret, String error) {
        this.ret = ret;
        this.error = error;
    }

    public int getRet() {
        return ret;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }
}
