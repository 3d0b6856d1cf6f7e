/*
 * Non-instantiable holder for the click callback that receives a tapped view and its NavButton.
 */
package com.telbevik.keycustomer;

import android.view.View;

import com.telbevik.android.sdk.jsbridge.ui.bean.NavButton;

/**
 * 更多菜单里的按钮
 */
public final class ExtButtons {

    private ExtButtons() {
    }

    public interface OnButtonClickListener {
        void onButtonClick(View view, NavButton button);
    }
}
