/*
 * Shows a single goods tile: a square product image plus either a price line with an optional
 * promotion tag and price shield, or, for type 2, a compact price badge. initData first checks
 * that the Activity is still alive and loads the full-size image through Glide. Types 0 and 1 get
 * a rounded default placeholder and other types a cross-fade. It then chooses which price views
 * are visible. setGoodsWidth resizes the image and its card to a square of the given size.
 */
package com.telbevik.android.cms.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.MarketGoodsBean;
import com.telbevik.android.cms.utils.GlideUtils;
import com.telbevik.android.cms.utils.SpanUtils;
import com.telbevik.android.cms.utils.UIUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class TodayMustBuyView extends LinearLayout {

    private ImageView ivCommodity;
    private CardView cvCommodity;
    private TextView tvCurrentPrice;
    private TextView tvTag;
    private TextView tvUnit;
    private TextView tvCurrentPriceNew;
    private LinearLayout llyPrice;
    private LinearLayout llyPriceNew;
    private TextView tvShield;

    public TodayMustBuyView(Context context) {
        super(context);
        initView(context);
    }

    public TodayMustBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TodayMustBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The radii array holds x and y pairs for top-left, top-right, bottom-right and bottom-left,
     * so the top corners stay square and only the bottom two are rounded. Callers here pass a
     * stroke width of 0 with the fill color as stroke color, giving a plain filled badge.
     */
    public static GradientDrawable getStrokeShape(int strokeColor, int fillColor, int radius, int strokeWidth) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        gd.setStroke(strokeWidth, strokeColor);
        gd.setColor(fillColor);
        return gd;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_cms_today_must_buy, this);

        ivCommodity = findViewById(R.id.ivCommodity);
        cvCommodity = findViewById(R.id.cvCommodity);
        tvCurrentPrice = findViewById(R.id.tvCurrentPrice);
        tvCurrentPriceNew = findViewById(R.id.tvCurrentPriceNew);
        tvTag = findViewById(R.id.tvTag);
        llyPriceNew = findViewById(R.id.llyPriceNew);
        tvUnit = findViewById(R.id.tvUnit);
        tvShield = findViewById(R.id.tvShield);
        llyPrice = findViewById(R.id.llyPrice);
    }

    /**
     * Returns false once the Activity is destroyed or finishing, so no image request starts for a
     * dead screen.
     */
    private boolean isValidContext(Activity activity) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return false;//this Activity is not valid then
        } else {
            return true;
        }
    }

    public void initData(Context context,int type, MarketGoodsBean.DataBeanXX.DataBeanX data) {
        // The cast means context must be an Activity; a null context or null data leaves the tile
        // as it was.
        if (context == null || !isValidContext((Activity) context)){
            return;
        }
        if (data == null){
            return;
        }
        String img_url = data.getImg_url();
        // Swaps the thumbnail suffix for the plain one, e.g. a_thumb.png becomes a.png, so the
        // full-size image loads.
        if (img_url != null && img_url.contains("_thumb.png")) {
            img_url = img_url.replace("_thumb.png", ".png");
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        // Decodes the default icon and rounds its corners by the mc4dp dimension using Glide's
        // bitmap pool, then uses it as both placeholder and error image. BitmapFactory returns
        // null for resources it cannot decode as a bitmap, and then the raw resource id is used
        // instead.
        if (type == 0 || type == 1){
            Resources resources = context.getResources();
            int resourceId = R.drawable.icon_good_default;
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);
            if (bitmap != null) {
                Bitmap roundedCorners = TransformationUtils.roundedCorners(Glide.get(context).getBitmapPool(), bitmap, UIUtils.getDimens(R.dimen.mc4dp, context));
                BitmapDrawable drawable = new BitmapDrawable(roundedCorners);
                GlideUtils.showThumbnailPic(context, ivCommodity, img_url, new RequestOptions().placeholder(drawable).error(drawable));
            } else {
                GlideUtils.showThumbnailPic(context, ivCommodity, img_url, new RequestOptions().placeholder(resourceId).error(resourceId));
            }
        } else {
            // Other types load straight through Glide, skipping the memory cache but caching all
            // versions on disk, with a 500 ms cross-fade.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).load(img_url).skipMemoryCache(true);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade().crossFade(500));
            ((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)).into(ivCommodity);
        }
        // Type 2 hides the tag and the normal price row and shows only the badge; the badge text
        // and background are set only when both unit price and price unit are present.
        if (type == 2) {
            tvTag.setVisibility(GONE);
            llyPrice.setVisibility(GONE);
            llyPriceNew.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(data.getUnit_price()) && !TextUtils.isEmpty(data.getPrice_unit())) {
                // E.g. unit price 12.5 and unit kg give ¥12.5/kg; the span helper gets the range 0
                // to 1 for the currency sign and 5 to 8 from the slash to the end, with 0.83f.
                String pp = "¥" + data.getUnit_price() + "/" + data.getPrice_unit();
                SpannableString msp = SpanUtils.spanThreeSizeChange(pp, 0, 1, pp.indexOf("/"), pp.length(), 0.83f);
                tvCurrentPriceNew.setText(msp);
                llyPriceNew.setBackgroundDrawable(getStrokeShape(UIUtils.getColorWithRes("",  R.color.color_ff5c00, context), UIUtils.getColorWithRes("",  R.color.color_ff5c00, context), UIUtils.dp2px(context, 4), 0));
            }
        } else {
            llyPriceNew.setVisibility(GONE);
            // Only the first save-money tag is shown; a missing list, null tag or empty text hides
            // the tag view.
            if (data.getPromotion_remind_info() != null && data.getPromotion_remind_info().getSave_money_tag() != null && data.getPromotion_remind_info().getSave_money_tag().size() > 0) {
                MarketGoodsBean.DataBeanXX.DataBeanX.Tag tag = data.getPromotion_remind_info().getSave_money_tag().get(0);
                if (tag != null && !TextUtils.isEmpty(tag.tag)) {
                    tvTag.setVisibility(VISIBLE);
                    tvTag.setGravity(Gravity.CENTER);
                    tvTag.setPadding(UIUtils.dp2px(context, 4), 0, UIUtils.dp2px(context, 4), 0);
                    tvTag.setText(tag.tag);
                    // Raises the tag above its siblings in its parent.
                    tvTag.bringToFront();
                    // A null or malformed textColor keeps the current text color.
                    tvTag.setTextColor(UIUtils.getColor(tag.textColor, tvTag.getCurrentTextColor()));
                    tvTag.setBackgroundDrawable(getStrokeShape(UIUtils.getColorWithRes("",  R.color.color_ff5c00, context), UIUtils.getColorWithRes("",  R.color.color_ff5c00, context), UIUtils.dp2px(context, 4), 0));
                } else {
                    tvTag.setVisibility(GONE);
                }
            } else {
                tvTag.setVisibility(GONE);
            }
            // A price_shield of 1 replaces the price with the shield text; empty shield text
            // leaves whatever text the view already had.
            if (data.getPrice_shield() == 1) {
                tvShield.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(data.getShield_text())) {
                    tvShield.setText(data.getShield_text());
                }
                tvCurrentPrice.setVisibility(GONE);
                tvUnit.setVisibility(GONE);
                llyPrice.setVisibility(GONE);
            } else {
                tvShield.setVisibility(GONE);
                tvCurrentPrice.setVisibility(VISIBLE);
                llyPrice.setVisibility(VISIBLE);
                // If either price part is empty, the price row is shown but keeps its previous
                // text.
                if (!TextUtils.isEmpty(data.getUnit_price()) && !TextUtils.isEmpty(data.getPrice_unit())) {
                    String pp = "¥" + data.getUnit_price() + "/" + data.getPrice_unit();
                    SpannableString msp = SpanUtils.spanThreeSizeChange(pp, 0, 1, pp.indexOf("/"), pp.length(), 0.83f);
                    tvCurrentPrice.setText(msp);
                }
            }
        }
    }

    /**
     * The casts require cvCommodity to sit in a RelativeLayout and ivCommodity in a FrameLayout.
     * Both become width by width pixels, and requestLayout asks for a new layout pass.
     */
    public void setGoodsWidth(int width) {
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cvCommodity.getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = width;
            cvCommodity.setLayoutParams(layoutParams);

        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivCommodity.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        ivCommodity.setLayoutParams(layoutParams);
        requestLayout();
    }
}
