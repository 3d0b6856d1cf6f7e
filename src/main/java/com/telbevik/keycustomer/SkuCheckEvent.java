/*
 * Event holding the toggled row's SkuItemData, readable as the public field or through getData.
 */
package com.telbevik.keycustomer;

/**
 * 勾选/取消勾选一个 SKU 行
 */
public class SkuCheckEvent {
    public final SkuItemView.SkuItemData data;

    public SkuCheckEvent(SkuItemView.SkuItemData data) {
        this.data = data;
    }

    public SkuItemView.SkuItemData getData() {
        return data;
    }
}
