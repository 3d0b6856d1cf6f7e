/*
 * Builds a focusable popup that holds one action button for each button component of an order. It
 * uses the list adapter's button factory and click listener, so the popup buttons carry the same
 * tags as the row buttons and reach the same handler. The constructor measures the content so a
 * caller can read the popup's size before showing it. setArrowOffset then moves the pointer arrow
 * under the anchor.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telbevik.keycustomer.domain.MyOrderItem;

import java.util.List;

/**
 * 订单列表"更多"弹窗：列出该订单其余的操作按钮，按钮的 tag 与列表里的一样，点击交给同一个 listener
 */
public class OrderActionPopup extends PopupWindow {
    public final ImageView arrowView;
    public final LinearLayout buttonLayout;

    public OrderActionPopup(Activity activity, MyOrderItem item, View.OnClickListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_order_action, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        arrowView = content.findViewById(R.id.iv_order_action_arrow);
        buttonLayout = content.findViewById(R.id.ll_order_action_buttons);
        // If the components or the button list is missing, the popup holds only its arrow.
        List<MyOrderItem.ButtonComponents> buttons = item.getComponents() != null ? item.getComponents().getButton() : null;
        if (buttons != null) {
            for (MyOrderItem.ButtonComponents button : buttons) {
                buttonLayout.addView(OrderListAdapter.createButton(activity, item, button, listener));
            }
        }
        setOutsideTouchable(true);
        // The transparent background draws only the layout, and with outside-touchable set, a tap
        // outside the popup dismisses it.
        setBackgroundDrawable(new ColorDrawable(0));
        // 宽度用于居中计算，先量出内容的大小
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The window is fixed to the measured content size instead of WRAP_CONTENT, so getWidth
        // returns real pixels before the popup is shown.
        setWidth(content.getMeasuredWidth());
        setHeight(content.getMeasuredHeight());
    }

    /**
     * 箭头相对弹窗左边的偏移（箭头中心对准锚点）
     */
    public void setArrowOffset(int offset) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        // Centres the arrow on offset: an offset of 100 with a 24px-wide arrow gives a margin of
        // 88, and offsets under half the width clamp to 0. This relies on lp.width being an exact
        // pixel size.
        lp.leftMargin = Math.max(0, offset - lp.width / 2);
        arrowView.setLayoutParams(lp);
    }
}
