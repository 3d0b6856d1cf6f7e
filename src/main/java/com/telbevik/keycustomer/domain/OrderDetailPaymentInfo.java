/*
 * Holds an order's PayInfo payment entries. setList stores the given list itself, and getList
 * hands back that same list.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;
import java.util.List;

public class OrderDetailPaymentInfo implements Serializable {

    private List<PayInfo> list;


    public List<PayInfo> getList() {
        return list;
    }


    public void setList(List<PayInfo> list) {
        this.list = list;
    }

}
