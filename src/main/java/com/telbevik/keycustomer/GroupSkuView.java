/*
 * Renders one product row of a grouped goods list and turns taps on it into cart changes, page
 * navigation and tracking events. The constructor inflates the layout and caches its child views.
 * bind then fills them from a SkuInfo and its SsuInfo, resetting visibilities so a reused view
 * keeps no stale state, and installs click handlers that capture the bound data. Plus, minus and
 * picker taps go to increaseCart, decreaseCart or onConfirm, which read the current count from
 * CartRemindManager and pass a ShoppingCartItem to the shared cartManager. The hostPage, tracker,
 * listType and popUrl saved by bind are read later by those handlers, so bind must run before any
 * tap.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.domain.Category;
import com.telbevik.keycustomer.domain.PromotionTag;
import com.telbevik.keycustomer.domain.ShoppingCartItem;
import com.telbevik.keycustomer.domain.StatusRemindInfo;
import com.telbevik.keycustomer.net.result.CategoryGoodsListResult.SkuInfo;
import com.telbevik.keycustomer.net.result.CategoryGoodsListResult.SsuInfo;
import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.agreement.IKeyCustomerAgreement;
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;
import com.telbevik.keycustomer.view.AutoLinefeedLayout;
import com.telbevik.keycustomer.view.widget.ShaXianRecommendView;
import com.telbevik.keycustomer.view.widget.ShoppingCartOperationView;

/**
 * Implements the picker callback so a NumberPickerDialog opened from the count button can report
 * the chosen quantity back through onConfirm, which checks it against limits before touching the
 * cart.
 */
public class GroupSkuView extends FrameLayout implements NumberPickerDialog.NumberInputListener<SsuInfo> {

    public ImageView iv_tag;
    /**
     * Process-wide singleton shared with every other row, so cart changes made here are seen by
     * all views that read counts through CartRemindManager.
     */
    public CartRemindManager cartManager = CartRemindManager.getInstance();
    /**
     * The three prefixes are joined with an id at tap time, e.g. addTrackPrefix plus a unique id
     * of 42 gives the event key for an add; setTrackPrefixes can replace them.
     */
    public String addTrackPrefix = "n.7.16.";
    public String decreaseTrackPrefix = "n.7.17.";
    public String goodsTrackPrefix = "n.3420.6181.";
    /**
     * Set by increaseCart to the button that was pressed, and read back through getAddGoodview as
     * the start view of the add-to-cart animation.
     */
    public View addGoodView;
    /**
     * Saved by bind and passed into every ShoppingCartItem and into the goods-detail navigation,
     * so the cart and detail page know which list the tap came from.
     */
    public String listType;
    public LinearLayout ll_container;
    public ImageView itemShaXianSelectedSkuImageView;
    public TextView itemShaXianSelectedSkuNameTextView;
    public TextView itemShaXianSelectedSkuPriceTextView;
    public AutoLinefeedLayout productGroupTagLayout;
    public AutoLinefeedLayout itemShaXianSelectedSkuTagLayout;
    public TextView itemShaXianSelectedSkuOriginalPriceTextView;
    public TextView itemShaXianSelectedSkuPriceUnitTextView;
    public TextView itemShaXianProductGroupVendorNameTextView;
    public TextView tv_selected_active_sku_limit;
    public TextView itemSkuUnitTextView;
    public ShoppingCartOperationView groupShoppingCartOperationView;
    public TextView tv_selected_goods_nums;
    public RelativeLayout llProductListCart;
    public TextView productListItemStatusTextView;
    public RelativeLayout ll_price_shield;
    public TextView tv_price_shield;
    public TextView tv_selected_active_sku_specifications;
    public ShaXianRecommendView itemSkuRecommendView;
    public FrameLayout flImmedArrived;
    public TextView tvImmedArrived;
    public View view_divide;
    public TextView tvMustGoodsTag;
    public TextView tvRemindText;
    public TextRoundCornerProgressBar progressBar;
    public TextView tvQuantityLeft;
    public TextView tvQuantityTotal;
    /**
     * Copied from hostPage in bind; when it is null the container click, openShop, increaseCart
     * and decreaseCart skip their events, but their navigation or cart work still runs.
     */
    public PopTracker tracker;
    public TextView tvReservationTag;
    public ImageView ivReservationTag;

    /**
     * Kept so handlers running after bind can reach the activity, show messages and check whether
     * the page was destroyed.
     */
    public BaseParams hostPage;

