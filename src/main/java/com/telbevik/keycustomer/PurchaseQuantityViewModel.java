/*
 * Loads the purchasable-quantity data for one request parameter and exposes it through three
 * holders that the screen observes. loadPurchaseQuantity starts the request, and the callback
 * clears loading on either outcome. On success it sets networkError to false and publishes the
 * result; on failure it sets networkError to true. The service is built once per ViewModel, in the
 * constructor.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.agreement.purchase.quantity.entity.PurchaseQuantityBean;
import com.telbevik.keycustomer.ui.agreement.purchase.quantity.entity.net.PurchaseQuantityParam;
import com.telbevik.keycustomer.ui.agreement.purchase.quantity.entity.net.PurchaseQuantityService;

/**
 * 更多可购数量：一个SKU在各协议下的剩余可购数量
 */
public class PurchaseQuantityViewModel extends ViewModel {
    public final PurchaseQuantityService mService;

    public final LiveDataHolder<Boolean> loading = new LiveDataHolder<>();
    public final LiveDataHolder<Boolean> networkError = new LiveDataHolder<>();
    public final LiveDataHolder<BaseResult<PurchaseQuantityBean>> purchaseQuantityResult = new LiveDataHolder<>();

    public PurchaseQuantityViewModel() {
        mService = ServiceLocator.createDefault(ServiceFactory.class).createService(PurchaseQuantityService.class);
    }

    public LiveDataHolder<Boolean> getLoading() {
        return loading;
    }

    public LiveDataHolder<Boolean> getNetworkError() {
        return networkError;
    }

    public LiveDataHolder<BaseResult<PurchaseQuantityBean>> getPurchaseQuantityResult() {
        return purchaseQuantityResult;
    }

    public void loadPurchaseQuantity(PurchaseQuantityParam param) {
        RequestHelper.request(mService.getPurchaseQuantity(param), new RequestCallback2<BaseResult<PurchaseQuantityBean>>() {
            @Override
            public void onRequestOk(BaseResult<PurchaseQuantityBean> result) {
                loading.postValue(false);
                networkError.postValue(false);
                // A null body still clears the loading and error flags but leaves the last
                // published result in place, so observers see no new value.
                if (result != null) {
                    purchaseQuantityResult.postValue(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable t) {
                loading.postValue(false);
                networkError.postValue(true);
            }
        });
    }
}
