/*
 * Holds one home-page goods floor parsed through JsonFieldName keys: floor id, code, title and its
 * list of HomeCmsGoods, all exposed through getters only.
 */
package com.telbevik.keycustomer.ui.home.entity;

import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;

/**
 * 首页商品楼层（code "common_commodity"）：楼层 id、标题和商品列表。
 */
public class HomeCmsGoodsInfo {
    @JsonFieldName("id")
    private String id;
    @JsonFieldName("code")
    private String code;
    @JsonFieldName("title")
    private String title;
    @JsonFieldName("data")
    private List<HomeCmsGoods> data;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public List<HomeCmsGoods> getData() {
        return data;
    }
}