    /**
     * Views are inflated here so every cached field is already non-null when bind is first called.
     */
    public GroupSkuView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        // With attachToRoot true, inflate adds the layout under this FrameLayout and returns this
        // view, so the lookups below search this view's own children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.include_product_group_item, this, true);
        ll_container           = root.findViewById(R.id.ll_container);
        itemShaXianSelectedSkuImageView   = root.findViewById(R.id.item_shaxian_selected_sku_image_view);
        iv_tag = root.findViewById(R.id.iv_tag);
        itemShaXianSelectedSkuNameTextView   = root.findViewById(R.id.item_shaxian_selected_sku_name_text_view);
        itemShaXianSelectedSkuPriceTextView    = root.findViewById(R.id.item_shaxian_selected_sku_price_text_view);
        productGroupTagLayout       = root.findViewById(R.id.product_group_tag_layout);
        itemShaXianSelectedSkuTagLayout          = root.findViewById(R.id.item_shaxian_selected_sku_tag_layout);
        itemShaXianSelectedSkuPriceUnitTextView         = root.findViewById(R.id.item_shaxian_selected_sku_price_unit_text_view);
        itemShaXianSelectedSkuOriginalPriceTextView         = root.findViewById(R.id.item_shaxian_selected_sku_original_price_text_view);
        itemShaXianProductGroupVendorNameTextView       = root.findViewById(R.id.item_shaxian_product_group_vendor_name_text_view);
        tv_selected_active_sku_limit    = root.findViewById(R.id.tv_selected_active_sku_limit);
        itemSkuUnitTextView             = root.findViewById(R.id.item_sku_unit_text_view);
        groupShoppingCartOperationView    = root.findViewById(R.id.group_shopping_cart_operation_view);
        tv_selected_goods_nums    = root.findViewById(R.id.tv_selected_goods_nums);
        llProductListCart         = root.findViewById(R.id.ll_product_list_cart);
        productListItemStatusTextView         = root.findViewById(R.id.product_list_item_status_text_view);
        RelativeLayout ll_bottom                 = root.findViewById(R.id.ll_bottom);
        ll_price_shield           = root.findViewById(R.id.ll_price_shield);
        tv_price_shield           = root.findViewById(R.id.tv_price_shield);
        tv_selected_active_sku_specifications     = root.findViewById(R.id.tv_selected_active_sku_specifications);
        TextView tv_selected_special_price        = root.findViewById(R.id.tv_selected_special_price);
        itemSkuRecommendView           = root.findViewById(R.id.item_shaxian_sku_recommend_view);
        TextView tv_selected_goods_category_name     = root.findViewById(R.id.tv_selected_goods_category_name);
        flImmedArrived            = root.findViewById(R.id.fl_immed_arrived);
        tvImmedArrived            = root.findViewById(R.id.tv_immed_arrived);
        view_divide               = root.findViewById(R.id.view_divide);
        tvMustGoodsTag         = root.findViewById(R.id.tv_must_goods);
        tvRemindText              = root.findViewById(R.id.tv_remind_text);
        progressBar               = root.findViewById(R.id.progress_bar);
        tvQuantityLeft            = root.findViewById(R.id.tv_quantity_left);
        tvQuantityTotal           = root.findViewById(R.id.tv_quantity_total);
        tvReservationTag           = root.findViewById(R.id.tv_reservation_tag);
        ivReservationTag               = root.findViewById(R.id.iv_reservation_tag);
    }

    /**
     * Only the add, decrease and goods-detail prefixes are stored. Because event keys are built
     * when a tap happens, calling this after bind still changes the keys that later taps send.
     */
    public void setTrackPrefixes(String add, String decrease, String gotoGoods, String category) {
        this.addTrackPrefix = add;
        this.decreaseTrackPrefix = decrease;
        this.goodsTrackPrefix = gotoGoods;
    }

    /**
     * Each call first hides the tag layouts and the unit text, then does all further binding only
     * when the SKU has an SsuInfo; with no SsuInfo the rest of the row keeps whatever an earlier
     * bind left in it.
     */
    public void bind(Context context, final BaseParams hostPage, final SkuInfo skuInfo, final int position, boolean isProductGroup, final Category category, String listType) {
        this.hostPage = hostPage;
        this.listType = listType;
        this.tracker = hostPage.getTracker();
        productGroupTagLayout.setVisibility(View.GONE);
        // The promotion tag layout may wrap onto several lines, while the SKU tag layout below is
        // held to one line.
        productGroupTagLayout.setSingleLine(false);
        itemShaXianSelectedSkuTagLayout.setVisibility(View.GONE);
        itemShaXianSelectedSkuTagLayout.setSingleLine(true);
        itemSkuUnitTextView.setVisibility(View.INVISIBLE);
        final String skuId = skuInfo.getSku_id();
        // Read before the null check because the vendor-name click set up later shows the shop
        // link only when this URL is non-empty.
        popUrl = skuInfo.getSsuIfo() != null ? skuInfo.getSsuIfo().getPop_url() : null;
        if (skuInfo.getSsuIfo() != null) {
            final String ssuId = skuInfo.getSsuIfo().getSsu_id();
            //预约单品进度条
            final SkuInfo.AppointInfoBean appointInfoBean =skuInfo.getAppoint_info();
            // The reservation block appears only when the appointment stock is positive; otherwise
            // the branch below hides the bar, both counts and the next-reservation button.
            if(appointInfoBean != null && appointInfoBean.getAppoint_stock()>0) {
                progressBar.setVisibility(View.VISIBLE);
                int current = appointInfoBean.getSurplus_stock();
                int max = appointInfoBean.getAppoint_stock();
                // For example, a surplus of 3 out of 10 shows the bar at 3 of 10. A surplus of -1
                // or 12 hides only the bar, while both count texts are still written below.
                if (current >= 0 && current <= max) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setMax(max);
                    progressBar.setProgress(current);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                String unit = appointInfoBean.getSku_format();
                // Without this, a missing unit would print the word null after the numbers in the
                // remaining and total texts.
                if (unit == null) {
                    unit = "";
                }
                tvQuantityLeft.setText("剩余" + current + unit);
                tvQuantityLeft.setVisibility(View.VISIBLE);
                tvQuantityTotal.setText("共" + max + unit);
                tvQuantityTotal.setVisibility(View.VISIBLE);
                //下次预约按钮
                if(appointInfoBean.getAppoint_num()>1) {
                    tvReservationTag.setVisibility(View.VISIBLE);
                    tvReservationTag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ServiceLocator.getService(IKeyCustomerAgreement.class).purchaseQuantity(skuInfo.getSku_id(),appointInfoBean.getAppoint_no());
                            ClickTrackEvent eventBuilder = TrackHelper.createClickEvent(v);
                            eventBuilder.setEventKey("n.3420.8702.0");
                            eventBuilder.send();

                        }
                    });
                }else {
                    tvReservationTag.setVisibility(View.GONE);
                }
            }else {
                progressBar.setVisibility(View.GONE);
                tvQuantityLeft.setVisibility(View.GONE);
                tvQuantityTotal.setVisibility(View.GONE);
                tvReservationTag.setVisibility(View.GONE);

            }

            //营销角标
            if (skuInfo.getCmsBanner() == null) {
                ivReservationTag.setVisibility(View.GONE);
            } else {
                String url = skuInfo.getCmsBanner().getImg();
                // An empty image URL hides the corner badge just as a missing banner does, so the
                // badge only appears when there is something to load.
                if (TextUtils.isEmpty(url)) {
                    ivReservationTag.setVisibility(View.GONE);
                } else {
                    ivReservationTag.setVisibility(View.VISIBLE);
                    // With no action attached, the badge still shows and is clickable, but the
                    // click routes to an empty URL.
                    final String tagUrl = skuInfo.getCmsBanner().getAction() != null ? skuInfo.getCmsBanner().getAction().getPayload() : "";
                    ivReservationTag.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           ServiceLocator.getService(IKeyCustomerRouterCenter.class).navigateWithUrl("", tagUrl);
                        }
                    });
                    // Loads through the application instance rather than the host activity, so the
                    // request does not depend on the page's lifecycle.
                    ImageLoader2.with(MainApp.getInstance()).load(url).into(ivReservationTag);
                }
            }
            String[] labels = skuInfo.getGoods_labels();
            // Labels are joined with no separator, so labels A and B show as AB in a single text
            // view; a null or empty array hides and clears the tag.
            if (labels != null && labels.length > 0) {
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < labels.length; i++) {
                    String label = labels[i];
                    text.append(label);
                }
                tvMustGoodsTag.setText(text);
                tvMustGoodsTag.setVisibility(View.VISIBLE);
            } else {
                tvMustGoodsTag.setText("");
                tvMustGoodsTag.setVisibility(View.GONE);
            }
            // Tapping the row opens goods detail with the ssu id, sku id and list type captured at
            // bind time, then sends an event keyed goodsTrackPrefix plus the sku id. The ssu
            // position is always 0 and the sku position is the row position.
            ll_container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = goodsTrackPrefix + skuId;
                    IKeyCustomerGoods goods = ServiceLocator.getService(IKeyCustomerGoods.class);
                    goods.goodsDetailWithListType(ssuId,skuId,listType);

                    SsuInfo ssuInfo = skuInfo.getSsuIfo();
                    if (tracker != null) {
                        EventBuilder eventBuilder = tracker.createEventBuilder();
                        eventBuilder.setEventKey(content);
                        EventParams eventParams = new EventParams();
                        eventParams.putString("ssu_id", ssuInfo.getUnique_id());
                        eventParams.putInt("ssu_pos", 0);
                        eventParams.putString("sku_id", ssuInfo.getSku_id());
                        eventParams.putInt("sku_pos", position);
                        eventParams.putInt("tag", ssuInfo.getTag());
                        eventParams.putString("activity_id", ssuInfo.getBig_activity_id());
                        eventBuilder.setToPage(eventParams);
                        eventBuilder.send();
                    }
                }
            });

            // The recommend view receives the trail info and labels as they come and decides its
            // own display from them.
            itemSkuRecommendView.bindData(skuInfo.getTrail_info(), skuInfo.getLabels());
            // 商品名称
            itemShaXianSelectedSkuNameTextView.setText(skuInfo.getName());
            // 加载图片
            if (!hostPage.isPageDestroyed()) {
                // Skipped once the host page is destroyed, so no image request is started against
                // a finished activity.
                ViewUtils.loadImage(hostPage.getActivity(),itemShaXianSelectedSkuImageView,skuInfo.getImg_url(),skuInfo.getPromote_tag_pics());
            }
            // Tag 1 and tag 2 each pick a corner drawable; any other value hides the corner image.
            if (skuInfo.getTag() == 1) {
                iv_tag.setVisibility(View.VISIBLE);
                iv_tag.setImageResource(R.drawable.ic_new);
            } else if (skuInfo.getTag() == 2) {//热卖标签
                iv_tag.setVisibility(View.VISIBLE);
                iv_tag.setImageResource(R.drawable.corner_hot);
            } else {
                iv_tag.setVisibility(View.GONE);
            }

            // An empty arrival reminder hides both the badge and the reminder line; otherwise the
            // same text goes into both.
            if (TextUtils.isEmpty(skuInfo.getExpect_arrived_remind())) {
                flImmedArrived.setVisibility(View.GONE);
                tvRemindText.setVisibility(View.GONE);
            } else {
                flImmedArrived.setVisibility(View.VISIBLE);
                tvImmedArrived.setText(skuInfo.getExpect_arrived_remind());
                // Fill and stroke use the same color, so the badge is drawn as a solid rounded
                // rectangle.
                tvImmedArrived.setBackground(ViewUtils2.createShapeDrawable(getResources().getColor(R.color.delivery_tag_text), getResources().getColor(R.color.delivery_tag_text), ViewUtils.getDimen(R.dimen.mc2dp), 0));
                tvRemindText.setVisibility(View.VISIBLE);
                tvRemindText.setText(skuInfo.getExpect_arrived_remind());
            }

            // The same SsuInfo is read again here into a final local so the cart listeners created
            // below can capture it.
            final SsuInfo ssuInfo = skuInfo.getSsuIfo();
            //价格护盾
            if (1 == ssuInfo.getPrice_shield() && !TextUtils.isEmpty(ssuInfo.getShield_text())) {
                //需要显示价格护盾
                itemShaXianSelectedSkuPriceTextView.setVisibility(View.GONE);
                view_divide.setVisibility(View.GONE);
                ll_price_shield.setVisibility(View.VISIBLE);
                tv_price_shield.setText(ssuInfo.getShield_text());
                ll_price_shield.setOnClickListener(loginClickListener);
                //隐藏限购角标
                productGroupTagLayout.setVisibility(View.GONE);
                itemShaXianSelectedSkuTagLayout.setVisibility(View.GONE);
            } else {
                // Without a shield the tag layouts are made visible here, but the tag blocks below
                // can hide them again when their data is missing.
                ll_price_shield.setVisibility(View.GONE);
                itemShaXianSelectedSkuPriceTextView.setVisibility(View.VISIBLE);
                view_divide.setVisibility(View.VISIBLE);
                productGroupTagLayout.setVisibility(View.VISIBLE);
                itemShaXianSelectedSkuTagLayout.setVisibility(View.VISIBLE);
            }

            // Writes the promotion reminder into the unit text view, which bind hid at the start
            // of this call.
            CartRemindManager.bindPromotionRemind(ssuInfo, itemSkuUnitTextView);
            /**
             * 原价
             */
            if (ssuInfo.getPromote_type() != null && ssuInfo.getPromote_type().size() > 0
                    && (ssuInfo.getPromote_type().contains(2) || ssuInfo.getPromote_type().contains(4) || ssuInfo.getPromote_type().contains(12))) {
                // setFlags replaces every paint flag at once, so anti-aliasing is turned back on
                // straight after it.
                itemShaXianSelectedSkuOriginalPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                itemShaXianSelectedSkuOriginalPriceTextView.getPaint().setAntiAlias(true);

                if (skuInfo.getIs_show_weight_unit_price() == 1) {
                    itemShaXianSelectedSkuOriginalPriceTextView.setText("¥" + ssuInfo.getWeight_original_unit_price());
                } else {
                    itemShaXianSelectedSkuOriginalPriceTextView.setText("¥" + ssuInfo.getOriginal_unit_price());
                }
                itemShaXianSelectedSkuOriginalPriceTextView.setVisibility(View.VISIBLE);

            } else {
                itemShaXianSelectedSkuOriginalPriceTextView.setVisibility(View.GONE);
            }
            // Promote type 12 gets its own color for the unit price; every other case, including a
            // null list, uses the default color.
            if (ssuInfo.getPromote_type() != null && ssuInfo.getPromote_type().size() > 0 && ssuInfo.getPromote_type().contains(12)) {
                itemShaXianSelectedSkuPriceUnitTextView.setTextColor(Color.parseColor("#E49B15"));
            } else {
                itemShaXianSelectedSkuPriceUnitTextView.setTextColor(Color.parseColor("#FF6F14"));
            }
            //价格
            itemShaXianSelectedSkuPriceTextView.setTextColor(context.getResources().getColor(R.color.font_color));

            if (ssuInfo.getPromotion_remind_info() != null && ssuInfo.getPromotion_remind_info().getTags_list() != null) {
                // Copies the divider's visibility, so when the price shield has hidden the divider
                // the promotion tags stay hidden too.
                productGroupTagLayout.setVisibility(view_divide.getVisibility());
                // Old tag views are removed first because this view is reused across rows;
                // otherwise tags from earlier binds would pile up.
                productGroupTagLayout.removeAllViews();
                // Tags with empty text are skipped, and missing colors fall back to white through
                // parseColor.
                for (PromotionTag t : ssuInfo.getPromotion_remind_info().getTags_list()) {
                    if (!TextUtils.isEmpty(t.getTag())) {
                        View tagView = ViewUtils2.createTagView(context, ViewUtils.getDimen(R.dimen.mc15dp), ViewUtils.getDimen(R.dimen.mc5dp), ViewUtils.getDimen(R.dimen.mc3dp), t.getTag(),
                                ViewUtils.parseColor(t.getText_color(), R.color.white), ViewUtils.getDimen(R.dimen.text_size_10sp),
                                ViewUtils.parseColor(t.getFrame_color(), R.color.white), ViewUtils.parseColor(t.getBackground_color(), R.color.white), DensityUtils.dpToPx(context, t.getCorner_radius()), 1);
                        productGroupTagLayout.addView(tagView);
                    }
                }
            } else {
                productGroupTagLayout.setVisibility(View.GONE);
            }

            // SKU-level tags follow the same pattern but also skip null entries; an empty or null
            // list hides the layout, even if the shield branch above made it visible.
            if (skuInfo.getTags_list() != null && skuInfo.getTags_list().size() > 0) {
                itemShaXianSelectedSkuTagLayout.setVisibility(View.VISIBLE);
                itemShaXianSelectedSkuTagLayout.removeAllViews();
                for (int i = 0; i < skuInfo.getTags_list().size(); i++) {
                    PromotionTag t = skuInfo.getTags_list().get(i);
                    if (t != null && !TextUtils.isEmpty(t.getTag())) {
                        View tagView = ViewUtils2.createTagView(context, ViewUtils.getDimen(R.dimen.mc15dp), ViewUtils.getDimen(R.dimen.mc5dp), ViewUtils.getDimen(R.dimen.mc3dp), t.getTag(),
                                ViewUtils.parseColor(t.getText_color(), R.color.white), ViewUtils.getDimen(R.dimen.text_size_10sp),
                                ViewUtils.parseColor(t.getFrame_color(), R.color.white), ViewUtils.parseColor(t.getBackground_color(), R.color.white), DensityUtils.dpToPx(context, t.getCorner_radius()), 1);
                        itemShaXianSelectedSkuTagLayout.addView(tagView);
                    }
                }
            } else {
                itemShaXianSelectedSkuTagLayout.setVisibility(View.GONE);
            }

            UserSp userMgr = ServiceLocator2.getService(MainApp.getInstance(), UserSp.class);
            // The vendor name is shown only to logged-in users and only when a short name exists.
            if (!TextUtils.isEmpty(ssuInfo.getPop_short_name()) && userMgr.isLogined().get()) {
                // 供货商
                itemShaXianProductGroupVendorNameTextView.setText(ssuInfo.getPop_short_name() + " 进店");
                itemShaXianProductGroupVendorNameTextView.setVisibility(View.VISIBLE);
                // With a shop URL the name opens the shop; without one the listener is cleared and
                // the view made non-clickable, so a reused row cannot keep an old shop link.
                if (!TextUtils.isEmpty(popUrl)) {
                    itemShaXianProductGroupVendorNameTextView.setOnClickListener(view -> openShop(ssuInfo, position, view));
                } else {
                    itemShaXianProductGroupVendorNameTextView.setOnClickListener(null);
                    itemShaXianProductGroupVendorNameTextView.setClickable(false);
                }
            } else {
                itemShaXianProductGroupVendorNameTextView.setVisibility(View.GONE);
            }
            // 绑定价格
            PriceBinder.bindPrice(itemShaXianSelectedSkuPriceTextView, ssuInfo);
            //单价
            String s = "¥" + skuInfo.getSsuIfo().getUnit_price() + "/" + skuInfo.getSsuIfo().getPrice_unit();
            //约
            String weitghString = "约¥" + skuInfo.getSsuIfo().getWeight_unit_price() + "/" + skuInfo.getSsuIfo().getWeight_price_unit();
            if (skuInfo.getSsuIfo().getIs_show_weight_unit_price() == 1) {
                itemShaXianSelectedSkuPriceUnitTextView.setText(formatPriceText(weitghString));
            } else {
                itemShaXianSelectedSkuPriceUnitTextView.setText(formatPriceText(s));
            }
            // 绑定副标题
            PriceBinder.bindSubPrice(tv_selected_active_sku_specifications, ssuInfo);
            // 购物车
            tv_selected_goods_nums.setVisibility(View.VISIBLE);
            tv_selected_goods_nums.setText("");
            productListItemStatusTextView.setTextColor(context.getResources().getColor(R.color.font_gray));
            //设置加减按钮
            groupShoppingCartOperationView.useAlternateLayout();

            // A null status takes the default branch, which shows the cart area. Otherwise
            // goods_status picks which parts of the cart area stay visible and which status text
            // is shown.
            StatusRemindInfo statusRemindInfo = cartManager.resolveStatusRemindInfo(ssuInfo);
            if (statusRemindInfo == null) {
                // Passes true only once the cart count reaches 99999. For example, 5 in the cart
                // passes false and 99999 passes true.
                if (CartRemindManager.getGoodsNum(ssuInfo.getSsu_id()) >= 99999) {
                    groupShoppingCartOperationView.setAddEnabled(true);
                } else {
                    groupShoppingCartOperationView.setAddEnabled(false);
                }
                llProductListCart.setVisibility(View.VISIBLE);
                groupShoppingCartOperationView.setVisibility(View.VISIBLE);
                productListItemStatusTextView.setVisibility(View.GONE);
            }else {
                switch(statusRemindInfo.getGoods_status()) {
                    case 1:
                        cartManager.bindStockRemind(ssuInfo,tv_selected_goods_nums,null);
                        // The flag is true only when a limit exists and the count has reached it.
                        // For example, a limit of 5 with 5 in the cart passes true, and -1 means
                        // there is no limit, so false is passed.
                        if(statusRemindInfo.getAvailable_amount() != -1 && CartRemindManager.getGoodsNum(ssuInfo.getSsu_id()) >= statusRemindInfo.getAvailable_amount()) {
                            groupShoppingCartOperationView.setAddEnabled(true);
                        }else{
                            groupShoppingCartOperationView.setAddEnabled(false);
                        }
                        llProductListCart.setVisibility(View.VISIBLE);
                        groupShoppingCartOperationView.setVisibility(View.VISIBLE);
                        productListItemStatusTextView.setVisibility(View.GONE);
                        break;

                    // These four statuses hide the cart area and show the no-buy time text; the
                    // operation view's own visibility is left as it was.
                    case 0:
                    case 2:
                    case 4:
                    case 5:
                        llProductListCart.setVisibility(View.GONE);
                        productListItemStatusTextView.setText(statusRemindInfo.getNo_buy_time_show());
                        productListItemStatusTextView.setVisibility(View.VISIBLE);
                        break;

                    // Status 3 hides both the cart area and the operation view itself, and shows
                    // the status name.
                    case 3:
                        llProductListCart.setVisibility(View.GONE);
                        groupShoppingCartOperationView.setVisibility(View.GONE);
                        productListItemStatusTextView.setText(statusRemindInfo.getStatus_show_name());
                        productListItemStatusTextView.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        llProductListCart.setVisibility(View.GONE);
                        productListItemStatusTextView.setText(statusRemindInfo.getStatus_show_name());
                        productListItemStatusTextView.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        llProductListCart.setVisibility(View.GONE);
                        productListItemStatusTextView.setText(statusRemindInfo.getStatus_show_name());
                        productListItemStatusTextView.setVisibility(View.VISIBLE);
                        break;
                    // Status 9 hides only the operation view and leaves the cart area's visibility
                    // as it was.
                    case 9:
                        groupShoppingCartOperationView.setVisibility(View.GONE);
                        productListItemStatusTextView.setText(statusRemindInfo.getNo_buy_time_show());
                        productListItemStatusTextView.setVisibility(View.VISIBLE);
                        break;
                    case 101:
                        llProductListCart.setVisibility(View.GONE);
                        productListItemStatusTextView.setText(statusRemindInfo.getStatus_show_name());
                        productListItemStatusTextView.setVisibility(View.VISIBLE);
                        break;
                    // Statuses 200 and 201 show fixed labels from this code instead of server
                    // text.
                    case 200:
                        llProductListCart.setVisibility(View.GONE);
                        productListItemStatusTextView.setText("待补货");
                        productListItemStatusTextView.setVisibility(View.VISIBLE);
                        break;
                    case 201:
                        llProductListCart.setVisibility(View.GONE);
                        productListItemStatusTextView.setText("已售完");
                        productListItemStatusTextView.setVisibility(View.VISIBLE);
                        break;

                }
            }
            // Runs after the switch, so it gets the last say over the status text view.
            cartManager.bindGoodsStatus(hostPage,ssuInfo,productListItemStatusTextView);
            groupShoppingCartOperationView.setNum(CartRemindManager.getGoodsNum(ssuInfo.getSsu_id()));
            // A positive count forces the cart area visible again even when the status switch hid
            // it; for example, status 3 with 2 items in the cart still shows the cart area.
            if (CartRemindManager.getGoodsNum(ssuInfo.getSsu_id()) > 0) {
                llProductListCart.setVisibility(View.VISIBLE);
                tv_selected_goods_nums.setVisibility(View.VISIBLE);
            } else {
                tv_selected_goods_nums.setVisibility(View.GONE);
            }

            // Fills the purchase-limit line from the cart manager's data for this ssu id.
            cartManager.bindRemindText(ssuInfo.getSsu_id(), tv_selected_active_sku_limit);

            // Each tap first sends its own event through a new PopTracker, separate from
            // this.tracker, and then runs the cart action.
            groupShoppingCartOperationView.setOnShoppingCartOperationClickListener(new ShoppingCartOperationView.OnShoppingCartOperationClickListener() {
                @Override
                public void onPlusClick(View v) {
                    PopTracker tracker = new PopTracker(3420, "https://shop.example/category", false);
                    EventBuilder eventBuilder = tracker.createEventBuilder();
                    eventBuilder.setEventKey("n.3420.6876.0");
                    EventParams eventParams = new EventParams();
                    eventParams.putString("ssu_id", ssuInfo.getSsu_id());
                    eventBuilder.setToPage(eventParams);
                    eventBuilder.send();
                    // The plus button is passed on as the start view of the add-to-cart animation.
                    increaseCart(groupShoppingCartOperationView.plusButton, ssuInfo, position, 0, skuInfo, category);
                }

                @Override
                public void onNumberClick(View v) {
                    PopTracker tracker = new PopTracker(3420, "https://shop.example/category", false);
                    EventBuilder eventBuilder = tracker.createEventBuilder();
                    eventBuilder.setEventKey("n.3420.6878.0");
                    EventParams eventParams = new EventParams();
                    eventParams.putString("ssu_id", ssuInfo.getSsu_id());
                    eventBuilder.setToPage(eventParams);
                    eventBuilder.send();
                    // The picker opens with the current cart count; the chosen value comes back
                    // through onConfirm on this view.
                    NumberPickerDialog<SsuInfo> dialog = new NumberPickerDialog<>(context, GroupSkuView.this, ssuInfo, CartRemindManager.getGoodsNum(ssuInfo.getSsu_id()));
                    dialog.showAtLocation(GroupSkuView.this, Gravity.NO_GRAVITY, 0, 0);
                }

                @Override
                public void onMinusClick(View v) {
                    PopTracker tracker = new PopTracker(3420, "https://shop.example/category", false);
                    EventBuilder eventBuilder = tracker.createEventBuilder();
                    eventBuilder.setEventKey("n.3420.6877.0");
                    EventParams eventParams = new EventParams();
                    eventParams.putString("ssu_id", ssuInfo.getSsu_id());
                    eventBuilder.setToPage(eventParams);
                    eventBuilder.send();
                    decreaseCart(ssuInfo, position, 0, skuInfo, category);
                }

            });
        }
    }

    /**
     * Set on every bind that has an SsuInfo; openShop navigates to whatever value the latest bind
     * left here.
     */
    public String popUrl;

    /**
     * Navigation runs first and does not depend on the tracker; the event is sent only when bind
     * stored a non-null tracker.
     */
    private void openShop(SsuInfo ssuInfo, int position, View v) {
       ServiceLocator.getService(IKeyCustomerRouterCenter.class).navigateWithUrl(popUrl);
        PopTracker tracker = this.tracker;
        if (tracker != null) {
            EventBuilder eventBuilder = tracker.createEventBuilder();
            eventBuilder.setEventKey("n.7.1434."+ssuInfo.getUnique_id());
            EventParams eventParams = new EventParams();
            eventParams.putString("ssu_id", ssuInfo.getUnique_id());
            eventParams.putInt("ssu_pos", 0);
            eventParams.putString("sku_id", ssuInfo.getSku_id());
            eventParams.putInt("sku_pos", position);
            eventParams.putInt("tag", ssuInfo.getTag());
            eventParams.putString("activity_id", ssuInfo.getBig_activity_id());
            eventBuilder.setToPage(eventParams);
            eventBuilder.send();
        }
    }
    /**
     * 格式化价格文案，缩小最后一个“/”之后的部分
     *
     * @param bindString 价格文案
     * @return 带样式的价格文案
     */
    public final SpannableString formatPriceText(String bindString) {
        // Shrinks the text from the last slash to the end to 87% size. For example, in ¥3/kg the
        // /kg part is reduced; text with no slash is returned unstyled.
        SpannableString richText = new SpannableString(bindString);
        if (bindString.contains("/")) {
            richText.setSpan(new RelativeSizeSpan(0.87f),
                bindString.lastIndexOf("/"),
                bindString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        return richText;
    }

    /**
     * Returns the view most recently stored by setAddGoodview, or null if increaseCart has never
     * run.
     */
    public View getAddGoodview() {
        return addGoodView;
    }

    /**
     * 购物车减数量
     */
    public final void decreaseCart(SsuInfo ssuInfo, int position, int sub_position, SkuInfo skuInfo, Category category) {
        // The new count is the current count minus one, capped at 999. For example, 5 in the cart
        // becomes an item with 4, and 1200 becomes 999.
        int nums = CartRemindManager.getGoodsNum(ssuInfo.getSsu_id());
        nums--;
        if (nums > 999) {
            nums = 999;
        }
        // The event is sent before the cart changes, so it is recorded whatever clampItemNum then
        // does.
        if (tracker != null) {
            String actionId = decreaseTrackPrefix + ssuInfo.getUnique_id();
            EventBuilder eventBuilder = tracker.createEventBuilder();
            eventBuilder.setEventKey(actionId);
            EventParams eventParams = new EventParams();
            eventParams.putString("ssu_id", ssuInfo.getUnique_id());
            eventParams.putInt("ssu_pos", sub_position);
            eventParams.putString("sku_id", ssuInfo.getSku_id());
            eventParams.putInt("sku_pos", position);
            eventParams.putInt("tag", ssuInfo.getTag());
            eventParams.putString("activity_id", ssuInfo.getBig_activity_id());
            eventBuilder.setToPage(eventParams);
            eventBuilder.send();
        }
        // The cart manager receives the target count, not a delta.
        ShoppingCartItem shoppingCartItem = new ShoppingCartItem(nums, ssuInfo, listType);
        cartManager.clampItemNum(shoppingCartItem);
    }

    /*
     * 购物车加数量
     * */
    public final void increaseCart(View v, final SsuInfo ssuInfo, int position, int sub_position, SkuInfo skuInfo, Category category) {
        setAddGoodview(v);
        if (tracker != null) {
            String actionId = addTrackPrefix + ssuInfo.getUnique_id();
            EventBuilder eventBuilder = tracker.createEventBuilder();
            eventBuilder.setEventKey(actionId);
            EventParams eventParams = new EventParams();
            eventParams.putString("ssu_id", ssuInfo.getUnique_id());
            eventParams.putInt("ssu_pos", sub_position);
            eventParams.putString("sku_id", ssuInfo.getSku_id());
            eventParams.putInt("sku_pos", position);
            eventParams.putInt("tag", ssuInfo.getTag());
            eventParams.putString("activity_id", ssuInfo.getBig_activity_id());
            eventBuilder.setToPage(eventParams);
            eventBuilder.send();
        }

        if (!MainApp.getInstance().getUserSp().isLogined().get()) {
            IKeyCustomerLogin loginService = ServiceLocator.getService(IKeyCustomerLogin.class);
            loginService.login();
            return;
        }
        // The target count is the current count plus one, e.g. 2 in the cart asks for 3.
        int nums = CartRemindManager.getGoodsNum(ssuInfo.getSsu_id());
        nums++;
        ShoppingCartItem shoppingCartItem = new ShoppingCartItem(nums, ssuInfo, listType);
        // The animation plays only when the cart manager accepts the item.
        if (cartManager.tryAddItem(shoppingCartItem)) {
            // The location stays at 0,0 unless the host is a MainBaseActivity and a cart view is
            // registered, in which case it holds that cart view's position in the window.
            int startLocation[] = new int[2];
            if (hostPage.getActivity() instanceof MainBaseActivity) {
                if (WindowLocation.getCartView() != null) {
                    WindowLocation.getCartView().getLocationInWindow(startLocation);
                }
            }
            CartAnimationUtils.playAddAnimation(getAddGoodview(), hostPage.getActivity(), startLocation);
        }
    }

    public void setAddGoodview(View addGoodView) {
        this.addGoodView = addGoodView;
    }

    /**
     * 定义点击登录事件
     */
    public OnClickListener loginClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            IKeyCustomerLogin loginService = ServiceLocator.getService(IKeyCustomerLogin.class);
            loginService.login();
        }
    };

    @Override
    public void onConfirm(NumberPickerDialog currentDialog, SsuInfo ssuInfo, int num) {
        int max = 99999;
        if (ssuInfo != null && ssuInfo.getStatus_remind_info() != null && ssuInfo.getStatus_remind_info() != null) {
            if (ssuInfo.getStatus_remind_info().getAvailable_amount() > 0 && ssuInfo.getStatus_remind_info().getAvailable_amount() <= 99999) {
                max = ssuInfo.getStatus_remind_info().getAvailable_amount();
            }
        }
        if (num > max) {
            hostPage.showMessage(hostPage.getActivity().getString(R.string.max_purchase_quantity_reached));
            return;
        }
        ShoppingCartItem shoppingCartItem = new ShoppingCartItem(num, ssuInfo, listType);
        int nums = CartRemindManager.getGoodsNum(ssuInfo.getSsu_id());
        if (nums > num) {
            cartManager.clampItemNum(shoppingCartItem);
            currentDialog.dismiss();
        } else if (nums < num) {
            if (cartManager.tryAddItem(shoppingCartItem)) {
                currentDialog.dismiss();
            }
        } else if (nums == num) {
            currentDialog.dismiss();
        }
    }

    @Override
    public void onCancelClick() {

    }
}
