/*
 * Request body holding a list of SKU entries, built either from a ready list or from a single
 * entry wrapped in a new list. Each AddPurchaseSkuInfo carries the identifiers of one item. Its
 * data_source starts at 20, and flavor stays unset unless its setter is called.
 */
package com.telbevik.keycustomer.net.params;

import java.util.ArrayList;
import java.util.List;

public class AddPurchaseSkuParam {

    private List<AddPurchaseSkuInfo> items;

    public AddPurchaseSkuParam(List<AddPurchaseSkuInfo> items) {
        // Stores the caller's list reference itself, so later changes to that list show up here;
        // null is accepted.
        this.items = items;
    }

    public List<AddPurchaseSkuInfo> getItems() {
        return items;
    }

    public void setItems(List<AddPurchaseSkuInfo> items) {
        this.items = items;
    }

    public AddPurchaseSkuParam(AddPurchaseSkuInfo item1) {
        // A fresh mutable ArrayList is made so the single entry can be added here and more entries
        // appended later through getItems.
        this.items= new ArrayList<>();
        this.items.add(item1);
    }

    public  static class AddPurchaseSkuInfo {

        private String bi_id;
        private String class1_id;
        private String brand;
        private String level;
        private String ssu_id;
        private String ssu_fp;
        private String sku_id;
        private String flavor;
        /**
         * Every new entry starts with 20. Only setData_source changes it, because the constructor
         * does not take it.
         */
        private int data_source = 20;

        /**
         * The arguments run sku_id, ssu_id, ssu_fp at the end, which differs from the order the
         * fields are declared in, so positional callers must follow this signature. flavor is not
         * set here and stays null.
         */
        public AddPurchaseSkuInfo(String bi_id, String class1_id, String brand, String level, String sku_id, String ssu_id, String ssu_fp) {
            this.bi_id = bi_id;
            this.class1_id = class1_id;
            this.brand = brand;
            this.level = level;
            this.sku_id = sku_id;

            this.ssu_id = ssu_id;
            this.ssu_fp = ssu_fp;
        }

        public String getBi_id() {
            return bi_id;
        }

        public String getBrand() {
            return brand;
        }

        public String getClass1_id() {
            return class1_id;
        }

        public int getData_source() {
            return data_source;
        }

        public String getFlavor() {
            return flavor;
        }

        public String getLevel() {
            return level;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getSsu_fp() {
            return ssu_fp;
        }

        public String getSsu_id() {
            return ssu_id;
        }

        public void setBi_id(String bi_id) {
            this.bi_id = bi_id;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setClass1_id(String class1_id) {
            this.class1_id = class1_id;
        }

        public void setData_source(int data_source) {
            this.data_source = data_source;
        }

        public void setFlavor(String flavor) {
            this.flavor = flavor;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public void setSsu_fp(String ssu_fp) {
            this.ssu_fp = ssu_fp;
        }

        public void setSsu_id(String ssu_id) {
            this.ssu_id = ssu_id;
        }
    }
}
