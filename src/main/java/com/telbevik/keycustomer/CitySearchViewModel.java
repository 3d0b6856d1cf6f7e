/*
 * State holder whose fields are LiveDataHolders, with several accessor names for the same holder.
 * For example, loading, getLoading and loadingState all return loading, and openedCities and
 * cityResult return the same list holder. Nothing in this class posts city, currentCity or
 * locationCity; they are only held here. The two requests, loadOpenedCities and submit, report by
 * posting to these holders; neither sets loading to true, both only clear it.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.store.delivery.address.entity.StoreOpenedCityBean;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreEditStaffBean;

import java.util.List;

/**
 * 收货地址、选择城市、搜索城市、搜索地址页的数据：已开通城市、当前城市、定位城市、提交收货地址的结果
 */
public final class CitySearchViewModel extends ViewModel {
    public final StoreAddrApi api;
    public final LiveDataHolder<Boolean> loading = new LiveDataHolder<>();
    public final LiveDataHolder<Boolean> networkError = new LiveDataHolder<>();
    /** 当前选中的城市（收货地址页） */
    public final LiveDataHolder<String> city = new LiveDataHolder<>();
    /** 搜索地址页的城市 */
    public final LiveDataHolder<String> currentCity = new LiveDataHolder<>();
    public final LiveDataHolder<String> locationCity = new LiveDataHolder<>();
    public final LiveDataHolder<BaseResult<List<StoreOpenedCityBean>>> openedCities = new LiveDataHolder<>();
    public final LiveDataHolder<BaseResult<StoreEditStaffBean>> result = new LiveDataHolder<>();

    /**
     * api is made once per ViewModel from the default ServiceFactory.
     */
    public CitySearchViewModel() {
        ServiceFactory serviceFactory = ServiceLocator.createDefault(ServiceFactory.class);
        this.api = serviceFactory.create(StoreAddrApi.class);
    }

    public LiveDataHolder<Boolean> loading() {
        return loading;
    }

    public LiveDataHolder<Boolean> getLoading() {
        return loading;
    }

    public LiveDataHolder<Boolean> loadingState() {
        return loading;
    }

    public LiveDataHolder<Boolean> networkError() {
        return networkError;
    }

    public LiveDataHolder<Boolean> getNetworkError() {
        return networkError;
    }

    public LiveDataHolder<String> city() {
        return city;
    }

    public LiveDataHolder<String> getCurrentCity() {
        return currentCity;
    }

    public LiveDataHolder<String> locationCity() {
        return locationCity;
    }

    public LiveDataHolder<BaseResult<List<StoreOpenedCityBean>>> openedCities() {
        return openedCities;
    }

    public LiveDataHolder<BaseResult<List<StoreOpenedCityBean>>> cityResult() {
        return openedCities;
    }

    public LiveDataHolder<BaseResult<StoreEditStaffBean>> result() {
        return result;
    }

    /**
     * 已开通配送的城市
     */
    public void loadOpenedCities() {
        RequestHelper.request(api.getOpenedCities(), new RequestCallback2<BaseResult<List<StoreOpenedCityBean>>>() {
            @Override
            public void onRequestOk(BaseResult<List<StoreOpenedCityBean>> value) {
                // Success clears both loading and networkError; a null body still clears them but
                // leaves openedCities holding its last value.
                loading.postValue(false);
                networkError.postValue(false);
                if (value != null) {
                    openedCities.postValue(value);
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                loading.postValue(false);
                // A failure sets networkError to true, and only a later successful
                // loadOpenedCities resets it.
                networkError.postValue(true);
            }
        });
    }

    /**
     * Alias of loadOpenedCities; both names start the same request.
     */
    public void requestCities() {
        loadOpenedCities();
    }

    /**
     * 提交收货地址（经纬度与选中的地点），成功后待审核
     */
    public void submit(StoreAddrRequest request) {
        RequestHelper.request(api.submitStoreAddr(request), new RequestCallback2<BaseResult<StoreEditStaffBean>>() {
            @Override
            public void onRequestOk(BaseResult<StoreEditStaffBean> value) {
                // Unlike loadOpenedCities, success here leaves networkError as it was, so a true
                // from an earlier failure stays until loadOpenedCities succeeds.
                loading.postValue(false);
                if (value != null) {
                    result.postValue(value);
                }
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                // A failure posts no result, so observers of result hear only about server
                // answers; networkError set to true is the failure signal.
                loading.postValue(false);
                networkError.postValue(true);
            }
        });
    }
}
