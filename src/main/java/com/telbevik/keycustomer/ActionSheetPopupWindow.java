/*
 * Full-screen popup sheet built from an inflated layout. Tapping the backdrop, the dismiss area or
 * the close icon dismisses it, while the check_in_wecaht view runs the caller's click listener.
 * The caller's dismiss listener is attached, so it hears every dismissal whichever view caused it.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ActionSheetPopupWindow extends PopupWindow {
    public View contentView;
    public LinearLayout dismiss_area;
    public LinearLayout body_layout;
    public TextView check_in_wecaht;
    public ImageView close_icon;

    public ActionSheetPopupWindow(Activity context, View.OnClickListener action, OnDismissListener dismissListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(2131559056, null);
        contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dismiss_area = contentView.findViewById(R.id.ll_click_area);
        dismiss_area.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        body_layout = contentView.findViewById(R.id.ll_container);
        // The empty listener makes the body clickable, so taps inside it are consumed there and
        // never reach the root view's dismiss listener.
        body_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        check_in_wecaht = contentView.findViewById(2131364320);
        // Only this view runs the caller's action, and the popup does not dismiss itself here; the
        // listener must call dismiss if the sheet should close.
        check_in_wecaht.setOnClickListener(action);
        close_icon = contentView.findViewById(R.id.iv_close);
        close_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setOnDismissListener(dismissListener);
        this.setContentView(contentView);
        // Width and height match the parent, so the popup covers the whole window and the
        // background drawable set below fills everything behind the sheet.
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(2131952389);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(-1728053248));
    }
}
