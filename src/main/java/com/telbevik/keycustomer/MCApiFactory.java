/*
 * Eagerly created singleton with no state of its own. getPassportService forwards to
 * ApiClientManager's shared ApiService each time it is called.
 */
package com.telbevik.keycustomer;

/**
 * passport 接口入口
 */
public final class MCApiFactory {
    private static final MCApiFactory INSTANCE = new MCApiFactory();

    private MCApiFactory() {
    }

    public static MCApiFactory getInstance() {
        return INSTANCE;
    }

    public ApiService getPassportService() {
        return ApiClientManager.getInstance().getApiService();
    }
}
