/*
 * Resolves named bindings of one interface to shared instances. of keeps exactly one registry per
 * interface in a static map, creating it on first request. register stores the raw binding, and
 * caches it directly when it already is an instance of the interface. getService creates an
 * instance from a Class or class name on first use and caches it under that name.
 */
package com.telbevik.keycustomer;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * 一个接口的各个实现，按名字（"default"、"bigcustomers"...）登记。
 * 实现可登记为实例、Class 或类名；后两者在第一次取用时创建，之后一直用同一个实例。
 */
public class ServiceRegistry<I> {

    public static final Map<Class<?>, ServiceRegistry<?>> registries = new HashMap<>();

    public final Class<I> service;
    public final Map<String, Object> bindings = new HashMap<>();
    public final Map<String, I> instances = new HashMap<>();

    public ServiceRegistry(Class<I> service) {
        this.service = service;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <I> ServiceRegistry<I> of(Class<I> clazz) {
        ServiceRegistry<I> registry = (ServiceRegistry<I>) registries.get(clazz);
        if (registry == null) {
            registry = new ServiceRegistry<>(clazz);
            registries.put(clazz, registry);
        }
        return registry;
    }

    /**
     * @param implementation 实例、Class 或类名；再次登记同名的会替换前一个
     */
    public synchronized void register(String name, Object implementation) {
        if (name == null || implementation == null) {
            return;
        }
        bindings.put(name, implementation);
        // Dropping the cached instance makes a replaced binding take effect on the next
        // getService, instead of that call returning the old object.
        instances.remove(name);
        if (service.isInstance(implementation)) {
            instances.put(name, service.cast(implementation));
        }
    }

    /**
     * 没有登记或创建失败时返回 null
     */
    @SuppressWarnings("unchecked")
    public synchronized <T extends I> T getService(String name) {
        I instance = instances.get(name);
        if (instance == null) {
            Object binding = bindings.get(name);
            if (binding == null) {
                return null;
            }
            instance = create(binding);
            // Failed creations are not cached, so every later call tries again and logs again.
            if (instance == null) {
                return null;
            }
            instances.put(name, instance);
        }
        return (T) instance;
    }

    public final I create(Object binding) {
        try {
            // Anything that is not a Class is treated as a class name through toString.
            Class<?> clazz = binding instanceof Class ? (Class<?>) binding : Class.forName(binding.toString());
            if (!service.isAssignableFrom(clazz)) {
                Logger5.warn("%s 不是 %s 的实现", clazz.getName(), service.getName());
                return null;
            }
            // Requires a no-argument constructor; setAccessible lets a private one be used as
            // well. A missing constructor ends in the catch below and yields null.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return service.cast(constructor.newInstance());
        } catch (Exception e) {
            Logger5.warn("创建 %s 的实现 %s 失败: %s", service.getName(), binding, e);
            return null;
        }
    }
}
