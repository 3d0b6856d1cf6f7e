/*
 * Wraps the sku ids to delete; the list given to the constructor is stored by reference and
 * returned as is.
 */
package com.telbevik.keycustomer.net.params;

import java.util.List;

/**
 * 从常购清单删除：sku_ids
 */
public class DelPurchaseSkuParam {
    private List<String> sku_ids;

    public DelPurchaseSkuParam(List<String> sku_ids) {
        this.sku_ids = sku_ids;
    }

    public List<String> getSku_ids() {
        return sku_ids;
    }
}
