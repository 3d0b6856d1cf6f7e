/*
 * Fixes BaseResult's payload type to GetOrderListSuccess for order-list results, adding nothing
 * else.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.order.list.entity.GetOrderListSuccess;

public class GetOrderListResult extends BaseResult<GetOrderListSuccess> {
}
