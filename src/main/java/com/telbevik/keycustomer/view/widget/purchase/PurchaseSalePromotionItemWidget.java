/*
 * Displays one promoted goods entry from search results as a card with a badge, promotion tag
 * chips, an image, a name, a pack size and a price, plus an add button whose icon and action
 * follow the goods status. The constructors inflate the layout and wire the clicks. The caller
 * then supplies the host page through bindPage and the item through bindData; onAddClick and
 * applyPriceShield both read these. Tapping the add button either subscribes to an arrival notice
 * for status 3 goods or adds one unit through the shared CartRemindManager singleton. Tapping
 * anywhere else opens goods detail.
 */
package com.telbevik.keycustomer.view.widget.purchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.domain.PromotionRemindInfo;
import com.telbevik.keycustomer.domain.PromotionTag;
import com.telbevik.keycustomer.domain.ShoppingCartItem;
import com.telbevik.keycustomer.domain.StatusRemindInfo;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.LogUtil;
import com.telbevik.keycustomer.SuccessCallback;
import com.telbevik.keycustomer.ViewUtils;
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.CartAnimationUtils;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;
import com.telbevik.keycustomer.CartRemindManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

import java.util.Map;

public class PurchaseSalePromotionItemWidget extends FrameLayout {

    public ImageView tagImage;
    public ImageView goodsImage;
    public TextView nameText;
    public TextView totalText;
    public TextView priceText;
    public TextView unitText;
    public LinearLayout tagLayout;
    public ImageView addButton;
    /**
     * Page parameters that are handed to the cart manager for arrival-notice requests and price
     * shielding. This stays null until bindPage is called.
     */
    public BaseParams host;
    /**
     * Entry shown by this card. It stays null until bindData is called, and onAddClick does
     * nothing while it is null.
     */
    public SearchKeyWordResult.SkuListBean.SsuListBean item;

    public View priceHiddenContainer;
    public TextView priceHiddenTip;

    /**
     * Shared singleton that holds cart counts and arrival-notice records, so every card reads the
     * same cart state.
     */
    public CartRemindManager cartManager = CartRemindManager.getInstance();

    public PurchaseSalePromotionItemWidget(Context context) {
        super(context);
        initViews();
    }

