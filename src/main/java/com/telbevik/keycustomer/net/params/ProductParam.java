/*
 * Pairs an order id with an int inspectTypeList for a request, both under annotated keys, and
 * exposes plain getters and setters for each.
 */
package com.telbevik.keycustomer.net.params;

import com.telbevik.keycustomer.JsonFieldName;

public class ProductParam {
    /**
     * 订单id
     */
    @JsonFieldName("order_id")
    private String order_id;

    /**
     * A single int that is stored and returned as given; nothing here checks its range.
     */
    @JsonFieldName("inspectTypeList")
    private int inspectTypeList;

    public ProductParam(String order_id, int inspectTypeList) {
        this.order_id = order_id;
        this.inspectTypeList = inspectTypeList;
    }

    public int getInspectTypeList() {
        return inspectTypeList;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setInspectTypeList(int inspectTypeList) {
        this.inspectTypeList = inspectTypeList;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
