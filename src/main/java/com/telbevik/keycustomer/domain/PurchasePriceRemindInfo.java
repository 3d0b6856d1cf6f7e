/*
 * Holds a purchase price reminder: an acquired int, an activity id and status texts, discount and
 * goods totals as strings, an image, a message, and integer num, phase and status. It extends
 * ILocalTimestamp but, unlike PromotionRemindInfo, does not declare Serializable. Most setters
 * return this so calls can be chained. setActivity_id returns void.
 */
package com.telbevik.keycustomer.domain;

public class PurchasePriceRemindInfo extends ILocalTimestamp {

    /**
     * Primitive ints here read as 0 when unset.
     */
    private int acquired;

    private String activity_id;

    private String activity_status_desc;

    private String default_activity_status_desc;

    private String discount_total;

    private String goods_total;

    private Img img;

    private String msg;

    private int num;

    private int phase;

    private int status;

    public int getAcquired() {
        return acquired;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_status_desc() {
        return activity_status_desc;
    }

    public String getDefault_activity_status_desc() {
        return default_activity_status_desc;
    }

    public String getDiscount_total() {
        return discount_total;
    }

    public String getGoods_total() {
        return goods_total;
    }

    public Img getImg() {
        return img;
    }

    public String getMsg() {
        return msg;
    }

    public int getNum() {
        return num;
    }

    public int getPhase() {
        return phase;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns this, so settings can be chained, e.g. info.setAcquired(1).setNum(3).setStatus(2)
     * leaves acquired 1, num 3 and status 2.
     */
    public PurchasePriceRemindInfo setAcquired(int acquired) {
        this.acquired = acquired;
        return this;
    }

    /**
     * Returns void, unlike its sibling setters, so it cannot be followed by another call in a
     * chain and must be a separate statement.
     */
    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public PurchasePriceRemindInfo setActivity_status_desc(String activity_status_desc) {
        this.activity_status_desc = activity_status_desc;
        return this;
    }

    public PurchasePriceRemindInfo setDefault_activity_status_desc(String default_activity_status_desc) {
        this.default_activity_status_desc = default_activity_status_desc;
        return this;
    }

    public PurchasePriceRemindInfo setDiscount_total(String discount_total) {
        this.discount_total = discount_total;
        return this;
    }

    public PurchasePriceRemindInfo setGoods_total(String goods_total) {
        this.goods_total = goods_total;
        return this;
    }

    public PurchasePriceRemindInfo setImg(Img img) {
        this.img = img;
        return this;
    }

    public PurchasePriceRemindInfo setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public PurchasePriceRemindInfo setNum(int num) {
        this.num = num;
        return this;
    }

    public PurchasePriceRemindInfo setPhase(int phase) {
        this.phase = phase;
        return this;
    }

    public PurchasePriceRemindInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * Static nested image holder with a url and double width and height. It is not Serializable.
     * Its setters also return this, e.g. new Img().setUrl(u).setWidth(100).setHeight(50).
     */
    public static class Img {

        private double height;

        private String url;

        private double width;

        public double getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public double getWidth() {
            return width;
        }

        public Img setHeight(double height) {
            this.height = height;
            return this;
        }

        public Img setUrl(String url) {
            this.url = url;
            return this;
        }

        public Img setWidth(double width) {
            this.width = width;
            return this;
        }
    }
}
