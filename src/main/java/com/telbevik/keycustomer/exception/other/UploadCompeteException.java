/*
 * Exception for failures while completing an upload, passing a message and an optional underlying
 * cause to AppException.
 */
package com.telbevik.keycustomer.exception.other;

import com.telbevik.keycustomer.AppException;

/**
 * 文件上传完成执行异常
 */
public class UploadCompeteException extends AppException {

    public UploadCompeteException(String message) {
        super(message);
    }

    public UploadCompeteException(String message, Throwable cause) {
        super(message, cause);
    }

}
