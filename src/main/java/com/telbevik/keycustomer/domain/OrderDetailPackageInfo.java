package com.telbevik.keycustomer.domain;

import java.io.Serializable;

/**
 * 订单商品的一个包装规格（或买赠的赠品）行：名称、下单/实收数量、单价和规格
 */
public class OrderDetailPackageInfo implements Serializable {
    private String name;
    private String img;
    private String order_num_amount_str;
    private String order_package_num;
    private String pack_unit_price;
    private String unit_name;
    private String received_num_amount_str;
    private String vendor_name;
    private boolean isGift;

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
}
