/*
 * Thin static front over ServiceRegistry. Each call picks the registry for the given class and
 * reads or writes one named binding, using DEFAULT when no name is passed.
 */
package com.telbevik.keycustomer

import android.content.Context

/**
 * 按接口取服务实现（见 [ServiceRegistry]），不写名字时取 "default"。
 * 登记表见 [ServiceInit]。
 */
object ServiceLocator {
    const val DEFAULT = "default"

    /**
     * 登记应用的各个路由服务，MainApp.onCreate 调用
     */
    @JvmStatic
    fun registerAll(context: Context) {
        ServiceInit.registerAll(context)
    }

    @JvmStatic
    fun register(clazz: Class<*>, name: String, implementation: Any) {
        ServiceRegistry.of(clazz).register(name, implementation)
    }

    @JvmStatic
    fun register(clazz: Class<*>, implementation: Any) {
        register(clazz, DEFAULT, implementation)
    }

    /**
     * Returns null when the name was never bound or the bound class could not be created. Later
     * calls return the same cached instance.
     */
    @JvmStatic
    fun <T> getService(clazz: Class<T>, name: String): T? = ServiceRegistry.of(clazz).getService<T>(name)

    @JvmStatic
    fun <T> getService(clazz: Class<T>): T? = getService(clazz, DEFAULT)

    @JvmStatic
    fun <T> get(clazz: Class<T>): T? = getService(clazz, DEFAULT)

    /**
     * Returns the same cached default instance as get, not a freshly created one.
     */
    @JvmStatic
    fun <T> createDefault(clazz: Class<T>): T? = getService(clazz, DEFAULT)

    /**
     * Throws a NullPointerException through !! when no default is bound or it cannot be created.
     */
    inline fun <reified T> get(): T = get(T::class.java)!!
}
