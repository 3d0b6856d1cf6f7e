/*
 * A word row for an unavailable SKU that shows its delete and find-similar buttons and routes taps
 * on them and on the name to listeners. The constructor reveals both buttons and registers the
 * three views for clicks, and onClick then dispatches by view id. WordItem is the data model, and
 * its type selects this row.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.View;

import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

/**
 * 常购清单里已失效（不可购买）的商品行：名称，“删除”与“找相似”
 */
public class DisableWordItemView extends WordItemView {

    public View deleteButton;
    public View similarButton;
    public PurchaseItemListener listener;
    public OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void onViewClick();
    }

    public DisableWordItemView(Context context) {
        super(context);
        deleteButton = findViewById(R.id.tv_purchase_word_delete);
        similarButton = findViewById(R.id.tv_purchase_word_similar);
        deleteButton.setVisibility(VISIBLE);
        similarButton.setVisibility(VISIBLE);
        // Only these three ids reach onClick; the name id falls through to the final branch.
        registerClick(R.id.tv_purchase_word_delete, R.id.tv_purchase_word_similar, R.id.tv_purchase_word_name);
    }

    public void setListener(PurchaseItemListener listener) {
        this.listener = listener;
    }

    public void setOnViewClick(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }

    @Override
    public void onClick(int id) {
        // Delete goes to onEvictSku and find-similar goes to onGoodsAction, and both pass this
        // view; a missing listener makes the tap a no-op.
        if (id == R.id.tv_purchase_word_delete) {
            if (listener != null) {
                listener.onEvictSku(this);
            }
        } else if (id == R.id.tv_purchase_word_similar) {
            if (listener != null) {
                listener.onGoodsAction(this);
            }
        } else if (onViewClickListener != null) {
            onViewClickListener.onViewClick();
        }
    }

    /**
     * 失效的 SKU
     */
    public static class WordItem extends BaseItemModel.BaseItemData<SearchKeyWordResult.SkuListBean> {
        public String name;

        public SearchKeyWordResult.SkuListBean getSkuBean() {
            return getRawData();
        }

        public void setSkuBean(SearchKeyWordResult.SkuListBean skuBean) {
            setRawData(skuBean);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public BaseItemModel.ItemType getType() {
            // Returning disableWord is what marks this data as an unavailable SKU row rather than
            // another item type.
            return BaseItemModel.ItemType.disableWord;
        }
    }
}
