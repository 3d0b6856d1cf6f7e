/*
 * Exposes goods-detail network operations to the UI through LiveDataHolder fields. Each public
 * request method hands a call from the repository to RequestHelper with a callback. On success the
 * callback posts the server result to the matching holder. On failure it posts a locally built
 * result with ret 0 and a network-error message instead. Only fetchGoodsDetail drives the loading
 * flag, setting it true before the call and false on both outcomes. The repository is created once
 * in the constructor, and every request method depends on it.
 */
package com.telbevik.keycustomer;

import android.app.Application;

import com.telbevik.keycustomer.domain.Error;
import com.telbevik.keycustomer.net.params.AddPurchaseSkuParam;
import com.telbevik.keycustomer.net.params.DelPurchaseSkuParam;
import com.telbevik.keycustomer.net.params.GetGoodsDetailParam;
import com.telbevik.keycustomer.net.params.SeckillRemindingParams;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.GoodsDetailResult;
import com.telbevik.keycustomer.net.result.SeckillRemindingResult;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailViewModel extends ViewModelBase {
    /**
     * Service proxy for goods-detail calls; assigned in the constructor and used by all four
     * request methods.
     */
    public GoodsDetailService repository;
    /**
     * True while fetchGoodsDetail has a request in flight; the other request methods never touch
     * it.
     */
    public LiveDataHolder<Boolean> loading = new LiveDataHolder<>();
    public LiveDataHolder<GoodsDetailResult> goodsDetail = new LiveDataHolder<>();
    public LiveDataHolder<BaseResult> deleteResult = new LiveDataHolder<>();
    public LiveDataHolder<BaseResult> purchaseResult = new LiveDataHolder<>();
    public LiveDataHolder<SeckillRemindingResult> seckillResult = new LiveDataHolder<>();

    public GoodsDetailViewModel(Application application) {
        super(application);
        repository = ServiceLocator.createDefault(ServiceFactory.class).create(GoodsDetailService.class);
    }

    /**
     * Static helper the anonymous callbacks use to build an error through the view model instance
     * they capture.
     */
    public static Error errorOf(GoodsDetailViewModel viewModel, String msg) {
        return viewModel.newError(msg);
    }

    public void addPurchaseSku(AddPurchaseSkuParam addPurchaseSkuParam) {
        RequestHelper.request(repository.addPurchaseSku(addPurchaseSkuParam), new RequestCallback2<BaseResult>() {
            @Override
            public void onRequestOk(BaseResult data) {
                purchaseResult.postValue(data);
            }

            @Override
            public void onRequestFailure(Throwable error) {
                // A failure still posts a result object, so each request produces exactly one
                // value on its holder. Here that value has ret 0 and carries the localized
                // network-error text.
                BaseResult result = new BaseResult();
                result.setRet(0);
                result.setError(errorOf(GoodsDetailViewModel.this, getApplication().getResources().getString(R.string.network_error)));
                purchaseResult.postValue(result);
            }

        });
    }

    public final Error newError(String msg) {
        Error error = new Error();
        error.setMsg(msg);
        // Every locally built error carries this same fixed code, whatever the message.
        error.setCode(8888);
        return error;
    }

    public void fetchGoodsDetail(GetGoodsDetailParam getGoodsDetailParam) {
        // Set before the request starts, so a callback that runs immediately cannot be followed by
        // a stale true.
        loading.postValue(true);
        RequestHelper.request(repository.getGoodsDetail(getGoodsDetailParam), new RequestCallback2<GoodsDetailResult>() {
            @Override
            public void onRequestOk(GoodsDetailResult data) {
                goodsDetail.postValue(data);
                loading.postValue(false);
            }

            @Override
            public void onRequestFailure(Throwable error) {
                GoodsDetailResult result = new GoodsDetailResult();
                result.setRet(0);
                result.setError(errorOf(GoodsDetailViewModel.this, getApplication().getResources().getString(R.string.network_error)));
                goodsDetail.postValue(result);
                // Loading is cleared on the failure branch as well; without this a failed fetch
                // would leave the flag true.
                loading.postValue(false);
            }

        });
    }

    public void deletePurchaseSku(String goodsId) {
        // The delete endpoint takes a list, so the single id is wrapped in a one-element list.
        List<String> goodsIds = new ArrayList<>();
        goodsIds.add(goodsId);
        RequestHelper.request(repository.delPurchaseSku(new DelPurchaseSkuParam(goodsIds)), new RequestCallback2<BaseResult>() {
            @Override
            public void onRequestOk(BaseResult data) {
                deleteResult.postValue(data);
            }

            @Override
            public void onRequestFailure(Throwable error) {
                BaseResult result = new BaseResult();
                result.setRet(0);
                result.setError(errorOf(GoodsDetailViewModel.this, getApplication().getResources().getString(R.string.network_error)));
                deleteResult.postValue(result);
            }

        });
    }

    public void setSeckillReminding(SeckillRemindingParams seckillRemindingParams) {
        RequestHelper.request(repository.setSeckillReminding(seckillRemindingParams), new RequestCallback2<SeckillRemindingResult>() {
            @Override
            public void onRequestOk(SeckillRemindingResult data) {
                seckillResult.postValue(data);
            }

            @Override
            public void onRequestFailure(Throwable error) {
                SeckillRemindingResult result = new SeckillRemindingResult();
                result.setRet(0);
                result.setError(errorOf(GoodsDetailViewModel.this, getApplication().getResources().getString(R.string.network_error)));
                seckillResult.postValue(result);
            }

        });
    }

}
