/*
 * Result callbacks for loading the store list and switching stores. Only onStoreListLoaded must be
 * implemented; every default forwards along a chain that ends in a log line.
 */
package com.telbevik.keycustomer;

/**
 * 门店列表 / 切换门店的结果回调（SelectStorePresenter 回调给页面或弹窗）。
 * 页面各自覆写其中一个名字：切换结果 onCompanyChanged → onSwitchResult → onChangeCompanyResult，
 * 请求失败 onError → onRequestFailure2 → onStoreDataFailed，依次转交，直到被覆写的那个。
 */
public interface StoreCallback {

    /**
     * 门店列表返回
     */
    void onStoreListLoaded(StoreListResult result);

    /**
     * Company info arrives in the same result type as the store list, so by default it is handled
     * exactly like a loaded list.
     */
    default void onCompanyInfoLoaded(StoreListResult result) {
        onStoreListLoaded(result);
    }

    /**
     * 切换门店返回
     */
    default void onCompanyChanged(ChangeCompanyResult result) {
        onSwitchResult(result);
    }

    default void onSwitchResult(ChangeCompanyResult result) {
        onChangeCompanyResult(result);
    }

    default void onChangeCompanyResult(ChangeCompanyResult result) {
        // End of the switch-result chain. It is reached only when none of the three methods is
        // overridden, and the result is dropped after logging.
        Logger.log("StoreCallback", "change company result not handled");
    }

    /**
     * 请求失败
     */
    default void onError(Throwable throwable) {
        onRequestFailure2(throwable);
    }

    default void onRequestFailure2(Throwable throwable) {
        onStoreDataFailed(throwable);
    }

    default void onStoreDataFailed(Throwable throwable) {
        Logger.log("StoreCallback", "request failed: " + throwable);
    }
}
