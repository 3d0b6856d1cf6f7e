/*
 * Fills in a default icon for navigation buttons named back, share, more or scan. Buttons with an
 * empty or unknown name, or whose icon is already set, are left unchanged, and the button at index
 * 0 is skipped when it has text.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import com.telbevik.android.sdk.jsbridge.ui.bean.NavButton;

public class NavBarListener implements NavButtonListener {
    @Override
    public void intercept(NavButton button, int index) {
        String name = button.getName();
        // Empty or null names return before the log line, so unnamed buttons print nothing.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        System.out.println("DefaultButtonInterceptor " + button);
        switch (name) {
            case "back":
                applyDefaultIcon(button, IconResources.mc_jsbridge_ui_icon_arrow, index);
                break;
            case "share":
                applyDefaultIcon(button, IconResources.mc_jsbridge_ui_icon_share, index);
                break;
            case "more":
                applyDefaultIcon(button, IconResources.mc_jsbridge_ui_icon_more, index);
                break;
            case "scan":
                applyDefaultIcon(button, IconResources.mc_jsbridge_ui_icon_scan, index);
                break;
        }
    }

    public final void applyDefaultIcon(NavButton button, int defResId, int index) {
        String text = button.getText();
        // At index 0 a text label wins, so a back button with text at index 0 stays text-only,
        // while at index 1 the same button would get the arrow icon.
        if (index == 0 && !TextUtils.isEmpty(text)) {
            return;
        }
        if (TextUtils.isEmpty(button.getIcon())) {
            button.setIcon(
                    IconFactory.create(defResId)
            );
        }
    }
}
