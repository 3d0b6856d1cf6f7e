/*
 * Holds a product sku's descriptive data as a plain bean: id, name, picture, prices, promotion
 * type codes, a pop type and name, a list of SsuInfo plus a single SsuInfo, an alias, and a nested
 * Scope with min, max and unit. No method computes or checks anything; getters and setters pass
 * values straight through, and toString lists every field.
 */
package com.telbevik.keycustomer.domain;

import java.util.List;

public class SkuInfo {
    private String sku_id;
    private String sku_name;

    private String sku_pic;
    
    /**
     * Prices are kept as strings, each with a separate _str field; nothing here converts between
     * the two or parses them.
     */
    private String sku_price;
    private String sku_price_str;

    private String sku_unit_price;
    private String sku_unit_price_str;

    /**
     * Integer codes in a list; null until set, since no field here has a default.
     */
    private List<Integer> sku_promote_type;

    private String sku_pop_type;
    private String sku_pop_name;

    /**
     * ssu_list and ssuIfo are set independently; nothing ties the single entry to a member of the
     * list.
     */
    private List<SsuInfo> ssu_list;
    private SsuInfo ssuIfo;
    private Scope scope;
    private String bi_alias_name;

    public String getBi_alias_name() {
        return bi_alias_name;
    }

    public Scope getScope() {
        return scope;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getSku_pic() {
        return sku_pic;
    }

    public String getSku_pop_name() {
        return sku_pop_name;
    }

    public String getSku_pop_type() {
        return sku_pop_type;
    }

    public String getSku_price() {
        return sku_price;
    }

    public String getSku_price_str() {
        return sku_price_str;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<Integer> getSku_promote_type() {
        return sku_promote_type;
    }

    public String getSku_unit_price() {
        return sku_unit_price;
    }

    public String getSku_unit_price_str() {
        return sku_unit_price_str;
    }

    public SsuInfo getSsuIfo() {
        return ssuIfo;
    }

    /**
     * Like the promote type getter, hands back the stored list reference.
     */
    public List<SsuInfo> getSsu_list() {
        return ssu_list;
    }

    public void setBi_alias_name(String bi_alias_name) {
        this.bi_alias_name = bi_alias_name;
    }

    public void setScope(Scope scope) {
        this.scope = scope;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setSku_pic(String sku_pic) {
        this.sku_pic = sku_pic;
    }

    public void setSku_pop_name(String sku_pop_name) {
        this.sku_pop_name = sku_pop_name;
    }

    public void setSku_pop_type(String sku_pop_type) {
        this.sku_pop_type = sku_pop_type;
    }

    public void setSku_price(String sku_price) {
        this.sku_price = sku_price;
    }

    public void setSku_price_str(String sku_price_str) {
        this.sku_price_str = sku_price_str;
    }

    public void setSku_promote_type(List<Integer> sku_promote_type) {
        this.sku_promote_type = sku_promote_type;
    }

    public void setSku_unit_price(String sku_unit_price) {
        this.sku_unit_price = sku_unit_price;
    }

    public void setSku_unit_price_str(String sku_unit_price_str) {
        this.sku_unit_price_str = sku_unit_price_str;
    }

    public void setSsuIfo(SsuInfo ssuIfo) {
        this.ssuIfo = ssuIfo;
    }

    /**
     * Stores the caller's list reference, so later edits to that list change this bean.
     */
    public void setSsu_list(List<SsuInfo> ssu_list) {
        this.ssu_list = ssu_list;
    }

    @Override
    public String toString() {
        // The nested list, SsuInfo and Scope values print through their own toString, and null
        // fields print as null.
        return "SkuInfo{" +
                "sku_id='" + sku_id + '\'' +
                ", sku_name='" + sku_name + '\'' +
                ", sku_pic='" + sku_pic + '\'' +
                ", sku_price='" + sku_price + '\'' +
                ", sku_price_str='" + sku_price_str + '\'' +
                ", sku_unit_price='" + sku_unit_price + '\'' +
                ", sku_unit_price_str='" + sku_unit_price_str + '\'' +
                ", sku_promote_type=" + sku_promote_type +
                ", sku_pop_type='" + sku_pop_type + '\'' +
                ", sku_pop_name='" + sku_pop_name + '\'' +
                ", ssu_list=" + ssu_list +
                ", ssuIfo=" + ssuIfo +
                ", scope=" + scope +
                ", bi_alias_name='" + bi_alias_name + '\'' +
                '}';
    }

    /**
     * Static nested class, so it can be built without a SkuInfo; min, max and unit are held as
     * strings and not compared here.
     */
    public static class Scope {
        private String min;
        private String max;
        private String unit;
        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public String getUnit() {
            return unit;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        @Override
        public String toString() {
            return "Scope{" +
                    "min='" + min + '\'' +
                    ", max='" + max + '\'' +
                    ", unit='" + unit + '\'' +
                    '}';
        }
    }
}
