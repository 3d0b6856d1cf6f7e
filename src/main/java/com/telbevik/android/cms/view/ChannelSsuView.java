/*
 * Binds one marketing goods item into the inflated view_cms_channel_ssu layout. It loads the
 * item's image through GlideRoundTransform and shows either a shield label or a formatted unit
 * price. The price sits in a box whose background is built by getStrokeShape. Every constructor
 * calls initView, and initData depends on the child views that initView looks up, so initView must
 * have run first.
 */
package com.telbevik.android.cms.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.MarketGoodsBean;
import com.telbevik.android.cms.utils.ArithUtils;
import com.telbevik.android.cms.utils.GlideUtils;
import com.telbevik.android.cms.utils.SpanUtils;
import com.telbevik.android.cms.utils.UIUtils;
import com.bumptech.glide.request.RequestOptions;

/**
 * 功能描述  营销商品样式
 */
public class ChannelSsuView extends LinearLayout {
    /** 商品图片 **/
    private ImageView ivCommodity;
    /** 价格周围的边线 **/
    private LinearLayout llyPriceNew;
    /** 现价 **/
    private TextView tvCurrentPriceNew;
    /** 隐私盾**/
    private TextView tvShield;

    public ChannelSsuView(Context context) {
        super(context);
        initView(context);
    }

    public ChannelSsuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChannelSsuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The eight corner values are x/y pairs in the order top-left, top-right, bottom-right,
     * bottom-left, and each rounded corner uses radius for both axes. width is the stroke width
     * passed to setStroke.
     */
    public static GradientDrawable getStrokeShape(int colorStroke, int colorSolid, int radius , int width) {
        GradientDrawable drawable = new GradientDrawable();
        // 只有底部两个角是圆角
        float[] array = { 0,0,0,0,radius,radius,radius,radius};
        drawable.setCornerRadii(array);
        drawable.setStroke(width, colorStroke);
        drawable.setColor(colorSolid);
        return drawable;
    }

    private void initView(Context context) {
        // The layout is inflated with this view as its root, so the four lookups below only
        // succeed if the layout declares those IDs.
        LayoutInflater.from(context).inflate(R.layout.view_cms_channel_ssu, this);
        ivCommodity = findViewById(R.id.ivCommodity);
        tvCurrentPriceNew = findViewById(R.id.tvCurrentPriceNew);
        tvShield= findViewById(R.id.tvShield);
        llyPriceNew = findViewById(R.id.llyPriceNew);
    }

    /**
     * position is not read. A null commodity returns at once and leaves whatever an earlier item
     * put on screen.
     */
    public void initData(Context context,int position, MarketGoodsBean.DataBeanXX.DataBeanX commodity) {
        if(commodity == null) {
            return;
        }

        String imgUrl = commodity.getImg_url();
        // 将 _thumb.png 替换成 .png，加载原图
        if(imgUrl != null && imgUrl.contains("_thumb.png")){
            imgUrl = imgUrl.replace("_thumb.png",".png");
        }

        // The image is requested only when the context is a live Activity; otherwise ivCommodity
        // keeps its current drawable.
        if (context instanceof Activity&&!((Activity) context).isDestroyed()) {

            // The corner radius comes from ArithUtils.exactOperationD applied to the window width,
            // the mc4dp dimension and 750. Because GlideRoundTransform keeps its radius in a
            // static field, this also changes the radius for every other instance.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_good_default).error(R.drawable
                    .icon_good_default).transform(new GlideRoundTransform(context, ArithUtils.exactOperationD(UIUtils.getWindowsWidth(context), UIUtils.getDimens(R.dimen.mc4dp,context), 750)));
            GlideUtils.showThumbnailPic(getContext(), ivCommodity, imgUrl, options);
        }

        // When price_shield is 1, the shield replaces the price box. An empty shield_text leaves
        // the label's existing text in place.
        if (1 == commodity.getPrice_shield()) {
            tvShield.setVisibility(VISIBLE);
            if(!TextUtils.isEmpty(commodity.getShield_text())){
                tvShield.setText(commodity.getShield_text());
            }
            llyPriceNew.setVisibility(GONE);
        } else {
            // Without a unit price or price unit, both the price box and the shield label are
            // hidden before returning, so a reused view does not show an earlier item's price.
            if(TextUtils.isEmpty(commodity.getUnit_price())||TextUtils.isEmpty(commodity.getPrice_unit())){
                llyPriceNew.setVisibility(GONE);
                tvShield.setVisibility(GONE);
                return;
            }

            llyPriceNew.setVisibility(VISIBLE);
            tvShield.setVisibility(GONE);
            // For example, unit_price "12.5" with price_unit "kg" gives "¥12.5/kg". SpanUtils then
            // receives the ranges 0–1 (the "¥") and 5–8 (the "/kg") with a factor of 0.83.
            String content = "¥"+commodity.getUnit_price() + "/" + commodity.getPrice_unit();
            SpannableString sp = SpanUtils.spanThreeSizeChange(content, 0 , 1 , content.indexOf("/") , content.length() , 0.83f);
            tvCurrentPriceNew.setText(sp);
            // Stroke and fill are both color_ff5c00 and the stroke width is 0, so the box is one
            // solid color with 4dp bottom corners.
            llyPriceNew.setBackgroundDrawable(getStrokeShape(
                    UIUtils.getColorWithRes("",R.color.color_ff5c00,context),
                    UIUtils.getColorWithRes("",R.color.color_ff5c00,context),
                    UIUtils.dp2px(context,4),
                    0));
        }
    }
}
