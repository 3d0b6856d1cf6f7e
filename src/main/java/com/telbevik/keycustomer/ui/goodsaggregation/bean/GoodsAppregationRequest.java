/*
 * Carries page and size as JSON fields; @Keep stops code shrinking from removing or renaming the
 * class or its fields.
 */
package com.telbevik.keycustomer.ui.goodsaggregation.bean;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.JsonFieldName;

@Keep
public class GoodsAppregationRequest {
    public GoodsAppregationRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
    @JsonFieldName("page")
    public int page;
    @JsonFieldName("size")
    public int size;
}
