/*
 * Holds four public fields that are read and written directly, with no accessors.
 */
package com.telbevik.keycustomer.net.result;

public class InventorySkuInfoBean {

    public String sku_id;
    public String repSkuId;
    public int attentionStatus;
    public int skuSaleStatus;
}
