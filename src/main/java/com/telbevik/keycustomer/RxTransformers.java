/*
 * ioToMain returns a transformer that subscribes upstream on ApiObservables.io and delivers
 * results through the main-thread executor.
 */
package com.telbevik.keycustomer;

/**
 * 线程切换：请求在后台线程发起，结果回到主线程
 */
public final class RxTransformers {
    private RxTransformers() {
    }

    public static <T> ApiObservables.Transformer<T> ioToMain() {
        return upstream -> upstream.subscribeOn(ApiObservables.io())
                .observeOnMain(Rx2Schedulers2.getInstance().mainThread());
    }
}
