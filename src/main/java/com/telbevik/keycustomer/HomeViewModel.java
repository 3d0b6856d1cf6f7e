/*
 * Loads the purchase categories for the home footer and publishes them through LiveData that the
 * page observes. Each call builds the parameters from the stored company id and the given business
 * scope, then sends getPurchaseSchema. Only results with ret 1 are posted, so observers keep the
 * last good value after a failed or rejected load.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.net.result.PurchaseCategoryWithSkuIdsResult;
import com.telbevik.keycustomer.ui.purchase.api.PurchaseService;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页底部的采购品类（getDetailedList），按经营范围（listType）加载。
 */
public class HomeViewModel extends ViewModel {
    private final MutableLiveData<PurchaseCategoryWithSkuIdsResult> purchaseCategoryResult = new MutableLiveData<>();

    public MutableLiveData<PurchaseCategoryWithSkuIdsResult> getPurchaseCategoryResult() {
        return purchaseCategoryResult;
    }

    /**
     * company_id 与 listType 只在非空时发送。失败或 ret 不为 1 时不发出结果，页脚保持原样。
     */
    public void loadPurchaseCategory(String businessScope) {
        // The service is created on every call rather than held by the view model.
        PurchaseService service = ServiceLocator.get(ServiceFactory.class).create(PurchaseService.class);
        Map<String, String> params = new HashMap<>();
        // Uses an empty-string default, so a missing company id just leaves company_id out of the
        // request.
        String companyId = MainApp.getInstance().getUserSp().companyId().get("");
        if (!TextUtils.isEmpty(companyId)) {
            params.put("company_id", companyId);
        }
        if (!TextUtils.isEmpty(businessScope)) {
            params.put("listType", businessScope);
        }
        RequestHelper.request(service.getPurchaseSchema(params), new RequestCallback2<PurchaseCategoryWithSkuIdsResult>() {
            @Override
            public void onRequestOk(PurchaseCategoryWithSkuIdsResult result) {
                if (result != null && result.getRet() == 1) {
                    purchaseCategoryResult.setValue(result);
                }
            }

            // Observers are never told that a load failed, so the footer keeps its last value.
            @Override
            public void onRequestFailure(Throwable throwable) {
            }
        });
    }
}
