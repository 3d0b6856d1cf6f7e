/*
 * Data holder for a paged order list response: order items with page index and size, a freight
 * explanation block and a component block with tabs and default tip texts. Field names follow the
 * response's snake_case keys. TabInfo, ComponentTab, Default and FreightExplain are inner,
 * non-static classes, so each instance holds a reference to an enclosing GetOrderListSuccess.
 */
package com.telbevik.keycustomer.ui.order.list.entity;

import com.telbevik.keycustomer.JsonFieldName;
import com.telbevik.keycustomer.domain.MyOrderItem;

import java.util.List;

public class GetOrderListSuccess {

    private int pageIndex;
    private int pageSize;
    private List<MyOrderItem> order_list;
    private FreightExplain freight_explain;
    private ComponentTab components;


    public ComponentTab getComponents() {
        return components;
    }

    public FreightExplain getFreight_explain() {
        return freight_explain;
    }

    public List<MyOrderItem> getOrder_list() {
        return order_list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setComponents(ComponentTab components) {
        this.components = components;
    }

    public void setFreight_explain(FreightExplain freight_explain) {
        this.freight_explain = freight_explain;
    }

    public void setOrder_list(List<MyOrderItem> order_list) {
        this.order_list = order_list;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Prints only the order items and paging numbers; freight and components are left out.
        return "GetOrderListSuccess{" +
                "orderlist=" + order_list +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }

    /**
     * One order-list tab: id is the status key the order screen compares to the requested status
     * and passes to each fragment, text is the tab title, and active marks the tab the server
     * wants opened.
     */
    public class TabInfo {
        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setText(String text) {
            this.text = text;
        }

        private String id;
        private String text;
        private boolean active;
    }

    /**
     * Groups the tab list with the default tip texts.
     */
    public class ComponentTab {
        public Default getDefaultClass() {
            return defaultClass;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }

        public void setDefaultClass(Default defaultClass) {
            this.defaultClass = defaultClass;
        }

        public void setTabs(List<TabInfo> tabs) {
            this.tabs = tabs;
        }

        /**
         * "default" is a Java keyword, so the field gets another name and is tied to the key
         * through the annotation.
         */
        @JsonFieldName("default")
        private Default defaultClass;
        private List<TabInfo> tabs;
    }

    public class Default {
        public String getApp_tips() {
            return app_tips;
        }

        public String getBtn_tips() {
            return btn_tips;
        }

        public void setApp_tips(String app_tips) {
            this.app_tips = app_tips;
        }

        public void setBtn_tips(String btn_tips) {
            this.btn_tips = btn_tips;
        }

        private String app_tips;
        private String btn_tips;
    }

    /**
     * All four amounts and headings are kept as strings, so any parsing or formatting is up to
     * whoever reads them.
     */
    public class FreightExplain {
        private String order_top;
        private String freight_top;
        private String freight_amount;
        private String order_amount;

        public String getFreight_amount() {
            return freight_amount;
        }

        public String getFreight_top() {
            return freight_top;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getOrder_top() {
            return order_top;
        }

        public void setFreight_amount(String freight_amount) {
            this.freight_amount = freight_amount;
        }

        public void setFreight_top(String freight_top) {
            this.freight_top = freight_top;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public void setOrder_top(String order_top) {
            this.order_top = order_top;
        }
    }
}
