/*
 * Request body for a sales-category lookup; it is set once through the constructor and can only be
 * read afterwards.
 */
package com.telbevik.keycustomer.net.params;

import com.google.gson.annotations.SerializedName;

/**
 * 销售分类查询：上级分类 id（"0" 为一级分类）与列表类型
 */
public class GetCategoryParam {
    /**
     * The serialized names match the field names, so renaming a field in Java leaves the JSON keys
     * unchanged.
     */
    @SerializedName("parent_id")
    private String parent_id;
    @SerializedName("listType")
    private String listType;

    public GetCategoryParam(String parent_id, String listType) {
        this.parent_id = parent_id;
        this.listType = listType;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getListType() {
        return listType;
    }
}
