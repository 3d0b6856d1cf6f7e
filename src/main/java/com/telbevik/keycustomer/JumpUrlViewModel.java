/*
 * Holds the state of one jump-url conversion: requestJumpUrl marks loading, posts the params
 * through a JumpUrlApi created by ServiceFactory, and publishes the response to jumpUrlResult.
 * Observers watch loading for progress and jumpUrlResult for the outcome.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telbevik.keycustomer.net.result.BaseResult;

import java.util.Map;

/**
 * 客服聊天里的链接：把 jump_url 交给服务端换成应用内能打开的地址（data.url）
 */
public class JumpUrlViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Set to null on request failure, so observers must treat a null value as failure.
     */
    public final MutableLiveData<BaseResult<Map<String, String>>> jumpUrlResult = new MutableLiveData<>();

    /**
     * 链接转换接口
     */
    public interface JumpUrlApi {
        @POST("api/mallkeyaccount/viewPageApi/getJumpUrl")
        ApiCall<BaseResult<Map<String, String>>> getJumpUrl(@Body Map<String, String> params);
    }

    public void requestJumpUrl(Map<String, String> params) {
        // setValue works only on the main thread, so this method and the callbacks below must run
        // there.
        loading.setValue(true);
        JumpUrlApi api = ServiceLocator.get(ServiceFactory.class).create(JumpUrlApi.class);
        RequestHelper.request(api.getJumpUrl(params), new RequestCallback2<BaseResult<Map<String, String>>>() {
            @Override
            public void onRequestOk(BaseResult<Map<String, String>> result) {
                loading.setValue(false);
                jumpUrlResult.setValue(result);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                loading.setValue(false);
                jumpUrlResult.setValue(null);
            }
        });
    }
}
