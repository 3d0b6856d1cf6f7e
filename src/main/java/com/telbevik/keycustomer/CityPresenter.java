/*
 * loadCityList sends the parameter through StoreApi and hands a success to view.onCityListResult
 * or a failure to view.onLoadFailed. Both callbacks skip delivery once view has been set to null,
 * so results that arrive after that are dropped.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.ui.store.add.bean.CityListResult;
import com.telbevik.keycustomer.ui.store.add.bean.GetCityListParam;

/**
 * 按上级 id 加载省 / 市 / 区列表（parent_id 为 "0" 时是省份），结果交给选择框
 */
public final class CityPresenter {
    public CitySelectView view;
    public final StoreApi storeApi;

    public CityPresenter(CitySelectView view) {
        this.view = view;
        // Each presenter builds its own StoreApi from a new ServiceFactory.
        this.storeApi = new ServiceFactory().createService(StoreApi.class);
    }

    public final void loadCityList(GetCityListParam param) {
        RequestHelper.request(storeApi.getCityList(param), new RequestCallback2<CityListResult>() {
            @Override
            public void onRequestOk(CityListResult result) {
                if (view != null) {
                    view.onCityListResult(result);
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                if (view != null) {
                    view.onLoadFailed(throwable);
                }
            }
        });
    }
}
