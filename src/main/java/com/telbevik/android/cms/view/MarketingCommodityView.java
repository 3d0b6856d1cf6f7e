/*
 * Binds one marketing goods item into the inflated item_cms_marketing_commodity layout. initData
 * loads the image with a cross-fade through ImageLoader2 and shows the item's first save-money
 * tag, styled with colors from the data. It then shows a two-color price string. Constructors
 * store the context and call initView, which must run before initData.
 */
package com.telbevik.android.cms.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.MarketGoodsBean;
import com.telbevik.android.cms.utils.SpanUtils;
import com.telbevik.android.cms.utils.UIUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telbevik.keycustomer.ImageLoader2;
import com.bumptech.glide.RequestBuilder;

/**
 * 功能描述  营销商品样式
 */
public class MarketingCommodityView extends LinearLayout {
    /** 商品图片 **/
    private ImageView ivCommodity;
    /** 价格 **/
    private LinearLayout llyPrice;
    /** 现价 **/
    private TextView tvCurrentPrice;
    /** 营销标签 **/
    private TextView tvTag;

    /**
     * Holds the construction context; initData uses its own context parameter instead.
     */
    private Context context;

    public MarketingCommodityView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public MarketingCommodityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public MarketingCommodityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Unlike the ChannelSsuView version, this rounds all four corners with the same radius.
     */
    public static GradientDrawable getStrokeShape(int colorStroke, int colorSolid, int radius , int width) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setStroke(width, colorStroke);
        drawable.setColor(colorSolid);
        return drawable;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_cms_marketing_commodity, this);
        ivCommodity = findViewById(R.id.ivCommodity);
        tvCurrentPrice= findViewById(R.id.tvCurrentPrice);
        tvTag= findViewById(R.id.tvTag);
        llyPrice = findViewById(R.id.llyPrice);
    }

    private boolean isValidContext(Activity context) {
        // Both checks are needed: a finishing Activity is not yet destroyed, and loading into it
        // would still be pointless.
        return !context.isDestroyed() && !context.isFinishing();
    }
    public void initData(Context context, MarketGoodsBean.DataBeanXX.DataBeanX commodity) {
        // context must be an Activity, because it is cast before any instanceof check. A destroyed
        // or finishing Activity, or a null commodity, returns and leaves the previous item's
        // content showing.
        if (context == null || !isValidContext((Activity) context) || commodity == null) {
            return;
        }


        String imgUrl = commodity.getImg_url();
        // 将 _thumb.png 替换成 .png，加载原图
        if(imgUrl != null && imgUrl.contains("_thumb.png")){
            imgUrl = imgUrl.replace("_thumb.png",".png");
        }
        if (context instanceof Activity&&!((Activity)context).isDestroyed()) {
            // skipMemoryCache(true) makes each bind fetch from disk or the network rather than the
            // memory cache. The 500 ms cross-fade then runs on each load.
            RequestBuilder<Drawable> builder = ImageLoader2.with(context).
                    load(imgUrl).skipMemoryCache(true);
            builder.transition(DrawableTransitionOptions.withCrossFade().crossFade(500));
            builder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(ivCommodity);
        }

        // Only the first save-money tag is shown; a missing list, or a null or empty first tag,
        // hides tvTag.
        if(commodity.getPromotion_remind_info()!=null&&commodity.getPromotion_remind_info().getSave_money_tag()!=null&&commodity.getPromotion_remind_info().getSave_money_tag().size()>0){
            MarketGoodsBean.DataBeanXX.DataBeanX.Tag tagInfo = commodity.getPromotion_remind_info().getSave_money_tag().get(0);
            if(tagInfo==null||TextUtils.isEmpty(tagInfo.tag)){
                tvTag.setVisibility(GONE);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setGravity(Gravity.CENTER_VERTICAL);
                // The tag gets 4dp of horizontal padding and none vertically.
                tvTag.setPadding(UIUtils.dp2px(context,4),0,UIUtils.dp2px(context,4),0);

                tvTag.setText(tagInfo.tag);
                tvTag.bringToFront();
                // A null or malformed textColor keeps the current text color.
                tvTag.setTextColor(UIUtils.getColor(tagInfo.textColor, tvTag.getCurrentTextColor()));
                // The tag background's stroke uses frameColor and its fill uses backgroundColor,
                // each falling back to color_ff5c00.
                tvTag.setBackgroundDrawable(MarketingCommodityView.getStrokeShape(
                        UIUtils.getColorWithRes(tagInfo.frameColor,R.color.color_ff5c00,context),
                        UIUtils.getColorWithRes(tagInfo.backgroundColor,R.color.color_ff5c00,context),
                        UIUtils.dp2px(context,tagInfo.cornerRadius),
                        0));
            }

        }else {
            tvTag.setVisibility(GONE);
        }

        // The tag has already been set by this point, so an item without a price still updates its
        // tag and only hides the price box.
        if(TextUtils.isEmpty(commodity.getUnit_price())||TextUtils.isEmpty(commodity.getPrice_unit())){
            llyPrice.setVisibility(GONE);
            return;
        }

        llyPrice.setVisibility(VISIBLE);
        // For example, "¥3/500g" passes the ranges 0–1 and 2–7 to SpanUtils, together with the
        // colors color_ff5c00 and color_999999 and a factor of 0.83.
        String content = "¥"+commodity.getUnit_price() + "/" + commodity.getPrice_unit();
        SpannableString sp = SpanUtils.spanThreeSizeColorChange(content,
                context.getResources().getColor(R.color.color_ff5c00),
                context.getResources().getColor(R.color.color_999999), 0, 1,
                content.indexOf("/"), content.length(), 0.83f);
        tvCurrentPrice.setText(sp);
    }
}
