/*
 * Holds one page of records: paging counters plus a list of RowsBean rows, each a flat set of
 * record fields. The records screen reads only getTotal_page and getRows; the other fields are
 * kept through getters and setters and shown in toString. Only totalX carries @JsonFieldName,
 * which names the key "total" for it.
 */
package com.telbevik.keycustomer.ui.order.reconciliation.entity;

import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;

public class ReconciliationRecordsBean {

    /**
     * page, per_page and size are stored as given; nothing checks them against the length of rows.
     */
    private int page;
    private int per_page;
    /**
     * Binds this field to the key "total". It is a String, while the other counters are ints.
     */
    @JsonFieldName("total")
    private String totalX;
    /**
     * The records screen copies this into its totalPage cursor. It is 0 if never set, which makes
     * page 1 exceed it and leaves the list empty.
     */
    private int total_page;
    private int size;
    /**
     * May be null, which is why the records screen checks it before iterating.
     */
    private List<RowsBean> rows;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public String getTotalX() {
        return totalX;
    }

    public void setTotalX(String totalX) {
        this.totalX = totalX;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public String toString() {
        return "ReconciliationRecordsBean{" +
                "page=" + page +
                ", per_page=" + per_page +
                ", totalX='" + totalX + '\'' +
                ", total_page=" + total_page +
                ", size=" + size +
                ", rows=" + rows +
                '}';
    }

    /**
     * One record row; id, order_id and u_t are Strings and are not parsed here.
     */
    public static class RowsBean {

        private String id;
        private String order_id;
        /**
         * status and apply_time are ints that default to 0 when never set; apply_time_str and
         * status_str are separate Strings and are not derived from them.
         */
        private int status;
        /**
         * payment_amount and payment_amount_str are both stored as given, and neither is computed
         * from the other.
         */
        private String payment_amount;
        private int apply_time;
        private String u_t;
        private String apply_time_str;
        private String status_str;
        private String payment_amount_str;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPayment_amount() {
            return payment_amount;
        }

        public void setPayment_amount(String payment_amount) {
            this.payment_amount = payment_amount;
        }

        public int getApply_time() {
            return apply_time;
        }

        public void setApply_time(int apply_time) {
            this.apply_time = apply_time;
        }

        public String getU_t() {
            return u_t;
        }

        public void setU_t(String u_t) {
            this.u_t = u_t;
        }

        public String getApply_time_str() {
            return apply_time_str;
        }

        public void setApply_time_str(String apply_time_str) {
            this.apply_time_str = apply_time_str;
        }

        public String getStatus_str() {
            return status_str;
        }

        public void setStatus_str(String status_str) {
            this.status_str = status_str;
        }

        public String getPayment_amount_str() {
            return payment_amount_str;
        }

        public void setPayment_amount_str(String payment_amount_str) {
            this.payment_amount_str = payment_amount_str;
        }

        /**
         * Quotes the String values and leaves the two ints bare, the same format as the outer
         * toString.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "id='" + id + '\'' +
                    ", order_id='" + order_id + '\'' +
                    ", status=" + status +
                    ", payment_amount='" + payment_amount + '\'' +
                    ", apply_time=" + apply_time +
                    ", u_t='" + u_t + '\'' +
                    ", apply_time_str='" + apply_time_str + '\'' +
                    ", status_str='" + status_str + '\'' +
                    ", payment_amount_str='" + payment_amount_str + '\'' +
                    '}';
        }
    }
}
