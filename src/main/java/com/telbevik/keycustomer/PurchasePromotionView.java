/*
 * List item view for a sale promotion: an optional header with icon and title sits above a
 * horizontal row of product widgets. bindData reads the promotion from the item's raw data and
 * shows or hides the header. It then calls recycleChildren on the row and adds one
 * PurchaseSalePromotionItemWidget per SSU entry, obtained as item type 0, which createItemView
 * builds. Items after the first are spaced by the promotion's padding, scaled to the screen width.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.net.result.PurchasePromotionResult;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;
import com.telbevik.keycustomer.view.GoodsHorizontalScrollView;
import com.telbevik.keycustomer.view.widget.purchase.PurchaseSalePromotionItemWidget;

public class PurchasePromotionView extends BaseItemModel<PurchasePromotionView.PromotionItem> {
    public View infoContainer;
    public ImageView iconView;
    public TextView titleView;
    public LinearLayout skuContainer;
    public GoodsHorizontalScrollView scrollView;
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    public PurchasePromotionView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        // attachToRoot is true, so the layout's children are added to this view and root is this
        // view itself.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.promotion_list, this, true);
        this.infoContainer = root.findViewById(R.id.promotion_info_container);
        this.iconView = root.findViewById(R.id.promotion_icon);
        this.titleView = root.findViewById(R.id.promotion_label);
        this.skuContainer = root.findViewById(R.id.promotion_sku_list);
        this.scrollView = root.findViewById(R.id.home_promotion_scrollview);
    }

    @Override
    public void bindData(PromotionItem data) {
        // The promotion, and later its SSU list, are used without null checks, so both must be
        // non-null.
        PurchasePromotionResult.Data promotion = data.getRawData();
        if (promotion.getUi_info() != null) {
            // Without ui info the header is hidden.
            this.infoContainer.setVisibility(View.VISIBLE);
            loadImage(this.iconView, promotion.getUi_info().getIcon());
            this.titleView.setText(promotion.getUi_info().getTitle());
        } else {
            this.infoContainer.setVisibility(View.GONE);
        }
        recycleChildren(this.skuContainer, 0);
        int itemMargin = promotion.getModePadding();
        // Padding is given for a 750-wide design and scaled to the screen
        int itemMargin2 = itemMargin > 0 ? ViewScaleUtil.scaleSize(ViewUtils2.getScreenWidth(), itemMargin, 750) : itemMargin;
        int i = 0;
        for (SearchKeyWordResult.SkuListBean.SsuListBean sku : promotion.getSsu_list()) {
            PurchaseSalePromotionItemWidget itemView = (PurchaseSalePromotionItemWidget) obtainItemView(0);
            itemView.bindPage(getPage());
            itemView.bindData(sku);
            // The position is the item's index in the SSU list, counted by i.
            itemView.setPosition(i);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin goes only on items after the first, so it appears between items and never
            // before the first.
            if (i > 0) {
                param.leftMargin = itemMargin2;
            }
            this.skuContainer.addView(itemView, param);
            i++;
        }
        if (this.scrollView != null && this.scrollHandler != null) {
            this.scrollView.setHandler(this.scrollHandler);
            this.scrollView.setOnScrollStateChangedListener(new GoodsHorizontalScrollView.OnScrollStateChangedListener() {
                @Override
                public void onScrollStateChanged(GoodsHorizontalScrollView.ScrollState state) {
                }
            });
        }
    }

    @Override
    public View createItemView(int type) {
        // Any type other than 0 is left to BaseItemModel.
        if (type != 0) {
            return super.createItemView(type);
        }
        return new PurchaseSalePromotionItemWidget(getContext());
    }

    /**
     * Data wrapper holding a PurchasePromotionResult.Data; getType reports ItemType.salePromotion.
     */
    public static class PromotionItem extends BaseItemModel.BaseItemData<PurchasePromotionResult.Data> {
        @Override
        public BaseItemModel.ItemType getType() {
            return BaseItemModel.ItemType.salePromotion;
        }
    }
}
