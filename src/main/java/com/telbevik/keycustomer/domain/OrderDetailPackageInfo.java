/*
 * Describes one packaging-spec line of an ordered item, or a gift line when isGift is set: its
 * display name and image, ordered and received quantities as preformatted text, package count,
 * unit price, unit name and vendor, plus packaging-return and receipt messages. Every value is
 * passed through as supplied, nothing is computed, and all fields start as null, false or 0.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;

/**
 * 订单商品的一个包装规格（或买赠的赠品）行：名称、下单/实收数量、单价和规格
 */
public class OrderDetailPackageInfo implements Serializable {
    private String name;
    private String img;
    /**
     * Quantities and prices are display strings, so ordered and received amounts cannot be
     * compared as numbers without parsing them first.
     */
    private String order_num_amount_str;
    private String order_package_num;
    private String pack_unit_price;
    private String unit_name;
    private String received_num_amount_str;
    private String vendor_name;
    /**
     * The accessors are named isGift and setGift, so a bean-style tool sees a property called gift
     * while the field itself is named isGift.
     */
    private boolean isGift;
    // 包装物退还提示、是否已收（0 未收 / 1 已收）、收货说明
    private String return_pack_msg;
    /**
     * Kept as an int, not a boolean; a new instance reads 0, the not-received value, until it is
     * set.
     */
    private int is_received;
    private String received_msg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOrder_num_amount_str() {
        return order_num_amount_str;
    }

    public void setOrder_num_amount_str(String order_num_amount_str) {
        this.order_num_amount_str = order_num_amount_str;
    }

    public String getOrder_package_num() {
        return order_package_num;
    }

    public void setOrder_package_num(String order_package_num) {
        this.order_package_num = order_package_num;
    }

    public String getPack_unit_price() {
        return pack_unit_price;
    }

    public void setPack_unit_price(String pack_unit_price) {
        this.pack_unit_price = pack_unit_price;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getReceived_num_amount_str() {
        return received_num_amount_str;
    }

    public void setReceived_num_amount_str(String received_num_amount_str) {
        this.received_num_amount_str = received_num_amount_str;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setGift(boolean gift) {
        this.isGift = gift;
    }

    public String getReturn_pack_msg() {
        return return_pack_msg;
    }

    public void setReturn_pack_msg(String return_pack_msg) {
        this.return_pack_msg = return_pack_msg;
    }

    public int getIs_received() {
        return is_received;
    }

    public void setIs_received(int is_received) {
        this.is_received = is_received;
    }

    public String getReceived_msg() {
        return received_msg;
    }

    public void setReceived_msg(String received_msg) {
        this.received_msg = received_msg;
    }
}
