/*
 * Describes an ad banner: image address, width and height, and a click action. The banner and its
 * nested Action are both Serializable, so the whole banner can be serialized; any field type added
 * must be serializable as well.
 */
package com.telbevik.keycustomer.net.result;

import java.io.Serializable;

/**
 * 运营位广告图：图片地址、宽高与点击动作（payload 为跳转链接）
 */
public class CmsBanner implements Serializable {
    private String img;
    /**
     * Width and height are 0 when absent, so an aspect ratio computed from them needs a guard
     * against dividing by zero.
     */
    private int width;
    private int height;
    private Action action;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public static class Action implements Serializable {
        private String payload;

        public String getPayload() {
            return payload;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }
    }
}
