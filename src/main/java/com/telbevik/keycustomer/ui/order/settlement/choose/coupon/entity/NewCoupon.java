/*
 * Serializable coupon model holding display text, status and type codes, threshold and
 * unavailability messages, and an optional image descriptor. Identity rests on coupon_id alone.
 * equals and hashCode both use it, so two coupons with the same id match in sets, maps and list
 * lookups even when every other field differs. PlatformInfo is a nested serializable value with an
 * image URL and its width and height. Apart from those two methods and toString, the class only
 * stores values through plain getters and setters.
 */
package com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so instances can go through Java serialization. The PlatformInfo field's
 * type implements it as well, because a non-serializable value in that field would make writing a
 * coupon fail.
 */
public class NewCoupon implements Serializable {
    private String coupon_name;

    /**
     * 优惠券ID
     */
    private String coupon_id;

    private String comment;

    private String value;

    /**
     * 有效时间
     */
    private String time_window;

    /**
     * 券状态
     */
    private int status;

    /**
     * 优惠券类型
     */
    private int type;

    /**
     * 满减条件
     */
    private String condition_detail;

    /**
     * 限制使用渠道
     */
    private int sale_platform;

    /**
     * 满减条件是否满足
     */
    private String threshold_msg;

    /**
     * sku有商品不可参加活动
     */
    private String ignore_pack_msg;

    /**
     * 券"不可用"分组说明
     */
    private String reason_topic;

    /**
     * 不可用原因
     */
    private List<String> reason;

    /**
     * Image descriptor for this coupon. It is null until setPlatform_info runs, and toString then
     * prints it as "null".
     */
    private PlatformInfo platform_info;

    /**
     * 到期时间
     */
    private String expire_str;

    public String getComment() {
        return comment;
    }

    public String getCondition_detail() {
        return condition_detail;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getExpire_str() {
        return expire_str;
    }

    public String getIgnore_pack_msg() {
        return ignore_pack_msg;
    }

    public PlatformInfo getPlatform_info() {
        return platform_info;
    }

    public List<String> getReason() {
        return reason;
    }

    public String getReason_topic() {
        return reason_topic;
    }

    public int getSale_platform() {
        return sale_platform;
    }

    public int getStatus() {
        return status;
    }

    public String getThreshold_msg() {
        return threshold_msg;
    }

    public String getTime_window() {
        return time_window;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCondition_detail(String condition_detail) {
        this.condition_detail = condition_detail;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public void setExpire_str(String expire_str) {
        this.expire_str = expire_str;
    }

    public void setIgnore_pack_msg(String ignore_pack_msg) {
        this.ignore_pack_msg = ignore_pack_msg;
    }

    public void setPlatform_info(PlatformInfo platform_info) {
        this.platform_info = platform_info;
    }

    public void setReason(List<String> reason) {
        this.reason = reason;
    }

    public void setReason_topic(String reason_topic) {
        this.reason_topic = reason_topic;
    }

    public void setSale_platform(int sale_platform) {
        this.sale_platform = sale_platform;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThreshold_msg(String threshold_msg) {
        this.threshold_msg = threshold_msg;
    }

    public void setTime_window(String time_window) {
        this.time_window = time_window;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * A coupon equals another object only when that object is a NewCoupon and this coupon_id is
     * non-null and equal to the other's id. For example, ids "A" and "A" match, while a coupon
     * with a null id matches nothing.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NewCoupon) {
            if (coupon_id != null && coupon_id.equals(((NewCoupon) obj).getCoupon_id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same key as equals: 0 for a null id, otherwise the id's string hash. Coupons
     * that compare equal therefore always share a hash.
     */
    @Override
    public int hashCode() {
        return coupon_id == null ? 0 : coupon_id.hashCode();
    }

    /**
     * Debug text listing every field, with strings quoted. platform_info is printed through
     * PlatformInfo.toString, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "NewCoupon{" +
            "coupon_name='" + coupon_name + '\'' +
            ", coupon_id='" + coupon_id + '\'' +
            ", comment='" + comment + '\'' +
            ", value='" + value + '\'' +
            ", time_window='" + time_window + '\'' +
            ", status=" + status +
            ", type=" + type +
            ", condition_detail='" + condition_detail + '\'' +
            ", sale_platform=" + sale_platform +
            ", threshold_msg='" + threshold_msg + '\'' +
            ", ignore_pack_msg='" + ignore_pack_msg + '\'' +
            ", reason_topic='" + reason_topic + '\'' +
            ", reason=" + reason +
            ", expire_str='" + expire_str + '\'' +
            ", platform_info=" + platform_info +
            '}';
    }

    /**
     * Width, height and URL of an image tied to a coupon. It is serializable because NewCoupon
     * holds it as a field.
     */
    public static class PlatformInfo implements Serializable {
        private int width;
        private int height;
        private String url;

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Renders the three fields for logging and is called by the enclosing coupon's toString.
         */
        @Override
        public String toString() {
            return "PlatformInfo{" +
                "width=" + width +
                ", height=" + height +
                ", url='" + url + '\'' +
                '}';
        }
    }
}
