/*
 * The base bottom popup for the goods detail page. The constructor inflates popup_goods_sheet,
 * sets the title, wires the close button and configures the window. Subclasses such as
 * GoldRemindPopup then fill the body through addLine. Lines stack in contentLayout in call order
 * until clearLines removes them all.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 商品详情页底部弹层的公共部分：标题、逐行内容与关闭按钮
 */
public class GoodsSheetPopup extends PopupWindow {
    public final Activity activity;
    public final View rootView;
    public final TextView titleView;
    public final LinearLayout contentLayout;
    public final TextView closeView;

    public GoodsSheetPopup(Activity activity, String title) {
        super(activity);
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.popup_goods_sheet, null);
        titleView = rootView.findViewById(R.id.goods_popup_title);
        contentLayout = rootView.findViewById(R.id.goods_popup_content);
        closeView = rootView.findViewById(R.id.goods_popup_close);
        titleView.setText(title);
        // The close button only dismisses the popup; nothing else is notified.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(rootView);
        // Full screen width, with the height fitted to the title and the lines added so far.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take back presses. Together with outside touch and a
        // background drawable, a tap outside the popup also dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    /**
     * 追加一行文字并返回该行
     */
    public TextView addLine(CharSequence text) {
        // Inflating against contentLayout without attaching gives the line the parent's layout
        // params. addView then attaches it exactly once.
        TextView line = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_goods_popup_line, contentLayout, false);
        line.setText(text);
        contentLayout.addView(line);
        return line;
    }

    public void clearLines() {
        contentLayout.removeAllViews();
    }
}
