/*
 * Returns MainActivityBigCustomers both as the main tab's activity and as the target class, so
 * both providers always resolve to the same screen.
 */
package com.telbevik.keycustomer.main;

import com.telbevik.keycustomer.MainTabProvider;
import com.telbevik.keycustomer.TargetClassProvider;

/**
 * 大客户版的主页面
 */
public class BigCustomersMainTab implements MainTabProvider, TargetClassProvider {
    @Override
    public Class<?> getActivityClass() {
        return MainActivityBigCustomers.class;
    }

    @Override
    public Class<?> getTargetClass() {
        return MainActivityBigCustomers.class;
    }
}
