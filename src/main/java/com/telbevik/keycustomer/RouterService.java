/*
 * Looks up service implementations in ServiceRegistry by interface; createDefault is create with
 * the identity name "default".
 */
package com.telbevik.keycustomer;

/**
 * 按接口类型和名称获取服务实现
 */
public class RouterService {

    public static <I, T extends I> T createDefault(Class<I> clazz) {
        return ServiceRegistry.of(clazz).getService("default");
    }

    public static <I, T extends I> T create(Class<I> clazz, String identityName) {
        return ServiceRegistry.of(clazz).getService(identityName);
    }

}
