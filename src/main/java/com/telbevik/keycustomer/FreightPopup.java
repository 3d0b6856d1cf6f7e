/*
 * Full-screen popup listing one row per freight entry with the vendor name, fee and message. The
 * constructor inflates the frame, sets the backdrop, wires the close button to dismiss, and fills
 * the rows through setFreights. setFreights can be called again to replace the rows.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;

import java.util.List;

/**
 * 结算页的运费说明：每个商家（供应商）一行运费和说明
 */
public class FreightPopup extends PopupWindow {
    public final Context context;
    public final LinearLayout container;

    public FreightPopup(Context context, List<SettleResult.Freight> freights) {
        // The popup matches its parent's size and is focusable, so it takes key events such as
        // back.
        super(LayoutInflater.from(context).inflate(R.layout.popup_freight, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        container = getContentView().findViewById(R.id.freight_container);
        getContentView().findViewById(R.id.freight_close).setOnClickListener(v -> dismiss());
        setFreights(freights);
    }

    public void setFreights(List<SettleResult.Freight> freights) {
        // Clearing first makes repeated calls replace the rows; a null list leaves the popup
        // empty.
        container.removeAllViews();
        if (freights == null) {
            return;
        }
        for (SettleResult.Freight freight : freights) {
            // Each row is inflated against container without attaching, so it gets the container's
            // layout params before addView attaches it. A null fee shows blank; otherwise the fee
            // is prefixed with ¥.
            View row = LayoutInflater.from(context).inflate(R.layout.item_freight, container, false);
            ((TextView) row.findViewById(R.id.freight_vendor)).setText(freight.getVendor_name());
            ((TextView) row.findViewById(R.id.freight_fee)).setText(freight.getFreight_fee() == null ? "" : "¥" + freight.getFreight_fee());
            ((TextView) row.findViewById(R.id.freight_msg)).setText(freight.getFreight_fee_msg());
            container.addView(row);
        }
    }
}
