/*
 * Wraps an observable source so that an upstream error is replaced by one fallback value followed
 * by completion. Each subscription hands the source its own OnErrorReturnObserver, which forwards
 * items and completion unchanged and calls the fallback function only on error. The observer
 * passes itself downstream as the Disposable, so disposal reaches the upstream.
 */
package com.telbevik.keycustomer;

public final class OnErrorReturnObservable<T> extends BaseObservable<T, T> {

        public final ErrorFunction<? super Throwable, ? extends T> fallback;

    public OnErrorReturnObservable(ObservableSource<T> source, ErrorFunction<? super Throwable, ? extends T> fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new OnErrorReturnObserver<T>(observer, fallback));
    }

    public static final class OnErrorReturnObserver<T> implements Observer<T>, Disposable {


            public final Observer<? super T> downstream;

            public final ErrorFunction<? super Throwable, ? extends T> fallback;

            public Disposable upstream;

        public OnErrorReturnObserver(Observer<? super T> downstream, ErrorFunction<? super Throwable, ? extends T> fallback) {
            this.downstream = downstream;
            this.fallback = fallback;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            T v;
            try {
                // If the fallback throws, downstream receives a CompositeException that carries
                // both the original error and the new one.
                v = fallback.apply(e);
            } catch (Throwable ex) {
                Exceptions.b(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            // A null fallback result is reported as a NullPointerException whose cause is the
            // original error, so null is never emitted.
            if (v == null) {
                NullPointerException npe = new NullPointerException("The supplied value is null");
                npe.initCause(e);
                downstream.onError(npe);
                return;
            }

            downstream.onNext(v);
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // upstream is stored and downstream notified only when validate accepts d. Downstream
            // receives this observer, so its dispose call is passed on to upstream.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

    }

}
