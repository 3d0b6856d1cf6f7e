/*
 * Fetches the order page's tab list on each loadTabs call and posts the outcome for the page to
 * observe.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.net.result.GetOrderListTabResult;

/**
 * 我的订单页的页签：请求结果（失败时为null）通过tabResult返回
 */
public class OrderListViewModel2 extends ViewModel {
    public final OrderApi orderApi;
    public final LiveDataHolder<GetOrderListTabResult> tabResult = new LiveDataHolder<>();

    public OrderListViewModel2() {
        orderApi = ServiceLocator.createDefault(ServiceFactory.class).createService(OrderApi.class);
    }

    public void loadTabs() {
        RequestHelper.request(orderApi.getOrderListTabs(), new RequestCallback2<GetOrderListTabResult>() {
            @Override
            public void onRequestOk(GetOrderListTabResult result) {
                // Posted unchecked, so a server-side error still arrives as a result object; null
                // only means the request itself failed.
                tabResult.postValue(result);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                tabResult.postValue(null);
            }
        });
    }
}
