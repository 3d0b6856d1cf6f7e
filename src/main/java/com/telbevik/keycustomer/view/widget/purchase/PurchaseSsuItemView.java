/*
 * Renders one purchasable SSU row in a list, pairing a view with its ItemData model. initView
 * inflates the layout, looks up the child views and wires the cart control and content-area clicks
 * to this class. bindData then fills price text, tags, stock and status state and visibility from
 * ItemData and its ssuData bean, using the shared CartRemindManager helper for reminder, status
 * and price-shield text. Clicks are forwarded through OperationListener, along with the isPop and
 * unit values stored by setListener, and through ViewClickListener. Because views are recycled,
 * bindData sets or clears most visible state on every call.
 */
package com.telbevik.keycustomer.view.widget.purchase;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.BaseItemModel;
import com.telbevik.keycustomer.CartRemindManager;
import com.telbevik.keycustomer.DensityUtils;
import com.telbevik.keycustomer.DensityUtils2;
import com.telbevik.keycustomer.ImageTagBinder;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.ViewUtils2;
import com.telbevik.keycustomer.domain.PromotionTag;
import com.telbevik.keycustomer.domain.StatusRemindInfo;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;
import com.telbevik.keycustomer.view.AutoLinefeedLayout;
import com.telbevik.keycustomer.view.widget.ShoppingCartOperationView;
import com.telbevik.keycustomer.BaseActivity;

import java.util.List;

/**
 * List row view for one SSU. It receives cart button events from its ShoppingCartOperationView and
 * passes them on to an OperationListener.
 */
public class PurchaseSsuItemView extends BaseItemModel<PurchaseSsuItemView.ItemData> implements ShoppingCartOperationView.OnShoppingCartOperationClickListener {

    /**
     * View type passed to createItemView to build the single-line promotion tag text view; every
     * other type goes to the superclass.
     */
    private static final int TYPE_PROMOTION_TAG = 0x02;

    public View contentLayout;
    public TextView tvExpectArrived;
    public View topDivider;
    public View promotionTagDivider;
    public View viewHolder;
    public AutoLinefeedLayout promotionTagsLayout;
    public AutoLinefeedLayout titleTagsLayout;
    public View separator;
    public TextView tvPopType;
    public TextView tvPromotionTag;
    public TextView tvCurrentPrice;
    public TextView tvOrigPrice;
    public TextView tvPromoteLimit;

    public TextView tvPromotionDesc;

    public TextView tvBottomPrice;
    public TextView tvSkuStatus;
    public TextView tvExceptionDesc;
    public RelativeLayout rlShowMore;
    public TextView tvShowMore;
    public ConstraintLayout clPriceHidden;
    public TextView tvPriceHidden;
    public TextView tvSsuLabel;
    public ShoppingCartOperationView operationView;
    public View llOperator;
    public OperationListener listener;

    /**
     * Model bound by bindData. Most display values come from the ssuData bean, while prices,
     * units, cart count and promotion tags are held on the model itself.
     */
    public static class ItemData extends BaseItemModel.BaseItemData {
        public boolean pop;
        public List<Integer> promotionTypes;
        public String formatUnit;
        public String currentPrice;
        public String fullPrice;
        public String fullFormat;
        public String promoteLimitTip;
        public boolean addEnable;
        public boolean hidePrice;
        public int cartNum;
        public SearchKeyWordResult.SkuListBean.SsuListBean ssuData;
        public List<PromotionTag> promotionTags;
        public boolean cheap;
        public boolean hot;
        public boolean often;

        public void setPopSsu(boolean pop) {
            this.pop = pop;
        }

        public void setPromotionTypes(List<Integer> promotionTypes) {
            this.promotionTypes = promotionTypes;
        }

