/*
 * Response type whose BaseResult payload is a list of SettleResult.Address entries; it adds no
 * members of its own.
 */
package com.telbevik.keycustomer.net.params;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;

import java.util.List;

public class GoodsReceiverResult extends BaseResult<List<SettleResult.Address>> {
}
