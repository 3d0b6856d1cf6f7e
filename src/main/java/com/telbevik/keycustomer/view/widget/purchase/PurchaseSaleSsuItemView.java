/*
 * Renders one SSU row of a sale listing from a SaleSsuData wrapper, which carries the goods entry,
 * its sku and ssu positions, and a saleable flag. bindData resets the row and fills in the name,
 * prices, promotion tags and deposit. It then picks between the cart stepper, a status text and a
 * "show more" text, based on the goods status and show_more_type. Plus, minus and whole-row clicks
 * first send a tracking event keyed by a configurable prefix plus the unique id, when the page has
 * a tracker. They then change the cart quantity through the shared CartRemindManager or open goods
 * detail. The view listens both to the stepper and to the number picker dialog, so both quantity
 * paths end in the same manager calls.
 */
package com.telbevik.keycustomer.view.widget.purchase;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.domain.GoodsBaseInfo;
import com.telbevik.keycustomer.domain.ShoppingCartItem;
import com.telbevik.keycustomer.domain.StatusRemindInfo;
import com.telbevik.keycustomer.EventBuilder;
import com.telbevik.keycustomer.PopTracker;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.NumberPickerDialog;
import com.telbevik.keycustomer.BaseItemModel;
import com.telbevik.keycustomer.EventParams;
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;
import com.telbevik.keycustomer.CartAnimationUtils;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;
import com.telbevik.keycustomer.CartRemindManager;
import com.telbevik.keycustomer.view.widget.ShoppingCartOperationView;
import com.telbevik.keycustomer.PriceBinder;

public class PurchaseSaleSsuItemView extends BaseItemModel<PurchaseSaleSsuItemView.SaleSsuData> implements ShoppingCartOperationView.OnShoppingCartOperationClickListener, NumberPickerDialog.NumberInputListener<SearchKeyWordResult.SkuListBean.SsuListBean> {
    public CartRemindManager cartManager = CartRemindManager.getInstance();
    /**
     * Default event-key prefixes for the remove, add and detail events. Each event key is the
     * prefix followed by the unique id: prefix "n.13.707." with id "X" gives "n.13.707.X". The
     * setters below replace these defaults.
     */
    public String removeTrackPrefix = "n.3349.6872.";
    public String addTrackPrefix = "n.3349.6155.";
    public String detailTrackPrefix = "n.13.707.";
    public TextView priceText;
    public TextView unitText;
    public TextView skuNameText;
    public TextView originalPriceText;
    public TextView priceLabelText;
    public ShoppingCartOperationView cartOperationView;
    public TextView limitText;
    public LinearLayout cartControlLayout;
    public TextView moreText;
    public TextView statusText;
    public View overlayView;
    public View dividerTop;
    public LinearLayout promotionLayout;
    public View popShortNameView;
    public TextView popShortNameText;
    public TextView depositText;

    public PurchaseSaleSsuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PurchaseSaleSsuItemView(Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        // With a parent given, the two-argument inflate attaches the layout to this view.
        final View root = LayoutInflater.from(context).inflate(R.layout.item_purchase_sale_ssu, this);

        dividerTop = root.findViewById(R.id.v_divider_top);
        overlayView = root.findViewById(R.id.v_overlay);
        skuNameText = root.findViewById(R.id.tv_sku_name);
        promotionLayout = root.findViewById(R.id.ll_activity_tag_container);
        priceText = root.findViewById(R.id.tv_price);
        unitText = root.findViewById(R.id.tv_unit);
        originalPriceText = root.findViewById(R.id.tv_original_price);
        priceLabelText = root.findViewById(R.id.tv_activity_price);
        cartOperationView = root.findViewById(R.id.cart_opt);
        limitText = root.findViewById(R.id.tv_limit);
        cartControlLayout = root.findViewById(R.id.ll_cart_control);
        moreText = root.findViewById(R.id.tv_show_more);
        statusText = root.findViewById(R.id.tv_goods_status);
        popShortNameView = root.findViewById(R.id.ll_pop_short_name);
        popShortNameText = root.findViewById(R.id.tv_pop_short_name);
        depositText = root.findViewById(R.id.tv_deposit);
        // Listeners are bound after the lookups because bindListeners uses originalPriceText and
        // cartOperationView.
        bindListeners();
    }

