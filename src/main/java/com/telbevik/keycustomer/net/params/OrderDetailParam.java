/*
 * Identifies an order for a request, optionally with a coupon_id and an expect_pay_way, under
 * annotated keys. The three constructors each add one more field than the last. expect_pay_way is
 * a boxed Integer, so it stays null rather than 0 when it is not given.
 */
package com.telbevik.keycustomer.net.params;

import com.telbevik.keycustomer.JsonFieldName;

public class OrderDetailParam {
    /**
     * 订单id
     */
    @JsonFieldName("order_id")
    private String order_id;

    /**
     * 优惠券id
     */
    @JsonFieldName("coupon_id")
    private String coupon_id;

    @JsonFieldName("expect_pay_way")
    private Integer expect_pay_way;

    /**
     * coupon_id and expect_pay_way stay null.
     */
    public OrderDetailParam(String order_id) {
        this.order_id = order_id;
    }

    public Integer getExpect_pay_way() {
        return expect_pay_way;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setExpect_pay_way(Integer expect_pay_way) {
        this.expect_pay_way = expect_pay_way;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public String toString() {
        return "OrderDetailParam{" +
                "order_id='" + order_id + '\'' +
                ", coupon_id='" + coupon_id + '\'' +
                ", expect_pay_way=" + expect_pay_way +
                '}';
    }

    /**
     * This constructor and the three-argument one are the only places that set coupon_id, because
     * it has no getter or setter.
     */
    public OrderDetailParam(String order_id, String coupon_id) {
        this.order_id = order_id;
        this.coupon_id = coupon_id;
    }

     
    public OrderDetailParam(String order_id, String coupon_id, Integer expect_pay_way) {
        this.order_id = order_id;
        this.coupon_id = coupon_id;
        this.expect_pay_way = expect_pay_way;
    }
}
