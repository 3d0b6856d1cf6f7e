/*
 * Loads three paged lists for agreement management: agreements by status, one agreement's goods,
 * and its related orders. Each list is published into its own holder. All three go through the
 * common load helper and share one loading holder and one network-error holder, so the page
 * observes a single loading state and a single error state.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.agreement.management.entity.AgreementGoodsBean;
import com.telbevik.keycustomer.ui.agreement.management.entity.AgreementManagementBean;
import com.telbevik.keycustomer.ui.agreement.management.entity.AgreementOrderBean;
import com.telbevik.keycustomer.ui.agreement.management.entity.net.AgreementGoodsParam;
import com.telbevik.keycustomer.ui.agreement.management.entity.net.AgreementManagementParam;
import com.telbevik.keycustomer.ui.agreement.management.entity.net.AgreementOrderParam;
import com.telbevik.keycustomer.ui.agreement.management.entity.net.AgreementManagementService;

/**
 * 协议管理：按状态分页的协议列表、协议的全部商品、协议相关订单
 */
public class AgreementGoodsViewModel extends ViewModel {
    /**
     * Created once per ViewModel from the default ServiceFactory located through ServiceLocator.
     */
    public final AgreementManagementService mService;

    // 加载中
    public final LiveDataHolder<Boolean> loadingState = new LiveDataHolder<>();
    // 网络错误：true显示重新加载
    public final LiveDataHolder<Boolean> networkErrorState = new LiveDataHolder<>();
    public final LiveDataHolder<BaseResult<AgreementManagementBean>> agreementResult = new LiveDataHolder<>();
    public final LiveDataHolder<BaseResult<AgreementGoodsBean>> goodsResult = new LiveDataHolder<>();
    public final LiveDataHolder<BaseResult<AgreementOrderBean>> orderResult = new LiveDataHolder<>();

    public AgreementGoodsViewModel() {
        mService = ServiceLocator.createDefault(ServiceFactory.class).createService(AgreementManagementService.class);
    }

    public LiveDataHolder<Boolean> getLoadingState() {
        return loadingState;
    }

    // 页面里叫法不同，同一个加载状态
    public LiveDataHolder<Boolean> getLoading() {
        return loadingState;
    }

    public LiveDataHolder<Boolean> getNetworkErrorState() {
        return networkErrorState;
    }

    /**
     * Returns the same holder as getNetworkErrorState under another name.
     */
    public LiveDataHolder<Boolean> getNetworkStatus() {
        return networkErrorState;
    }

    public LiveDataHolder<BaseResult<AgreementManagementBean>> getAgreementResult() {
        return agreementResult;
    }

    public LiveDataHolder<BaseResult<AgreementGoodsBean>> getGoodsResult() {
        return goodsResult;
    }

    public LiveDataHolder<BaseResult<AgreementOrderBean>> getOrderResult() {
        return orderResult;
    }

    /**
     * 某个状态下的协议（分页）
     */
    public void loadAgreements(AgreementManagementParam param) {
        load(mService.getAgreementManagement(param), agreementResult);
    }

    /**
     * 一份协议的全部商品（分页）
     */
    public void loadGoods(AgreementGoodsParam param) {
        load(mService.getAgreementGoods(param), goodsResult);
    }

    /**
     * 一份协议的相关订单（分页）
     */
    public void loadOrders(AgreementOrderParam param) {
        load(mService.getAgreementOrder(param), orderResult);
    }

    /**
     * Shared request path. Both outcomes end loading, but loading is never set to true here, so
     * setting it is left to the caller before the request starts.
     */
    private <T> void load(ApiCall<BaseResult<T>> call, final LiveDataHolder<BaseResult<T>> target) {
        RequestHelper.request(call, new RequestCallback2<BaseResult<T>>() {
            @Override
            public void onRequestOk(BaseResult<T> result) {
                // With two loads in flight, whichever completes last decides the final loading and
                // error values.
                loadingState.postValue(false);
                networkErrorState.postValue(false);
                // A successful but null body still clears the error flag and leaves target at its
                // previous value.
                if (result != null) {
                    target.postValue(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable t) {
                // Failure keeps the previous result in target and raises the error flag so the
                // page can offer a reload.
                loadingState.postValue(false);
                networkErrorState.postValue(true);
            }
        });
    }
}
