/*
 * Paging and filter values for an order-list request: page, per_page, status, a list type and an
 * is_today flag. Each of the two filling constructors covers a separate case. One sets status and
 * list type, and the other sets is_today. Whatever a constructor does not set keeps its default, 0
 * for the ints and null for the strings.
 */
package com.telbevik.keycustomer.net.params;

import com.telbevik.keycustomer.JsonFieldName;

public class MyOrderParam {
    @JsonFieldName("page")
    private int page;
    @JsonFieldName("per_page")
    private int per_page;
    /**
     * 订单状态
     */
    @JsonFieldName("status")
    private String status;

    @JsonFieldName("list_type")
    private String listType;

    @JsonFieldName("is_today")
    private int is_today;

    /**
     * Leaves every field at its default: page, per_page and is_today are 0, and status and
     * listType are null.
     */
    public MyOrderParam() {
    }

    public int getIs_today() {
        return is_today;
    }

    public int getPage() {
        return page;
    }

    public int getPer_page() {
        return per_page;
    }

    public String getStatus() {
        return status;
    }

    public void setIs_today(int is_today) {
        this.is_today = is_today;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // listType is not printed, and it also has no getter or setter.
        return "MyOrderParam{" +
                "is_today=" + is_today +
                ", page=" + page +
                ", per_page=" + per_page +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * is_today stays 0 on this path.
     */
    public MyOrderParam(int page, int per_page, String status, String listType) {
        this.page = page;
        this.per_page = per_page;
        this.status = status;
        this.listType = listType;
    }

    /**
     * status and listType stay null on this path.
     */
    public MyOrderParam(int is_today, int page, int per_page) {
        this.is_today = is_today;
        this.page = page;
        this.per_page = per_page;
    }
}
