/*
 * Holds the requests for one order tab: each method fires one OrderApi call and routes its result
 * through LiveDataCallback into a dedicated holder, so the fragment can observe each action
 * separately. checkOrder and sendVerifyCode instead take the caller's callback and store nothing.
 * Observers receive null on a network failure and the raw server result otherwise, so they must
 * check both null and the result's own status.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.domain.GetOrderListResult;
import com.telbevik.keycustomer.net.params.MyOrderParam;
import com.telbevik.keycustomer.net.params.OrderDetailParam;
import com.telbevik.keycustomer.net.params.OrderIdParam;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.OrderCancelableStateResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckOrderParam;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckStandResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SendVerifyCodeParam;

/**
 * 订单列表页（单个状态页签）的数据：每个请求的结果发布到各自的 LiveData，请求失败时发布 null
 */
public class OrderListViewModel extends ViewModel {
    /**
     * Created once from the default ServiceLocator factory and used by every request.
     */
    public final OrderApi orderApi;
    // 第一页（刷新）
    public final LiveDataHolder<GetOrderListResult> orderListLiveData = new LiveDataHolder<>();
    // 加载更多
    public final LiveDataHolder<GetOrderListResult> orderListPageLiveData = new LiveDataHolder<>();
    public final LiveDataHolder<BaseResult> baseResultLiveData = new LiveDataHolder<>();
    // 确认收货
    public final LiveDataHolder<BaseResult> confirmResultLiveData = new LiveDataHolder<>();
    // 收银台
    public final LiveDataHolder<CheckStandResult> checkStandLiveData = new LiveDataHolder<>();
    // 能否取消
    public final LiveDataHolder<OrderCancelableStateResult> cancelableStateLiveData = new LiveDataHolder<>();
    // 再次购买
    public final LiveDataHolder<BaseResult> cartResultLiveData = new LiveDataHolder<>();

    public OrderListViewModel() {
        orderApi = ServiceLocator.createDefault(ServiceFactory.class).createService(OrderApi.class);
    }

    public void loadOrders(MyOrderParam param) {
        // Posts to the first-page holder, so its observer can replace the list instead of
        // appending.
        RequestHelper.request(orderApi.getMyOrderList(param), new LiveDataCallback<>(orderListLiveData));
    }

    public void loadMoreOrders(MyOrderParam param) {
        // Same endpoint as loadOrders; only the target holder differs, which lets its observer
        // append the page.
        RequestHelper.request(orderApi.getMyOrderList(param), new LiveDataCallback<>(orderListPageLiveData));
    }

    public void confirmReceipt(OrderIdParam param) {
        RequestHelper.request(orderApi.confirmReceipt(param), new LiveDataCallback<>(confirmResultLiveData));
    }

    public void loadCancelableState(OrderDetailParam param) {
        // Only queries the state; the actual cancel is not requested here.
        RequestHelper.request(orderApi.getCancelableState(param), new LiveDataCallback<>(cancelableStateLiveData));
    }

    /**
     * 再次购买：订单商品加回购物车，结果见 cartResultLiveData
     */
    public void refreshOrderDetail(OrderDetailParam param) {
        RequestHelper.request(orderApi.buyAgain(param), new LiveDataCallback<>(cartResultLiveData));
    }

    public void requestPay(OrderIdParam param) {
        RequestHelper.request(orderApi.checkStand(param), new LiveDataCallback<>(checkStandLiveData));
    }

    public void checkOrder(CheckOrderParam param, RequestCallback2<BaseResult> callback) {
        // The result goes straight to the given callback, and nothing is posted to a holder.
        RequestHelper.request(orderApi.checkOrder(param), callback);
    }

    public void sendVerifyCode(SendVerifyCodeParam param, RequestCallback2<BaseResult> callback) {
        RequestHelper.request(orderApi.sendVerifyCode(param), callback);
    }

    /**
     * 把请求结果发布到一个 LiveData；失败时发布 null
     */
    public static class LiveDataCallback<T> implements RequestCallback2<T> {
        /**
         * The holder that receives every outcome of one request.
         */
        public final LiveDataHolder<T> target;

        public LiveDataCallback(LiveDataHolder<T> target) {
            this.target = target;
        }

        @Override
        public void onRequestOk(T result) {
            // Posted as received, even when the server reports an error inside the result.
            target.postValue(result);
        }

        @Override
        public void onRequestFailure(Throwable throwable) {
            // null marks a transport failure, and the throwable itself is dropped.
            target.postValue(null);
        }
    }
}
