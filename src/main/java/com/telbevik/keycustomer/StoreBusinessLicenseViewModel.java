/*
 * Holds screen state for viewing and editing a store business license. fetchLicense and
 * editLicense call StoreBusinessLicenseService through RequestHelper, and each callback posts into
 * LiveDataHolder fields: a network error flag, a loading flag, and the detail or edit result. Both
 * requests share the error and loading flags, so the last response to arrive decides their values.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.store.certification.license.entity.StoreBusinessLicenseBean;
import com.telbevik.keycustomer.ui.store.certification.license.entity.StoreEditBusinessLicenseBean;
import com.telbevik.keycustomer.ui.store.certification.license.entity.net.StoreBusinessLicenseService;
import com.telbevik.keycustomer.ui.store.certification.license.entity.net.StoreEditBusinessLicenseParam;

public final class StoreBusinessLicenseViewModel extends ViewModel {

    public final LiveDataHolder<Boolean> errorFlag;

    public final LiveDataHolder<Boolean> loadingFlag;

    public final StoreBusinessLicenseService licenseService;

    public final LiveDataHolder<BaseResult<StoreBusinessLicenseBean>> licenseDetail;

    public final LiveDataHolder<BaseResult<StoreEditBusinessLicenseBean>> editResult;

    public StoreBusinessLicenseViewModel() {
        super();
        this.errorFlag = new LiveDataHolder<>();
        this.loadingFlag = new LiveDataHolder<>();
        // The service is created once from the ServiceFactory found by RouterService; construction
        // throws NullPointerException when none is registered.
        Object defaultInstance = RouterService.createDefault(ServiceFactory.class);
        if (defaultInstance != null) {
            this.licenseService = ((ServiceFactory) defaultInstance).createService(StoreBusinessLicenseService.class);
            this.licenseDetail = new LiveDataHolder<>();
            this.editResult = new LiveDataHolder<>();
        } else {
            Intrinsics.throwNpe();
            throw new NullPointerException();
        }
    }

    /**
     * These accessors return the same holders the callbacks post into, so observers see every
     * update.
     */
    public final LiveDataHolder<BaseResult<StoreBusinessLicenseBean>> licenseResult() {
        return licenseDetail;
    }

    public final LiveDataHolder<BaseResult<StoreEditBusinessLicenseBean>> editResult() {
        return editResult;
    }

    public final LiveDataHolder<Boolean> networkError() {
        return errorFlag;
    }

    public final LiveDataHolder<Boolean> loading() {
        return loadingFlag;
    }

    /**
     * Neither request sets loading to true; the callbacks only clear it.
     */
    public final void fetchLicense() {
        RequestHelper.request(licenseService.getBusinessLicenseDetail(), new RequestCallback2<BaseResult<StoreBusinessLicenseBean>>() {

            @Override
            public void onRequestOk(BaseResult<StoreBusinessLicenseBean> result) {
                // A response clears both flags even when result is null, and in that case
                // licenseResult keeps its previous value.
                networkError().postValue(false);
                loading().postValue(false);
                if (result != null) {
                    licenseResult().postValue(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable t) {
                // Failure sets the error flag and clears loading, leaving licenseResult unchanged.
                networkError().postValue(true);
                loading().postValue(false);
            }
        });
    }

    public final void editLicense(StoreEditBusinessLicenseParam storeEditBusinessLicenseParam) {
        // A null param throws before any request is sent.
        Intrinsics.checkNotNullParameter(storeEditBusinessLicenseParam, "storeEditBusinessLicenseParam");
        RequestHelper.request(licenseService.submitEditBusinessLicenseInfo(storeEditBusinessLicenseParam), new RequestCallback2<BaseResult<StoreEditBusinessLicenseBean>>() {

            @Override
            public void onRequestOk(BaseResult<StoreEditBusinessLicenseBean> result) {
                networkError().postValue(false);
                loading().postValue(false);
                // Non-null results are posted whatever their ret value, so observers must inspect
                // the BaseResult themselves.
                if (result != null) {
                    editResult().postValue(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable t) {
                // Failure sets the error flag and clears loading, leaving editResult unchanged.
                networkError().postValue(true);
                loading().postValue(false);
            }
        });
    }
}