        public void setFormatUnit(String formatUnit) {
            this.formatUnit = formatUnit;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public void setFullPrice(String fullPrice) {
            this.fullPrice = fullPrice;
        }

        public void setFullFormat(String fullFormat) {
            this.fullFormat = fullFormat;
        }

        public void setPromoteLimitTip(String promoteLimitTip) {
            this.promoteLimitTip = promoteLimitTip;
        }

        public void setAddEnable(boolean addEnable) {
            this.addEnable = addEnable;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }

        public void setSsuData(SearchKeyWordResult.SkuListBean.SsuListBean ssuData) {
            this.ssuData = ssuData;
        }

        public void setPromotionTags(List<PromotionTag> promotionTags) {
            this.promotionTags = promotionTags;
        }

        public void setCheap(boolean cheap) {
            this.cheap = cheap;
        }

        public void setHot(boolean hot) {
            this.hot = hot;
        }

        public void setOften(boolean often) {
            this.often = often;
        }

        public void setSuggested(boolean suggested) {
        }

        public void setNew(boolean anew) {
        }

        public void setOnSale(boolean onSale) {
        }

        /**
         * Debug text; hidePrice and promotionTags are not part of it.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "pop=" + pop +
                    ", promotionTypes=" + promotionTypes +
                    ", formatUnit='" + formatUnit + '\'' +
                    ", currentPrice=" + currentPrice +
                    ", fullPrice='" + fullPrice + '\'' +
                    ", fullFormat='" + fullFormat + '\'' +
                    ", promoteLimitTip='" + promoteLimitTip + '\'' +
                    ", addEnable=" + addEnable +
                    ", cartNum=" + cartNum +
                    ", ssuData=" + ssuData +
                    ", isCheap=" + cheap +
                    ", isHot=" + hot +
                    ", isOften=" + often +
                    '}';
        }

        /**
         * Tells the base list code to treat this model as an ssu row.
         */
        @Override
        public BaseItemModel.ItemType getType() {
            return BaseItemModel.ItemType.ssu;
        }

        public String getFormatUnit() {
            return formatUnit;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public int getCartNum() {
            return cartNum;
        }

        public SearchKeyWordResult.SkuListBean.SsuListBean getSsuData() {
            return ssuData;
        }

        public List<PromotionTag> getPromotionTags() {
            return promotionTags;
        }

        public boolean isCheap() {
            return cheap;
        }

        public boolean isOften() {
            return often;
        }

        /**
         * Returns this so the call can be chained, unlike the other setters. When true, bindData
         * hides the separator and holder views and drops the content's left padding to 0.
         */
        public PurchaseSsuItemView.ItemData setHidePrice(boolean hidePrice) {
            this.hidePrice = hidePrice;
            return this;
        }

        public boolean isHidePrice() {
            return hidePrice;
        }
    }

    /**
     * Field initializers, including helper, run after super returns and before initView, so helper
     * is set by the time bindData runs.
     */
    public PurchaseSsuItemView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Tapping the number in the cart control is treated as a click on the whole item; with no
     * listener set, the tap is ignored.
     */
    @Override
    public void onNumberClick(View v) {
        if (listener != null) {
            listener.onItemClick(this);
        }
    }

    /**
     * 订阅商品（加）
     *
     * @param v
     */
    @Override
    public void onPlusClick(View v) {
        // Passes on the isPop and unit values stored by setListener; with no listener set, the tap
        // does nothing.
        if (listener != null) {
            listener.onPlusClick(this, isPop, unit);
        }
    }

    public void onNumberChanged(int count) {

    }

    @Override
    public void onMinusClick(View v) {
        // Same forwarding as onPlusClick, with the same stored isPop and unit values.
        if (listener != null) {
            listener.onMinusClick(this, isPop, unit);
        }
    }


    public PurchaseSsuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout to this view, so all lookups resolve
     * inside it. setupViews must run last because it uses the views found here.
     */
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_purchase_ssu_item, this);
        contentLayout = view.findViewById(R.id.content_layout);
        tvExpectArrived = view.findViewById(R.id.tv_expect_arrived);
        topDivider = view.findViewById(R.id.top_divider);
        viewHolder = view.findViewById(R.id.view_holder);
        separator = view.findViewById(R.id.separator);
        tvPopType = view.findViewById(R.id.tv_purchase_ssu_pop_type);
        titleTagsLayout = view.findViewById(R.id.title_tags_layout);
        promotionTagsLayout = view.findViewById(R.id.promotion_tag_layout);
        tvCurrentPrice = view.findViewById(R.id.tv_purchase_ssu_current_price);
        tvOrigPrice = view.findViewById(R.id.tv_purchase_ssu_orig_price);
        tvPromoteLimit = view.findViewById(R.id.tv_purchase_promote_limit);
        tvPromotionDesc = view.findViewById(R.id.tv_purchase_promotion_desc);
        tvBottomPrice = view.findViewById(R.id.tv_purchase_ssu_bottom_price);
        tvSkuStatus = view.findViewById(R.id.tv_purchase_ssu_status);
        operationView = view.findViewById(R.id.operation_view);
        llOperator = view.findViewById(R.id.ll_purchase_operator);
        tvExceptionDesc = view.findViewById(R.id.tv_purchase_ssu_exception);
        clPriceHidden = view.findViewById(R.id.cl_item_badge);
        tvPriceHidden = view.findViewById(R.id.tv_price_hidden_tip);
        tvShowMore = view.findViewById(R.id.tv_show_more);
        tvSsuLabel = view.findViewById(R.id.tv_ssu_label);
        rlShowMore = view.findViewById(R.id.rl_show_more_ssus);
        tvPromotionTag = view.findViewById(R.id.tv_purchase_promotion_tag);
        promotionTagDivider = view.findViewById(R.id.divider_pm_tag);
        setupViews();
    }

