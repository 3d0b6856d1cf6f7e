/*
 * Request parameter holding one id, which Gson writes under the key sale_class_id, for example
 * {"sale_class_id":12}.
 */
package com.telbevik.keycustomer;

import com.google.gson.annotations.SerializedName;

/**
 * 组合商品列表查询：按二级销售分类 id
 */
public class PackageListParams {
    @SerializedName("sale_class_id")
    private long sale_class_id;

    public PackageListParams(long sale_class_id) {
        this.sale_class_id = sale_class_id;
    }

    public long getSale_class_id() {
        return sale_class_id;
    }
}
