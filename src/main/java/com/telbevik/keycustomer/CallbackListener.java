/*
 * Implementations must supply flush and onAppExit; onAppEnter defaults to flushing and can be
 * overridden.
 */
package com.telbevik.keycustomer;

/**
 * 应用前后台切换的埋点回调，由 {@link ActivityLifecycleListener} 分发
 */
public interface CallbackListener {

    /**
     * 应用回到前台（第一个页面启动）时调用，默认取回本地缓存的埋点
     */
    default void onAppEnter() {
        flush();
    }

    /**
     * 应用退到后台（最后一个页面停止）时调用
     */
    void onAppExit();

    /**
     * 取回并上传积压的埋点
     */
    void flush();
}
