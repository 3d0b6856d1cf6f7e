/*
 * Receives the SDK initialization outcome as a result code and a text.
 */
package com.telbevik.keycustomer;

/**
 * 一键登录 SDK 初始化结果
 */
public interface InitListener {
    void onInitResult(int resultCode, String result);
}
