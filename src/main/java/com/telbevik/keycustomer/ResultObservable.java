/*
 * Wraps an ApiCall of ApiResponse so that its subscribers receive ApiResult values instead. Each
 * response becomes ApiResult.response. An upstream error becomes one ApiResult.error item followed
 * by onComplete, so downstream sees a normal end rather than onError.
 */
package com.telbevik.keycustomer;

public final class ResultObservable<T> extends ApiCall<ApiResult<T>> {

    public final ApiCall<ApiResponse<T>> source;

    public ResultObservable(ApiCall<ApiResponse<T>> source) {
        this.source = source;
    }

    @Override public void subscribeActual(ApiObserver<? super ApiResult<T>> observer) {
        source.subscribe(new ResultObserver<>(observer));
    }

    public static class ResultObserver<R> implements ApiObserver<ApiResponse<R>> {
        public final ApiObserver<? super ApiResult<R>> downstream;

        public ResultObserver(ApiObserver<? super ApiResult<R>> downstream) {
            this.downstream = downstream;
        }

        @Override public void onNext(ApiResponse<R> response) {
            downstream.onNext(ApiResult.response(response));
        }

        @Override public void onComplete() {
            downstream.onComplete();
        }

        @Override public void onError(Throwable throwable) {
            try {
                // Downstream's onError is called only if its onNext throws while taking the error
                // result. If onError throws as well, inner goes through ErrorUtils.throwIfFatal,
                // both throwables are then reported together as a CombinedException, and
                // onComplete is skipped.
                downstream.onNext(ApiResult.error(throwable));
            } catch (Throwable t) {
                try {
                    downstream.onError(t);
                } catch (Throwable inner) {
                    ErrorUtils.throwIfFatal(inner);
                    LogUtils2.onError(new CombinedException(t, inner));
                }
                return;
            }
            downstream.onComplete();
        }

        @Override public void onSubscribe(ApiSubscription disposable) {
            downstream.onSubscribe(disposable);
        }
    }
}
