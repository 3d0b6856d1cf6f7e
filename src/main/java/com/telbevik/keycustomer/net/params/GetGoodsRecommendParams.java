/*
 * Recommendation request carrying a sku_ids string and a page_name, plus an optional bi_id and
 * sale category ids. The two-argument constructor leaves bi_id, sale_c1_id and sale_c2_id null,
 * and the five-argument one fills every field.
 */
package com.telbevik.keycustomer.net.params;

public class GetGoodsRecommendParams {

    /**
     * sku_ids is a single String, so several ids arrive here already combined into one value by
     * the caller.
     */
    private String sku_ids;
    private String bi_id;
    private String sale_c1_id;
    private String sale_c2_id;
    private String page_name;

    public String getBi_id() {
        return bi_id;
    }

    public String getPage_name() {
        return page_name;
    }

    public String getSale_c1_id() {
        return sale_c1_id;
    }

    public String getSale_c2_id() {
        return sale_c2_id;
    }

    public String getSku_ids() {
        return sku_ids;
    }

    public void setBi_id(String bi_id) {
        this.bi_id = bi_id;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public void setSale_c1_id(String sale_c1_id) {
        this.sale_c1_id = sale_c1_id;
    }

    public void setSale_c2_id(String sale_c2_id) {
        this.sale_c2_id = sale_c2_id;
    }

    public void setSku_ids(String sku_ids) {
        this.sku_ids = sku_ids;
    }

    public GetGoodsRecommendParams(String sku_ids, String page_name) {
        this.sku_ids = sku_ids;
        this.page_name = page_name;
    }

    public GetGoodsRecommendParams(String sku_ids, String bi_id, String sale_c1_id, String sale_c2_id, String page_name) {
        this.sku_ids = sku_ids;
        this.bi_id = bi_id;
        this.sale_c1_id = sale_c1_id;
        this.sale_c2_id = sale_c2_id;
        this.page_name = page_name;
    }

    @Override
    public String toString() {
        // Shows only sku_ids and page_name, so the bi_id and sale category ids set by the longer
        // constructor do not appear in its output.
        return "GetGoodsRecommendParams{" +
                "sku_ids='" + sku_ids + '\'' +
                ", page_name='" + page_name + '\'' +
                '}';
    }
}
