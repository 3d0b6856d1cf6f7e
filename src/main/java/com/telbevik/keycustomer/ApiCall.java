/*
 * Base of a minimal reactive call. Nothing happens until subscribe, which hands the observer to
 * the subclass's subscribeActual. observeOn wraps a call so that each result signal is re-posted
 * on an executor. The two-consumer subscribe wraps its consumers in LambdaObserver, which is also
 * the returned subscription and stops delivery once it is disposed, completed or failed.
 */
package com.telbevik.keycustomer;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 接口调用（可观察的请求）。订阅时才真正发起请求；observeOn 指定结果回调所在的线程。
 */
public abstract class ApiCall<T> {

    protected abstract void subscribeActual(ApiObserver<? super T> observer);

    public final void subscribe(ApiObserver<? super T> observer) {
        subscribeActual(observer);
    }

    /**
     * The returned subscription is the observer itself. Disposing it silences further callbacks,
     * and it also disposes the upstream subscription once one has been received.
     */
    public final ApiSubscription subscribe(final Consumer<? super T> onNext, final Consumer<? super Throwable> onError) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError);
        subscribeActual(observer);
        return observer;
    }

    /**
     * 结果（onNext/onError/onComplete）在 executor 上分发
     */
    public final ApiCall<T> observeOn(final Executor executor) {
        final ApiCall<T> source = this;
        return new ApiCall<T>() {
            @Override
            protected void subscribeActual(final ApiObserver<? super T> observer) {
                source.subscribe(new ApiObserver<T>() {
                    @Override
                    public void onSubscribe(ApiSubscription subscription) {
                        // onSubscribe is passed straight through, not through the executor, so the
                        // downstream receives its subscription on the subscribing thread.
                        observer.onSubscribe(subscription);
                    }

                    @Override
                    public void onNext(final T value) {
                        // Each signal becomes a separate task, so signals keep their order only if
                        // the executor runs tasks in submission order.
                        executor.execute(() -> observer.onNext(value));
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        executor.execute(() -> observer.onError(throwable));
                    }

                    @Override
                    public void onComplete() {
                        executor.execute(observer::onComplete);
                    }
                });
            }
        };
    }

    public interface Consumer<T> {
        void accept(T value);
    }

    /**
     * Bridges two consumers to the observer protocol. The disposed flag is the single switch that
     * ends delivery, and dispose, onError and onComplete can each set it.
     */
    static final class LambdaObserver<T> implements ApiObserver<T>, ApiSubscription {
        private final Consumer<? super T> onNext;
        private final Consumer<? super Throwable> onError;
        private final AtomicBoolean disposed = new AtomicBoolean();
        /**
         * Marked volatile because onSubscribe and dispose may run on different threads. dispose
         * reads it into a local once so the null check and the call see the same value.
         */
        private volatile ApiSubscription upstream;

        LambdaObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
            this.onNext = onNext;
            this.onError = onError;
        }

        @Override
        public void onSubscribe(ApiSubscription subscription) {
            upstream = subscription;
            // Covers a dispose that arrives before onSubscribe: the late subscription is cancelled
            // at once.
            if (disposed.get()) {
                subscription.dispose();
            }
        }

        @Override
        public void onNext(T value) {
            if (disposed.get()) {
                return;
            }
            try {
                onNext.accept(value);
            } catch (Throwable t) {
                dispose();
                onError.accept(t);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // compareAndSet makes the error consumer run at most once, and never after disposal or
            // completion.
            if (disposed.compareAndSet(false, true)) {
                onError.accept(throwable);
            }
        }

        @Override
        public void onComplete() {
            // Completion only marks the observer done. There is no completion consumer, and the
            // upstream is not disposed.
            disposed.set(true);
        }

        @Override
        public void dispose() {
            // Only the first dispose reaches upstream. If no subscription has arrived yet,
            // onSubscribe cancels it when it does.
            if (disposed.compareAndSet(false, true)) {
                ApiSubscription s = upstream;
                if (s != null) {
                    s.dispose();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }
}
