/*
 * Paged category query whose fields carry explicit JSON keys. Three constructors fill different
 * subsets: one sets only sale_c2_id, one sets the class, category and paging values, and one adds
 * sale_sort_flag. Whatever a constructor skips stays null or 0.
 */
package com.telbevik.keycustomer.net.params;

import com.google.gson.annotations.SerializedName;

public class GetGoodByCategoryParam {
    @SerializedName("class1_id")
    private String class1_id;
    @SerializedName("category_id")
    private String category_id;
    @SerializedName("page_index")
    private int page_index;
    @SerializedName("page_size")
    private int page_size;
    @SerializedName("sale_sort_flag")
    private String sale_sort_flag;
    /**
     * sale_c2_id has no getter or setter, so only the one-argument constructor puts a value in it.
     */
    @SerializedName("sale_c2_id")
    private String sale_c2_id;

    public String getCategory_id() {
        return category_id;
    }

    public String getClass1_id() {
        return class1_id;
    }

    public int getPage_index() {
        return page_index;
    }

    public int getPage_size() {
        return page_size;
    }

    public String getSale_sort_flag() {
        return sale_sort_flag;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setClass1_id(String class1_id) {
        this.class1_id = class1_id;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setSale_sort_flag(String sale_sort_flag) {
        this.sale_sort_flag = sale_sort_flag;
    }

    /**
     * Leaves class1_id and category_id null and page_index and page_size at 0.
     */
    public GetGoodByCategoryParam(String sale_c2_id) {
        this.sale_c2_id = sale_c2_id;
    }

    /**
     * Stores the paging values as given; nothing checks that page_index or page_size is positive.
     * sale_sort_flag stays null here.
     */
    public GetGoodByCategoryParam(String class1_id, String category_id, int page_index, int page_size) {
        this.class1_id = class1_id;
        this.category_id = category_id;
        this.page_index = page_index;
        this.page_size = page_size;
    }

    public GetGoodByCategoryParam(String class1_id, String category_id, int page_index, int page_size, String sale_sort_flag) {
        this.class1_id = class1_id;
        this.category_id = category_id;
        this.page_index = page_index;
        this.page_size = page_size;
        this.sale_sort_flag = sale_sort_flag;
    }

    @Override
    public String toString() {
        // Lists class1_id, category_id, page_index, page_size and sale_sort_flag but not
        // sale_c2_id, so a request built by the one-argument constructor prints only nulls and
        // zeros.
        return "GetGoodByCategoryParam{" +
                "class1_id='" + class1_id + '\'' +
                ", category_id='" + category_id + '\'' +
                ", page_index=" + page_index +
                ", page_size=" + page_size +
                ", sale_sort_flag='" + sale_sort_flag + '\'' +
                '}';
    }
}
