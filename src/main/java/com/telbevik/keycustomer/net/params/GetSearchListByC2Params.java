/*
 * Search request for one sale_c2_id under a sale_c1_id, with a score_type, a listType and paging.
 * Every JSON key is fixed by @SerializedName. The only constructor sets all six fields together,
 * and setters can change each one afterwards.
 */
package com.telbevik.keycustomer.net.params;

import com.google.gson.annotations.SerializedName;

public class GetSearchListByC2Params {

    @SerializedName("sale_c1_id")
    private String sale_c1_id;
    @SerializedName("sale_c2_id")
    private String sale_c2_id;
    @SerializedName("score_type")
    private int score_type;
    @SerializedName("page")
    private int page; // 页码
    @SerializedName("size")
    private int size; // 每页显示条数
    @SerializedName("listType")
    private String listType;

    /**
     * listType comes before page and size in the argument list, although its field is declared
     * after them. page and size are stored without checks, so zero or negative values pass
     * through.
     */
    public GetSearchListByC2Params(String sale_c1_id, String sale_c2_id, int score_type,String listType, int page, int size) {
        this.sale_c1_id = sale_c1_id;
        this.sale_c2_id = sale_c2_id;
        this.score_type = score_type;
        this.listType = listType;
        this.page = page;
        this.size = size;
    }

    public String getListType() {
        return listType;
    }

    public int getPage() {
        return page;
    }

    public String getSale_c1_id() {
        return sale_c1_id;
    }

    public String getSale_c2_id() {
        return sale_c2_id;
    }

    public int getScore_type() {
        return score_type;
    }

    public int getSize() {
        return size;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSale_c1_id(String sale_c1_id) {
        this.sale_c1_id = sale_c1_id;
    }

    public void setSale_c2_id(String sale_c2_id) {
        this.sale_c2_id = sale_c2_id;
    }

    public void setScore_type(int score_type) {
        this.score_type = score_type;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // Prints every field except listType, so two requests that differ only in listType produce
        // the same text.
        return "GetSearchListByC2Params{" +
                "sale_c1_id='" + sale_c1_id + '\'' +
                ", sale_c2_id='" + sale_c2_id + '\'' +
                ", score_type=" + score_type +
                ", page=" + page +
                ", size=" + size +
                '}';
    }
}
