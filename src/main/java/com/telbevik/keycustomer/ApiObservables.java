/*
 * Builds the chainable Flow type on top of ApiCall, plus entry points that wrap a response call
 * with NetworkErrors handling. Each operator returns a new Flow whose subscribeActual subscribes
 * upstream with a Relay. The Relay forwards onSubscribe, onError and onComplete, and the operator
 * overrides only the signal it changes. io() exposes a shared cached pool of daemon threads for
 * use with subscribeOn.
 */
package com.telbevik.keycustomer;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * passport 请求的可观察包装：wrap 把网络异常转成错误响应并提示错误文案（{@link NetworkErrors#applyErrorHandling}），
 * wrapPlain 只转换异常、不提示（{@link NetworkErrors#mapErrors}）。
 */
public final class ApiObservables {
    /**
     * A cached pool creates threads on demand and reuses idle ones. Daemon threads do not keep the
     * JVM alive, and every thread is named passport-io.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "passport-io");
        t.setDaemon(true);
        return t;
    });

    private ApiObservables() {
    }

    public static <T> Flow<BaseResponse<T>> wrap(ApiCall<BaseResponse<T>> call) {
        return NetworkErrors.applyErrorHandling(Flow.from(call));
    }

    public static <T> Flow<BaseResponse<T>> wrapPlain(ApiCall<BaseResponse<T>> call) {
        return NetworkErrors.mapErrors(Flow.from(call));
    }

    /**
     * 后台线程
     */
    public static Executor io() {
        return IO;
    }

    public interface Function<T, R> {
        R apply(T value) throws Exception;
    }

    public interface Transformer<T> {
        Flow<T> apply(Flow<T> upstream);
    }

    /**
     * 一个结果的数据流：map / onErrorReturn 变换结果，subscribeOn / observeOn 指定线程
     */
    public static class Flow<T> extends ApiCall<T> {
        private final ApiCall<T> source;

        Flow(ApiCall<T> source) {
            this.source = source;
        }

        public static <T> Flow<T> from(ApiCall<T> call) {
            // Avoids double wrapping: a call that is already a Flow is returned as is.
            return call instanceof Flow ? (Flow<T>) call : new Flow<>(call);
        }

        public static <T> Flow<T> just(final T value) {
            return new Flow<>(new ApiCall<T>() {
                @Override
                protected void subscribeActual(ApiObserver<? super T> observer) {
                    // Done reports itself as already disposed and its dispose does nothing,
                    // because the value is delivered synchronously inside this call.
                    observer.onSubscribe(new Done());
                    observer.onNext(value);
                    observer.onComplete();
                }
            });
        }

        @Override
        protected void subscribeActual(ApiObserver<? super T> observer) {
            source.subscribe(observer);
        }

        public final <R> Flow<R> map(final Function<? super T, ? extends R> mapper) {
            final Flow<T> up = this;
            return new Flow<>(new ApiCall<R>() {
                @Override
                protected void subscribeActual(final ApiObserver<? super R> observer) {
                    // Subscription happens per subscriber, so each subscribe to the mapped Flow
                    // subscribes upstream again.
                    up.subscribe(new Relay<T, R>(observer) {
                        @Override
                        public void onNext(T value) {
                            R r;
                            try {
                                r = mapper.apply(value);
                            } catch (Throwable t) {
                                observer.onError(t);
                                return;
                            }
                            observer.onNext(r);
                        }
                    });
                }
            });
        }

        public final Flow<T> onErrorReturn(final Function<? super Throwable, ? extends T> fallback) {
            final Flow<T> up = this;
            return new Flow<>(new ApiCall<T>() {
                @Override
                protected void subscribeActual(final ApiObserver<? super T> observer) {
                    up.subscribe(new Relay<T, T>(observer) {
                        @Override
                        public void onNext(T value) {
                            observer.onNext(value);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            T value;
                            try {
                                value = fallback.apply(throwable);
                            } catch (Throwable t) {
                                observer.onError(t);
                                return;
                            }
                            observer.onNext(value);
                            observer.onComplete();
                        }
                    });
                }
            });
        }

        /**
         * 在 executor 上发起订阅
         */
        public final Flow<T> subscribeOn(final Executor executor) {
            final Flow<T> up = this;
            return new Flow<>(new ApiCall<T>() {
                @Override
                protected void subscribeActual(final ApiObserver<? super T> observer) {
                    // Only the subscribe call moves to the executor. With io(), the request and
                    // its callbacks then run on a passport-io thread unless an observeOn moves the
                    // callbacks.
                    executor.execute(() -> up.subscribe(observer));
                }
            });
        }

        public final Flow<T> observeOnMain(Executor executor) {
            // Rewraps the result of observeOn in a Flow so that map and the other operators stay
            // available.
            return new Flow<>(observeOn(executor));
        }

        public final Flow<T> compose(Transformer<T> transformer) {
            return transformer.apply(this);
        }

        public final ApiSubscription subscribe(Consumer<? super T> onNext) {
            // With this overload, errors have no handler of their own and are only logged through
            // LogUtils.
            return subscribe(onNext, t -> LogUtils.logError(t));
        }
    }

    /**
     * Base relay that forwards the three protocol signals unchanged, so subclasses implement only
     * onNext and may override onError.
     */
    abstract static class Relay<T, R> implements ApiObserver<T> {
        final ApiObserver<? super R> observer;

        Relay(ApiObserver<? super R> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(ApiSubscription subscription) {
            observer.onSubscribe(subscription);
        }

        @Override
        public void onError(Throwable throwable) {
            observer.onError(throwable);
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }

    /**
     * Subscription for synchronous sources that have nothing to cancel.
     */
    static final class Done implements ApiSubscription {
        @Override
        public void dispose() {
        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    }
}
