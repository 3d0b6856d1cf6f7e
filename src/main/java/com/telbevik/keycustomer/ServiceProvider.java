/*
 * Lazy initializer for ApiClient's apiService. It builds ApiClient2 through createService at
 * AppConstants.baseUrl, so it shares that URL's cached client.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class ServiceProvider extends Lambda<ApiClient2> implements Function0<ApiClient2> {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    @Override
    public final ApiClient2 invoke() {
        // 验证服务与 passport 网关同一地址
        return (ApiClient2) ApiClient.INSTANCE.createService(AppConstants.baseUrl, ApiClient2.class);
    }

    public ServiceProvider() {
        // Arity 0 matches Function0.
        super(0);
    }
}