    public PurchaseSalePromotionItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing attachToRoot as true makes the inflated views children of this FrameLayout, so
        // root is this widget itself.
        final View root = inflater.inflate(R.layout.item_purchase_sale_promotion, this, true);
        tagImage = root.findViewById(R.id.iv_tag);
        goodsImage = root.findViewById(R.id.iv_goods_image);
        nameText = root.findViewById(R.id.tv_name);
        totalText = root.findViewById(R.id.tv_total);
        TextView extraText = root.findViewById(R.id.tv_sku_extra);
        priceText = root.findViewById(R.id.tv_price);
        unitText = root.findViewById(R.id.tv_unit_format);
        tagLayout = root.findViewById(R.id.ll_activity_tag_container);
        addButton = root.findViewById(R.id.iv_add);
        priceHiddenContainer = root.findViewById(R.id.price_hidden_container);
        priceHiddenTip = root.findViewById(R.id.tv_price_hidden_tip);
        // Listeners are bound last because the add-button listener needs addButton, which the
        // lookups above assign.
        bindListeners();
    }

    public final void bindListeners() {
        addButton.setOnClickListener(view -> onAddClick(view));
        this.setOnClickListener(view -> onItemClick(view));
    }

    private void onAddClick(View view) {
        if (item == null) {
            return;
        }

        final StatusRemindInfo status_remind_info = item.getStatus_remind_info();
        // The server already records an arrival-notice subscription for this entry, so a tap has
        // nothing to do.
        if (status_remind_info != null && status_remind_info.getArrived_notice_status() == 1) {
            return;
        }
        // For status 3 the add button subscribes to an arrival notice instead of adding to the
        // cart. It sends no request if the manager already holds a local subscription. On success
        // the icon switches to the disabled notice icon, which matches what bindData shows for a
        // subscribed entry.
        if (status_remind_info != null && status_remind_info.getGoods_status() == 3) {
            // 缺货，订阅到货提醒
            if (!cartManager.isArrivalNoticed(this.item.getUnique_id())) {
                cartManager.requestArrivalNoticeWithCallback(host, item.getUnique_id(), new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        addButton.setImageResource(R.drawable.icon_daohuotixing_dis);
                    }

                });
            }
        } else {
            final Map<String, String> spm = item.getSpm();
            if (spm != null) {
                String addcart = spm.get("addcart");
            }

            // The requested quantity is the current cart count plus one: with 2 in the cart, the
            // item carries 3. The fly-to-cart animation runs only when tryAddItem accepts the
            // item.
            ShoppingCartItem cartItem =
                    new ShoppingCartItem(CartRemindManager.getGoodsNum(this.item.getUnique_id()) + 1,
                            item, null);
            if (cartManager.tryAddItem(cartItem)) {
                CartAnimationUtils.startAddCartAnimation(addButton, getContext(), null);
            }
        }

    }

    private void onItemClick(View view) {
        // This reads item without a null check, so it depends on bindData having run.
        ServiceLocator.getService(IKeyCustomerGoods.class).goodsDetail(item.getUnique_id(), item.getSku_id());
    }

    public View bindPage(BaseParams page) {
        // Returns this so the call can be chained while the card is built.
        this.host = page;
        return this;
    }

    public void bindData(SearchKeyWordResult.SkuListBean.SsuListBean item) {
        this.item = item;
        // 加入标签及颜色
        // 标签
        int imageId = 0;
        // promote_tag 2 selects the special-offer badge and 4 selects the seckill badge. Any other
        // value leaves imageId at 0, which hides the badge.
        if (item.getPromote_tag() == 2) {
            imageId = R.drawable.tag_tehui;
        } else {
            if (item.getPromote_tag() == 4) {
                imageId = R.drawable.tag_promotion_seckill;
            }
        }
        if (imageId == 0) {
            tagImage.setVisibility(View.GONE);
        } else {
            tagImage.setImageResource(imageId);
            tagImage.setVisibility(View.VISIBLE);
        }

        PromotionRemindInfo promoteTag = item.getPromotion_remind_info();
        // Chips are built only for a non-empty tag list; otherwise the container is hidden.
        if (promoteTag != null && promoteTag.getTags_list() != null &&
                promoteTag.getTags_list().size() > 0) {
            LogUtil.debug("promoteTag.getTags_list().size():" + promoteTag.getTags_list().size());

            // Old chips are cleared first so that rebinding replaces the previous item's chips
            // instead of appending to them.
            tagLayout.removeAllViews();
            int HEIGHT = ViewUtils.getDimensionPixelSize(R.dimen.mc15dp);
            int LEFT_PADDING = ViewUtils.getDimensionPixelSize(R.dimen.goods_tag_padding);
            int RIGHT_PADDING = ViewUtils.getDimensionPixelSize(R.dimen.goods_tag_padding);
            for (PromotionTag tag : promoteTag.getTags_list()) {
                // Each of the three colors is parsed from the tag's string, with color_666666
                // passed as the fallback resource.
                final int textColor = ViewUtils.parseColor(tag.getText_color(), R.color.color_666666);
                final int bounderColor = ViewUtils.parseColor(tag.getFrame_color(),
                        R.color.color_666666);
                final int bgColor =
                        ViewUtils.parseColor(tag.getBackground_color(),
                                R.color.color_666666);
                View tagView = ViewUtils.createTagView(
                        getContext(),
                        HEIGHT, LEFT_PADDING, RIGHT_PADDING, tag.getTag(), textColor,
                        ViewUtils.getDimensionPixelSize(R.dimen.text_size_10sp),
                        bounderColor, bgColor, ViewUtils.getDimensionPixelSize(R.dimen.mc2dp), 1);

                tagLayout.addView(tagView);
            }
            tagLayout.setVisibility(View.VISIBLE);
        } else {
            tagLayout.setVisibility(View.GONE);
        }

        // Glide is tied to the application instance, and goods_placeholder is shown both while the
        // image loads and on error.
        Glide.with(MainApp.getInstance()).load(item.getImg_url())
                .apply(
                        new RequestOptions().placeholder(R.drawable.goods_placeholder)
                                .error(R.drawable.goods_placeholder))
                .into(goodsImage);
        nameText.setText(item.getName());
        totalText.setText("每" + item.getTotal_format());
        priceText.setText("¥" + item.getUnit_price());
        unitText.setText("/" + item.getPrice_unit());

        // The status comes from the cart manager, not straight from the item. A null status shows
        // the normal add icon.
        StatusRemindInfo status_remind_info = cartManager.resolveStatusRemindInfo(item);
        if (status_remind_info == null) {
            addButton.setImageResource(R.drawable.shape_bg_addgood);
        } else if (status_remind_info.getGoods_status() == 1) {
            int available_amount = status_remind_info.getAvailable_amount();
            int goodsNum = CartRemindManager.getGoodsNum(item.getUnique_id());
            addButton.setImageResource(available_amount > 0 && goodsNum >= available_amount ?
                    R.drawable.plus_dis : R.drawable.shape_bg_addgood);
        } else if (status_remind_info.getGoods_status() == 3) {
            // 缺货状态, 未通知过
            if (!cartManager.isArrivalNoticed(item.getUnique_id()) &&
                    status_remind_info.getArrived_notice_status() != 1) {
                // The active notice icon appears only when there is neither a local subscription
                // nor a server one.
                addButton.setImageResource(R.drawable.icon_daohuotixing);
            } else {
                addButton.setImageResource(R.drawable.icon_daohuotixing_dis);
            }
        } else {
            addButton.setImageResource(R.drawable.plus_dis);
        }

        // 控制销售屏蔽
        cartManager.applyPriceShield(host, item, priceHiddenContainer, priceHiddenTip);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Position stored for the caller; nothing in this class reads it.
     */
    public int position;

}
