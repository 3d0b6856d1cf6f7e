/*
 * Tips sheet with one changeable line of text. The close view is relabelled and its click is
 * handed to the caller.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * 加购按钮上方的提示气泡：显示提示语，点"知道了"关闭
 */
public class AddShopcartTipsPopup extends GoodsSheetPopup {
    public final TextView tipsLine;

    public AddShopcartTipsPopup(Activity activity, String tips, View.OnClickListener closeListener) {
        super(activity, activity.getString(R.string.goods_tips));
        // The line view is kept so setTips can change the text later without rebuilding the popup.
        tipsLine = addLine(tips);
        closeView.setText(R.string.goods_know);
        closeView.setOnClickListener(closeListener);
    }

    public void setTips(String tips) {
        tipsLine.setText(tips);
    }
}
