/*
 * Holds one store's photo URLs in two lists, storefront and in-store. Both lists stay null unless
 * they are filled from the response.
 */
package com.telbevik.keycustomer.ui.store.detail.entity;

import java.util.List;

/**
 * 门店照片详情：门脸照、店内照的地址
 */
public class StorePicturesBean {
    private String store_id;
    private List<String> door_face_pic;
    private List<String> shop_in_pic;

    public String getStore_id() {
        return store_id;
    }

    public List<String> getDoor_face_pic() {
        return door_face_pic;
    }

    public List<String> getShop_in_pic() {
        return shop_in_pic;
    }
}
