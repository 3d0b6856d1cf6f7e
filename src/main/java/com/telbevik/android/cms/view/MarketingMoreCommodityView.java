/*
 * Binds one goods item into the inflated item_cms_more_marketing_commodity layout, showing its
 * image, name and prices. initData first reports the item's ticker info to an optional exposure
 * listener. It then loads the image with 4dp rounded corners and shows either the shield text or
 * the current price, unit and, for some promote types, a struck-through original price.
 * Constructors call initView, which must run before initData.
 */
package com.telbevik.android.cms.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.MarketGoodsBean;
import com.telbevik.android.cms.utils.GlideUtils;
import com.telbevik.android.cms.utils.UIUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 功能描述  营销商品样式
 */
public class MarketingMoreCommodityView extends LinearLayout {
    /** 商品图片 **/
    private ImageView ivCommodity;
    /** 商品名称 **/
    private TextView tvName;
    /** 价格 **/
    private LinearLayout llyPrice;
    /** 现价 **/
    private TextView tvCurrentPrice;
    /** 单位 **/
    private TextView tvUnit;
    /** 原价格 **/
    private TextView tvOriginalPrice;
    /** 隐私盾**/
    private TextView tvShield;

    public MarketingMoreCommodityView(Context context) {
        super(context);
        initView(context);
    }

    public MarketingMoreCommodityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MarketingMoreCommodityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_cms_more_marketing_commodity, this);
        ivCommodity = findViewById(R.id.ivCommodity);
        tvName = findViewById(R.id.tvName);
        tvCurrentPrice= findViewById(R.id.tvCurrentPrice);
        tvUnit= findViewById(R.id.tvUnit);
        tvOriginalPrice= findViewById(R.id.tvOriginalPrice);
        tvShield= findViewById(R.id.tvShield);
        llyPrice= findViewById(R.id.llyPrice);
    }

    /**
     * commodity must be non-null: the listener call and getImg_url dereference it with no check.
     * The listener fires on every call, including rebinding of the same view.
     */
    public void initData(Context context, MarketGoodsBean.DataBeanXX.DataBeanX commodity) {
        if (marketItemExposureListener!=null){
            marketItemExposureListener.onMarketItemExposureListener(commodity.getTickerInfo());
        }
        String imgUrl = commodity.getImg_url();
        // 将 _thumb.png 替换成 .png，加载原图
        if(imgUrl != null && imgUrl.contains("_thumb.png")){
            imgUrl = imgUrl.replace("_thumb.png",".png");
        }

        // RoundedCorners receives 4dp converted to pixels, and the same default drawable covers
        // both the loading and failure states.
        RequestOptions options = RequestOptions.bitmapTransform(new
                RoundedCorners(UIUtils.dp2px(context,4))).placeholder(R.drawable.icon_good_default).error(R.drawable
                .icon_good_default);

        GlideUtils.showThumbnailPic(context,ivCommodity,imgUrl,options);

        tvName.setText(commodity.getName());

        // Shielded items hide all four price views. As in ChannelSsuView, an empty shield_text
        // keeps the label's existing text.
        if (1 == commodity.getPrice_shield()) {
            tvShield.setVisibility(VISIBLE);
            if(!TextUtils.isEmpty(commodity.getShield_text())){
                tvShield.setText(commodity.getShield_text());
            }
            tvCurrentPrice.setVisibility(GONE);
            tvUnit.setVisibility(GONE);
            tvOriginalPrice.setVisibility(GONE);
            llyPrice.setVisibility(GONE);
        }else {
            // Each view's visibility is set in both branches, so a reused view does not carry over
            // the previous item's state.
            tvShield.setVisibility(GONE);
            tvCurrentPrice.setVisibility(VISIBLE);
            tvUnit.setVisibility(VISIBLE);
            tvOriginalPrice.setVisibility(VISIBLE);
            llyPrice.setVisibility(VISIBLE);

            tvCurrentPrice.setText(commodity.getUnit_price());
            tvUnit.setText("/" + commodity.getPrice_unit());
            // The original price is shown only if promote_type contains any of 2, 4, 12 or 21.
            // is_show_weight_unit_price equal to 1 then picks the weight-based original price over
            // the plain one.
            if (commodity.getPromote_type() != null && commodity.getPromote_type().size() > 0 && (commodity
                    .getPromote_type().contains(2) || commodity.getPromote_type().contains(4)
                    ||commodity.getPromote_type().contains(12)||commodity.getPromote_type().contains(21))) {
                if (1 == commodity.getIs_show_weight_unit_price()) {
                    tvOriginalPrice.setText(String.format("%s%s", "¥", commodity.getWeight_original_unit_price()));
                } else {
                    tvOriginalPrice.setText(String.format("%s%s", "¥", commodity.getOriginal_unit_price()));
                }
                // setFlags replaces all paint flags, leaving only strike-through and
                // anti-aliasing.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 设置中间横线
                tvOriginalPrice.setVisibility(View.VISIBLE);
            } else {
                tvOriginalPrice.setText("");
                // INVISIBLE rather than GONE keeps the space reserved, so the row keeps its width
                // when no original price is shown.
                tvOriginalPrice.setVisibility(View.INVISIBLE);
            }

        }
    }


    /**
     * Optional; when null, initData skips the exposure callback.
     */
    private MarketItemExposureListener marketItemExposureListener;


    public void setMarketItemExposureListener(MarketItemExposureListener marketItemExposureListener){
         this.marketItemExposureListener=marketItemExposureListener;
    }

    public MarketItemExposureListener getMarketItemExposureListener(){
        return  marketItemExposureListener;
    }

    /**
     * Receives the ticker info of each item as it is bound.
     */
    public interface MarketItemExposureListener{
       void onMarketItemExposureListener(MarketGoodsBean.DataBeanXX.DataBeanX.TickerInfoBeanX tickerInfoBeanX);
    }
}
