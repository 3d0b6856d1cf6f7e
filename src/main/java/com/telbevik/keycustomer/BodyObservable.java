/*
 * Turns an upstream that emits kp3 wrappers into a stream of their contents. Each subscriber gets
 * its own BodyObserver, which forwards response.a() when response.e() is true and otherwise sends
 * a tp3 built from the wrapper as an error.
 */
package com.telbevik.keycustomer;

public final class BodyObservable<T> extends n13<T> {
    public final n13<kp3<T>> upstream;

    public BodyObservable(n13<kp3<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void o(q13<? super T> downstream) {
        // A fresh observer is made on each subscription, so the terminated flag is kept separately
        // for each subscriber.
        upstream.a(new BodyObserver<>(downstream));
    }

    public static class BodyObserver<R> implements q13<kp3<R>> {
        public final q13<? super R> downstream;
        /**
         * Set once a wrapper has been turned into an error. After that, onComplete is dropped and
         * onError goes to e43.o instead of downstream.
         */
        public boolean terminated;

        public BodyObserver(q13<? super R> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onNext(kp3<R> response) {
            if (response.e()) {
                downstream.onNext(response.a());
            } else {
                terminated = true;
                tp3 t = new tp3(response);
                // If downstream.onError itself throws, both throwables are combined in a c23 and
                // passed to e43.o rather than rethrown.
                try {
                    downstream.onError(t);
                } catch (Throwable inner) {
                    d23.b(inner);
                    e43.o(new c23(t, inner));
                }
            }
        }

        @Override
        public void onComplete() {
            if (!terminated) {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (!terminated) {
                downstream.onError(throwable);
            } else {
                AssertionError broken = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(throwable);
                e43.o(broken);
            }
        }

        @Override
        public void onSubscribe(y13 disposable) {
            downstream.onSubscribe(disposable);
        }
    }
}
