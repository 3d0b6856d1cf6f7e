/*
 * Wraps one int, inspectTypeList, under the key of the same name; the constructor sets it and the
 * accessors read or replace it.
 */
package com.telbevik.keycustomer.net.params;

import com.telbevik.keycustomer.JsonFieldName;

public class SelectOrderParam {

    @JsonFieldName("inspectTypeList")
    private int inspectTypeList;

    public SelectOrderParam(int inspectTypeList) {
        this.inspectTypeList = inspectTypeList;
    }

    public int getInspectTypeList() {
        return inspectTypeList;
    }

    public void setInspectTypeList(int inspectTypeList) {
        this.inspectTypeList = inspectTypeList;
    }
}
