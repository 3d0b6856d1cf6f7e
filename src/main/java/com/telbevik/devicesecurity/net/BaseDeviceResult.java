/*
 * Generic response envelope holding an integer status, a payload of type T and an error object.
 */
package com.telbevik.devicesecurity.net;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BaseDeviceResult<T> implements Serializable {
    /**
     * 返回状态值
     */
    private int ret;
    private T data;
    private ErrorInfo error;
    public static class ErrorInfo {
    }
    public T getData() {
        return data;
    }
    public void setError(ErrorInfo error) {
    }


    public ErrorInfo getError() {
        return error;
    }
    public int getRet() {
        return ret;
    }
    public void setData(T data) {
        this.data = data;
    }
    /**
     * Only a ret of 1 counts as success, so the default of 0 reads as failure.
     */
    public boolean isSuccess() {
        return ret == 1;
    }
    public void setRet(int ret) {
        this.ret = ret;
    }
    @Override
    public String toString() {
        // The error object is printed under the label loadDataError.
        return "BaseDeviceResult{" +
                "data=" + data +
                ", ret=" + ret +
                ", loadDataError=" + error +
                '}';
    }
}
