/*
 * Full-screen popup that lists delivery slots for one shipping group. The constructor keeps the
 * settlement data and fills the list at once through bindTimes. bindTimes walks delivery types,
 * then dates, then time slots, and uses addText to add a label row for each type and date and an
 * option row for each slot. Only selectable slots get a click handler. Tapping one reports the
 * group key, type key, Unix date and slot text, then closes the popup.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;

import java.util.List;

/**
 * 选择一个发货组的配送时间：按配送方式列出可选日期和时段，不可选的时段显示原因；选中后回调并关闭
 */
public class DeliveryTimePopup extends PopupWindow {

    public interface OnDeliveryTimeSelectListener {
        void onDeliveryTimeSelected(String groupKey, String selected_delivery_type_key, String selected_delivery_date, String selected_delivery_times);
    }

    public final Activity activity;
    public final SettleResult.CartInfo cartInfo;
    public final SettleResult.CartInfoV1 cartInfoV1;
    public final OnDeliveryTimeSelectListener listener;
    public final LinearLayout container;

    public DeliveryTimePopup(Activity activity, SettleResult.CartInfo cartInfo, SettleResult.CartInfoV1 cartInfoV1,
                             OnDeliveryTimeSelectListener listener, PopupWindow.OnDismissListener dismissListener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_delivery_time, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.activity = activity;
        this.cartInfo = cartInfo;
        this.cartInfoV1 = cartInfoV1;
        this.listener = listener;
        // A background drawable lets the focusable popup close on the back key.
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        setOnDismissListener(dismissListener);
        container = getContentView().findViewById(R.id.delivery_time_container);
        TextView title = getContentView().findViewById(R.id.delivery_time_title);
        title.setText(cartInfoV1 != null && !TextUtils.isEmpty(cartInfoV1.getSeller_shop_name()) ? cartInfoV1.getSeller_shop_name() : "选择配送时间");
        getContentView().findViewById(R.id.delivery_time_close).setOnClickListener(v -> dismiss());
        bindTimes();
    }

    public final void bindTimes() {
        // Clearing first makes a second call rebuild the list instead of appending to it.
        container.removeAllViews();
        // A missing level down to the type list leaves the list empty. cartInfo itself must be
        // non-null.
        if (cartInfo.getDelivery() == null || cartInfo.getDelivery().getSelect_delivery() == null
                || cartInfo.getDelivery().getSelect_delivery().getSelect_delivery_type() == null) {
            return;
        }
        for (SettleResult.SelectDeliveryType type : cartInfo.getDelivery().getSelect_delivery().getSelect_delivery_type()) {
            addText(type.getDelivery_type_name(), false);
            List<SettleResult.SelectDeliveryDate> dates = type.getSelect_delivery_date();
            if (dates == null) {
                continue;
            }
            for (SettleResult.SelectDeliveryDate date : dates) {
                // The row shows the date alone, or the date, a space and date_times_msg when that
                // message is present.
                addText(TextUtils.isEmpty(date.getDate_times_msg()) ? date.getDate() : date.getDate() + " " + date.getDate_times_msg(), false);
                if (date.getDate_times() == null) {
                    continue;
                }
                for (final SettleResult.DateTime time : date.getDate_times()) {
                    // Only an explicit "0" disables a slot, so null or any other value counts as
                    // selectable.
                    boolean optional = !"0".equals(time.getIs_optional());
                    // The text is built as slot, then （已选） when is_selected is "1", then the
                    // no_optional_msg reason in full-width brackets, but only for disabled slots.
                    // Example: a selected slot "09:00-12:00" reads 09:00-12:00（已选）.
                    String text = time.getDelivery_times() + ("1".equals(time.getIs_selected()) ? "（已选）" : "")
                            + (optional || TextUtils.isEmpty(time.getNo_optional_msg()) ? "" : "（" + time.getNo_optional_msg() + "）");
                    TextView row = addText(text, true);
                    // Disabled rows stay visible with the disabled look but get no click handler.
                    row.setEnabled(optional);
                    if (optional) {
                        row.setOnClickListener(v -> {
                            if (listener != null) {
                                // Passes the Unix form of the date, not the display date shown in
                                // the label row.
                                listener.onDeliveryTimeSelected(cartInfo.getGroup_key(), type.getDelivery_type_key(),
                                        date.getUnix_delivery_date(), time.getDelivery_times());
                            }
                            // Dismissing also fires the dismiss listener given to the constructor.
                            // It happens even when listener is null.
                            dismiss();
                        });
                    }
                }
            }
        }
    }

    private TextView addText(String text, boolean option) {
        TextView view = (TextView) LayoutInflater.from(activity).inflate(
                option ? R.layout.item_delivery_time_option : R.layout.item_delivery_time_label, container, false);
        view.setText(text);
        container.addView(view);
        return view;
    }
}
