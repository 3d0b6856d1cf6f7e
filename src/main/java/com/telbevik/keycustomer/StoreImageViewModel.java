/*
 * Holds the request state of the store photo page. loadStoreImages fills detailResult, submit
 * fills submitResult, and both drive the shared loading flag. Each request sets loading to true
 * when it starts and to false when it ends, whether it succeeds or fails. A failure posts null
 * into the result holder instead of an error, so observers must read null as a failed request.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.ui.store.certification.storeimage.entity.StoreImageDetailResult;
import com.telbevik.keycustomer.ui.store.certification.storeimage.entity.StoreImageSubmitParam;

/**
 * 门店照片页：读取门脸照 / 店内照，提交修改（提交后待审核）
 */
public final class StoreImageViewModel extends ViewModel {
    public final StoreImageApi api;
    public final LiveDataHolder<Boolean> loading = new LiveDataHolder<>();
    public final LiveDataHolder<StoreImageDetailResult> detailResult = new LiveDataHolder<>();
    public final LiveDataHolder<OperationResult> submitResult = new LiveDataHolder<>();

    public StoreImageViewModel() {
        // The API is created once per view model, so both requests go through the same service
        // instance.
        ServiceFactory serviceFactory = ServiceLocator.createDefault(ServiceFactory.class);
        this.api = serviceFactory.create(StoreImageApi.class);
    }

    public LiveDataHolder<Boolean> getLoading() {
        return loading;
    }

    public LiveDataHolder<StoreImageDetailResult> getDetailResult() {
        return detailResult;
    }

    public LiveDataHolder<OperationResult> getSubmitResult() {
        return submitResult;
    }

    /**
     * 失败时把 null 交给页面，页面按网络错误处理
     */
    public void loadStoreImages() {
        loading.setValue(true);
        RequestHelper.request(api.getStoreImageDetail(), new RequestCallback2<StoreImageDetailResult>() {
            @Override
            public void onRequestOk(StoreImageDetailResult result) {
                // Loading is cleared before the result is published, on success and on failure
                // alike.
                loading.postValue(false);
                detailResult.postValue(result);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                loading.postValue(false);
                detailResult.postValue(null);
            }
        });
    }

    public void submit(StoreImageSubmitParam param) {
        loading.setValue(true);
        RequestHelper.request(api.editStoreImage(param), new RequestCallback2<OperationResult>() {
            @Override
            public void onRequestOk(OperationResult result) {
                loading.postValue(false);
                submitResult.postValue(result);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                loading.postValue(false);
                // As with the detail load, null stands for a failed submit; a non-null result is
                // passed on without inspecting its content.
                submitResult.postValue(null);
            }
        });
    }
}
