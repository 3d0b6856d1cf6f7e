/*
 * RecyclerView adapter for purchase list rows. Each row's ItemType ordinal is its view type, and
 * createItemView maps that back to a concrete item view. The listener, editable flag, keyword and
 * tracking titles are wired into a view when it is created, and onBindViewHolder only passes the
 * row data. updateItems replaces the rows and triggers a full refresh.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.view.widget.purchase.PurchaseSaleSsuItemView;
import com.telbevik.keycustomer.view.widget.purchase.PurchaseSsuItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.ItemViewHolder> {

    public List<BaseItemModel.BaseItemData> items = new ArrayList<>();
    public Context context;
    public PurchaseItemListener listener;
    /**
     * View type number to ItemType, filled in the constructor in enum declaration order, so each
     * key equals the type's ordinal.
     */
    public SparseArray<BaseItemModel.ItemType> typeByViewType = new SparseArray<>();
    public boolean editable;
    public String keyword;
    public boolean checkable;
    public BaseParams pageController;
    public Map<Integer, String> titles;

    public PurchaseAdapter(List<BaseItemModel.BaseItemData> items, Context context, PurchaseItemListener l, BaseParams pageController) {
        // Entries are copied into the adapter's own list, so later changes to the caller's list do
        // not affect it.
        this.items.addAll(items);
        this.context = context;
        this.listener = l;
        this.pageController = pageController;
        int index = 0;
        // index follows values() order, matching the indexOf lookup in getItemViewType.
        for (BaseItemModel.ItemType code : BaseItemModel.ItemType.values()) {
            typeByViewType.put(index, code);
            index++;
        }
    }

    /**
     * titles must be set through setTitles before any sale item type is created, since the map is
     * read directly here.
     */
    public final String getTitle(int index) {
        return titles.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseItemModel.BaseItemData item = items.get(position);
        // The type's index in values() is its ordinal, which is the key used in typeByViewType.
        return Arrays.asList(BaseItemModel.ItemType.values()).indexOf(item.getType());
    }

    public final BaseItemModel createItemView(int viewType) {
        BaseItemModel itemView = null;
        // reuse only decides whether the default left margin is applied; homeTitle and catePop
        // rows get none.
        boolean reuse = true;
        switch (typeByViewType.get(viewType)) {
            case word:
                itemView = new WordItemView(context);
                break;
            case category:
                itemView = new CategoryItemModels(context);
                break;
            case adv:
                AdvItemView view = new AdvItemView(context);
                itemView = view;
                view.setListener(listener);
                break;
            case sku:
                SkuItemView skuItemView = new SkuItemView(context);
                itemView = skuItemView;
                // The same listener fills both action roles of the SKU view, and checkable,
                // editable and keyword are captured at creation time.
                PurchaseItemListener l = listener;
                skuItemView.bindActions(l, l, checkable, editable, keyword);
                break;
            case ssu:
                PurchaseSsuItemView ssuItemView = new PurchaseSsuItemView(context);
                itemView = ssuItemView;
                ssuItemView.setListener(listener, editable, keyword);
                break;
            case disableWord:
                DisableWordItemView disableDivider = new DisableWordItemView(context);
                itemView = disableDivider;
                disableDivider.setListener(listener);
                break;
            case homeTitle:
                itemView = new HomeTitleItemView(context);
                reuse = false;
                break;
            case catePop:
                reuse = false;
                break;
            case f0Type:
                itemView = new F0TypeItemView(context);
                break;
            case saleSkuSingle:
                SaleSkuSingleItemView skuWidget = new SaleSkuSingleItemView(context);
                itemView = skuWidget;
                // Title keys give the tracking prefixes: 3 is the general prefix, 4 detail, 5 add
                // and 6 remove, reused by the two cases below.
                skuWidget.setTrackPrefix(getTitle(3));
                skuWidget.setAddTrackPrefix(getTitle(5));
                skuWidget.setRemoveTrackPrefix(getTitle(6));
                skuWidget.setDetailTrackPrefix(getTitle(4));
                break;
            case saleSkuMulti:
                SaleSkuMultiItemView skuGroupView = new SaleSkuMultiItemView(context);
                itemView = skuGroupView;
                skuGroupView.setListener(listener);
                skuGroupView.setTrackPrefix(getTitle(3));
                break;
            case saleSsu:
                PurchaseSaleSsuItemView saleSsuItemView = new PurchaseSaleSsuItemView(context);
                itemView = saleSsuItemView;
                saleSsuItemView.setAddTrackPrefix(getTitle(5));
                saleSsuItemView.setRemoveTrackPrefix(getTitle(6));
                saleSsuItemView.setDetailTrackPrefix(getTitle(4));
                break;
            case trialTitle:
                itemView = new DataHolderContainer(context);
                break;
            case f0Title:
                itemView = new F0TitleItemView(context);
                break;
            case salePromotion:
                itemView = new PurchasePromotionView(context);
                break;
            case trialSkuTitle:
                itemView = new TrialSkuTitleView(context);
                break;
            case userTag:
                itemView = new TypeOfStoreLayout(context);
                break;
            default:
                break;
        }
        if (itemView != null) {
            // Every created view is attached to the page controller before it receives its layout
            // params.
            itemView.setPage(this.pageController);
        }
        // Rows fill the parent's width and wrap their content's height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (reuse) {
            layoutParams.leftMargin = LogSettings.getDefaultDimen();
        }
        if (itemView != null) {
            itemView.setLayoutParams(layoutParams);
        }
        return itemView;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        BaseItemModel view = holder.contentView;
        BaseItemModel.BaseItemData data = items.get(position);
        // Binding only supplies data; listeners and flags set in createItemView stay as they were
        // when the view was created.
        view.setData(data);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseItemModel view = createItemView(viewType);
        return new ItemViewHolder(view);
    }

    /**
     * Replaces all rows, sets keyword and checkable, then refreshes the whole list. Views already
     * created keep the flags they were built with, and only views created later get the new
     * values.
     */
    public void updateItems(List<BaseItemModel.BaseItemData> items, boolean b, String keyword) {
        this.items.clear();
        this.keyword = keyword;
        this.items.addAll(items);
        this.checkable = b;
        notifyDataSetChanged();
    }

    public void setTitles(Map<Integer, String> map) {
        this.titles = map;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept as BaseItemModel so onBindViewHolder can call setData without a cast.
         */
        public BaseItemModel contentView;

        public ItemViewHolder(BaseItemModel itemView) {
            super(itemView);
            this.contentView = itemView;
        }
    }
}
