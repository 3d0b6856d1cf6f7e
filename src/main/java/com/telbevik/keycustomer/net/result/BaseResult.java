/*
 * Generic envelope for API responses: subclasses fix T to their payload type, and callers check
 * isSuccess before reading data or error.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.domain.Error;

/**
 * 商城接口的统一返回结构：{"ret": 1, "data": ..., "error": {"code": ..., "msg": ...}}
 * ret == 1 为成功，ret == 0 为失败（error 中给出错误码与提示）。
 */
public class BaseResult<T> {
    private int ret;
    private T data;
    private Error error;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    /**
     * Only ret 1 counts as success; a response without ret leaves it at 0, so it reads as a
     * failure.
     */
    public boolean isSuccess() {
        return ret == 1;
    }
}
