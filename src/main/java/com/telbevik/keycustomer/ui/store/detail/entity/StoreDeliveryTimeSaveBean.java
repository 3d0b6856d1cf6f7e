/*
 * Holds the result of saving the receive time; only the server's message is kept, and the setter
 * lets a caller replace it.
 */
package com.telbevik.keycustomer.ui.store.detail.entity;

/**
 * 提交结果，message 为服务端给出的提示
 */
public class StoreDeliveryTimeSaveBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
