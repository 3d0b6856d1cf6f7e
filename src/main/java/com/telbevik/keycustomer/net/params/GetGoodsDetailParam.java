/*
 * Goods detail request body. price starts as the string 1, and the two-argument constructor keeps
 * it. The three- and four-argument constructors overwrite it with whatever is passed, null
 * included.
 */
package com.telbevik.keycustomer.net.params;

import com.google.gson.annotations.SerializedName;

public class GetGoodsDetailParam {
    @SerializedName("ssu_id")
    private String ssu_id;

    @SerializedName("price")
    private String price = "1";

    @SerializedName("sku_id")
    private String skuId;

    @SerializedName("listType")
    private String listType;

    public String getPrice() {
        return price;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSsu_id() {
        return ssu_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSsu_id(String ssu_id) {
        this.ssu_id = ssu_id;
    }

    public GetGoodsDetailParam(String ssu_id, String price, String listType) {
        this.ssu_id = ssu_id;
        this.price = price;
        this.listType = listType;
    }

    @Override
    public String toString() {
        // Prints only ssu_id and price, with price not in quotes; skuId and listType are left out.
        return "GetGoodsDetailParam{" +
                "ssu_id='" + ssu_id + '\'' +
                ", price=" + price +
                '}';
    }

    public GetGoodsDetailParam(String ssu_id, String listType) {
        this.ssu_id = ssu_id;
        this.listType = listType;
    }

    /**
     * The order is ssu_id, skuId, price, listType, so skuId sits between ssu_id and price, unlike
     * in the three-argument form.
     */
    public GetGoodsDetailParam(String ssu_id, String skuId, String price, String listType) {
        this.skuId = skuId;
        this.ssu_id = ssu_id;
        this.price = price;
        this.listType = listType;
    }
}
