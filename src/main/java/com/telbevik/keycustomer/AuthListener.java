/*
 * Single callback that receives a numeric result code and a result string.
 */
package com.telbevik.keycustomer;

/**
 * 一键登录取号 / 授权结果：code 2000 为成功，result 为结果 JSON
 */
public interface AuthListener {
    void onResult(int code, String result);
}
