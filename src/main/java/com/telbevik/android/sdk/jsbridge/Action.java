/*
 * A callable that takes a string of arguments and a completion handler and returns a result.
 */
package com.telbevik.android.sdk.jsbridge;

import java.lang.reflect.InvocationTargetException;

public interface Action {

    /**
     * 接口调用
     */
    Object call(String args, CompletionHandler function) throws IllegalAccessException, InvocationTargetException;


}
