/*
 * Holds one page of SsuInfo items listed under a tag item name, plus an int flag marking whether
 * the page is the last; it only stores what callers set.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;
import java.util.List;

public class GoodsAggretationSsuInfo implements Serializable {

    private int is_last_page;
    private String tag_item_name;
    private List<SsuInfo> ssu_list;

    public int getIs_last_page() {
        return is_last_page;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<SsuInfo> getSsu_list() {
        return ssu_list;
    }

    public String getTag_item_name() {
        return tag_item_name;
    }

    public void setIs_last_page(int is_last_page) {
        this.is_last_page = is_last_page;
    }

    public void setSsu_list(List<SsuInfo> ssu_list) {
        this.ssu_list = ssu_list;
    }

    public void setTag_item_name(String tag_item_name) {
        this.tag_item_name = tag_item_name;
    }
}
