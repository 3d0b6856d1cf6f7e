/*
 * Callback target for one step of the province/city/district picker: it receives either the loaded
 * next-level list or the load error.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.ui.store.add.bean.CityListResult;

/**
 * 省市区选择框：接收 CityPresenter 加载的下一级列表
 */
public interface CitySelectView {
    void onCityListResult(CityListResult result);

    void onLoadFailed(Throwable e);
}
