/*
 * Exposes goods-receiver list, add, update and delete requests to the UI through observable
 * holders. Each request posts loading true, runs through RequestHelper with the service built in
 * the constructor, then posts loading false followed by either the result or null, so observers
 * read null as failure. Each operation has its own result holder, even though add, update and
 * delete share one result type. The later group of methods are other names for the same calls and
 * holders.
 */
package com.telbevik.keycustomer;

import android.app.Application;

import com.telbevik.keycustomer.net.params.GoodsReceiverResult;
import com.telbevik.keycustomer.ui.store.delivery.manage.bean.AddGoodsReceiverParam;
import com.telbevik.keycustomer.ui.store.delivery.manage.bean.AddGoodsReceiverResult;
import com.telbevik.keycustomer.ui.store.delivery.manage.bean.DeleteGoodsReceiverParam;
import com.telbevik.keycustomer.ui.store.delivery.manage.bean.UpdateGoodsReceiverParam;

public final class ReceiverViewModel extends ViewModelBase {

    public final GoodsReceiverService repository;

    /**
     * One flag shared by all four operations: with two requests in flight it turns false when the
     * first one finishes.
     */
    public final LiveDataHolder<Boolean> loading;
    public final LiveDataHolder<GoodsReceiverResult> goodsReceiverResult;
    public final LiveDataHolder<AddGoodsReceiverResult> addResult;
    public final LiveDataHolder<AddGoodsReceiverResult> updateResult;
    public final LiveDataHolder<AddGoodsReceiverResult> deleteResult;

    /**
     * Throws NullPointerException when ServiceLocator returns no factory, so construction fails
     * rather than leaving repository null.
     */
    public ReceiverViewModel(Application application) {
        super(application);
        ServiceFactory serviceFactory = ServiceLocator.createDefault(ServiceFactory.class);
        if (serviceFactory == null) {
            throw new NullPointerException();
        }
        repository = serviceFactory.create(GoodsReceiverService.class);
        loading = new LiveDataHolder<>();
        goodsReceiverResult = new LiveDataHolder<>();
        addResult = new LiveDataHolder<>();
        updateResult = new LiveDataHolder<>();
        deleteResult = new LiveDataHolder<>();
    }

    public final void loadGoodsReceivers() {
        loading.postValue(true);
        RequestHelper.request(repository.getGoodsReceivers(), new RequestCallback2<GoodsReceiverResult>() {
            @Override
            public void onRequestOk(GoodsReceiverResult result) {
                loading.postValue(false);
                goodsReceiverResult.postValue(result);
            }

            // The Throwable is not passed on; observers only see null in the result holder.
            @Override
            public void onRequestFailure(Throwable t) {
                loading.postValue(false);
                goodsReceiverResult.postValue(null);
            }
        });
    }

    /**
     * Same flow as loadGoodsReceivers, with the outcome going to addResult only.
     */
    public final void addGoodsReceiver(AddGoodsReceiverParam params) {
        loading.postValue(true);
        RequestHelper.request(repository.addGoodsReceiver(params), new RequestCallback2<AddGoodsReceiverResult>() {
            @Override
            public void onRequestOk(AddGoodsReceiverResult result) {
                loading.postValue(false);
                addResult.postValue(result);
            }

            @Override
            public void onRequestFailure(Throwable t) {
                loading.postValue(false);
                addResult.postValue(null);
            }
        });
    }

    public final void updateGoodsReceiver(UpdateGoodsReceiverParam params) {
        loading.postValue(true);
        RequestHelper.request(repository.updateGoodsReceiver(params), new RequestCallback2<AddGoodsReceiverResult>() {
            @Override
            public void onRequestOk(AddGoodsReceiverResult result) {
                loading.postValue(false);
                updateResult.postValue(result);
            }

            @Override
            public void onRequestFailure(Throwable t) {
                loading.postValue(false);
                updateResult.postValue(null);
            }
        });
    }

    public final void deleteGoodsReceiver(DeleteGoodsReceiverParam params) {
        loading.postValue(true);
        RequestHelper.request(repository.deleteGoodsReceiver(params), new RequestCallback2<AddGoodsReceiverResult>() {
            @Override
            public void onRequestOk(AddGoodsReceiverResult result) {
                loading.postValue(false);
                deleteResult.postValue(result);
            }

            @Override
            public void onRequestFailure(Throwable t) {
                loading.postValue(false);
                deleteResult.postValue(null);
            }
        });
    }

    /**
     * Each getter returns the held instance itself, so every observer shares it.
     */
    public final LiveDataHolder<Boolean> getLoadingLiveData() {
        return loading;
    }

    public final LiveDataHolder<GoodsReceiverResult> getGoodsReceiverResultLiveData() {
        return goodsReceiverResult;
    }

    public final LiveDataHolder<AddGoodsReceiverResult> getAddResultLiveData() {
        return addResult;
    }

    public final LiveDataHolder<AddGoodsReceiverResult> getUpdateResultLiveData() {
        return updateResult;
    }

    public final LiveDataHolder<AddGoodsReceiverResult> getDeleteResultLiveData() {
        return deleteResult;
    }


    /*
     * 收货人列表页、编辑收货人页对同一组数据的叫法
     */
    public final void loadReceivers() {
        loadGoodsReceivers();
    }

    public final void addReceiver(AddGoodsReceiverParam params) {
        addGoodsReceiver(params);
    }

    public final void updateReceiver(UpdateGoodsReceiverParam params) {
        updateGoodsReceiver(params);
    }

    public final void deleteReceiver(DeleteGoodsReceiverParam params) {
        deleteGoodsReceiver(params);
    }

    /**
     * getLoading and getReceiverResult return the same holders as getLoadingLiveData and
     * getGoodsReceiverResultLiveData.
     */
    public final LiveDataHolder<Boolean> getLoading() {
        return loading;
    }

    public final LiveDataHolder<GoodsReceiverResult> getReceiverResult() {
        return goodsReceiverResult;
    }

    /**
     * Returns the update holder, so the edit page sees update outcomes; add outcomes appear only
     * through getAddResultLiveData.
     */
    public final LiveDataHolder<AddGoodsReceiverResult> getEditResult() {
        return updateResult;
    }
}
