/*
 * Describes one goods entry: its ids, name, image, several price strings, a status code, ticker
 * events and a remind object, each field tagged with the key paired to it by @JsonFieldName. Plain
 * getters and setters read and replace the fields with no checks or conversions, and toString
 * joins them into one line for logging. The nested TickerInfo groups three TickerEvent values, one
 * each for goods, addcart and subcart.
 */
package com.telbevik.keycustomer.ui.home.entity;

import com.telbevik.android.cms.bean.ticker.TickerEvent;
import com.telbevik.keycustomer.domain.StatusRemindInfo;
import com.telbevik.keycustomer.JsonFieldName;

public class HomeCmsGoods {

    /**
     * Annotation keys differ from the Java names, as sku_id for skuId; renaming a field does not
     * change its key, and changing a key string does not rename the field.
     */
    @JsonFieldName("sku_id")
    private String skuId;
    @JsonFieldName("name")
    private String name;
    @JsonFieldName("img_url")
    private String imgUrl;
    /**
     * Every price value is kept as a string exactly as set, so nothing is rounded or parsed here;
     * callers that need arithmetic must parse it themselves and handle null.
     */
    @JsonFieldName("unit_price")
    private String unitPrice;
    @JsonFieldName("ssu_id")
    private String ssuId;
    @JsonFieldName("price_unit")
    private String priceUnit;
    @JsonFieldName("original_price")
    private String originalPrice;
    @JsonFieldName("original_unit_price")
    private String originalUnitPrice;
    @JsonFieldName("package_price")
    private String packagePrice;
    @JsonFieldName("total_format")
    private String totalFormat;
    /**
     * Stored as an int, so it reads 0 whenever it was never set, and that cannot be told apart
     * from a status explicitly set to 0.
     */
    @JsonFieldName("status")
    private int status;
    @JsonFieldName("total_price")
    private String totalPrice;
    @JsonFieldName("big_activity_id")
    private String bigActivityId;
    @JsonFieldName("total_price_include_package")
    private String totalPriceIncludePackage;
    @JsonFieldName("status_remind_info")
    private StatusRemindInfo statusRemindInfo;
    @JsonFieldName("format_info")
    private String formatInfo;
    /**
     * The key is written in camel case, unlike the snake-case keys around it, and the field is
     * public, so it can be read or replaced directly as well as through its accessors.
     */
    @JsonFieldName("tickerInfo")
    public TickerInfo tickerInfo;
    @JsonFieldName("unique_id")
    private String uniqueId;


    public String getBigActivityId() {
        return bigActivityId;
    }

    public String getFormatInfo() {
        return formatInfo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getOriginalUnitPrice() {
        return originalUnitPrice;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSsuId() {
        return ssuId;
    }

    /**
     * Returns the raw code; this class attaches no meaning to any of its values.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Returns the same StatusRemindInfo object that was set, not a copy, so changes made to it are
     * seen by this goods entry too.
     */
    public StatusRemindInfo getStatusRemindInfo() {
        return statusRemindInfo;
    }

    public TickerInfo getTickerInfo() {
        return tickerInfo;
    }

    public String getTotalFormat() {
        return totalFormat;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalPriceIncludePackage() {
        return totalPriceIncludePackage;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setBigActivityId(String bigActivityId) {
        this.bigActivityId = bigActivityId;
    }

    public void setFormatInfo(String formatInfo) {
        this.formatInfo = formatInfo;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOriginalUnitPrice(String originalUnitPrice) {
        this.originalUnitPrice = originalUnitPrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSsuId(String ssuId) {
        this.ssuId = ssuId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusRemindInfo(StatusRemindInfo statusRemindInfo) {
        this.statusRemindInfo = statusRemindInfo;
    }

    /**
     * Replaces the public field; assigning tickerInfo directly has the same effect.
     */
    public void setTickerInfo(TickerInfo tickerInfo) {
        this.tickerInfo = tickerInfo;
    }



    public void setTotalFormat(String totalFormat) {
        this.totalFormat = totalFormat;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalPriceIncludePackage(String totalPriceIncludePackage) {
        this.totalPriceIncludePackage = totalPriceIncludePackage;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public String toString() {
        // The text begins with the label GoodsBean rather than the class name and lists every
        // field except uniqueId, so search logs for that label.
        return "GoodsBean{" +
                "skuId='" + skuId + '\'' +
                ", name='" + name + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", unitPrice='" + unitPrice + '\'' +
                ", ssuId='" + ssuId + '\'' +
                ", priceUnit='" + priceUnit + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", originalUnitPrice='" + originalUnitPrice + '\'' +
                ", packagePrice='" + packagePrice + '\'' +
                ", totalFormat='" + totalFormat + '\'' +
                ", status=" + status +
                ", totalPrice='" + totalPrice + '\'' +
                ", bigActivityId='" + bigActivityId + '\'' +
                ", totalPriceIncludePackage='" + totalPriceIncludePackage + '\'' +
                ", statusRemindInfo=" + statusRemindInfo +
                ", formatInfo='" + formatInfo + '\'' +
                ", tickerInfo=" + tickerInfo +
                '}';
    }

    /**
     * Groups the three TickerEvent values carried with a goods entry; each is null until set, and
     * toString prints each one through its own toString.
     */
    public static class TickerInfo {
        /**
         * Keys here match the field names one for one.
         */
        @JsonFieldName("goods")
        private TickerEvent goods;

        @JsonFieldName("addcart")
        private TickerEvent addcart;

        @JsonFieldName("subcart")
        private TickerEvent subcart;


        public TickerEvent getAddcart() {
            return addcart;
        }

        public TickerEvent getGoods() {
            return goods;
        }

        public TickerEvent getSubcart() {
            return subcart;
        }

        public void setAddcart(TickerEvent addcart) {
            this.addcart = addcart;
        }

        public void setGoods(TickerEvent goods) {
            this.goods = goods;
        }

        public void setSubcart(TickerEvent subcart) {
            this.subcart = subcart;
        }

        @Override
        public String toString() {
            return "TickerInfo{" +
                    "goods=" + goods +
                    ", addcart=" + addcart +
                    ", subcart=" + subcart +
                    '}';
        }
    }


}
