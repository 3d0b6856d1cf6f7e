/*
 * Extends the search result's Combo entry with one extra string, total_format, and adds it to the
 * inherited toString.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

/**
 * Every field and accessor of Combo is inherited, so a ComboInfo can be passed wherever a Combo is
 * expected.
 */
public class ComboInfo extends SearchKeyWordResult.SkuListBean.Combo {

    private String total_format;

    public String getTotal_format() {
        return total_format;
    }

    public void setTotal_format(String total_format) {
        this.total_format = total_format;
    }

    @Override
    public String toString() {
        // The output nests the parent's full toString inside this one and then appends
        // total_format.
        return "ComboInfo{" + super.toString() +
                "', total_format='" + total_format + '\'' +
                '}';
    }
}
