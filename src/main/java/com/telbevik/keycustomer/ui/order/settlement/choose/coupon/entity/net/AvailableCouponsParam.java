/*
 * Request body for the coupon query. The constructor sets the cart snapshot id, expected payment
 * way, freight and coupon type, and a platform field starts at 2. Only the snapshot id, payment
 * way and platform can be read or changed after construction.
 */
package com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.net;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.JsonFieldName;

@Keep
public class AvailableCouponsParam {
    @JsonFieldName("cart_snapshot_id")
    private String cart_snapshot_id;

    /**
     * 期望下单支付方式id
     */
    @JsonFieldName("expect_pay_way")
    private int expect_pay_way;

    /**
     * 运费
     */
    @JsonFieldName("freight")
    private String freight;

    @JsonFieldName("coupon_type")
    private String coupon_type;

    /**
     * Field initializers run before this body, so platform is already 2 here even though its
     * declaration comes later in the file. freight and coupon_type can only be set through this
     * constructor.
     */
    public AvailableCouponsParam(String cart_snapshot_id, int expect_pay_way, String freight, String coupon_type) {
        this.cart_snapshot_id = cart_snapshot_id;
        this.expect_pay_way = expect_pay_way;
        this.freight = freight;
        this.coupon_type = coupon_type;
    }

    /**
     * 平台
     * */
    @JsonFieldName("platform")
    private int platform = 2;

    public String getCart_snapshot_id() {
        return cart_snapshot_id;
    }

    public int getExpect_pay_way() {
        return expect_pay_way;
    }

    public int getPlatform() {
        return platform;
    }

    public void setCart_snapshot_id(String cart_snapshot_id) {
        this.cart_snapshot_id = cart_snapshot_id;
    }

    public void setExpect_pay_way(int expect_pay_way) {
        this.expect_pay_way = expect_pay_way;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }


}
