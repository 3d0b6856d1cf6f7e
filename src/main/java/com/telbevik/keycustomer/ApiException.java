/*
 * Unchecked exception that carries a domain Error and uses its msg as the exception message.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.domain.Error;

/**
 * 服务端返回的业务错误（ret 不为 1）：消息即服务端的 msg
 */
public class ApiException extends RuntimeException {
    public final Error error;

    public ApiException(Error error) {
        // A null error gives a null message rather than failing in the constructor.
        super(error == null ? null : error.getMsg());
        this.error = error;
    }

    public Error getError() {
        return error;
    }
}
