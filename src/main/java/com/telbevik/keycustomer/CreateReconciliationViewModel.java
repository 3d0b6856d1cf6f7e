package com.telbevik.keycustomer;
import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.net.CreateReconciliationParam;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.net.CreateReconciliationService;

/**
 * Reports submission progress through four holders: result, submitting, failure and loading.
 */
public class CreateReconciliationViewModel extends ViewModel {
    public CreateReconciliationService mService;

    public final LiveDataHolder<Boolean> loadingState = new LiveDataHolder<>();
    public final LiveDataHolder<Boolean> submitting = new LiveDataHolder<>();
    public LiveDataHolder<Boolean> failedState = new LiveDataHolder<>();
    public LiveDataHolder<BaseResult> resultData = new LiveDataHolder<>();

    public CreateReconciliationViewModel() {
        // One service instance per view model.
        mService = ((ServiceFactory) ServiceLocator.createDefault(ServiceFactory.class)).createService(CreateReconciliationService.class);
    }

    /**
     * 提交核对单
     */
    public void submitReconciliation(CreateReconciliationParam reconciliationParam) {
        // Only clears the flags. Nothing here sets submitting or loadingState to true.
        RequestHelper.request(mService.submitReconciliationService(reconciliationParam), new RequestCallback2<BaseResult>() {
            @Override
            public void onRequestOk(BaseResult baseResult) {
                // A null result is not posted, but the flags are still cleared.
                if (baseResult != null) {
                    resultData.postValue(baseResult);
                }
                submitting.postValue(false);
                failedState.postValue(false);
                loadingState.postValue(false);
            }

            @Override
            public void onRequestFailure(Throwable t) {
                // On failure only failedState becomes true. resultData keeps its previous value.
                submitting.postValue(false);
                failedState.postValue(true);
                loadingState.postValue(false);
            }
        });
    }

}
