/*
 * Callbacks for when a routing request starts and when it fails with a result code.
 */
package com.telbevik.keycustomer;

/**
 * 跳转开始与失败的监听
 */
public interface RouterListener {
    void onStart(McUriRequest request);

    void onError(McUriRequest request, int resultCode);
}
