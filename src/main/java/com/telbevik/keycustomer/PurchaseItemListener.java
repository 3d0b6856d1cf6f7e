/*
 * Because it extends both the SKU row and the SSU row listener types, one implementer of this
 * interface can be handed to every row kind the list builds, including invalid-goods rows.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.view.widget.purchase.PurchaseSsuItemView;

/**
 * 常购清单列表各条目的操作回调（PurchaseAdapter 交给条目，PurchaseView 实现）：
 * SKU 行的关注/展开/左滑删除，SSU 行的加减购，失效商品行的删除与找相似，广告与勾选。
 */
public interface PurchaseItemListener extends SkuItemView.SkuItemActionListener, PurchaseSsuItemView.OperationListener {

    /** 失效商品行：删除 */
    void onEvictSku(DisableWordItemView itemView);

    /** 失效商品行：找相似 */
    void onGoodsAction(DisableWordItemView itemView);

    void onSkuCheckToggle(SkuCheckEvent checkEvent);

    void onBannerClick(BannerClickEvent event);

    void onExtraItemClick(SaleSkuMultiItemView itemView);
}
