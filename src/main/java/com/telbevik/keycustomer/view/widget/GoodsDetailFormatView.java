/*
 * Renders SKU levels as stacked rows: for each level it inflates a row layout, fills the name and
 * value text, and appends the row to an inner LinearLayout from layout_rim_container. Each render
 * clears the container first, so calling setSkuLevels again replaces the rows instead of adding to
 * them.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.net.result.GoodsDetailResult;

import java.util.ArrayList;

/**
 * 商品规格单独封装
 */
public class GoodsDetailFormatView extends FrameLayout {

    public View rootView;
    public LinearLayout container;

    public GoodsDetailFormatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailFormatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_rim_container, this, true);
        container = rootView.findViewById(R.id.ll_inner_container);
    }

    public void setSkuLevels(ArrayList<GoodsDetailResult.SkuLevel> levels, BaseParams params) {
        renderLevels(levels, params);
    }

    public final void renderLevels(ArrayList<GoodsDetailResult.SkuLevel> levels, BaseParams params) {
        container.removeAllViews();
        // Null or empty input leaves the container empty, since removeAllViews has already dropped
        // earlier rows.
        if (levels == null || levels.size() <= 0) {
            return;
        }
        for (int i = 0; i < levels.size(); i++) {
            GoodsDetailResult.SkuLevel skuLevel = levels.get(i);
            // Rows are inflated with the page context from params and no parent, so they get
            // default layout params when added to the container.
            View levelView = LayoutInflater.from(params.getPageContext()).inflate(R.layout.layout_rim_level_item, null);
            View top_spliter = levelView.findViewById(R.id.v_top_spliter);
            TextView tv_level_name = levelView.findViewById(R.id.tv_level_name);
            TextView tv_level_desc = levelView.findViewById(R.id.tv_level_desc);
            // Only the first row hides its top divider, so dividers appear only between rows;
            // three levels give two visible dividers.
            if (i == 0) {
                top_spliter.setVisibility(GONE);
            } else {
                top_spliter.setVisibility(VISIBLE);
            }
            tv_level_name.setText(skuLevel.getName());
            tv_level_desc.setText(skuLevel.getValue());
            container.addView(levelView);
        }
    }


}
