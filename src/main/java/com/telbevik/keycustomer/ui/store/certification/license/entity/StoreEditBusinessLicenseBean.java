/*
 * A single-field result with only a getter, so message stays null unless the response fills it.
 */
package com.telbevik.keycustomer.ui.store.certification.license.entity;

/**
 * 提交营业执照的结果，message 为服务端给出的提示
 */
public class StoreEditBusinessLicenseBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
