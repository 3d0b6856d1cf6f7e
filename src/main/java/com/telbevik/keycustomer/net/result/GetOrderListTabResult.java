/*
 * Response type whose payload is a list of GetOrderListSuccess.TabInfo entries.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.ui.order.list.entity.GetOrderListSuccess;

import java.util.List;

public class GetOrderListTabResult extends BaseResult<List<GetOrderListSuccess.TabInfo>> {
}
