/*
 * Response type that names itself as its BaseResult payload type and also carries an OrderDetail
 * field tagged with the JsonFieldName key order_info.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.domain.OrderDetail;
import com.telbevik.keycustomer.JsonFieldName;

public class OrderDetailNewResult extends BaseResult<OrderDetailNewResult> {

    @JsonFieldName("order_info")
    private OrderDetail order_info;

    public OrderDetail getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderDetail order_info) {
        this.order_info = order_info;
    }

}
