/*
 * Click interceptor that claims only the button named "more" and returns false for every other
 * name, so those clicks fall through. For "more", it asks the provider for the current buttons on
 * each click and shows them in a dialog. A pick in that dialog goes to the listener.
 */
package com.telbevik.keycustomer;

import android.view.View;

import com.telbevik.android.sdk.jsbridge.ui.bean.NavButton;

import java.util.List;

/**
 * "more" 按钮：弹出更多菜单，菜单里的按钮点击再交给 NavButtonClickListener
 */
public class NavClickHandler implements NavClickInterceptor {

    public interface NavButtonProvider {
        List<NavButton> getNavButtons();
    }

    public interface NavButtonClickListener {
        void onNavButtonClick(View view, NavButton btn);
    }

    private final NavButtonProvider provider;
    private final NavButtonClickListener listener;

    public NavClickHandler(NavButtonProvider provider, NavButtonClickListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public boolean accept(View view, String name) {
        // The name match is exact and case-sensitive, and a null name never matches.
        if (!"more".equals(name)) {
            return false;
        }
        List<NavButton> buttons = provider.getNavButtons();
        if (buttons == null || buttons.isEmpty()) {
            // With no buttons the method still returns true, so the click is consumed even though
            // no menu appears.
            return true;
        }
        new NavButtonDialog.Builder(view.getContext())
                .setButtons(buttons)
                .setListener(new ExtButtons.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(View v, NavButton button) {
                        listener.onNavButtonClick(v, button);
                    }
                })
                .build()
                .show();
        return true;
    }
}
