/*
 * Four-method observer protocol used by ApiCall and its operators. The subscription comes first,
 * then values, then at most one terminal signal.
 */
package com.telbevik.keycustomer;

/**
 * 请求结果的观察者：先收到 onSubscribe，然后是 onNext* 以及 onComplete / onError 之一
 */
public interface ApiObserver<T> {
    void onSubscribe(ApiSubscription subscription);

    void onNext(T value);

    void onError(Throwable throwable);

    void onComplete();
}
