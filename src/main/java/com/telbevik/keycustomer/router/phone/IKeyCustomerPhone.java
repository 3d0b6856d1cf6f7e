package com.telbevik.keycustomer.router.phone;

import android.app.Activity;

/**
 * 拨打电话（先弹确认框）
 */
public interface IKeyCustomerPhone {
    /**
     * mall://tel/?phone=xxx
     */
    void tel(Activity activity, String phone);

    /**
     * tel://xxx
     */
    void telOld(Activity activity, String phone);
}
