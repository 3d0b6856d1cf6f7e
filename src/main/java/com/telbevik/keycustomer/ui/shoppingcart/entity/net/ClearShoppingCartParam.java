/*
 * Request body with one int type, set only by the constructor and sent by the cart clear call.
 */
package com.telbevik.keycustomer.ui.shoppingcart.entity.net;

import androidx.annotation.Keep;

/**
 * 清理购物车的参数：type 2 清空失效商品
 */
@Keep
public class ClearShoppingCartParam {
    private int type;

    public ClearShoppingCartParam(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