    public void setupViews() {
        // Registers this class as the cart control's listener so the plus, minus and number
        // callbacks above reach OperationListener.
        operationView.useAlternateLayout();
        operationView.setOnShoppingCartOperationClickListener(this);
        tvExpectArrived.setVisibility(GONE);
        // Both tag rows are kept to one line.
        titleTagsLayout.setSingleLine(true);
        promotionTagsLayout.setSingleLine(true);
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content click reports the isPop value stored by setListener; with no
                // onViewClick set, the click is dropped.
                if (onViewClick != null) {
                    onViewClick.onViewClick(v, isPop);
                }
            }
        });
    }

    @Override
    public void setPage(BaseParams page) {
        super.setPage(page);
    }

    /**
     * Expects getSsuData() to be non-null, since its getters are called without a check.
     */
    @Override
    public void bindData(PurchaseSsuItemView.ItemData data) {
        separator.setVisibility(data.isHidePrice() ? GONE : VISIBLE);
        viewHolder.setVisibility(data.isHidePrice() ? GONE : VISIBLE);
        // With a visible price, the content is indented 80dp on the left, and the bottom padding
        // is always 10dp; for example, hidePrice true gives padding (0, 0, 0, 10dp).
        int dp100 = data.isHidePrice() ? 0 : DensityUtils.dp2px(getContext(), 80);
        contentLayout.setPadding(dp100, 0, 0, ViewUtils2.dp2px(10));
        SearchKeyWordResult.SkuListBean.SsuListBean ssuListBean = data.getSsuData();
        // Stored in a field because navigateToPopUrl reads it only at click time, so a click uses
        // the URL from the latest bind.
        popUrl = ssuListBean.getPop_url();
        if (!TextUtils.isEmpty(ssuListBean.getExpect_arrived_remind())) {
            tvExpectArrived.setText(ssuListBean.getExpect_arrived_remind());
            tvExpectArrived.setVisibility(VISIBLE);
        } else {
            tvExpectArrived.setVisibility(GONE);
        }
        // Visibility depends only on the short name; the text is set either way, but it shows only
        // when a name exists.
        tvPopType.setVisibility(TextUtils.isEmpty(ssuListBean.getPop_short_name()) ? GONE : VISIBLE);
        String popType = ssuListBean.getPop_short_name() + " 进店";
        tvPopType.setText(popType);
        // The listener is attached only when a URL exists, and removed otherwise, so a recycled
        // view does not open an empty link.
        if (!TextUtils.isEmpty(popUrl)) {
            tvPopType.setOnClickListener(v -> navigateToPopUrl(v));
        } else {
            tvPopType.setOnClickListener(null);
        }
        // Index 0 decides whether the struck-through original price is shown below, and index 1
        // switches the bottom and current price colors to the red color.
        boolean[] strikethroughPrice = bindTags(titleTagsLayout, ssuListBean);
        List<PromotionTag> tagsList = data.getPromotionTags();
        if (tagsList != null && tagsList.size() > 0) {
            promotionTagsLayout.setVisibility(VISIBLE);
            // Clears tags from an earlier bind before adding, so a recycled row does not build up
            // tags.
            promotionTagsLayout.removeAllViews();
            for (int i = 0; i < tagsList.size(); i++) {
                PromotionTag tags = tagsList.get(i);
                // Null entries and entries with empty tag text are skipped, so a list made only of
                // such entries leaves the layout visible but empty.
                if (tags == null || TextUtils.isEmpty(tags.getTag())) {
                    continue;
                }
                int paddingLeft = ViewUtils2.getDimen(R.dimen.mc15dp);
                int paddingRight = ViewUtils2.getDimen(R.dimen.mc5dp);
                int paddingBottom = ViewUtils2.getDimen(R.dimen.mc3dp);
                // Colors fall back to the given resource colors, and the corner radius is
                // converted from dp to pixels.
                View view = ViewUtils2.createTagView(getContext(), paddingLeft, paddingRight, paddingBottom, tags.getTag(), ViewUtils2.parseColor(tags.getText_color(), R.color.color_262626), ViewUtils2.getDimen(R.dimen.text_size_10sp), ViewUtils2.parseColor(tags.getFrame_color(), R.color.transparent_bg), ViewUtils2.parseColor(tags.getBackground_color(), R.color.transparent_bg), DensityUtils.dp2px(getContext(), tags.getCorner_radius()), 0x01);
                promotionTagsLayout.addView(view);
            }
        } else {
            promotionTagsLayout.setVisibility(GONE);
        }
        tvBottomPrice.setTextColor(getContext().getResources().getColor(strikethroughPrice[1] ? R.color.color_FF4B44 : R.color.color_666666));
        tvCurrentPrice.setTextColor(getContext().getResources().getColor(!strikethroughPrice[1] ? R.color.good_list_price_color : R.color.color_FF4B44));
        ImageTagBinder.bindBottomPrice(tvBottomPrice, ssuListBean);
        // Only the first title tag is shown. A new background drawable is built on every bind, so
        // old stroke and fill settings are not carried over.
        if (ssuListBean.getTitle_tags_list() != null && ssuListBean.getTitle_tags_list().size() > 0) {
            PromotionTag item = ssuListBean.getTitle_tags_list().get(0);
            GradientDrawable drawable = new GradientDrawable();
            if (!TextUtils.isEmpty(item.getFrame_color())) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and this applies to each color field of the tag.
                drawable.setStroke(1, Color.parseColor(item.getFrame_color()));
            }
            if (!TextUtils.isEmpty(item.getTag())) {
                tvPromotionTag.setText(item.getTag());
            }
            if (!TextUtils.isEmpty(item.getText_color())) {
                tvPromotionTag.setTextColor(Color.parseColor(item.getText_color()));
            }
            if (!TextUtils.isEmpty(item.getBackground_color())) {
                drawable.setColor(Color.parseColor(item.getBackground_color()));
            }
            // This radius is passed to GradientDrawable as is, in pixels, unlike the promotion
            // tags above, which convert from dp.
            int radius = item.getCorner_radius();
            if (radius != 0) {
                drawable.setCornerRadius(item.getCorner_radius());
            }
            tvPromotionTag.setBackground(drawable);
            tvPromotionTag.setVisibility(VISIBLE);
            promotionTagDivider.setVisibility(VISIBLE);
        } else {
            tvPromotionTag.setVisibility(GONE);
            promotionTagDivider.setVisibility(GONE);
        }

        // A weight price replaces the normal price and unit with the bean's weight price and unit,
        // and adds the 约 prefix before the currency sign.
        boolean isShowWeightPrice = ssuListBean.getIs_show_weight_unit_price() == 1;
        String preStr = (isShowWeightPrice ? "约" : "") + "¥";

        String currentPrice = isShowWeightPrice ? ssuListBean.getWeight_unit_price() : data.getCurrentPrice();
        String suffixStr = "/" + (isShowWeightPrice ? ssuListBean.getWeight_price_unit() : data.getFormatUnit());
        String priceText = preStr + currentPrice + suffixStr;
        SpannableString originStr = new SpannableString(priceText);
        // The unit suffix is drawn at 12dp. For example, "¥12.50/kg" has its suffix "/kg" starting
        // at index 6, so characters 6 to 9 get the smaller size, and the first match of the suffix
        // is the one used.
        originStr.setSpan(new AbsoluteSizeSpan(12, true), priceText.indexOf(suffixStr), priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCurrentPrice.setText(originStr);
        // The original price follows the same weight or normal choice as the current price, so
        // both lines show the same kind of unit price.
        if (strikethroughPrice[0]) {
            String originPrice = isShowWeightPrice ? ssuListBean.getWeight_original_unit_price() : ssuListBean.getOriginal_unit_price();
            tvOrigPrice.setText("¥" + originPrice);
            tvOrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOrigPrice.setVisibility(View.VISIBLE);
        } else {
            tvOrigPrice.setVisibility(View.GONE);
        }
        // The remind text is looked up by the bean's unique id, and the status info below is
        // resolved from the whole bean.
        helper.bindRemindText(ssuListBean.getUnique_id(), tvSkuStatus);
        StatusRemindInfo remindInfo = helper.resolveStatusRemindInfo(ssuListBean);
        // When no info is resolved, or the status matches none of the cases, the operator and
        // exception views keep whatever visibility they had before.
        if (remindInfo != null) {
            int goodsStatus = remindInfo.getGoods_status();
            switch (goodsStatus) {
                case 0:
                case 101:
                case 201:
                    llOperator.setVisibility(GONE);
                    tvExceptionDesc.setVisibility(VISIBLE);
                    break;
                case 200:
                    llOperator.setVisibility(GONE);
                    tvExceptionDesc.setVisibility(VISIBLE);
                    break;
                // Unlike the other non-1 cases, this one also hides the cart control itself, not
                // just its container.
                case 3:
                    llOperator.setVisibility(GONE);
                    operationView.setVisibility(GONE);
                    tvExceptionDesc.setVisibility(VISIBLE);
                    break;
                case 4:
                case 6:
                case 2:
                case 5:
                case 7:
                    llOperator.setVisibility(GONE);
                    tvExceptionDesc.setVisibility(VISIBLE);
                    break;
                // Status 1 is the only case that shows the cart control and hides the exception
                // text. It also binds the promotion text, the stock limit text and the cart count.
                case 1:
                    CartRemindManager.bindPromotionRemind(ssuListBean, tvPromotionDesc);
                    helper.bindStockRemind(ssuListBean, tvPromoteLimit, operationView);
                    operationView.setNum(data.getCartNum());
                    // setAddEnabled(true) marks the limit: it is passed when stock is limited (not
                    // -1) and the counted goods number is at least the available amount.
                    if (remindInfo.getAvailable_amount() != -1 && CartRemindManager.getGoodsNum(ssuListBean.getSsu_id()) >= remindInfo.getAvailable_amount()) {
                        operationView.setAddEnabled(true);
                    } else {
                        operationView.setAddEnabled(false);
                    }
                    llOperator.setVisibility(VISIBLE);
                    operationView.setVisibility(VISIBLE);
                    tvExceptionDesc.setVisibility(GONE);
                    break;
            }
        }
        // Runs after the switch, so a true result hides the exception text whatever status case
        // set it visible.
        if (helper.bindGoodsStatus(getPage(), ssuListBean, tvExceptionDesc)) {
            tvExceptionDesc.setVisibility(GONE);
        }
        // The price-shield views are updated on every bind, whatever the status was.
        helper.applyPriceShield(getPage(), ssuListBean, clPriceHidden, tvPriceHidden);
        // Any value other than 2 shows the more-specs container instead of the text link.
        if (ssuListBean.getShow_more_type() == 2) {  //展示查看更多其他规格
            rlShowMore.setVisibility(GONE);
            tvShowMore.setVisibility(VISIBLE);
        } else {
            rlShowMore.setVisibility(VISIBLE);
            tvShowMore.setVisibility(GONE);
        }
        ImageTagBinder.bindSsuLabel(tvSsuLabel, ssuListBean);

    }

    @Override
    public View createItemView(int type) {
        View view;
        if (type != TYPE_PROMOTION_TAG) {
            view = super.createItemView(type);
        } else {
            TextView promotionTag = new TextView(getContext());
            promotionTag.setCompoundDrawablePadding(BaseActivity.dp2px(getContext(), 3.0F));
            promotionTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            promotionTag.setTextColor(0xFF999999);
            promotionTag.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.cart_icon_prompt, 0, 0, 0);
            promotionTag.setLines(1);
            promotionTag.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            promotionTag.setLayoutParams(params);
            // The margin is written into the same params object the view already holds, so it is
            // still used at layout time.
            params.topMargin = DensityUtils2.dp2px(getContext(), 2.0F);
            view = promotionTag;
        }
        return view;
    }

    /**
     * Resolves the router from ServiceLocator at click time and opens the URL saved by the latest
     * bindData.
     */
    private void navigateToPopUrl(View view) {
        IKeyCustomerRouterCenter center = ServiceLocator.get(IKeyCustomerRouterCenter.class);
        center.navigateWithUrl(popUrl);
    }


    /**
     * isPop and unit are stored here and later passed to onPlusClick and onMinusClick and to the
     * content click callback. The method returns this so the call can be chained.
     */
    public PurchaseSsuItemView setListener(OperationListener listener, boolean isPop, String unit) {
        this.listener = listener;
        this.isPop = isPop;
        this.unit = unit;
        return this;
    }

    public interface OperationListener {

        void onItemClick(PurchaseSsuItemView ssuItemView);

        /**
         * isFromWorkBench receives the isPop value given to setListener.
         */
        void onPlusClick(PurchaseSsuItemView itemView, boolean isFromWorkBench, String unit);

        void onMinusClick(PurchaseSsuItemView itemView, boolean isFromWorkBench, String unit);
    }

    /**
     * Set by bindData from the bean; it decides whether tvPopType gets a click listener.
     */
    public String popUrl;
    public boolean isPop;
    public String unit;

    @Override
    public String toString() {
        return "PurchaseSsuItemView{" +
                "viewHolder=" + viewHolder +
                ", tvPurchaseSsuPopType=" + tvPopType +
                ", tvPurchaseSsuCurrentPrice=" + tvCurrentPrice +
                ", tvPurchaseSsuOrigPrice=" + tvOrigPrice +
                ", tvPurchasePromoteLimit=" + tvPromoteLimit +
                ", tvPurchaseSsuBottomPrice=" + tvBottomPrice +
                ", operationView=" + operationView +
                ", llPurchaseOperator=" + llOperator +
                ", tvPurchaseSsuExceptionDesc=" + tvExceptionDesc +
                ", listener=" + listener +
                '}';
    }

    public interface ViewClickListener {

        void onViewClick(View view, boolean isPop);
    }

    /**
     * Receives clicks on the content area together with isPop; null disables them.
     */
    public ViewClickListener onViewClick;

    public ViewClickListener getOnViewClick() {
        return onViewClick;
    }

    public void setOnViewClick(ViewClickListener onViewClick) {
        this.onViewClick = onViewClick;
    }
    /**
     * Shared CartRemindManager instance used by bindData for remind, stock, status and
     * price-shield binding.
     */
    public CartRemindManager helper = CartRemindManager.getInstance();
}
