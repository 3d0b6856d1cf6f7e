/*
 * Holds the filter values for a search-list request: two sale ids, a promotion flag, a brand and
 * bi_ids. Each field is tagged with a @JsonFieldName key equal to its own name. The constructor
 * sets all five values at once, and the setters let a caller replace any one of them afterwards.
 */
package com.telbevik.keycustomer.net.params;

import com.telbevik.keycustomer.JsonFieldName;

public class GetSearchListByFilterParams {
    @JsonFieldName("sale_c1_id")
    private String sale_c1_id;
    @JsonFieldName("sale_c2_id")
    private String sale_c2_id;
    @JsonFieldName("is_promotion")
    private boolean is_promotion;
    @JsonFieldName("brand")
    private String brand;

    public GetSearchListByFilterParams(String sale_c1_id, String sale_c2_id, boolean is_promotion, String brand, String bi_ids) {
        this.sale_c1_id = sale_c1_id;
        this.sale_c2_id = sale_c2_id;
        this.is_promotion = is_promotion;
        this.brand = brand;
        // bi_ids is declared further down the class, but an instance field is in scope in the
        // whole class body, so this assignment compiles as it stands.
        this.bi_ids = bi_ids;
    }

    public String getBi_ids() {

        return bi_ids;
    }

    public String getBrand() {
        return brand;
    }

    public String getSale_c1_id() {
        return sale_c1_id;
    }

    public String getSale_c2_id() {
        return sale_c2_id;
    }

    /**
     * The read accessor for the flag has the same name as the field, unlike the get-prefixed
     * accessors of the other fields.
     */
    public boolean is_promotion() {
        return is_promotion;
    }

    public void setBi_ids(String bi_ids) {
        this.bi_ids = bi_ids;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setIs_promotion(boolean is_promotion) {
        this.is_promotion = is_promotion;
    }

    public void setSale_c1_id(String sale_c1_id) {
        this.sale_c1_id = sale_c1_id;
    }

    public void setSale_c2_id(String sale_c2_id) {
        this.sale_c2_id = sale_c2_id;
    }

    /**
     * This field's position after the methods has no effect; the constructor, getBi_ids and
     * setBi_ids all use it as a normal instance field.
     */
    @JsonFieldName("bi_ids")
    private String bi_ids;

    @Override
    public String toString() {
        // Includes all five fields, bi_ids among them.
        return "GetSearchListByFilterParams{" +
                "sale_c1_id='" + sale_c1_id + '\'' +
                ", sale_c2_id='" + sale_c2_id + '\'' +
                ", is_promotion=" + is_promotion +
                ", brand='" + brand + '\'' +
                ", bi_ids='" + bi_ids + '\'' +
                '}';
    }
}
