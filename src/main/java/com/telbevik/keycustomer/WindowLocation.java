/*
 * Global slot that holds the cart view weakly so a destroyed page can still be collected;
 * getCartView returns null once the view is gone.
 */
package com.telbevik.keycustomer;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 底部购物车入口的位置：加购动画飞向这里（页面登记购物车视图，弱引用持有）
 */
public class WindowLocation {
    public static WeakReference<View> cartViewRef;

    public static void setCartView(View cartView) {
        // Null clears the slot instead of wrapping a null referent.
        cartViewRef = cartView == null ? null : new WeakReference<>(cartView);
    }

    public static WeakReference<View> getCartViewRef() {
        return cartViewRef;
    }

    public static View getCartView() {
        return cartViewRef == null ? null : cartViewRef.get();
    }
}
