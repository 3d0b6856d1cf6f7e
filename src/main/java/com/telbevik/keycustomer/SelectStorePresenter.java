/*
 * Presenter that sends company and store requests to a UserApiClient it creates itself and routes
 * the results back to a StoreCallback view. changeCompany and loadCompanyInfo wrap each response
 * in callbacks that pass success or failure to the view, checking it for null each time, so
 * responses that arrive after detachView clears it are dropped. queryCompanies and logout instead
 * pass the caller's callback straight through, so detachView does not silence those.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import com.telbevik.keycustomer.ui.store.select.bean.ChangeCompanyParam;

public final class SelectStorePresenter {
    public StoreCallback view;
    public final UserApiClient repository;

    public SelectStorePresenter(StoreCallback view) {
        this.view = view;
        this.repository = new UserApiClient();
    }

    /**
     * Lets the anonymous callbacks read the view as it is when the response arrives, not as it was
     * when the request was made.
     */
    public static final StoreCallback getView(SelectStorePresenter presenter) {
        return presenter.view;
    }

    /**
     * The caller's callback reaches the repository unchanged, so its calls are not gated by the
     * view being attached.
     */
    public final void queryCompanies(RequestCallback2<CompanyChangeResult> callBack) {
        Intrinsics.checkNotNullParameter(callBack, "requestCallBack");
        repository.queryCompanies(callBack);
    }

    public final void changeCompany(ChangeCompanyParam param) {
        Intrinsics.checkNotNullParameter(param, "param");
        repository.changeCompany(param, new RequestCallback2<ChangeCompanyResult>() {
            @Override
            public void onRequestOk(ChangeCompanyResult result) {
                StoreCallback storeCallback = SelectStorePresenter.getView(SelectStorePresenter.this);
                if (storeCallback != null) {
                    storeCallback.onCompanyChanged(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable error) {
                StoreCallback storeCallback = SelectStorePresenter.getView(SelectStorePresenter.this);
                if (storeCallback != null) {
                    storeCallback.onError(error);
                }
            }
        });
    }

    /**
     * Same as loadCompanyInfo; no separate store-list request is made.
     */
    public final void loadStoreList() {
        loadCompanyInfo();
    }

    /**
     * 页面关闭后不再回调
     */
    public final void detachView() {
        this.view = null;
    }

    public final void logout(RequestCallback2<CompanyChangeResult> callBack) {
        repository.requestLogout(callBack);
    }

    public final void loadCompanyInfo() {
        repository.loadCompanyInfo(new RequestCallback2<StoreListResult>() {
            @Override
            public void onRequestOk(StoreListResult result) {
                StoreCallback storeCallback = SelectStorePresenter.getView(SelectStorePresenter.this);
                if (storeCallback != null) {
                    storeCallback.onCompanyInfoLoaded(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable error) {
                StoreCallback storeCallback = SelectStorePresenter.getView(SelectStorePresenter.this);
                if (storeCallback != null) {
                    storeCallback.onError(error);
                }
            }
        });
    }
}
