/*
 * Stand-in for the China Construction Bank pay SDK's listener (copied into the app package), which
 * can't be had: no registry serves it. Payment stand-ins answer unpaid.
 */
package com.telbevik.keycustomer;

import java.util.Map;

/**
 * Callback for CcbPayConfig.pay(), which only ever calls onFailed; onSuccess takes a
 * String-to-String map.
 */
public interface CcbPayListener {
    void onFailed(String msg);

    void onSuccess(Map<String, String> tsResultMap);
}
