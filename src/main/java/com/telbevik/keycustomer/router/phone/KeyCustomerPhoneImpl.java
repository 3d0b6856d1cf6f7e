/*
 * Dials through the router using the caller's Activity: tel appends the number to the router URI
 * built for the tel path, and telOld appends it to the telOld prefix.
 */
package com.telbevik.keycustomer.router.phone;

import android.app.Activity;

import com.telbevik.keycustomer.RouterNavigator;
import com.telbevik.keycustomer.router.MCRouterPath;

/**
 * 确认框需要 Activity，所以用调用方的 Activity 跳转
 */
public final class KeyCustomerPhoneImpl implements IKeyCustomerPhone {

    @Override
    public void tel(Activity activity, String phone) {
        RouterNavigator.build(activity, MCRouterPath.Companion.createRouterUri(MCRouterPath.tel) + phone).navigate();
    }

    @Override
    public void telOld(Activity activity, String phone) {
        RouterNavigator.build(activity, MCRouterPath.telOld + phone).navigate();
    }
}
