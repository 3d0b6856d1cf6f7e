/*
 * Renders one product (sku) row in a goods list. It inflates a fixed layout once, keeps its child
 * views in public fields, and on each bind() call rewrites the content and visibility of each
 * section from a CategoryGoodsListResult.SkuInfo. bind() takes a BaseParams and keeps it in
 * dataSource; the tracker, single-column flag and image loader come from it. Taps on the check
 * icon go to a SpecClickListener set through setOnSpecClickListener. Taps on the content area open
 * the goods detail and send a tracking event whose name starts with trackPrefix.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.domain.PromotionTag;
import com.telbevik.keycustomer.net.result.CategoryGoodsListResult;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.agreement.IKeyCustomerAgreement;
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;
import com.telbevik.keycustomer.view.AutoLinefeedLayout;
import com.telbevik.keycustomer.view.widget.ShaXianRecommendView;

import java.util.List;

/**
 * 单个sku展示容器
 */

public class SingleSkuView extends FrameLayout {
    /**
     * Shown only when the sku tag is 1 or 2, each value with its own drawable; any other tag hides
     * it.
     */
    public ImageView tagIcon;

    /**
     * Reads "共" plus the appointment stock plus the sku format suffix; hidden when there is no
     * appointment stock.
     */
    public TextView totalText;
    public ImageView bannerImage;
    public TextView labelsText;
    public FrameLayout arrivalRemindLayout;
    public TextView arrivalRemindText;
    public TextView skuFormatText;
    /**
     * Its max is the appointment stock and its progress is the surplus stock; hidden when the
     * surplus is outside 0..total.
     */
    public TextRoundCornerProgressBar stockProgress;
    public TextView remainingText;
    /**
     * Visible only when the appointment number is above 1.
     */
    public TextView purchaseButton;

    /**
     * Takes the place of the price area when price_shield is 1 and the shield text is non-empty;
     * tapping it starts login.
     */
    public TextView shieldText;

    /**
     * Its image switches between the on and off drawables with the checked flag given to bind.
     */
    public ImageView checkIcon;
    public ImageView checkBox;
    public RelativeLayout checkPanel;
    public LinearLayout contentLayout;
    // 价格区域
    public LinearLayout priceLayout;

    public ImageView thumbnail;
    public TextView name;
    /**
     * bind leaves this hidden on every path, even after it rebuilds the children.
     */
    public AutoLinefeedLayout tagLayout;
    //价格
    public TextView price;
    //推荐理由
    public ShaXianRecommendView recommendView;

    /**
     * After bind its visibility follows tags_list alone, because the tag block at the end of bind
     * runs after the price-shield branches.
     */
    public AutoLinefeedLayout promoTagLayout;

    public PopTracker tracker; // 为了统计点击事件，需要在这里持有对象
    /**
     * The detail click listener reads this field when the tap happens, so a later setTrackPrefix
     * call still changes the event name.
     */
    public String trackPrefix = "n.3420.6181.";
    /**
     * Replaced on each bind; later steps of bind read the tracker, single-column flag and image
     * loader from it.
     */
    public BaseParams dataSource;      // 数据源
    /**
     * When null, taps on checkIcon do nothing.
     */
    public SpecClickListener specClickListener;        // 选中按钮事件监听

