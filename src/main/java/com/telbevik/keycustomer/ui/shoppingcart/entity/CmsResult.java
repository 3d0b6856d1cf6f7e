/*
 * Banner response with an image, a width, a height and a nested Action holding the click payload.
 * @Keep on both classes stops code shrinking from removing their members.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity;

import androidx.annotation.Keep;

/**
 * 运营位 banner：图片、尺寸和点击后的路由（action.payload）
 */
@Keep
public class CmsResult {
    private String img;
    private int width;
    private int height;
    private Action action;

    public String getImg() {
        return img;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Action getAction() {
        return action;
    }

    @Keep
    public static class Action {
        private String payload;

        public String getPayload() {
            return payload;
        }
    }
}
