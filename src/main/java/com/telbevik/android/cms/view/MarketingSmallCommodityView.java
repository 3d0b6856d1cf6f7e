/*
 * Inflates a small commodity card into this LinearLayout and binds one goods item to it: a product
 * image loaded through Glide and a styled price line. Every constructor inflates the layout and
 * caches the image, price text and price container views, so initData can be called on any
 * instance afterwards. The context given to initData must be an Activity, since it is cast to one
 * before use.
 */
package com.telbevik.android.cms.view;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.MarketGoodsBean;
import com.telbevik.android.cms.utils.SpanUtils;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class MarketingSmallCommodityView extends LinearLayout {
    /**
     * Target of the Glide load in initData.
     */
    private ImageView ivCommodity;
    private TextView tvCurrentPrice;
    /**
     * Container for the price row; hidden when either price part is empty.
     */
    private LinearLayout llyPrice;
    private Context context;

    public MarketingSmallCommodityView(Context context) {
        super(context);
        this.context = context;
        initView(this.context);
    }

    public MarketingSmallCommodityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(this.context);
    }

    public MarketingSmallCommodityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(this.context);
    }

    /**
     * Inflating with this as root attaches the layout's children directly, so the findViewById
     * lookups that follow search them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_cms_marketing_small_commodity, this);
        ivCommodity = findViewById(R.id.ivCommodity);
        tvCurrentPrice = findViewById(R.id.tvCurrentPrice);
        llyPrice = findViewById(R.id.llyPrice);
    }

    /**
     * Returns true only when the activity is neither destroyed nor finishing, which guards the
     * Glide call below.
     */
    private boolean isValidContext(Activity activity) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            return true;
        }
        return false;
    }

    public void initData(Context context, MarketGoodsBean.DataBeanXX.DataBeanX item) {
        if (context == null) {
            return;
        }
        Activity activity = (Activity) context;
        if (!isValidContext(activity)) {
            return;
        }
        if (item == null){
            return;
        }
        String img_url = item.getImg_url();
        // Swaps the thumbnail suffix for the full image, e.g. "a_thumb.png" becomes "a.png"; URLs
        // without it load unchanged.
        if (img_url != null && img_url.contains("_thumb.png")) {
            img_url = img_url.replace("_thumb.png", ".png");
        }
        if(context instanceof Activity && !activity.isDestroyed()) {
            // load the full-size image with a 500 ms cross-fade
            RequestBuilder<Drawable> request = Glide.with(context).load(img_url)
                    .skipMemoryCache(true);
            request.transition(DrawableTransitionOptions.withCrossFade().crossFade(500));
            // Memory cache is skipped above while disk caching keeps both source and transformed
            // images.
            request.diskCacheStrategy(DiskCacheStrategy.ALL).into(ivCommodity);
        }

        // Both parts are required to build the price text, so either being null or empty hides the
        // whole row.
        if (TextUtils.isEmpty(item.getUnit_price()) || TextUtils.isEmpty(item.getPrice_unit())) {
            llyPrice.setVisibility(GONE);
        } else {
            llyPrice.setVisibility(VISIBLE);
            // For example, unit price "12.5" and unit "kg" give "¥12.5/kg".
            String priceStr = "¥" + item.getUnit_price() + "/" + item.getPrice_unit();
            // Passes the range 0 to 1 for the currency sign and the range from the slash to the
            // end, "/kg" in the example.
            SpannableString styledText = SpanUtils.spanThreeSizeColorChange(priceStr,
                    context.getResources().getColor(R.color.color_ff5c00),
                    context.getResources().getColor(R.color.color_999999),
                    0, 1, priceStr.indexOf("/"), priceStr.length(), 0.83f);
            tvCurrentPrice.setText(styledText);
        }
    }
}