    /**
     * Views are inflated and looked up here, so the fields are assigned before any bind call.
     */
    public SingleSkuView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Returns the text with the part from the last "/" to the end drawn at 0.87 size; text with no
     * "/" is returned unstyled. The text must not be null.
     */
    public final SpannableString buildPriceSpan(String priceText) {
        SpannableString span = new SpannableString(priceText);
        // Example: "¥12.5/kg" has its last "/" at index 5, so the span covers indices 5 to 8,
        // which is "/kg".
        if (priceText.contains("/"))
            span.setSpan(new RelativeSizeSpan(0.87f), priceText.lastIndexOf("/"),
                    priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public final void initViews() {
        // attachToRoot is true, so the layout is added under this FrameLayout and rootView is this
        // view; calling initViews again would add a second copy.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.goods_list_single_item, this, true);
        thumbnail = rootView.findViewById(R.id.item_category_goods_thumbnail);
        tagIcon = rootView.findViewById(R.id.item_category_goods_tag_icon);
        name = rootView.findViewById(R.id.item_category_goods_name);
        labelsText = rootView.findViewById(R.id.item_category_goods_labels);
        tagLayout = rootView.findViewById(R.id.item_category_goods_tag_layout);
        price = rootView.findViewById(R.id.item_category_goods_price);
        checkIcon = rootView.findViewById(R.id.item_category_goods_check);
        checkBox = rootView.findViewById(R.id.item_category_goods_check_box);
        checkPanel = rootView.findViewById(R.id.item_category_goods_check_layout);
        contentLayout = rootView.findViewById(R.id.item_category_goods_content_layout);
        priceLayout = rootView.findViewById(R.id.item_category_goods_price_layout);
        shieldText = rootView.findViewById(R.id.tv_shield);
        totalText = rootView.findViewById(R.id.item_category_goods_progress_total);
        // 查找但未使用的文本控件
        rootView.findViewById(R.id.new_goods_tags);
        recommendView = rootView.findViewById(R.id.item_shax_goods_list_recommend_reason);
        arrivalRemindLayout = rootView.findViewById(R.id.item_category_goods_message_wrap);
        arrivalRemindText = rootView.findViewById(R.id.item_category_goods_message);
        skuFormatText = rootView.findViewById(R.id.item_category_goods_weight);
        stockProgress = rootView.findViewById(R.id.item_category_goods_progress);
        remainingText = rootView.findViewById(R.id.item_category_goods_progress_surplus);
        purchaseButton = rootView.findViewById(R.id.item_category_goods_appoint_purchase);
        bannerImage = rootView.findViewById(R.id.item_category_goods_banner);
        promoTagLayout = rootView.findViewById(R.id.goods_list_item_promotion_tags);
    }

    /**
     * Only trackPrefixClick is stored; it becomes the start of the detail-click event name.
     */
    public void setTrackPrefix(String trackPrefix, String trackSuffix, String trackPrefixClick, String trackRepeatPx) {
        this.trackPrefix = trackPrefixClick;

    }

    /**
     * One shared instance is attached to shieldText in both the checked and unchecked branches of
     * bind.
     */
    public View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ServiceLocator.getService(IKeyCustomerLogin.class).login();
        }
    };

