/*
 * Runs order detail requests through OrderApi and publishes each outcome to its own holder, which
 * the screen observes through the LiveData getters. fetchOrderDetail drives loading and toast as
 * well as the detail, and confirmDelivery calls it again after a successful receipt. The other
 * actions hand their holder to OrderListViewModel.LiveDataCallback. Observers therefore receive
 * the raw server result, or null when the request fails, and must check both. cancelOrder only
 * fetches the cancelable state; no method here calls the cancel endpoint.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.domain.OrderDetailV2Result;
import com.telbevik.keycustomer.net.params.OrderDetailParam;
import com.telbevik.keycustomer.net.params.OrderIdParam;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.OrderCancelableStateResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckOrderParam;
import com.telbevik.keycustomer.ui.order.settlement.bean.CheckStandResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SendVerifyCodeParam;

/**
 * 订单详情页的数据：详情、加载状态、提示文案，以及各按钮操作（取消、确认收货、再次购买、支付、验证码确认订单）的结果
 */
public class OrderDetailViewModel extends ViewModel {
    /**
     * Built once in the constructor from the default ServiceLocator factory and shared by every
     * request.
     */
    public final OrderApi orderApi;
    public final LiveDataHolder<OrderDetailV2Result> orderDetail = new LiveDataHolder<>();
    /**
     * Set true when fetchOrderDetail starts and false once it finishes, success or not; the other
     * actions never touch it.
     */
    public final LiveDataHolder<Boolean> loading = new LiveDataHolder<>();
    /**
     * Short messages for the screen: server error text, or the receipt and network messages posted
     * below.
     */
    public final LiveDataHolder<String> toast = new LiveDataHolder<>();
    // 再次购买
    public final LiveDataHolder<BaseResult<?>> orderAction = new LiveDataHolder<>();
    /**
     * Filled by cancelOrder; null means the query itself failed.
     */
    public final LiveDataHolder<OrderCancelableStateResult> cancelable = new LiveDataHolder<>();
    /**
     * Filled by payOrder with the checkout data; null on a network failure.
     */
    public final LiveDataHolder<CheckStandResult> checkStand = new LiveDataHolder<>();
    // 发送验证码
    public final LiveDataHolder<BaseResult<?>> codeVerify = new LiveDataHolder<>();
    // 待确认订单的检查
    public final LiveDataHolder<BaseResult<?>> error = new LiveDataHolder<>();

    public OrderDetailViewModel() {
        orderApi = ServiceLocator.createDefault(ServiceFactory.class).createService(OrderApi.class);
    }

    public LiveData<OrderDetailV2Result> orderDetailLiveData() {
        return orderDetail;
    }

    public LiveData<Boolean> loadingLiveData() {
        return loading;
    }

    public LiveData<String> toastLiveData() {
        return toast;
    }

    public LiveData<BaseResult<?>> orderActionLiveData() {
        return orderAction;
    }

    public LiveData<OrderCancelableStateResult> cancelableLiveData() {
        return cancelable;
    }

    public LiveData<CheckStandResult> checkStandLiveData() {
        return checkStand;
    }

    public LiveData<BaseResult<?>> codeVerifyLiveData() {
        return codeVerify;
    }

    public LiveData<BaseResult<?>> errorLiveData() {
        return error;
    }

    /**
     * 拉取订单详情；成功时发布结果，失败时发布服务端提示（详情保持原值）
     */
    public void fetchOrderDetail(String orderId) {
        loading.postValue(true);
        // Success needs ret == 1 and non-null data. A result with ret 1 but null data, or a
        // failure without an error object, posts nothing, but loading is still cleared.
        RequestHelper.request(orderApi.getOrderDetail(new OrderDetailParam(orderId)), new RequestCallback2<BaseResult<OrderDetailV2Result>>() {
            @Override
            public void onRequestOk(BaseResult<OrderDetailV2Result> result) {
                if (result != null && result.getRet() == 1 && result.getData() != null) {
                    orderDetail.postValue(result.getData());
                } else if (result != null && result.getError() != null) {
                    toast.postValue(result.getError().getMsg());
                }
                loading.postValue(false);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                // A network failure only clears loading: no toast is shown, and the previous
                // detail stays in place.
                loading.postValue(false);
            }
        });
    }

    /**
     * 切换门店后重新加载
     */
    public void loadOrder(String orderId) {
        // Plain delegation, with the same loading and toast behaviour as fetchOrderDetail.
        fetchOrderDetail(orderId);
    }

    /**
     * 取消前先查询能否取消
     */
    public void cancelOrder(String orderId) {
        // The result goes to cancelable, and the observer decides from it whether to continue;
        // null means the request failed.
        RequestHelper.request(orderApi.getCancelableState(new OrderDetailParam(orderId)), new OrderListViewModel.LiveDataCallback<>(cancelable));
    }

    /**
     * 确认收货：成功后重新拉取详情，服务端的提示（成功或失败）以 toast 显示
     */
    public void confirmDelivery(final String orderId) {
        RequestHelper.request(orderApi.confirmReceipt(new OrderIdParam(orderId)), new RequestCallback2<BaseResult>() {
            @Override
            public void onRequestOk(BaseResult result) {
                if (result != null && result.getRet() == 1) {
                    toast.postValue("确认收货成功");
                    // The refetch uses the same orderId, so the screen redraws with the new status
                    // and toggles loading again.
                    fetchOrderDetail(orderId);
                } else if (result != null && result.getError() != null) {
                    toast.postValue(result.getError().getMsg());
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                // On a network failure the generic network tip is read from resources.
                toast.postValue(MainApp.getInstance().getString(R.string.net_exception_tip));
            }
        });
    }

    public void buyAgain(String orderId) {
        // The raw result goes into orderAction; observers must check ret and null themselves.
        RequestHelper.request(orderApi.buyAgain(new OrderDetailParam(orderId)), new OrderListViewModel.LiveDataCallback<>(orderAction));
    }

    public void payOrder(String orderId) {
        RequestHelper.request(orderApi.checkStand(new OrderIdParam(orderId)), new OrderListViewModel.LiveDataCallback<>(checkStand));
    }

    public void sendVerifyCode(String orderId, String orderTime, String amount) {
        // SendVerifyCodeParam takes amount first, then orderId and orderTime, unlike this method's
        // parameter order.
        RequestHelper.request(orderApi.sendVerifyCode(new SendVerifyCodeParam(amount, orderId, orderTime)), new OrderListViewModel.LiveDataCallback<>(codeVerify));
    }

    public void confirmToBeConfirmed(String orderTime, String orderId) {
        // CheckOrderParam takes orderTime before orderId, in the same order as this method; the
        // result lands in error.
        RequestHelper.request(orderApi.checkOrder(new CheckOrderParam(orderTime, orderId)), new OrderListViewModel.LiveDataCallback<>(error));
    }
}
