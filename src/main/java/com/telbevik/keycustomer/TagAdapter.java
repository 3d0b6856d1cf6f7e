/*
 * Turns each promotion tag of a goods detail into a styled label view, taking the text, colors and
 * corner radius from the tag and the sizes from fixed dimension resources.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.net.result.GoodsDetailResult;

public class TagAdapter extends BaseTagAdapter<GoodsDetailResult.PromotionTags> {

    public TagAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView(int position) {
        int appDimensionPixelSize;
        int appDimensionPixelSize2 = UiUtils.getAppDimensionPixelSize(R.dimen.mc16dp);
        int appDimensionPixelSize3 = UiUtils.getAppDimensionPixelSize(R.dimen.mc3dp);
        GoodsDetailResult.PromotionTags tags = getItem(position);
        String tag = tags.getTag();
        // Text and frame colors are parsed with color_FF5C00 as the fallback resource, while the
        // background color uses transparent.
        int parseColorResource = UiUtils.parseColorResource(tags.getText_color(), R.color.color_FF5C00);
        int appDimensionPixelSize4 = UiUtils.getAppDimensionPixelSize(R.dimen.text_size_12sp);
        // With a transparent frame, a missing frame color becomes fully transparent
        int parseColorResource2 = UiUtils.parseColorResource(this.transparentFrame ? TextUtils.isEmpty(tags.getFrame_color()) ? "#00000000" : tags.getFrame_color() : tags.getFrame_color(), R.color.color_FF5C00);
        int parseColorResource3 = UiUtils.parseColorResource(tags.getBackground_color(), R.color.transparent);
        // The corner radius is read as dp, converted to pixels, and truncated to int when it is
        // passed to the view builder.
        float dimen = UiUtils.dpToPx(this.context, tags.getCorner_radius());
        // Padding is added only when the background color is non-empty and contains '#'. Otherwise
        // it is 0, so a tag with no background gets an unpadded label.
        if (TextUtils.isEmpty(tags.getBackground_color()) || !tags.getBackground_color().contains("#")) {
            appDimensionPixelSize = 0;
        } else {
            appDimensionPixelSize = UiUtils.getAppDimensionPixelSize(R.dimen.goods_tag_padding);
        }
        return UiUtils.buildDefaultLabelView(this.context, appDimensionPixelSize2, 0, appDimensionPixelSize3, appDimensionPixelSize, tag, parseColorResource, appDimensionPixelSize4, parseColorResource2, parseColorResource3, (int) dimen, 1);
    }

    /**
     * Read on every createView call, so it must be set before views are built for it to apply to
     * them.
     */
    public boolean transparentFrame;

    public void setTransparentFrame(boolean transparentFrame) {
        this.transparentFrame = transparentFrame;
    }
}
