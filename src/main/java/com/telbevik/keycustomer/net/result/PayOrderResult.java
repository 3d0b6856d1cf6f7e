/*
 * Response type whose payload is a PayOrder from the domain package.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.domain.PayOrder;

public class PayOrderResult extends BaseResult<PayOrder> {
}
