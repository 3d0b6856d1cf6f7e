/*
 * Full-screen popup that lists pay-way groups as rows, each with a description, an amount line and
 * a settle button. The constructor inflates the layout, sizes the bottom sheet by list length,
 * wires the cancel button and the surrounding area to dismiss, sets up the window and then fills
 * the rows through setPayWays. Tapping a row's settle button goes through onPayWaySelected, which
 * hands the bean to the PayWayListener and then closes the popup. setPayWays can be called again
 * to replace the title and rows.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.domain.PayWayBean;

import java.util.List;

public class PayWaySelectPopup extends PopupWindow {
    public RelativeLayout outsideLayout;
    public LinearLayout contentLayout;
    public LinearLayout itemContainer;
    public TextView titleText;
    public TextView cancelButton;
    public Context context;
    public PayWayDialog.PayWayListener listener;

    public PayWaySelectPopup(Context context, List<PayWayBean> list, String title, PayWayDialog.PayWayListener onPayWaySelectListener) {
        super(context);
        this.context = context;
        this.listener = onPayWaySelectListener;
        // The layout is inflated with no parent, so the layout params on contentLayout are set
        // below in code.
        View inflate = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.popup_pay_way_select, null);
        this.outsideLayout = inflate.findViewById(R.id.rl_close);
        this.itemContainer = inflate.findViewById(R.id.ll_payway_container);
        this.contentLayout = inflate.findViewById(R.id.ll_container);
        this.titleText = inflate.findViewById(R.id.pay_way_popup_title);
        this.cancelButton = inflate.findViewById(R.id.pay_way_popup_cancel);
        // More than four pay ways caps the sheet at 400dp; four or fewer let it wrap its content.
        // Either way rule 12 (ALIGN_PARENT_BOTTOM) pins it to the bottom. The list must be
        // non-null here, since size() is called on it directly.
        if (list.size() > 4) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils2.dip2px(context, 400.0f));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            this.contentLayout.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            this.contentLayout.setLayoutParams(layoutParams2);
        }
        // Neither the cancel button nor the surrounding area notifies the listener; only a settle
        // button does.
        this.cancelButton.setOnClickListener(view -> onCancelClick(view));
        this.outsideLayout.setOnClickListener(view -> onOutsideClick(view));

        setContentView(inflate);
        // -1 is MATCH_PARENT for both sizes, so the window covers the whole screen around the
        // sheet.
        setWidth(-1);
        setHeight(-1);
        // Being focusable lets the popup receive key events, so Back closes it; with outside touch
        // enabled, touches beyond the window close it too.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(-1728053248));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With clipping off, the window may extend beyond the screen bounds, for example under
            // the status bar.
            setClippingEnabled(false);
        }
        // Runs last, after the views are looked up and the window is set up.
        setPayWays(list, title);
    }

    /**
     * The listener is told of the choice before the window closes; with no listener the window
     * just closes.
     */
    private void onPayWaySelected(PayWayBean payWayBean) {
        if (this.listener != null) {
            this.listener.onPayWaySelected(payWayBean);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onOutsideClick(View view) {
        dismiss();
    }

    public void setPayWays(List<PayWayBean> list, String title) {
        this.titleText.setText(title);
        // A null or empty list changes only the title and leaves any rows already shown in place.
        if (list != null && list.size() > 0) {
            // Rows are cleared only inside this branch, so a non-empty list replaces the old rows
            // rather than adding to them.
            this.itemContainer.removeAllViews();
            int size = list.size();
            int i = 0;
            for (PayWayBean payWayBean : list) {
                // i is raised before the row is built, so it equals the 1-based position of the
                // current row.
                i++;
                PayWayItemView payWayItemView = new PayWayItemView(this.context);
                // Each row calls back into this popup, so selecting any row both notifies the
                // listener and dismisses.
                payWayItemView.setListener(payWayBean2 -> {
                    onPayWaySelected(payWayBean2);
                });
                payWayItemView.setTvPayMsg(payWayBean.getDesc());
                // The bean is stored on the row so its settle button can pass it back unchanged.
                payWayItemView.setViewData(payWayBean);
                // With 3 items and 12.5, the text reads "共3件，合计¥12.5" and the span from "¥" to the
                // end colours "¥12.5". Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
                String amountText = "共" + payWayBean.getTotal_num() + "件，合计¥" + payWayBean.getTotal_money();
                SpannableString spannableString = new SpannableString(amountText);
                if (amountText.contains("¥")) {
                    spannableString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.collection_delete)), amountText.indexOf("¥"), amountText.length(), 18);
                }
                // The spannable keeps its colour span when handed to the row's TextView.
                payWayItemView.setTvPayAmount(spannableString);
                // Rows are added in list order, so the top row shows the first bean.
                this.itemContainer.addView(payWayItemView);
                // i counts from 1, so a 1px divider goes between rows but not after the last one.
                if (i != size) {
                    View view = new View(this.context);
                    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    view.setBackgroundColor(-1315861);
                    this.itemContainer.addView(view);
                }
            }
        }
    }
}