    @Override
    public void onPlusClick(View view) {
        SaleSsuData data = getData();
        GoodsBaseInfo goodsData = data.getRawData();
        final PopTracker tracker = getPage().getTracker();
        // With no tracker, no event is sent, but the cart change below still happens.
        if (tracker != null) {
            EventParams eventParams = new EventParams();
            eventParams.putString("sku_id", goodsData.getSku_id());
            eventParams.putInt("sku_pos", data.getSkuPos());
            eventParams.putString("activity_id", goodsData.getBig_activity_id());
            eventParams.putString("ssu_id", goodsData.getUnique_id());
            eventParams.putInt("ssu_pos", data.getSsuPos());
            EventBuilder builder = tracker.newEvent();
            final StringBuilder eventKey = new StringBuilder();
            eventKey.append(addTrackPrefix).append(goodsData.getUnique_id());
            builder.setEventKey(eventKey.toString());
            builder.setToPage(eventParams);
            builder.send();
        }
        // The requested quantity is the cart count plus one. The animation starts from the
        // stepper's plus button only when tryAddItem accepts the item.
        ShoppingCartItem cartItem = new ShoppingCartItem(CartRemindManager.getGoodsNum(
                goodsData.getUnique_id()) + 1, goodsData, null);
        if (cartManager.tryAddItem(cartItem)) {
            CartAnimationUtils.startAddCartAnimation(cartOperationView.plusButton, getContext(), null);
        }
    }

