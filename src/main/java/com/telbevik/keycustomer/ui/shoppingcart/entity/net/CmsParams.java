/*
 * Request body with one position string, set only by the constructor and sent by the cart banner
 * call.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity.net;

import androidx.annotation.Keep;

/**
 * 运营位（banner）请求参数：位置，如 "shopping_cart"
 */
@Keep
public class CmsParams {
    private String position;

    public CmsParams(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
