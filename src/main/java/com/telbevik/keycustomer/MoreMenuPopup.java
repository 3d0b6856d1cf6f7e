/*
 * Popup that inflates its menu layout and forwards the search and home item clicks directly to the
 * listener given at construction. The listener must not be null, because both click handlers call
 * it without a check.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 详情页右上角的更多菜单：搜索、首页
 */
public class MoreMenuPopup extends PopupWindow {

    public interface OnMenuClickListener {
        void onSearchClick();

        void onHomeClick();
    }

    public MoreMenuPopup(Activity activity, final OnMenuClickListener listener) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_goods_more_menu, null);
        view.findViewById(R.id.goods_menu_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is not dismissed here; closing it is left to the listener or to a
                // touch outside.
                listener.onSearchClick();
            }
        });
        view.findViewById(R.id.goods_menu_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHomeClick();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the background set below, let a tap
        // outside or the back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }
}
