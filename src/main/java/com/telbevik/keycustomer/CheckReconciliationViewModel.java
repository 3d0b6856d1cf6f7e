/*
 * Each request builds a parameter map, sends it through RequestHelper with the one
 * CreateReconciliationService made in the constructor, and reports back only by posting to the
 * public holders. fetchReconciliationInfo and fetchDetail share finishLoad, so both clear loading
 * and refreshing and set loadFailed. loadRecords reports through loadingState instead, and
 * cancelReconciliation posts a result bean for both outcomes. None of the fetches sets loading to
 * true; only cancelReconciliation does, before its request.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationCancelBean;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationDetailBean;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationInfo;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.ReconciliationRecordsBean;
import com.telbevik.keycustomer.ui.order.reconciliation.entity.net.CreateReconciliationService;

import java.util.HashMap;
import java.util.Map;

/**
 * 核对单的查询：创建前的订单信息、记录列表、详情，以及取消
 */
public class CheckReconciliationViewModel extends ViewModel {
    public CreateReconciliationService mService;

    // 详情页和创建页使用
    public final LiveDataHolder<Boolean> loading = new LiveDataHolder<>();
    public final LiveDataHolder<Boolean> loadFailed = new LiveDataHolder<>();
    public final LiveDataHolder<Boolean> refreshing = new LiveDataHolder<>();
    public final LiveDataHolder<ReconciliationDetailBean> detail = new LiveDataHolder<>();
    public final LiveDataHolder<ReconciliationCancelBean> cancelResult = new LiveDataHolder<>();
    public final LiveDataHolder<ReconciliationInfo> reconciliationInfo = new LiveDataHolder<>();
    // 记录列表使用：loadingState为true表示加载成功，false表示失败
    public final LiveDataHolder<Boolean> loadingState = new LiveDataHolder<>();
    public final LiveDataHolder<Boolean> loadingVisible = new LiveDataHolder<>();
    public final LiveDataHolder<ReconciliationRecordsBean> records = new LiveDataHolder<>();

    public CheckReconciliationViewModel() {
        mService = ServiceLocator.createDefault(ServiceFactory.class).createService(CreateReconciliationService.class);
    }

    /**
     * 创建核对单前获取订单的sku信息
     */
    public void fetchReconciliationInfo(String orderId) {
        Map<String, Object> param = new HashMap<>();
        param.put("order_id", orderId);
        RequestHelper.request(mService.getReconciliationInfo(param), new RequestCallback2<BaseResult<ReconciliationInfo>>() {
            @Override
            public void onRequestOk(BaseResult<ReconciliationInfo> result) {
                // ret 1 is success: finishLoad(true) posts loading false, refreshing false and
                // loadFailed false, and the data follows. ret 0 or a null result posts loadFailed
                // true and leaves reconciliationInfo holding its last value.
                finishLoad(result != null && result.getRet() == 1);
                if (result != null && result.getRet() == 1) {
                    reconciliationInfo.postValue(result.getData());
                }
            }

            @Override
            public void onRequestFailure(Throwable t) {
                finishLoad(false);
            }
        });
    }

    /**
     * 核对单详情
     */
    public void fetchDetail(String orderId, String returnId) {
        Map<String, Object> param = new HashMap<>();
        param.put("order_id", orderId);
        // Both ids go into one map, for example {order_id: A, return_id: R}. As with the info
        // fetch, detail is posted only on ret 1.
        param.put("return_id", returnId);
        RequestHelper.request(mService.getReconciliationDetail(param), new RequestCallback2<BaseResult<ReconciliationDetailBean>>() {
            @Override
            public void onRequestOk(BaseResult<ReconciliationDetailBean> result) {
                finishLoad(result != null && result.getRet() == 1);
                if (result != null && result.getRet() == 1) {
                    detail.postValue(result.getData());
                }
            }

            @Override
            public void onRequestFailure(Throwable t) {
                finishLoad(false);
            }
        });
    }

    /**
     * 取消核对单，结果通过cancelResult返回
     */
    public void cancelReconciliation(String returnId) {
        Map<String, Object> param = new HashMap<>();
        param.put("return_id", returnId);
        // Raised before the request and lowered in both callbacks, so it spans exactly the call.
        loading.postValue(true);
        RequestHelper.request(mService.cancelReconciliation(param), new RequestCallback2<ReconciliationCancelBean>() {
            @Override
            public void onRequestOk(ReconciliationCancelBean result) {
                loading.postValue(false);
                // The bean is posted as received, whatever its ret; checking for success is left
                // to the observer.
                cancelResult.postValue(result);
            }

            @Override
            public void onRequestFailure(Throwable t) {
                loading.postValue(false);
                // A network failure becomes a bean with ret 0, so observers of cancelResult see
                // failure through the same ret field as a server answer.
                ReconciliationCancelBean failed = new ReconciliationCancelBean();
                failed.setRet(0);
                cancelResult.postValue(failed);
            }
        });
    }

    /**
     * 分页获取订单的核对记录
     */
    public void loadRecords(String orderId, int page, int size) {
        Map<String, Object> param = new HashMap<>();
        param.put("order_id", orderId);
        // page and size are sent as given, without checks, for example page 2 and size 20.
        param.put("page", page);
        param.put("size", size);
        RequestHelper.request(mService.getReconciliationRecords(param), new RequestCallback2<BaseResult<ReconciliationRecordsBean>>() {
            @Override
            public void onRequestOk(BaseResult<ReconciliationRecordsBean> result) {
                refreshing.postValue(false);
                boolean ok = result != null && result.getRet() == 1;
                // loadingState carries true on ret 1 and false otherwise, and records is posted
                // only on true, so a failed page leaves the last records in place.
                loadingState.postValue(ok);
                if (ok) {
                    records.postValue(result.getData());
                }
            }

            @Override
            public void onRequestFailure(Throwable t) {
                refreshing.postValue(false);
                loadingState.postValue(false);
            }
        });
    }

    /**
     * Posting loadFailed as !ok lets one call settle all three flags for both outcomes.
     */
    private void finishLoad(boolean ok) {
        loading.postValue(false);
        refreshing.postValue(false);
        loadFailed.postValue(!ok);
    }
}
