/*
 * Renders one goods row in a search result list and turns taps on it into cart changes. createView
 * inflates the row once and caches its child views and fixed listeners. onBind is then called for
 * each row with a ComboHolderData; it fills the price, tag, status, store, gift and deposit views
 * and stores the item, cart widget and host activity that the click handlers read later. Plus,
 * minus, quick-add and the number dialog's onConfirm each build a ShoppingCartItem holding the new
 * quantity and pass it, together with the row position, to the CartRemindManager singleton. Those
 * handlers use whatever position setPosition last stored, which is -1 until it is first called.
 */
package com.telbevik.keycustomer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.domain.GoodsBaseInfo;
import com.telbevik.keycustomer.domain.PromotionRemindInfo;
import com.telbevik.keycustomer.domain.PromotionTag;
import com.telbevik.keycustomer.domain.ShoppingCartItem;
import com.telbevik.keycustomer.domain.StatusRemindInfo;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;
import com.telbevik.keycustomer.ui.search.SearchActivity;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;
import com.telbevik.keycustomer.view.AutoLinefeedLayout;
import com.telbevik.keycustomer.view.widget.BottomCartInfoWidget;
import com.telbevik.keycustomer.view.widget.ShoppingCartOperationView;

import java.util.List;

/**
 * Registers as the cart operation view's listener, the number dialog's input listener and the
 * click listener for the row and login label, so every event from the row comes back to this
 * holder.
 */
public class SearchGoodsItemView extends BaseViewHolder2<ComboHolderData> implements ShoppingCartOperationView.OnShoppingCartOperationClickListener, NumberPickerDialog.NumberInputListener<CartGoodsItem>, View.OnClickListener {
    /**
     * Replaced in onBind only when the host is a SearchActivity; tracking and detail navigation
     * check its type again before acting.
     */
    public BaseActivity activity;
    /**
     * Item from the most recent onBind; every handler reads its SSU id and stock info, so handlers
     * depend on onBind having run first.
     */
    public CartGoodsItem cartGoodsItem;
    /**
     * Bottom cart widget taken from the bound data; its badge is where the plus animation ends,
     * and the number dialog is shown over it.
     */
    public BottomCartInfoWidget cartWidget;
    public TextView cartCountText;
    public View bottomDivider;
    public View spacerView;
    public LinearLayout giftBlock;
    public LinearLayout giftListLayout;
    public LinearLayout goodsContainer;
    public TextView loginText;
    public TextView mainPriceText;
    public TextView subPriceText;
    public TextView stockRemindText;
    public TextView strikePriceText;
    public TextView depositText;
    public TextView priceText;
    public TextView promoPrefixText;
    public TextView promotionRemindText;
    public PageInfo pageInfo;
    public TextView quickAddText;
    public ImageView pictureView;
    /**
     * Row index passed with every cart change; -1 until setPosition is called.
     */
    public int position = -1;
    /**
     * Store page link read in onBind; the store label gets a click listener only when this is
     * non-empty.
     */
    public String popUrl;
    public ViewGroup operationContainer;
    public ShoppingCartOperationView operationView;
    public RelativeLayout operationLayout;
    public TextView soldOutText;
    public TextView storeText;
    public TextView statusText;
    public AutoLinefeedLayout promotionTagLayout;
    public AutoLinefeedLayout tagsLayout;
    public LinearLayout titleTagLayout;
    public TextView expectArrivalText;

    public SearchGoodsItemView(Context context) {
        super(context);
    }

    /**
     * Empty: cancelling the number dialog leaves the cart untouched.
     */
    public void onCancelClick() {
    }

    @Override
    public void onNumberClick(View view) {
        // Seeds the picker with the current cart count for this SSU; the number the user picks
        // comes back through onConfirm.
        new NumberPickerDialog(this.activity, this, this.cartGoodsItem, CartRemindManager.getInstance().getItemNum(this.cartGoodsItem.getSsuId())).showAtLocation(this.cartWidget, 0, 0, 0);
    }

