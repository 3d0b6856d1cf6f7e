/*
 * Submits a reconciliation through a service that the constructor builds once. Each
 * createReconciliation call passes the request to RequestHelper, and its callback posts the
 * outcome from either branch into the holder fields that observers read.
 */
package com.telbevik.keycustomer;
import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.net.CreateReconciliationParam;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.net.CreateReconciliationService;

/**
 * Reports submission progress through four holders: result, refreshing, failure and loading.
 */
public class CreateReconciliationViewModel extends ViewModel {
    public CreateReconciliationService mService;

    public final LiveDataHolder<Boolean> loading = new LiveDataHolder<>();
    public final LiveDataHolder<Boolean> refreshing = new LiveDataHolder<>();
    public LiveDataHolder<Boolean> loadFailed = new LiveDataHolder<>();
    public LiveDataHolder<BaseResult> submitResult = new LiveDataHolder<>();

    public CreateReconciliationViewModel() {
        // The service is resolved once per view model instance, so every submission from this
        // instance goes through the same service object.
        mService = ServiceLocator.createDefault(ServiceFactory.class).createService(CreateReconciliationService.class);
    }

    /**
     * 提交核对单
     */
    public void createReconciliation(CreateReconciliationParam reconciliationParam) {
        // Only clears the flags. Nothing here sets refreshing or loading to true.
        RequestHelper.request(mService.submitReconciliationService(reconciliationParam), new RequestCallback2<BaseResult>() {
            @Override
            public void onRequestOk(BaseResult baseResult) {
                // A null result is not posted, so observers of submitResult see no change for it,
                // although the flags below are still cleared.
                if (baseResult != null) {
                    submitResult.postValue(baseResult);
                }
                refreshing.postValue(false);
                loadFailed.postValue(false);
                loading.postValue(false);
            }

            @Override
            public void onRequestFailure(Throwable t) {
                // On failure only loadFailed becomes true. submitResult keeps its previous value.
                refreshing.postValue(false);
                loadFailed.postValue(true);
                loading.postValue(false);
            }
        });
    }

}
