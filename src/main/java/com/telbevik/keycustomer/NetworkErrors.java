/*
 * Turns failed API calls into BaseResponse values so streams end normally, and surfaces errors to
 * the user. toErrorCode maps a throwable to a numeric code, both flow helpers wrap it into an
 * ErrorResult on the io scheduler, and applyErrorHandling also passes every response through
 * ErrorToaster, which shows a toast or logs on the main thread for nonzero codes.
 */
package com.telbevik.keycustomer;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;

public class NetworkErrors {

    public static class ErrorToaster<T> implements ApiObservables.Function<Object, Object> {

        @SuppressLint("CheckResult")
        public BaseResponse<T> showError(final BaseResponse<T> ee) {

            // Runs for any nonzero ret; a response with ret 0 passes through untouched.
            if (ee.getRet() != 0 || ee.getRet() == 888 || ee.getRet() == 889) {

                // The error text sits in a one-element array read by the main-thread lambda below.
                String s[] = {ee.getError()};


                // The forbidden handler runs at once on the calling thread, before the toast is
                // scheduled.
                if (!TextUtils.isEmpty(s[0]) && s[0].contains("403")){
                    AccountService.handleForbidden(null);
                }

                // show the message on the main thread
                ApiObservables.Flow.just(1).observeOnMain(Rx2Schedulers2.getInstance().mainThread())
                        .subscribe(integer -> {
                                // Network codes 888, 889 and 900 to 907 get a fixed message with
                                // the code appended; otherwise error text containing 500 or 403
                                // gets a server message, 10130, 10140 and 2057 are only logged,
                                // and remaining errors show their raw text unless it is null or
                                // ret is 100.
                                if (ee.getRet() == 888 || ee.getRet() == 889 || ee.getRet() == 900 || ee.getRet() == 901 || ee.getRet() == 902 || ee.getRet() == 903 || ee.getRet() == 904 || ee.getRet() == 905 || ee.getRet() == 906 || ee.getRet() == 907
                                        ) {
                                    ToastUtils.show("\u8bf7\u4fdd\u8bc1\u7f51\u7edc\u7545\u901a\uff0c\u7a0d\u540e\u518d\u8bd5\uff08" + ee.getRet() + "\uff09");
                                } else if (!TextUtils.isEmpty(s[0]) && (s[0].contains("500") || s[0].contains("403"))) {
                                    ToastUtils.show("\u670d\u52a1\u5f00\u5c0f\u5dee\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff08" + ee.getRet() + "\uff09");
                                } else if (ee.getRet() == 10130 || ee.getRet() == 10140) {
                                    LogUtils.warn("\u89e6\u53d1\u4e86\u6ed1\u5757\u9a8c\u8bc1\uff08" + ee.getRet() + "\uff09");
                                } else if (ee.getRet() == 2057) {
                                    LogUtils.warn("\u5bc6\u7801\u8f93\u5165\u9519\u8bef\u5341\u6b21\uff08" + ee.getRet() + "\uff09");
                                } else {
                                    if (s[0] != null && ee.getRet() != 100) {
                                        ToastUtils.show(s[0]);
                                    }
                                }
                                LogUtils.warn("\u53d1\u751f\u9519\u8bef\u4e86======\u300b" + s[0] + "ret" + ee.getRet());
                        });


            }
            return ee;
        }

        @Override
        @SuppressLint("CheckResult")
        public Object apply(Object o) {
            // An input that is not a BaseResponse fails the cast with ClassCastException.
            BaseResponse ee = (BaseResponse) o;
            showError(ee);
            return ee;
        }
    }

    public static class ErrorResult<T> extends BaseResponse<T> {
        public ErrorResult(int code, String error) {
            super(code, error);
        }
    }

    public static <T> ApiObservables.Flow<BaseResponse<T>> applyErrorHandling(ApiObservables.Flow<BaseResponse<T>> flowable) {


        // Upstream errors become an ErrorResult carrying the mapped code and the exception
        // message, so subscribers see a normal item instead of onError; the map to showError comes
        // after this, so these synthetic errors are toasted too.
        return flowable.onErrorReturn(throwable -> {
                LogUtils.d("Network-ERR", "error " + throwable.getMessage());
                Log.e("xxx", "fff", throwable);
                return new ErrorResult<T>(toErrorCode(throwable), throwable.getMessage());
        }).subscribeOn(ApiObservables.io()).map(new ErrorToaster<T>()::showError);
    }

    /**
     * Same conversion as applyErrorHandling but without showError, leaving any display to the
     * caller.
     */
    public static <T> ApiObservables.Flow<BaseResponse<T>> mapErrors(final ApiObservables.Flow<BaseResponse<T>> flowable) {


        return flowable.onErrorReturn(throwable -> {
                LogUtils.d("Network-ERR","error " + throwable.getMessage());
                Log.e("xxx", "fff", throwable);
                return new ErrorResult<T>(toErrorCode(throwable), throwable.getMessage());
        }).subscribeOn(ApiObservables.io());
    }




    /**
     * Subclasses are tested before their parents: a ConnectException yields 906 rather than
     * SocketException's 907 or IOException's 905, and any throwable outside these types, including
     * non-IO ones, yields 889.
     */
    public static int toErrorCode(Throwable throwable) {
        return throwable instanceof UnknownHostException ? 888 :
                throwable instanceof ConnectTimeoutException ? 900 :
                        throwable instanceof SocketTimeoutException ? 901 :
                                throwable instanceof NoRouteToHostException ? 902 :
                                        throwable instanceof SSLException ? 903 :
                                                throwable instanceof InterruptedException ? 904 :
                                                        throwable instanceof ConnectException ? 906 :
                                                                throwable instanceof SocketException ? 907 :
                                                                        throwable instanceof IOException ? 905 : 889;
    }


}
