/*
 * Callback pair for an ApiRequest: onFailure receives the response, and onSuccess also receives an
 * ApiResult.
 */
package com.telbevik.keycustomer;

public interface ResponseListener {
    void onFailure(ApiRequest<?> apiRequest, ApiResponse response);

    void onSuccess(ApiRequest<?> apiRequest, ApiResponse response, ApiResult<?> apiResult);

}
