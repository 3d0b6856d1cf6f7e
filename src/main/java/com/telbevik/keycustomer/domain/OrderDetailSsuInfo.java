/*
 * Describes one sub item within an order line. It holds name, format, picture, vendor, unit price,
 * and ordered and received amounts as strings, plus a count and a numeric ssu id. Its promotion
 * tags reuse PromotionRemindInfo.GoodsListPromote. Values are set and read through plain
 * accessors. Only setPromote_tag_list returns this, so it alone can be chained.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;
import java.util.List;

public class OrderDetailSsuInfo implements Serializable {

    private String app_url;

    private String format;

    private String name;

    /**
     * Primitive count, so an unset value reads as 0 rather than null.
     */
    private int num;

    private String oi_id;

    /**
     * This field and received_num_amount_str match the annotation values used in
     * OrderDetailSkuInfo. This class carries no annotations of its own.
     */
    private String order_num_amount_str;

    private String pic;

    private String price_type;

    private List<PromotionRemindInfo.GoodsListPromote> promote_tag_list;

    private String received_num_amount_str;

    /**
     * Numeric, unlike the string id of OrderDetailSkuInfo. An unset value reads as 0.
     */
    private int ssu_id;

    private String unit_price;

    private String vendor_name;

    public String getApp_url() {
        return app_url;
    }

    public String getFormat() {
        return format;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getOi_id() {
        return oi_id;
    }

    public String getOrder_num_amount_str() {
        return order_num_amount_str;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice_type() {
        return price_type;
    }

    public List<PromotionRemindInfo.GoodsListPromote> getPromote_tag_list() {
        return promote_tag_list;
    }

    public String getReceived_num_amount_str() {
        return received_num_amount_str;
    }

    public int getSsu_id() {
        return ssu_id;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOi_id(String oi_id) {
        this.oi_id = oi_id;
    }

    public void setOrder_num_amount_str(String order_num_amount_str) {
        this.order_num_amount_str = order_num_amount_str;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    /**
     * Returns this so a further call can follow, e.g. info.setPromote_tag_list(tags).getName().
     * Every other setter here returns void.
     */
    public OrderDetailSsuInfo setPromote_tag_list(List<PromotionRemindInfo.GoodsListPromote> promote_tag_list) {
        this.promote_tag_list = promote_tag_list;
        return this;
    }


    public void setReceived_num_amount_str(String received_num_amount_str) {
        this.received_num_amount_str = received_num_amount_str;
    }

    public void setSsu_id(int ssu_id) {
        this.ssu_id = ssu_id;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }
}
