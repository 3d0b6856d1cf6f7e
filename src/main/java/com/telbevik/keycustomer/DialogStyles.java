/*
 * Exposes the alert dialog style resource id as a constant; the class cannot be instantiated.
 */
package com.telbevik.keycustomer;

/**
 * 弹框样式
 */
public final class DialogStyles {
    public static final int AlertDialogStyle = R.style.AlertDialogStyle;

    private DialogStyles() {
    }
}
