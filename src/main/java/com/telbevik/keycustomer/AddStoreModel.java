/*
 * Creates the store service once per instance and sends an add-store request through
 * RequestHelper. The result or the failure is delivered to the caller's callback.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.ui.store.add.bean.AddStoreParam;
import com.telbevik.keycustomer.ui.store.add.bean.AddStoreResult;

/**
 * 新增门店（入驻申请）的请求
 */
public final class AddStoreModel {
    public final StoreApi storeApi;

    public AddStoreModel() {
        this.storeApi = new ServiceFactory().createService(StoreApi.class);
    }

    public final void addStore(AddStoreParam param, RequestCallback2<AddStoreResult> callback) {
        RequestHelper.request(storeApi.addStore(param), callback);
    }
}
