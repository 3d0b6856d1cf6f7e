package com.telbevik.keycustomer;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata
public final class ServiceProvider extends Lambda<ApiService> implements Function0<ApiService> {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    @Override
    public final ApiService invoke() {
        ConfigHolder configHolder = ConfigHolder.INSTANCE;
        GlobalConfig config = configHolder.getConfig();

        return (ApiService) ApiClient.INSTANCE.createService(config.getUrl(), ApiService.class);
    }

    public ServiceProvider() {
        super(0);
    }
}
