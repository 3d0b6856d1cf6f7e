/*
 * Uniform result object sent back to H5 pages, built only through the static factories. success
 * sets code 0 with optional data, and error sets code -1 with a nested Error that carries its own
 * code and message.
 */
package com.telbevik.android.sdk.jsbridge.ui.bean;

import androidx.annotation.Keep;

/**
 * 回给 H5 的统一结果：code 0 成功并带 data，否则带 error
 */
@Keep
public class JsResponse {
    private int code;
    private Object data;
    private Error error;

    /**
     * Delegates with null data, so a bare success still reports code 0.
     */
    public static JsResponse success() {
        return success(null);
    }

    public static JsResponse success(Object data) {
        JsResponse response = new JsResponse();
        response.code = 0;
        response.data = data;
        return response;
    }

    public static JsResponse error(Error error) {
        JsResponse response = new JsResponse();
        response.code = -1;
        response.error = error;
        return response;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    /**
     * Its code is separate from the outer code, which error always sets to -1.
     */
    @Keep
    public static class Error {
        private int code;
        private String msg;

        public Error(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