    @Override
    public void onMinusClick(View view) {
        SaleSsuData data = getData();
        GoodsBaseInfo goodsData = data.getRawData();
        final PopTracker tracker = getPage().getTracker();
        if (tracker != null) {
            EventParams eventParams = new EventParams();
            eventParams.putString("sku_id", goodsData.getSku_id());
            eventParams.putInt("sku_pos", data.getSkuPos());
            eventParams.putString("activity_id", goodsData.getBig_activity_id());
            eventParams.putString("ssu_id", goodsData.getUnique_id());
            eventParams.putInt("ssu_pos", data.getSsuPos());
            EventBuilder builder = tracker.newEvent();
            final StringBuilder eventKey = new StringBuilder();
            eventKey.append(removeTrackPrefix).append(goodsData.getUnique_id());
            builder.setEventKey(eventKey.toString());
            builder.setToPage(eventParams);
            builder.send();
        }
        // The quantity passed is the cart count minus one, so 1 in the cart sends 0. clampItemNum
        // decides what is stored.
        cartManager.clampItemNum(new ShoppingCartItem(CartRemindManager.getGoodsNum(
                goodsData.getUnique_id()) - 1, goodsData, null));
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onNumberClick(View view) {
        GoodsBaseInfo goodsData = getData().getRawData();
        // The dialog opens at the current cart count, and its confirmed value comes back through
        // onConfirm.
        NumberPickerDialog dialog = new NumberPickerDialog(getContext(),
                this, goodsData, CartRemindManager.getGoodsNum(goodsData.getUnique_id()));
        dialog.showAtLocation(PurchaseSaleSsuItemView.this, 0, 0, 0);
    }

    @Override
    public void onConfirm(NumberPickerDialog dialog, SearchKeyWordResult.SkuListBean.SsuListBean
            goodsInfo, int num) {
        // The chosen number is compared with the cart count. With 3 in the cart and 5 chosen,
        // tryAddItem receives 5, and the dialog closes only if the add is accepted, so a rejected
        // amount leaves it open for another try. A smaller number goes to clampItemNum and then
        // closes the dialog; an unchanged number just closes it.
        int originNum = CartRemindManager.getGoodsNum(goodsInfo.getUnique_id());
        ShoppingCartItem shoppingItem =
                new ShoppingCartItem(num, goodsInfo, null);
        if (originNum < num && cartManager.tryAddItem(shoppingItem)) {
            dialog.dismiss();
        } else if (originNum > num) {
            cartManager.clampItemNum(shoppingItem);
            dialog.dismiss();
        } else if (originNum == num) {
            dialog.dismiss();
        }
    }

    public void bindListeners() {
        // Strike-through is set once here and set again in bindData whenever the original price is
        // shown.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        cartOperationView.setOnShoppingCartOperationClickListener(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A whole-row tap tracks with the detail prefix before opening the detail page.
                SaleSsuData data = getData();
                GoodsBaseInfo goodsData = data.getRawData();
                final PopTracker tracker = getPage().getTracker();
                if (tracker != null) {
                    EventParams eventParams = new EventParams();
                    eventParams.putString("sku_id", goodsData.getSku_id());
                    eventParams.putInt("sku_pos", data.getSkuPos());
                    eventParams.putString("activity_id", goodsData.getBig_activity_id());
                    eventParams.putString("ssu_id", goodsData.getUnique_id());
                    eventParams.putInt("ssu_pos", data.getSsuPos());
                    EventBuilder builder = tracker.newEvent();
                    final StringBuilder eventKey = new StringBuilder();
                    eventKey.append(detailTrackPrefix).append(goodsData.getUnique_id());
                    builder.setEventKey(eventKey.toString());
                    builder.setToPage(eventParams);
                    builder.send();
                }
                openGoodsDetail();
            }
        });
    }

    /**
     * These setters return this so a caller can chain all three prefix overrides.
     */
    public PurchaseSaleSsuItemView setRemoveTrackPrefix(String removeTrackPrefix) {
        this.removeTrackPrefix = removeTrackPrefix;
        return this;
    }

    public PurchaseSaleSsuItemView setAddTrackPrefix(String addTrackPrefix) {
        this.addTrackPrefix = addTrackPrefix;
        return this;
    }

    public PurchaseSaleSsuItemView setDetailTrackPrefix(String detailTrackPrefix) {
        this.detailTrackPrefix = detailTrackPrefix;
        return this;
    }

    public void openGoodsDetail() {
        GoodsBaseInfo goods = getData().getRawData();
        // Detail is opened by unique id alone, with null for the sku id.
        ServiceLocator.getService(IKeyCustomerGoods.class).goodsDetail(goods.getUnique_id(), null);
    }

    @Override
    public void bindData(SaleSsuData item) {
        // Every bind starts from defaults: a visible stepper at 0 and a hidden, empty status text.
        // When the status is null or unlisted, the row keeps these defaults.
        cartOperationView.setAddEnabled(false); cartOperationView.setNum(0);
        cartControlLayout.setVisibility(View.VISIBLE); cartOperationView.setVisibility(View.VISIBLE);
        statusText.setText(""); statusText.setVisibility(View.GONE);
        // Rows that are not saleable are covered by the overlay.
        overlayView.setVisibility(item.isSaleable() ? GONE : VISIBLE);
        GoodsBaseInfo goods = item.getRawData();

        // The returned flags drive the rendering: index 0 decides whether the struck-through
        // original price is shown, and index 1 switches the name and price colors.
        boolean[] flags = bindPromotionTags(promotionLayout, goods.getPromotion_remind_info());
        PriceBinder.bindGoodsName(skuNameText, goods);
        priceText.setText("¥" + goods.getUnit_price());
        unitText.setText("/" + goods.getPrice_unit());

        if (flags[0]) {
            originalPriceText.setText("¥" + goods.getOriginal_unit_price());
            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceText.setVisibility(VISIBLE);
        } else {
            originalPriceText.setVisibility(GONE);
        }
        skuNameText.setTextColor(getContext().getResources().getColor(flags[1] ?
                R.color.good_list_vip_price_color : R.color.color_999999));
        priceText.setTextColor(getContext().getResources().getColor(flags[1] ?
                R.color.good_list_vip_price_color : R.color.good_list_price_color));

        StatusRemindInfo status_remind_info = cartManager.resolveStatusRemindInfo(goods);
        if (status_remind_info != null) {
            // Statuses 0, 2, 4 and 5 hide the cart controls and show the no-buy time text.
            // Statuses 101, 6 and 7 show the status name, and status 3 also hides the stepper
            // itself. Statuses 200 and 201 show fixed texts. Any other value falls through with
            // the reset defaults left in place.
            switch (status_remind_info.getGoods_status()) {
                case 0:
                case 2:
                case 4:
                case 5:
                    cartControlLayout.setVisibility(View.GONE);
                    statusText.setText(status_remind_info.getNo_buy_time_show());
                    statusText.setVisibility(View.VISIBLE);
                    break;
                case 101:
                    cartControlLayout.setVisibility(View.GONE);
                    statusText.setText(status_remind_info.getStatus_show_name());
                    statusText.setVisibility(View.VISIBLE);
                    break;
                case 1://正常
                    // For a normal entry, the promotion and stock reminders are bound first, and
                    // the stepper is then set to the current cart count.
                    CartRemindManager.bindPromotionRemind(goods, priceLabelText);
                    cartManager.bindStockRemind(goods, limitText, cartOperationView);
                    int num = CartRemindManager.getGoodsNum(goods.getUnique_id());
                    cartOperationView.setNum(num);

                    if (status_remind_info.getAvailable_amount() != -1 && CartRemindManager.getGoodsNum(goods.getSsu_id()) >= status_remind_info.getAvailable_amount()) {
                        cartOperationView.setAddEnabled(true);
                    } else {
                        cartOperationView.setAddEnabled(false);
                    }
                    cartControlLayout.setVisibility(View.VISIBLE);
                    cartOperationView.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                    break;
                case 200://200:待补货
                    cartControlLayout.setVisibility(View.GONE);
                    statusText.setText("待补货");
                    statusText.setVisibility(View.VISIBLE);
                    break;
                case 201://201:已售完
                    cartControlLayout.setVisibility(View.GONE);
                    statusText.setText("已售完");
                    statusText.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    cartControlLayout.setVisibility(View.GONE);
                    cartOperationView.setVisibility(GONE);
                    statusText.setText(status_remind_info.getStatus_show_name());
                    statusText.setVisibility(View.VISIBLE);
                    break;
                case 6:
                case 7:
                    cartControlLayout.setVisibility(View.GONE);
                    statusText.setText(status_remind_info.getStatus_show_name());
                    statusText.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // This runs after the switch and receives the same statusText.
        cartManager.bindGoodsStatus(getPage(), goods, statusText);

        // show_more_type 2 overrides whatever the status switch chose: the status text and cart
        // controls are hidden and only the "show more" text is visible.
        if (goods.getShow_more_type() == 2) { // 复用状态文本
            statusText.setVisibility(GONE);
            cartControlLayout.setVisibility(GONE);
            moreText.setVisibility(View.VISIBLE);
        } else {
            moreText.setVisibility(View.GONE);
        }

        // The shop short-name row is hidden when the name is null or empty.
        popShortNameView.setVisibility(TextUtils.isEmpty(goods.getPop_short_name()) ? GONE : View.VISIBLE);
        popShortNameText.setText(goods.getPop_short_name());

        PriceBinder.bindDepositInfo(depositText, goods.getDeposit_info());
    }

    /**
     * Wraps one SSU entry with the sku and ssu positions that the tracking events send as sku_pos
     * and ssu_pos, plus the saleable flag that controls the overlay.
     */
    public static class SaleSsuData extends BaseItemModel.BaseItemData<SearchKeyWordResult.SkuListBean.SsuListBean> {
        public int getSkuPos() {
            return skuPos;
        }

        public int getSsuPos() {
            return ssuPos;
        }

        public boolean isSaleable() {
            return saleable;
        }

        public void setSaleable(boolean saleable) {
            this.saleable = saleable;
        }

        public void setSkuPos(int skuPos) {
            this.skuPos = skuPos;
        }

        public void setSsuPos(int ssuPos) {
            this.ssuPos = ssuPos;
        }

        @Override
        public BaseItemModel.ItemType getType() {
            // Tags this data with the saleSsu item type of BaseItemModel.
            return BaseItemModel.ItemType.saleSsu;
        }

        public boolean saleable;
        public int skuPos;
        public int ssuPos;
    }
}
