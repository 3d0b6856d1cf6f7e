/*
 * Typed response whose payload is a code and a message string, both exposed read-only.
 */
package com.telbevik.keycustomer.bean;

import com.telbevik.keycustomer.net.result.BaseResult;

/**
 * 注销账号的结果：code 为 "100000" 时注销成功，message 为提示文案
 */
public class DeleteAccountBean extends BaseResult<DeleteAccountBean.Data> {

    public static class Data {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
