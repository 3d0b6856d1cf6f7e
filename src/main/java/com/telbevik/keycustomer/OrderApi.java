/*
 * Declares the order service endpoints as POST calls, each returning an ApiCall of its result
 * type. The view models get an implementation from ServiceFactory.createService and run the calls
 * through RequestHelper. Request bodies are parameter objects. cancelable and buyAgain take
 * OrderDetailParam, while confirmReceipt, cancel and checkstand take OrderIdParam, so the two
 * parameter types are not interchangeable between endpoints.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.domain.GetOrderListResult;
import com.telbevik.keycustomer.domain.OrderDetailV2Result;
import com.telbevik.keycustomer.domain.ProductListResult;
import com.telbevik.keycustomer.domain.SelectOrderListResult;
import com.telbevik.keycustomer.net.params.MyOrderParam;
import com.telbevik.keycustomer.net.params.OrderDetailParam;
import com.telbevik.keycustomer.net.params.OrderIdParam;
import com.telbevik.keycustomer.net.params.ProductParam;
import com.telbevik.keycustomer.net.params.SelectOrderParam;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.GetOrderListTabResult;
import com.telbevik.keycustomer.net.result.OrderCancelableStateResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckOrderParam;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckStandResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckVerifyCodeParam;
import com.telbevik.keycustomer.ui.order.settlement.bean.SendVerifyCodeParam;

/**
 * 订单接口：订单列表（页签、分页、取消/确认收货/再次购买/支付/验证码确认订单），订单详情，
 * 检疫票/农残报告的订单选择和商品列表
 */
public interface OrderApi {
    /**
     * Takes no body; OrderListViewModel2 posts the result, or null on failure, to its tab holder.
     */
    @POST("mall_trade/api/order/tabs")
    ApiCall<GetOrderListTabResult> getOrderListTabs();

    /**
     * Order list for the report-selection flow, filtered by SelectOrderParam; it is separate from
     * the paged list below.
     */
    @POST("mall_trade/api/order/inspectOrderList")
    ApiCall<SelectOrderListResult> getOrderList(@Body SelectOrderParam param);

    /**
     * Product list for the orders chosen in the same selection flow.
     */
    @POST("mall_trade/api/order/inspectProductList")
    ApiCall<ProductListResult> getProductList(@Body ProductParam param);

    // 订单列表（分页）
    @POST("mall_trade/api/order/list")
    ApiCall<GetOrderListResult> getMyOrderList(@Body MyOrderParam param);

    // 订单详情（父订单与子订单）
    @POST("mall_trade/api/order/detail")
    ApiCall<BaseResult<OrderDetailV2Result>> getOrderDetail(@Body OrderDetailParam param);

    // 确认收货
    @POST("mall_trade/api/order/confirmReceipt")
    ApiCall<BaseResult> confirmReceipt(@Body OrderIdParam param);

    // 取消订单前查询能否取消（data.msg 为提示文案）
    @POST("mall_trade/api/order/cancelable")
    ApiCall<OrderCancelableStateResult> getCancelableState(@Body OrderDetailParam param);

    // 取消订单
    @POST("mall_trade/api/order/cancel")
    ApiCall<BaseResult> cancelOrder(@Body OrderIdParam param);

    // 再次购买：把订单的商品加回购物车
    @POST("mall_trade/api/order/buyAgain")
    ApiCall<BaseResult> buyAgain(@Body OrderDetailParam param);

    // 收银台
    @POST("mall_trade/api/order/checkstand")
    ApiCall<CheckStandResult> checkStand(@Body OrderIdParam param);

    // 待确认订单：检查是否已发送验证码
    @POST("mall_trade/api/order/checkConfirm")
    ApiCall<BaseResult> checkOrder(@Body CheckOrderParam param);

    // 发送确认订单的短信验证码
    @POST("mall_trade/api/order/sendVerifyCode")
    ApiCall<BaseResult> sendVerifyCode(@Body SendVerifyCodeParam param);

    // 校验验证码并确认订单
    @POST("mall_trade/api/order/checkVerifyCode")
    ApiCall<BaseResult> checkVerifyCode(@Body CheckVerifyCodeParam param);
}
