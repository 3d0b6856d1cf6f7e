/*
 * Callback that receives the login order as a list of Integer codes.
 */
package com.telbevik.keycustomer;

import java.util.List;

/**
 * passport 初始化下发的登录方式顺序
 */
public interface AppInitListener {
    void onLoginOrder(List<Integer> loginOrder);
}
