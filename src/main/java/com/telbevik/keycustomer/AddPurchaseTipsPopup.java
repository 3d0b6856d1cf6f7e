/*
 * Builds a tips sheet on GoodsSheetPopup with a title, one tip line and a relabelled close view.
 * Dismissal is reported to the supplied listener.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.view.View;

/**
 * 首次进入详情页时的提示：可把商品加入常购清单；点"知道了"关闭
 */
public class AddPurchaseTipsPopup extends GoodsSheetPopup {

    public AddPurchaseTipsPopup(Activity activity, View.OnClickListener knowClickListener, OnDismissListener dismissListener) {
        super(activity, activity.getString(R.string.goods_add_purchase_tips_title));
        addLine(activity.getString(R.string.goods_add_purchase_tips));
        closeView.setText(R.string.goods_know);
        // This replaces any listener the base popup set on the close view, so closing on this
        // click rests with knowClickListener.
        closeView.setOnClickListener(knowClickListener);
        setOnDismissListener(dismissListener);
    }
}
