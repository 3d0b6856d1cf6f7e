/*
 * Request body naming the store whose photos are fetched; the id is sent under store_id and fixed
 * at construction.
 */
package com.telbevik.keycustomer.ui.store.detail.entity.net;

import com.telbevik.keycustomer.JsonFieldName;

/**
 * 查询门店照片的门店
 */
public class StorePicturesParam {
    @JsonFieldName("store_id")
    private long storeId;

    public StorePicturesParam(long storeId) {
        this.storeId = storeId;
    }

    public long getStoreId() {
        return storeId;
    }
}
