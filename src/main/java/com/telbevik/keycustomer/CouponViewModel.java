/*
 * Fetches the coupons for a checkout through a ChooseCouponService obtained from ServiceLocator,
 * then publishes the outcome as LiveData for the coupon page to observe. loading is only ever set
 * to false here, so the caller sets it true before calling loadAvailableCoupons. showError is
 * exposed but never written in this class. Success and failure both end in availableCoupons, so
 * the page reads a single stream and tells a failure apart by its ret and error.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.domain.Error;
import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.AvailableCouponsResult;
import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.net.AvailableCouponsParam;
import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.net.ChooseCouponService;

/**
 * 选择优惠券页：按购物车快照取可用/不可用优惠券
 */
public class CouponViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showError = new MutableLiveData<>();
    public final MutableLiveData<AvailableCouponsResult> availableCoupons = new MutableLiveData<>();

    /**
     * Created as the view model is constructed, so ServiceFactory must already be registered with
     * ServiceLocator by then.
     */
    public final ChooseCouponService service = ServiceLocator.get(ServiceFactory.class).create(ChooseCouponService.class);

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getShowError() {
        return showError;
    }

    public MutableLiveData<AvailableCouponsResult> getAvailableCoupons() {
        return availableCoupons;
    }

    /**
     * 请求结束时关掉 loading；失败时给页面一个 ret 为 0、带原因的结果
     */
    public void loadAvailableCoupons(AvailableCouponsParam param) {
        RequestHelper.request(service.getAvailableCoupons(param), new RequestCallback2<AvailableCouponsResult>() {
            @Override
            public void onRequestOk(AvailableCouponsResult result) {
                // LiveData.setValue must run on the main thread, so both callbacks have to be
                // delivered there.
                loading.setValue(false);
                availableCoupons.setValue(result);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                loading.setValue(false);
                AvailableCouponsResult result = new AvailableCouponsResult();
                Error error = new Error();
                // Code -1 marks a request failure. The message is null when there is no throwable
                // or when it carries no message, so the page must cope with a null reason.
                error.setCode(-1);
                error.setMsg(throwable == null ? null : throwable.getMessage());
                result.setRet(0);
                result.setError(error);
                availableCoupons.setValue(result);
            }
        });
    }
}
