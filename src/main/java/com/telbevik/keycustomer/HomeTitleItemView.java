/*
 * Shows a single title row in the frequently bought list. The view builds its TextView in code
 * instead of inflating a layout, and bindData copies the TitleItem's raw string into it. TitleItem
 * carries both the text and the item type chosen by its creator, so one view class serves several
 * title kinds.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 常购清单里的标题行：只显示一行标题
 */
public class HomeTitleItemView extends BaseItemModel<HomeTitleItemView.TitleItem> {

    public TextView titleView;

    public HomeTitleItemView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        titleView.setTextColor(0xFF333333);
        // Left, top and right padding is 12dp and bottom padding is half of that in pixels, using
        // integer division; for example, 33px becomes 16px.
        int padding = DensityUtils.dp2px(context, 12);
        titleView.setPadding(padding, padding, padding, padding / 2);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindData(TitleItem data) {
        titleView.setText(data.getRawData());
    }

    /**
     * 标题文字；类型由创建者给出（homeTitle、f0Title、f0Type）
     */
    public static class TitleItem extends BaseItemModel.BaseItemData<String> {
        public final BaseItemModel.ItemType type;

        public TitleItem(BaseItemModel.ItemType type, String title) {
            this.type = type;
            setRawData(title);
        }

        @Override
        public BaseItemModel.ItemType getType() {
            return type;
        }
    }
}
