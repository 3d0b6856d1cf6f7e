/*
 * Serializable, immutable holder of one image URL for a report picture.
 */
package com.telbevik.keycustomer;

import java.io.Serializable;

/**
 * 一张检疫票/检测报告的图片
 */
public class IpcBean implements Serializable {
    private final String url;

    public IpcBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