    /**
     * Fills the row for one sku. Most sections set their visibility both ways so a recycled row
     * does not keep state from the previous sku. The position and checked values passed in are
     * captured by the click listeners.
     */
    public void bind(final Context context, final BaseParams dataSource, final CategoryGoodsListResult.SkuInfo sku,
                     final int position, final boolean checked, final String listType) {
        this.dataSource = dataSource;
        tracker = dataSource.getTracker();
        final String sku_id = sku.getSku_id();
        // The first ssu id, or null when the list is null or empty; it is what the detail click
        // routes to.
        final String ssuId = sku.getSsu_list() != null && sku.getSsu_list().size() > 0 ? sku.getSsu_list().get(0).getSsu_id() : null;

        // Reset to hidden here; the shield branches and the tag block at the end decide its final
        // visibility.
        promoTagLayout.setVisibility(GONE);
        promoTagLayout.setSingleLine(true);

        CategoryGoodsListResult.SkuInfo.AppointInfoBean appointInfo = sku.getAppoint_info();
        // The appointment widgets appear only when appoint_info exists and its stock is above 0;
        // otherwise all four are hidden.
        if (appointInfo != null && appointInfo.getAppoint_stock() > 0) {
            stockProgress.setVisibility(VISIBLE);

            int progressSurplus = appointInfo.getSurplus_stock();
            int progressTotal = appointInfo.getAppoint_stock();
            // Example: surplus 3 and total 10 give a bar with max 10 and progress 3. A surplus of
            // -1 or 12 hides the bar, but both texts are still shown.
            if (progressSurplus >= 0 && progressSurplus <= progressTotal) {
                stockProgress.setVisibility(VISIBLE);
                //设置最大值
                stockProgress.setMax(progressTotal);
                stockProgress.setProgress(progressSurplus);
            } else {
                stockProgress.setVisibility(GONE);
            }

            String suffix = appointInfo.getSku_format();
            // A null format becomes "" so the texts read, for example, "剩余3kg" and "共10kg" rather
            // than ending in "null".
            if (suffix == null) {
                suffix = "";
            }
            remainingText.setText("剩余" + progressSurplus + suffix);
            remainingText.setVisibility(VISIBLE);
            totalText.setText("共" + progressTotal + suffix);
            totalText.setVisibility(VISIBLE);

            if (appointInfo.getAppoint_num() > 1) {
                purchaseButton.setVisibility(VISIBLE);
                purchaseButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routes using the appointment number of the sku bound at the time this
                        // listener was set.
                        ServiceLocator.getService(IKeyCustomerAgreement.class).purchaseQuantity(sku.getSku_id(), appointInfo.getAppoint_no());

                        // After routing, sends a click event with a fixed name.
                        ClickTrackEvent trackEvent = TrackHelper.newClickEvent(v);
                        trackEvent.setEventName("n.3420.8702.0");
                        trackEvent.send();
                    }
                });
            } else {
                purchaseButton.setVisibility(GONE);
            }
        } else {
            stockProgress.setVisibility(GONE);
            remainingText.setVisibility(GONE);
            totalText.setVisibility(GONE);
            purchaseButton.setVisibility(GONE);
        }

        // The banner is hidden when there is no cmsBanner or its image URL is empty; a missing
        // action gives an empty payload.
        if (sku.getCmsBanner() == null) {
            bannerImage.setVisibility(GONE);
        } else {
            final String imgUrl = sku.getCmsBanner().getImg();
            if (TextUtils.isEmpty(imgUrl)) {
                bannerImage.setVisibility(GONE);
            } else {
                bannerImage.setVisibility(VISIBLE);
                final String action = sku.getCmsBanner().getAction() != null ? sku.getCmsBanner().getAction().getPayload() : "";
                bannerImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceLocator.getService(IKeyCustomerRouterCenter.class).navigateWithUrl("", action);
                    }
                });
                ImageLoader2.with(MainApp.getInstance()).load(imgUrl).into(bannerImage);
            }
        }

        String[] labels = sku.getGoods_labels();
        // 标签
        if (labels != null && labels.length > 0) {
            // Labels are joined with no separator, so ["A","B"] shows "AB".
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < labels.length; i++) {
                stringBuilder.append(labels[i]);
            }

            labelsText.setText(stringBuilder);
            labelsText.setVisibility(VISIBLE);
        } else {
            labelsText.setText("");
            labelsText.setVisibility(GONE);
        }

        // 商品规格
        String skuAllFormat = sku.getSku_all_format();
        // TextUtils.isEmpty treats null and "" the same, so both hide the format text.
        if (TextUtils.isEmpty(skuAllFormat)) {
            skuFormatText.setVisibility(GONE);
        } else {
            skuFormatText.setVisibility(VISIBLE);
            skuFormatText.setText(skuAllFormat);
        }

        tagLayout.setVisibility(GONE);
        tagLayout.setSingleLine(false);
        // At tap time this opens the detail with ssuId and listType. When the tracker is set, it
        // also sends an event with the sku id, position, tag and activity id; the activity id is
        // "" unless ssu info exists.
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String eventName = trackPrefix + sku_id;
                ServiceLocator.getService(IKeyCustomerGoods.class).goodsDetailWithListType(ssuId, null, listType);
                if (tracker != null) {
                    String activityId = "";
                    if (sku != null && sku.getSsuIfo() != null) {
                        activityId = sku.getSsuIfo().getBig_activity_id();
                    }
                    EventBuilder eventBuilder = tracker.newEvent();
                    eventBuilder.setEventName(eventName);
                    EventParams eventParams = new EventParams();
                    eventParams.putString("sku_id", sku_id);
                    eventParams.putInt("sku_pos", position);
                    eventParams.putInt("tag", sku.getTag());
                    eventParams.putString("activity_id", (activityId));
                    eventBuilder.setParams(eventParams);
                    eventBuilder.send();
                }
            }
        });

        // 标题
        recommendView.bindData(sku.getTrail_info(), sku.getLabels());
        name.setText(sku.getName());
        // In single-column mode the thumbnail is not loaded here, so it keeps whatever image it
        // already had.
        if (!dataSource.isSingleColumnMode()) {
            ViewUtils.loadGoodsImage(dataSource.getImageLoader(), thumbnail, sku.getImg_url(), sku.getPromote_tag_pics());
        }
        
        if (sku.getTag() == 1) {
            tagIcon.setVisibility(VISIBLE);
            tagIcon.setImageResource(R.drawable.type_bijiao);
        } else if (sku.getTag() == 2) {
            tagIcon.setVisibility(VISIBLE);
            tagIcon.setImageResource(R.drawable.type_pingjia);
        } else {
            tagIcon.setVisibility(GONE);
        }

        // 设置预计到货时间
        if (TextUtils.isEmpty(sku.getExpect_arrived_remind())) {
            arrivalRemindLayout.setVisibility(GONE);
        } else {
            arrivalRemindLayout.setVisibility(VISIBLE);
            arrivalRemindText.setText(sku.getExpect_arrived_remind());
            arrivalRemindText.setBackground(ViewUtils2.createShapeDrawable(getResources().getColor(R.color.white_percent_60), getResources().getColor(R.color.white_percent_60), ViewUtils.getDimen(R.dimen.mc2dp), 0));
        }

        // Reports the position and checked values from this bind call, not the current selected
        // state of checkBox.
        checkIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (specClickListener != null)
                    specClickListener.onSpecClick(view, position, checked);
            }
        });

        //非选中状态
        if (!checked) {
            checkIcon.setImageResource(R.drawable.beach_item_check_off);
            checkPanel.setVisibility(GONE);
            checkBox.setSelected(false);

            // The price is shielded only when both conditions hold; a shield flag with empty text
            // still shows the price.
            if (1 == sku.getPrice_shield() && !TextUtils.isEmpty(sku.getShield_text())) {
                priceLayout.setVisibility(GONE);
                price.setVisibility(GONE);
                shieldText.setVisibility(VISIBLE);
                shieldText.setText(sku.getShield_text());
                shieldText.setOnClickListener(loginClickListener);
                promoTagLayout.setVisibility(GONE);
            } else {
                shieldText.setVisibility(GONE);
                priceLayout.setVisibility(VISIBLE);
                price.setVisibility(VISIBLE);
                promoTagLayout.setVisibility(VISIBLE);
            }
        } else { //选中状态
            checkIcon.setImageResource(R.drawable.beach_item_check_on);
            checkPanel.setVisibility(VISIBLE);
            checkBox.setSelected(true);

            if (1 == sku.getPrice_shield() && !TextUtils.isEmpty(sku.getShield_text())) {
                priceLayout.setVisibility(GONE);
                price.setVisibility(GONE);
                shieldText.setVisibility(VISIBLE);
                shieldText.setText(sku.getShield_text());
                shieldText.setOnClickListener(loginClickListener);
                promoTagLayout.setVisibility(GONE);
            } else {
                shieldText.setVisibility(GONE);
                priceLayout.setVisibility(VISIBLE);
                price.setVisibility(VISIBLE);
                promoTagLayout.setVisibility(VISIBLE);
            }
        }

        //价格
        String priceText = "";
        // A price range is built only when min and max are both non-empty. Example: min "5", max
        // "8", unit "kg" gives "¥5-8/kg"; equal values give "¥5/kg". If either is missing, the
        // text stays "".
        boolean validMinPrice = !TextUtils.isEmpty(sku.getMin_price()),
                validMaxPrice = !TextUtils.isEmpty(sku.getMax_price());
        if (validMinPrice && validMaxPrice) {
            if (sku.getMin_price().equals(sku.getMax_price())) {
                priceText = "¥" + sku.getMin_price()
                        + "/" + sku.getSku_unit();
            } else {
                priceText = "¥" + sku.getMin_price()
                        + "-" + sku.getMax_price()
                        + "/" + sku.getSku_unit();
            }
        }

        String weightPriceText = "";
        //称重价格
        boolean hasWeightMaxPrice = !TextUtils.isEmpty(sku.getMax_weight_price()),
                hasWeightMinPrice = !TextUtils.isEmpty(sku.getMin_weight_price());
        // Same rule as above with an "约" prefix, for example "约¥5-8/kg".
        if (hasWeightMaxPrice && hasWeightMinPrice) {
            if (sku.getMin_weight_price().equals(sku.getMax_weight_price())) {
                weightPriceText = "约¥" + sku.getMin_weight_price()
                        + "/" + sku.getWeight_price_unit();
            } else {
                weightPriceText = "约¥" + sku.getMin_weight_price()
                        + "-" + sku.getMax_weight_price()
                        + "/" + sku.getWeight_price_unit();
            }
        }

        // The weight price is used only when the flag is 1 and the weight text is non-empty;
        // otherwise the regular price is used, which may be an empty span.
        if (sku.getIs_show_weight_unit_price() == 1) {
            if (TextUtils.isEmpty(weightPriceText)) {
                price.setText(buildPriceSpan(priceText));
            } else {
                price.setText(buildPriceSpan(weightPriceText));
            }
        } else {
            price.setText(buildPriceSpan(priceText));
        }

        // The colour depends on whether promote_type contains 12. Both paths set a colour, so a
        // recycled row never keeps the previous one.
        if (sku.getPromote_type() != null && sku.getPromote_type().size() > 0
                && sku.getPromote_type().contains(12)) {
            price.setTextColor(Color.parseColor("#E49B15"));
        } else {
            price.setTextColor(Color.parseColor("#FF6F14"));
        }

        List<PromotionTag> tags_list = sku.getTags_list();
        if (tags_list != null && tags_list.size() > 0) {
            // tagLayout stays hidden in every path, but its children are still rebuilt. Like the
            // loop below, this loop skips null entries before calling getTag().
            tagLayout.setVisibility(GONE);
            tagLayout.removeAllViews();
            for (int i = 0; i < tags_list.size(); i++) {
                PromotionTag entity = tags_list.get(i);
                if (entity != null && !TextUtils.isEmpty(entity.getTag())) {
                    tagLayout.addView(ViewUtils2.createTagView(context, ViewUtils.getDimen(R.dimen.mc15dp),
                            ViewUtils.getDimen(R.dimen.mc5dp), ViewUtils.getDimen(R.dimen.mc3dp),
                            entity.getTag(), ViewUtils.parseColor(entity.getText_color(), R.color.black),
                            ViewUtils.getDimen(R.dimen.text_size_10sp), ViewUtils.parseColor(entity.getFrame_color(), R.color.black),
                            ViewUtils.parseColor(entity.getBackground_color(), R.color.black), DensityUtils.dpToPx(context, entity.getCorner_radius()), 1));
                }
            }
        } else {
            tagLayout.setVisibility(GONE);
        }
        // Builds the same tag views again into promoTagLayout and shows it whenever tags_list is
        // non-empty. This overrides the hide done in the shield branches, and it shows the layout
        // even when every entry was skipped.
        if (tags_list != null && tags_list.size() > 0) {
            promoTagLayout.setVisibility(VISIBLE);
            promoTagLayout.removeAllViews();
            for (int i = 0; i < tags_list.size(); i++) {
                PromotionTag entity = tags_list.get(i);
                if (entity == null || TextUtils.isEmpty(entity.getTag())) {
                    continue;
                }
                promoTagLayout.addView(ViewUtils2.createTagView(context, ViewUtils.getDimen(R.dimen.mc15dp),
                        ViewUtils.getDimen(R.dimen.mc5dp), ViewUtils.getDimen(R.dimen.mc3dp),
                        entity.getTag(), ViewUtils.parseColor(entity.getText_color(), R.color.black),
                        ViewUtils.getDimen(R.dimen.text_size_10sp), ViewUtils.parseColor(entity.getFrame_color(), R.color.black),
                        ViewUtils.parseColor(entity.getBackground_color(), R.color.black), DensityUtils.dpToPx(context, entity.getCorner_radius()), 1));
            }
        } else {
            promoTagLayout.setVisibility(GONE);
        }
    }

    /**
     * The listener may be set before or after bind, because checkIcon's handler reads the field at
     * tap time.
     */
    public void setOnSpecClickListener(SpecClickListener onSpecClickListener) {
        specClickListener = onSpecClickListener;
    }

    /**
     * The position and checked values it receives are the ones passed to the bind call that set up
     * the row.
     */
    public interface SpecClickListener {
        void onSpecClick(View view, int position, boolean checked);
    }
}
