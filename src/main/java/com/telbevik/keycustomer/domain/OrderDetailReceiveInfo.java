/*
 * Carries an order's delivery contact and timing: consignee name, phone and address, plus the
 * order, delivery and expected delivery times. Every value, the times included, is a plain string
 * held without parsing or validation.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;

/**
 * 订单收货信息与时间
 */
public class OrderDetailReceiveInfo implements Serializable {
    // 收货人
    private String name;
    // 收货电话
    private String phone;
    // 收货地址
    private String address;
    // 下单时间
    private String order_time;
    // 送达时间
    private String receive_time;
    // 预计送达时间
    private String expected_delivery_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Times are stored as text in whatever format they arrive in, so sorting or comparing them
     * needs parsing; unset values are null.
     */
    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getExpected_delivery_time() {
        return expected_delivery_time;
    }

    public void setExpected_delivery_time(String expected_delivery_time) {
        this.expected_delivery_time = expected_delivery_time;
    }
}
