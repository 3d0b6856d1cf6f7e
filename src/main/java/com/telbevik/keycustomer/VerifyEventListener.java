/*
 * Callback that receives a verification event's code, success flag, timestamp, message and result
 * items.
 */
package com.telbevik.keycustomer;

import java.util.List;

public interface VerifyEventListener {

    void onVerifyEvent(int code,boolean success,long  timestamp,String message,List<ResultItem> resultDetails);
}
