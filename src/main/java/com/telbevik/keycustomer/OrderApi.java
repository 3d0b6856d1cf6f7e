package com.telbevik.keycustomer;

import com.telbevik.keycustomer.domain.ProductListResult;
import com.telbevik.keycustomer.domain.SelectOrderListResult;
import com.telbevik.keycustomer.net.params.ProductParam;
import com.telbevik.keycustomer.net.params.SelectOrderParam;
import com.telbevik.keycustomer.net.result.GetOrderListTabResult;

/**
 * 订单接口：订单列表的状态页签，检疫票/农残报告的订单选择和商品列表
 */
public interface OrderApi {
    @ApiPath("mall_trade/api/order/tabs")
    ApiCall<GetOrderListTabResult> getOrderListTabs();

    @ApiPath("mall_trade/api/order/inspectOrderList")
    ApiCall<SelectOrderListResult> getOrderList(@Body SelectOrderParam param);

    @ApiPath("mall_trade/api/order/inspectProductList")
    ApiCall<ProductListResult> getProductList(@Body ProductParam param);
}
