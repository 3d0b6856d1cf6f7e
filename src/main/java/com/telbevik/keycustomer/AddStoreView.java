/*
 * Page contract for the add-store result. The success and failure defaults forward to
 * onAddStoreResult and onError, so implementers need only those two methods.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.ui.store.add.bean.AddStoreResult;

/**
 * 新增门店页：提交结果与失败
 */
public interface AddStoreView {
    void onAddStoreResult(AddStoreResult result);

    void onError(Throwable e);

    default void onAddStoreSuccess(AddStoreResult result) {
        onAddStoreResult(result);
    }

    default void onAddStoreFailure(Throwable e) {
        onError(e);
    }
}
