/*
 * A ViewModel that runs an accurate goods search through a SearchApi obtained from the default
 * ServiceFactory. It reports the outcome through four LiveDataHolder fields, loading, loadFailed,
 * errorMessage and searchResult, which observers read through the getters. searchAccurate starts a
 * request, and only its two callbacks write to these holders. Both callbacks post false to
 * loading.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;
import com.telbevik.keycustomer.ui.search.entity.SearchResultAccurateParam;

public final class OnlineSalesFindGoodsViewModel extends androidx.lifecycle.ViewModel {
    public final LiveDataHolder<String> errorMessage;
    public final LiveDataHolder<Boolean> loadFailed = new LiveDataHolder<>();
    public final LiveDataHolder<Boolean> loading = new LiveDataHolder<>();
    public final SearchApi searchApi;
    public final LiveDataHolder<SearchKeyWordResult> searchResult;

    public OnlineSalesFindGoodsViewModel() {
        // A null factory makes the constructor throw NullPointerException, so no instance exists
        // without a SearchApi.
        ServiceFactory serviceFactory = ServiceLocator.createDefault(ServiceFactory.class);
        if (serviceFactory == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        this.searchApi = serviceFactory.create(SearchApi.class);
        this.searchResult = new LiveDataHolder<>();
        this.errorMessage = new LiveDataHolder<>();
    }

    public final LiveDataHolder<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final LiveDataHolder<Boolean> getLoadFailed() {
        return this.loadFailed;
    }

    public final LiveDataHolder<SearchKeyWordResult> getSearchResult() {
        return this.searchResult;
    }

    public final LiveDataHolder<Boolean> getLoading() {
        return this.loading;
    }

    public final void searchAccurate(SearchResultAccurateParam searchResultAccurateParam) {
        // A null param throws here, before any request is made.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(searchResultAccurateParam, "param");
        RequestHelper.request(this.searchApi.accurateSearch(searchResultAccurateParam), new RequestCallback2<SearchKeyWordResult>() {
            @Override
            public void onRequestOk(SearchKeyWordResult response) {
                // These flags are cleared before the response is inspected, so a null response or
                // a ret of 0 still ends the loading state.
                OnlineSalesFindGoodsViewModel.this.getLoadFailed().postValue(false);
                OnlineSalesFindGoodsViewModel.this.getLoading().postValue(false);
                // A null response posts nothing to searchResult or errorMessage.
                if (response == null) {
                    return;
                }
                // a ret of 0 is reported as an error message
                if (response.getRet() == 0) {
                    LiveDataHolder<String> errorMessage = OnlineSalesFindGoodsViewModel.this.getErrorMessage();
                    com.telbevik.keycustomer.domain.Error error = response.getError();
                    String msg = error != null ? error.getMsg() : null;
                    // Falls back to the fixed text when the error object or its message is
                    // missing.
                    if (msg == null) {
                        msg = "发生错误";
                    }
                    errorMessage.postValue(msg);
                    return;
                }
                // Copies ret and error from the envelope onto the inner data before posting. For
                // example, a ret of 1 with data present gives data.ret 1 and the data is posted to
                // searchResult.
                if (response.getData() != null) {
                    BaseResult data = response.getData();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data, "response.data");
                    data.setRet(response.getRet());
                    BaseResult data2 = response.getData();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(data2, "response.data");
                    data2.setError(response.getError());
                    OnlineSalesFindGoodsViewModel.this.getSearchResult().postValue(response.getData());
                } else {
                    // A nonzero ret with no data posts the same fixed text as an error.
                    OnlineSalesFindGoodsViewModel.this.getErrorMessage().postValue("发生错误");
                }
            }

            @Override
            public void onRequestFailure(Throwable exception) {
                // On failure, loadFailed becomes true and errorMessage is left unchanged.
                OnlineSalesFindGoodsViewModel.this.getLoadFailed().postValue(true);
                OnlineSalesFindGoodsViewModel.this.getLoading().postValue(false);
            }
        });
    }
}