    @Override
    public void onPlusClick(View view) {
        CartRemindManager instance = CartRemindManager.getInstance();
        BaseActivity baseActivity = this.activity;
        if (baseActivity instanceof SearchActivity) {
            CartViewUtils.trackSearchClick(baseActivity, "n.3461.7258.", this.cartGoodsItem, 0, getSearchKeyword(), getSourceId());
        }
        ShoppingCartItem cartItem = new ShoppingCartItem(CartRemindManager.getItemNum(this.cartGoodsItem.getSsuId()) + 1, this.cartGoodsItem, "2");
        int[] location = new int[2];
        // Reads the badge's window position before the add, so the flying view knows where to
        // land.
        this.cartWidget.getBadgeView().getLocationInWindow(location);
        // The fly-to-cart animation and the badge bounce run only when tryAddItemAt returns true,
        // so a refused add shows no motion.
        if (instance.tryAddItemAt(cartItem, this.position)) {
            AnimationHelper.flyToCart(this.operationView.plusButton, this.activity, location, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    SearchGoodsItemView.this.cartWidget.playBounceAnimation();
                }
            });
        }
    }

    @Override
    public void onMinusClick(View view) {
        CartRemindManager instance = CartRemindManager.getInstance();
        BaseActivity baseActivity = this.activity;
        if (baseActivity instanceof SearchActivity) {
            CartViewUtils.trackSearchClick(baseActivity, "n.3461.7259.", this.cartGoodsItem, 0, getSearchKeyword(), getSourceId());
        }
        ShoppingCartItem cartItem = new ShoppingCartItem(CartRemindManager.getItemNum(this.cartGoodsItem.getSsuId()) - 1, this.cartGoodsItem, "2");
        int[] location = new int[2];
        this.cartWidget.getBadgeView().getLocationInWindow(location);
        instance.updatePositionAndClamp(cartItem, this.position);
    }

    @Override
    public View createView(Context context) {
        View v = ViewUtils2.inflate(2131558965);
        this.goodsContainer = (LinearLayout) findView(v, R.id.ll_good_item_container);
        this.priceText = (TextView) findView(v, R.id.tv_goods_price);
        this.promoPrefixText = (TextView) findView(v, R.id.tv_promo_prefix);
        this.mainPriceText = (TextView) findView(v, R.id.tv_goods_price_main);
        this.subPriceText = (TextView) findView(v, R.id.tv_goods_price_sub);
        this.strikePriceText = (TextView) findView(v, R.id.tv_goods_original_price);
        this.stockRemindText = (TextView) findView(v, R.id.tv_goods_stock_remind);
        this.promotionTagLayout = (AutoLinefeedLayout) findView(v, R.id.promotion_tag_layout);
        this.promotionRemindText = (TextView) findView(v, R.id.tv_promotion_remind);
        this.operationView = (ShoppingCartOperationView) findView(v, R.id.shopping_cart_operation);
        this.operationView.useAlternateLayout();
        this.operationContainer = (ViewGroup) findView(v, R.id.rl_operation_container);
        this.cartCountText = (TextView) findView(v, R.id.tv_cart_count);
        this.soldOutText = (TextView) findView(v, R.id.tv_sold_out_label);
        this.quickAddText = (TextView) findView(v, R.id.tv_quick_add_label);
        this.storeText = (TextView) findView(v, R.id.tv_store_info);
        this.statusText = (TextView) findView(v, R.id.tv_status);
        this.pictureView = (ImageView) findView(v, R.id.iv_goods_picture);
        this.giftBlock = (LinearLayout) findView(v, R.id.top_ll_gift_info);
        this.giftListLayout = (LinearLayout) findView(v, R.id.top_gift_info_list_layout);
        this.loginText = (TextView) findView(v, R.id.tv_login);
        this.operationLayout = (RelativeLayout) findView(v, R.id.rl_operation_view);
        this.depositText = (TextView) findView(v, R.id.tv_package_price_msg);
        this.bottomDivider = findView(v, R.id.v_splitter_line);
        this.spacerView = findView(v, R.id.view_search_goods_list_name);
        this.tagsLayout = (AutoLinefeedLayout) findView(v, R.id.autoLinefeedLayout);
        this.tagsLayout.setSingleLine(true);
        // Listeners set here live for the whole life of the view; onBind only adds the ones that
        // depend on the bound item.
        this.operationView.setOnShoppingCartOperationClickListener(this);
        this.goodsContainer.setOnClickListener(this);
        this.loginText.setOnClickListener(this);
        // 8 is View.GONE: optional blocks start hidden, and onBind shows each one only when the
        // bound data calls for it.
        this.giftBlock.setVisibility(8);
        this.statusText.setVisibility(8);
        this.promoPrefixText.setVisibility(8);
        this.loginText.setVisibility(8);
        this.soldOutText.setVisibility(8);
        this.depositText.setVisibility(8);
        this.promotionTagLayout.setVisibility(8);
        this.promotionTagLayout.setSingleLine(true);
        this.quickAddText.setVisibility(8);
        this.titleTagLayout = (LinearLayout) findView(v, R.id.ll_title_tag);
        this.expectArrivalText = (TextView) findView(v, R.id.tv_expect_arrival);
        this.expectArrivalText.setVisibility(8);
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_picture:
            case R.id.ll_good_item_container:
            case R.id.title_container:
                BaseActivity activity2 = this.activity;
                if (activity2 instanceof SearchActivity) {
                    CartViewUtils.trackSearchClick((SearchActivity) activity2, "n.15.280.", this.cartGoodsItem, 1, getSearchKeyword(), getSourceId());
                    ((IKeyCustomerGoods) ServiceLocator.getService(IKeyCustomerGoods.class)).goodsDetailWithListType(this.cartGoodsItem.getSsuId(), this.cartGoodsItem.getSkuId(), "2");
                    return;
                }
                return;
            case R.id.tv_login:
                ((IKeyCustomerLogin) ServiceLocator.getService(IKeyCustomerLogin.class)).login();
                return;
            default:
                return;
        }
    }

    public final String getSearchKeyword() {
        BaseActivity baseActivity = this.activity;
        // Falls back to an empty string outside search, so tracking calls always receive a
        // non-null keyword.
        return baseActivity instanceof SearchActivity ? ((SearchActivity) baseActivity).getCurrentKeyWord() : "";
    }

    public final int getSourceId() {
        BaseActivity baseActivity = this.activity;
        if (baseActivity instanceof SearchActivity) {
            return ((SearchActivity) baseActivity).getCurrentSourceId();
        }
        // Outside search the source id is reported as 0.
        return 0;
    }

    public final TextView createGiftTextView() {
        // Builds a single-line label with a leading drawable, 12 dip text (unit 1 is dip),
        // ellipsis at the end, wrap-content size and a 2 dp top margin; the margin is set on the
        // same params object after it is attached.
        TextView tv = new TextView(MainApp.getInstance());
        tv.setCompoundDrawablePadding(DensityUtils2.dpToPx(MainApp.getInstance(), 3.0f));
        tv.setTextSize(1, 12.0f);
        tv.setTextColor(-6710887);
        tv.setCompoundDrawablesWithIntrinsicBounds(2131231742, 0, 0, 0);
        tv.setLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        tv.setLayoutParams(lp);
        lp.topMargin = DensityUtils2.dpToPx(MainApp.getInstance(), 2.0f);
        return tv;
    }

    @Override
    public void onConfirm(NumberPickerDialog dialog, CartGoodsItem item, int newNum) {
        // Caps the request at the available amount only when it lies in 1..99999; otherwise the
        // cap is 99999. With 50 available, picking 60 shows a toast and returns before dismiss, so
        // the dialog stays open.
        int maxValue = (item == null || item.getStatus_remind_info() == null || item.getStatus_remind_info() == null || item.getStatus_remind_info().getAvailable_amount() <= 0 || item.getStatus_remind_info().getAvailable_amount() > 99999) ? 99999 : item.getStatus_remind_info().getAvailable_amount();
        if (newNum > maxValue) {
            DialogHelper.showToastText(ViewUtils2.getString(2131886509));
            return;
        }
        // Catches limits the cap skips: with an available amount of 0, picking 5 passes the 99999
        // cap but fails here and shows the item's own out-of-stock message. An amount of -1 skips
        // this check.
        if(item != null && item.getStatus_remind_info() != null
                && item.getStatus_remind_info().getAvailable_amount() != -1
                && newNum > item.getStatus_remind_info().getAvailable_amount()){
            DialogHelper.showToastText(item.getStatus_remind_info().getOut_available_amount_remind());
            return;
        }
        // The direction of the change picks the call: 3 to 5 adds, 5 to 3 updates, and an equal
        // number changes nothing but still closes the dialog.
        int originalNum = item != null ? CartRemindManager.getInstance().getItemNum(item.getSsuId()) : 0;
        ShoppingCartItem cartItem = new ShoppingCartItem(newNum, item, "2");
        if (originalNum < newNum) {
            CartRemindManager.getInstance().tryAddItemAt(cartItem, this.position);
        } else if (originalNum > newNum) {
            CartRemindManager.getInstance().updatePositionAndClamp(cartItem, this.position);
        }
        dialog.dismiss();
    }

    @Override
    public void onBind(RenderContext context, Activity activity, ComboHolderData data) {
        // The page info that tracking uses is created only here, for a SearchActivity host; the
        // referrer lookup on the next line reads both fields.
        if (activity instanceof SearchActivity) {
            this.activity = (SearchActivity) activity;
            this.pageInfo = new PageInfo(3461, "https://shop.example/search", false);
        }
        this.pageInfo.referrer = this.activity.getReferrer();
        // Hidden first; bindPromotionTags shows it again only when tag views are added.
        this.promotionTagLayout.setVisibility(8);
        this.cartWidget = data.getCartWidget();
        this.cartGoodsItem = data.getGoodsItem();
        this.popUrl = this.cartGoodsItem.getGoodsBaseInfo().getPop_url();
        // Logged-out users see the tip text in the login label and a zero count; stock, deposit,
        // count and store are hidden, and the early return skips all price, tag, status and gift
        // binding.
        if (!((Boolean) MainApp.getInstance().getUserSp().isLogined().get()).booleanValue()) {
            this.operationView.setVisibility(0);
            this.loginText.setVisibility(0);
            this.loginText.setText(this.cartGoodsItem.getTipText());
            this.stockRemindText.setVisibility(8);
            this.depositText.setVisibility(8);
            this.cartCountText.setVisibility(8);
            this.storeText.setVisibility(8);
            this.operationView.setNum(0);
            return;
        }
        // The tag layout is cleared and refilled with one view per tag, skipping null tags and
        // tags with empty text; in both branches its visibility ends as GONE.
        if (this.cartGoodsItem.getTagList() == null || this.cartGoodsItem.getTagList().size() <= 0) {
            this.tagsLayout.setVisibility(8);
        } else {
            this.tagsLayout.setVisibility(8);
            this.tagsLayout.removeAllViews();
            for (int i = 0; i < this.cartGoodsItem.getTagList().size(); i++) {
                PromotionTag promotionTag = this.cartGoodsItem.getTagList().get(i);
                if (promotionTag != null && !TextUtils.isEmpty(promotionTag.getTag())) {
                    this.tagsLayout.addView(ViewUtils2.createTagView(this.tagsLayout.getContext(), ViewUtils2.getDimenPx((int) R.dimen.mc15dp), ViewUtils2.getDimenPx((int) R.dimen.mc5dp), ViewUtils2.getDimenPx((int) R.dimen.mc3dp), promotionTag.getTag(), ViewUtils2.getColorOrDefault(promotionTag.getText_color(), (int) R.color.color_262626), ViewUtils2.getDimenPx((int) R.dimen.text_size_10sp), ViewUtils2.getColorOrDefault(promotionTag.getFrame_color(), (int) R.color.transparent_bg), ViewUtils2.getColorOrDefault(promotionTag.getBackground_color(), (int) R.color.transparent_bg), DensityUtils.dpToPx(this.tagsLayout.getContext(), (float) promotionTag.getCorner_radius()), 1));
                }
            }
        }
        if (this.cartGoodsItem.getItemType() != "2") {
            CartViewUtils.trackExpose(this.pictureView, this.cartGoodsItem.getImageUrl(), false);
        }
        CartRemindManager cartManageInstance = CartRemindManager.getInstance();
        // Count at bind time by SSU id; the quick-add label below appears only while this is 0.
        int cartNumber = CartRemindManager.getItemNum(this.cartGoodsItem.getSsuId());
        // Tip show type 1 uses INVISIBLE (4), so the operation area keeps its space while the
        // login label shows the tip text.
        if (this.cartGoodsItem.getTipShowType() == 1) {
            this.operationLayout.setVisibility(4);
            this.loginText.setVisibility(0);
            this.loginText.setText(this.cartGoodsItem.getTipText());
        } else {
            this.operationLayout.setVisibility(0);
            this.loginText.setVisibility(8);
        }
        // Sale status 2 shows the sold-out label and hides both the cart controls and the status
        // text.
        if (this.cartGoodsItem.getSaleStatus() == 2) {
            this.soldOutText.setVisibility(0);
            this.operationContainer.setVisibility(8);
            this.statusText.setVisibility(8);
            expectArrivalText.setVisibility(View.GONE);
        } else {
            this.soldOutText.setVisibility(8);
            // Goods status picks the label: 7 shows the server's status name; 3 shows the
            // arrival-notice button; 1 shows no status and keeps normal buying; any other value
            // shows the no-buy-time text in the plain style.
            StatusRemindInfo statusRemindInfo = cartManageInstance.resolveStatusRemindInfo(this.cartGoodsItem);
            boolean isStatusRebackShow = false;
            String statusShowText = "";
            if (statusRemindInfo != null) {
                if (statusRemindInfo.getGoods_status() == 7) {
                    statusShowText = statusRemindInfo.getStatus_show_name();
                    isStatusRebackShow = true;
                } else if (statusRemindInfo.getGoods_status() == 3) {
                    statusShowText = "到货提醒";
                    isStatusRebackShow = true;
                    // Counts as subscribed when either the server flag is 1 or the manager
                    // recorded a notice for this unique id, so a subscription made in this session
                    // shows before any refresh.
                    if (statusRemindInfo.getArrived_notice_status() == 1 || cartManageInstance.isArrivalNoticed(this.cartGoodsItem.getUnique_id())) {
                        isStatusRebackShow = true;
                        statusShowText = "已订阅";
                        applyStatusStyle(2, this.statusText);
                    } else {
                        applyStatusStyle(1, this.statusText);
                        // The goods id and activity are stored as view tags so the shared notice
                        // listener can act for whichever row was tapped.
                        this.statusText.setTag(R.id.notice_goods_id, this.cartGoodsItem.getUnique_id());
                        this.statusText.setTag(R.id.notice_goods_activity, this.activity);
                        this.statusText.setOnClickListener(cartManageInstance.getNoticeClickListener());
                    }
                } else if (statusRemindInfo.getGoods_status() != 1) {
                    statusShowText = statusRemindInfo.getNo_buy_time_show();
                    isStatusRebackShow = true;
                    applyStatusStyle(0, this.statusText);
                }
            }
            // A status replaces the cart controls only when its text is non-empty; status 7 with
            // an empty name falls through to the normal controls. The position tag tells the
            // notice listener which row to refresh.
            if (isStatusRebackShow && !TextUtils.isEmpty(statusShowText)) {
                this.operationContainer.setVisibility(8);
                this.statusText.setTag(R.id.notice_goods_position, Integer.valueOf(this.position));
                this.statusText.setVisibility(0);
                this.statusText.setText(statusShowText);

                // 预计到货信息
                GoodsBaseInfo goodsBaseInfo = this.cartGoodsItem.getGoodsBaseInfo();
                if (goodsBaseInfo != null && !TextUtils.isEmpty(goodsBaseInfo.getExpect_arrived_remind())) {
                    expectArrivalText.setVisibility(View.VISIBLE);
                    expectArrivalText.setText(goodsBaseInfo.getExpect_arrived_remind());
                } else {
                    expectArrivalText.setVisibility(View.GONE);
                }

            } else {
                // Normal buying: cart controls come back, and the expected-arrival text is hidden
                // because it is only shown together with a status.
                this.statusText.setVisibility(8);
                expectArrivalText.setVisibility(View.GONE);
                this.operationContainer.setVisibility(0);
                CartRemindManager.bindPromotionRemind(this.cartGoodsItem, this.promotionRemindText);
                //购物车右侧按钮集合
                cartManageInstance.bindStockRemind(this.cartGoodsItem, this.cartCountText, this.operationView);

                // Reads the count by unique id; at 0 the count label loses its background, so no
                // empty badge is drawn.
                int num = CartRemindManager.getItemNum(this.cartGoodsItem.getUnique_id());
                this.operationView.setNum(num);
                if (num <= 0) {
                    this.cartCountText.setBackground(null);
                } else {
                    this.cartCountText.setBackground(ColorUtils.getDrawable(this.activity, 2131230947));
                }
            }
        }
        // Stock remind text is bound in every logged-in case, including sold-out and status rows.
        cartManageInstance.bindRemindText(this.cartGoodsItem.getSsuId(), this.stockRemindText);

        // Display type 1 shows the prefix and asks the price builders for their variant (true);
        // any other type hides the prefix.
        if (this.cartGoodsItem.getPriceDisplayType() == 1) {
            this.promoPrefixText.setVisibility(0);
            this.mainPriceText.setText(CartViewUtils.getPriceText(this.cartGoodsItem, true));
            this.subPriceText.setText(CartViewUtils.getOriginPriceText(this.cartGoodsItem, true));
        } else {
            this.promoPrefixText.setVisibility(8);
            this.mainPriceText.setText(CartViewUtils.getPriceText(this.cartGoodsItem, false));
            this.subPriceText.setText(CartViewUtils.getOriginPriceText(this.cartGoodsItem, false));
        }

        // Runs after the price text is set, because it resets and then possibly recolours the same
        // price views.
        bindPromotionTags();
        CartRemindManager.bindPromotionRemind(this.cartGoodsItem, this.promotionRemindText);
        // Quick-add shows only when its flag is enabled and the item was not in the cart at bind
        // time; a tap runs the plus path and hides the label at once, without a rebind.
        if (CartViewUtils.isTagEnabled(this.cartGoodsItem.getQuickAddFlag()) && cartNumber == 0) {
            this.quickAddText.setVisibility(0);
            this.quickAddText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SearchGoodsItemView.this.onPlusClick(v);
                    quickAddText.setVisibility(8);
                }
            });
        } else {
            this.quickAddText.setVisibility(8);
        }
        // The store label shows the name plus a fixed suffix; without a popUrl its listener is
        // cleared so a recycled row keeps no link from an earlier item.
        if (!TextUtils.isEmpty(this.cartGoodsItem.getStoreName())) {
            this.storeText.setText(this.cartGoodsItem.getStoreName() + "  进店");
            this.storeText.setVisibility(0);
            if (!TextUtils.isEmpty(this.popUrl)) {
                this.storeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tracking event is sent only while the page is open, but navigation
                        // to popUrl happens either way.
                        if (activity != null && !activity.isPageClosed()) {
                            EventBuilder builder = SearchGoodsItemView.this.pageInfo.createEventBuilder();
                            builder.setEventKey("n.15.1711." + cartGoodsItem.getSsuId());
                            TrackParams toPage = new TrackParams();
                            toPage.put("pop_id", cartGoodsItem.getPopId());
                            toPage.putValue("activity_id", cartGoodsItem.getActivityId());
                            builder.setToPage(toPage);
                            builder.send();
                        }
                        ((IKeyCustomerRouterCenter) ServiceLocator.getService(IKeyCustomerRouterCenter.class)).navigateWithUrl(popUrl);
                    }
                });
            } else {
                this.storeText.setOnClickListener(null);
            }
        } else {
            this.storeText.setVisibility(8);
        }
        // Taps on the gift holder's image and container go to onClick and open goods detail like
        // the row itself.
        if (data.hasGiftHolder()) {
            GiftHolder mGiftHolder = data.getGiftHolder();
            mGiftHolder.getImageView().setOnClickListener(this);
            mGiftHolder.getContainerLayout().setOnClickListener(this);
        }
        // Gift lines are rebuilt on each bind; removeAllViews keeps a recycled row from stacking
        // lines from an earlier item.
        if (this.cartGoodsItem.getBuyGifts() == null || this.cartGoodsItem.getBuyGifts().size() <= 0) {
            this.giftBlock.setVisibility(8);
        } else {
            this.giftBlock.setVisibility(0);
            this.giftListLayout.removeAllViews();
            for (SearchKeyWordResult.SkuListBean.BuyGift tag : this.cartGoodsItem.getBuyGifts()) {
                TextView tv = createGiftTextView();
                tv.setText(tag.getMessage());
                this.giftListLayout.addView(tv);
            }
        }
        ImageTagBinder.bind(this.priceText, this.cartGoodsItem.getGoodsBaseInfo());
        GoodsBaseInfo goodsBaseInfo = this.cartGoodsItem.getGoodsBaseInfo();
        // Deposit info takes priority; when it is empty the package price message is used, and the
        // label is hidden when both are empty.
        String depositInfo = goodsBaseInfo.getDeposit_info();
        if (TextUtils.isEmpty(depositInfo)) {
            depositInfo = goodsBaseInfo.getPackage_price_msg();
        }
        if (depositInfo == null || depositInfo.isEmpty()) {
            this.depositText.setVisibility(8);
        } else {
            this.depositText.setText(depositInfo);
            this.depositText.setVisibility(0);
        }
        // Cleared before the list check, so a row without title tags keeps none from a recycled
        // item.
        titleTagLayout.removeAllViews();
        List<PromotionTag> tagVoList = cartGoodsItem.getGoodsBaseInfo().getTitle_tags_list();
        if (tagVoList == null || tagVoList.isEmpty()) {
            titleTagLayout.setVisibility(8);
        } else {
            titleTagLayout.setVisibility(0);
            for (PromotionTag tag : tagVoList) {
                TextView tv = ViewUtils2.createTitleTag(activity, tag.getBackground_color(), tag.getTag(), tag.getText_color());
                titleTagLayout.addView(tv);
            }
        }

        if (data.showDivider()) {
            bottomDivider.setVisibility(View.VISIBLE);
        } else {
            bottomDivider.setVisibility(View.GONE);
        }
        // The spacer's top margin depends on whether the row has a gift holder; setLayoutParams is
        // called again so the changed margin is applied.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) spacerView.getLayoutParams();
        if (data.hasGiftHolder()) {
            lp.topMargin = ViewUtils2.getDimenPx(R.dimen.mc12dp);
        } else {
            lp.topMargin = ViewUtils2.getDimenPx(2131166321);
        }
        spacerView.setLayoutParams(lp);
    }

    /**
     * Sets the index that the cart handlers pass to the manager; it has to be set on each bind for
     * the right row to be updated.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Fills the promotion tags and sets the strike-through price and price colours from the
     * promotion types. Without remind info or a tag list, the strike-through price is hidden and
     * the default price colours are used.
     */
    public final void bindPromotionTags() {
        ViewGroup root = this.promotionTagLayout;
        PromotionRemindInfo info = this.cartGoodsItem.getPromotion_remind_info();
        // Defaults are applied before any check, so a recycled row keeps no promotion colours or
        // strike price when the info or tag list is missing.
        this.strikePriceText.setVisibility(8);
        this.priceText.setTextColor(root.getContext().getResources().getColor(R.color.color_666666));
        int defaultColor = root.getContext().getResources().getColor(R.color.good_list_price_color);
        this.promoPrefixText.setTextColor(defaultColor);
        this.mainPriceText.setTextColor(defaultColor);
        this.subPriceText.setTextColor(defaultColor);
        if (info != null) {
            List<PromotionTag> tagVoList = info.getTags_list();
            if (tagVoList != null && !tagVoList.isEmpty()) {
                // Clearing happens only for a non-empty list; with an empty list stale tags may
                // remain, but onBind has already hidden the layout before this call.
                root.removeAllViews();
                for (int i = 0; i < tagVoList.size(); i++) {
                    PromotionTag tagVo = tagVoList.get(i);
                    TextView tv = new TextView(root.getContext());
                    root.addView(tv);
                    ViewUtils2.applyTagStyle(tv, tagVo.getBackground_color(), tagVo.getCorner_radius(), tagVo.getFrame_color(), tagVo.getTag(), tagVo.getText_color());
                    // Each tag of type 209 sends two tracking events on every bind while the page
                    // is open: one with both ids joined in a single string, and one through the
                    // event builder with separate parameters.
                    if (tagVo.getTag_type() == 209 && !activity.isPageClosed()) {
                        this.activity.trackEvent("n.15.1713." + tagVo.getId(), "ssu_id:" + this.cartGoodsItem.getSsuId() + "$couponid:" + tagVo.getId());

                        EventBuilder builder = this.pageInfo.createEventBuilder();
                        builder.setEventKey("n.15.1713.");
                        TrackParams params = new TrackParams();
                        params.putValue("ssu_id", this.cartGoodsItem.getSsuId());
                        params.putValue("couponid", tagVo.getId());
                        builder.setToPage(params);
                        builder.send();
                    }
                }
                if (root.getChildCount() > 0) {
                    root.setVisibility(0);
                } else {
                    root.setVisibility(8);
                }
                List<Integer> promoteTypeList = info.getPromote_type();
                boolean displayStrike = false;
                boolean colorChange = false;
                // Promote types pick the styling: [4] or [2] shows only the strike price, [2, 12]
                // also switches to the alternate colour, and [5] or an empty list shows neither.
                if (promoteTypeList != null && !promoteTypeList.isEmpty() && (promoteTypeList.contains(2) || promoteTypeList.contains(4) || promoteTypeList.contains(12))) {
                    if (promoteTypeList.contains(12)) {
                        colorChange = true;
                        displayStrike = true;
                    } else {
                        displayStrike = true;
                    }
                }
                if (displayStrike) {
                    if (this.cartGoodsItem.getPriceDisplayType() == 1) {
                        this.strikePriceText.setText(CartViewUtils.getStrikePriceText(this.cartGoodsItem, true));
                    } else {
                        this.strikePriceText.setText(CartViewUtils.getStrikePriceText(this.cartGoodsItem, false));
                    }
                    // 16 is Paint.STRIKE_THRU_TEXT_FLAG; setFlags replaces the paint's whole flag
                    // set with this value.
                    this.strikePriceText.getPaint().setFlags(16);
                    this.strikePriceText.setVisibility(0);
                } else {
                    this.strikePriceText.setVisibility(8);
                }
                Context ctx = root.getContext();
                // Applies the alternate or the default colours to all four price views, matching
                // the reset done at the top of this method.
                this.priceText.setTextColor(ctx.getResources().getColor(colorChange ? 2131100059 : R.color.color_666666));
                int color = ctx.getResources().getColor(colorChange ? 2131100059 : R.color.good_list_price_color);
                this.promoPrefixText.setTextColor(color);
                this.mainPriceText.setTextColor(color);
                this.subPriceText.setTextColor(color);
            }
        }
    }

    /**
     * Style 0 is plain wrap-content text with no listener; style 1 is a fixed-size, centred
     * (gravity 17) button that keeps the listener the caller sets after this call; style 2 has the
     * same size with a different background and no listener. Any other type only resets the text
     * size and params.
     */
    public final void applyStatusStyle(int type, TextView textView) {
        if (textView != null) {
            // Unit 1 is dip; each known style then overrides the size with a pixel value (unit 0)
            // read from a dimension resource.
            textView.setTextSize(1, 12.0f);
            ViewGroup.LayoutParams lp = textView.getLayoutParams();
            switch (type) {
                case 0:
                    textView.setBackgroundColor(0);
                    textView.setTextColor(-3355444);
                    textView.setTextSize(0, (float) ViewUtils2.getDimenPx((int) R.dimen.text_size_14sp));
                    textView.setOnClickListener(null);
                    lp.width = -2;
                    lp.height = -2;
                    break;
                case 1:
                    textView.setBackgroundResource(2131230904);
                    textView.setTextColor(ColorUtils.getColor(this.activity, 2131099794));
                    textView.setTextSize(0, (float) ViewUtils2.getDimenPx((int) R.dimen.text_size_12sp));
                    textView.setGravity(17);
                    lp.width = ViewUtils2.getDimenPx((int) R.dimen.mc72dp);
                    lp.height = ViewUtils2.getDimenPx(2131165577);
                    break;
                case 2:
                    textView.setBackgroundResource(2131230905);
                    textView.setTextColor(ColorUtils.getColor(this.activity, 2131099820));
                    textView.setTextSize(0, (float) ViewUtils2.getDimenPx((int) R.dimen.text_size_12sp));
                    textView.setGravity(17);
                    textView.setOnClickListener(null);
                    lp.width = ViewUtils2.getDimenPx((int) R.dimen.mc72dp);
                    lp.height = ViewUtils2.getDimenPx(2131165577);
                    break;
            }
            textView.setLayoutParams(lp);
        }
    }
}
