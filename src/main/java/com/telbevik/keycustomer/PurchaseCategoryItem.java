/*
 * Adapter item for the purchase category header: a title, one TextView tab per first-level
 * category rebuilt on every bind, and a PurchaseView bound only once. Tapping a tab records its
 * position in selectedIndex and passes its type, as a string, to the listener. The tab colors are
 * only updated on the next bind. The PurchaseView receives the hosting fragment as its BaseParams
 * and, when that fragment is a HomeFragment, its businessScope as listType.
 */
package com.telbevik.keycustomer;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.net.result.PurchaseCategoryWithSkuIdsResult;
import com.telbevik.keycustomer.ui.purchase.PurchaseView;

import java.util.List;

/**
 * 首页底部的采购品类：标题、一级品类（每个带采购类型 type），下面是常购清单 PurchaseView（按二级品类列出常购商品）。
 * 点一级品类时把它的采购类型交给回调，由首页按该类型重新加载品类。
 */
public class PurchaseCategoryItem extends AdapterItem<PurchaseCategoryItem.ViewHolder> {

    public interface OnPurchaseTypeSelectListener {
        void onPurchaseTypeSelected(String purchaseType);
    }

    public final Fragment fragment;
    public final PurchaseCategoryWithSkuIdsResult result;
    public final OnPurchaseTypeSelectListener listener;
    /** 当前展开的一级品类 */
    public int selectedIndex = 0;

    public PurchaseCategoryItem(Fragment fragment, PurchaseCategoryWithSkuIdsResult result, OnPurchaseTypeSelectListener listener) {
        this.fragment = fragment;
        this.result = result;
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_home_purchase_category;
    }

    @Override
    public ViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ViewHolder holder, int position, List<Object> payloads) {
        PurchaseCategoryWithSkuIdsResult.Data data = result == null ? null : result.getData();
        // Old tabs are removed before anything else, so rebinds never duplicate them and missing
        // data leaves no tabs.
        holder.class1Layout.removeAllViews();
        // A missing result, data object or class1 list leaves only an empty title, and the
        // PurchaseView is not touched.
        if (data == null || data.getClass1_list() == null) {
            holder.title.setText(null);
            return;
        }
        holder.title.setText(data.getList_title());
        List<PurchaseCategoryWithSkuIdsResult.Class1ListBean> class1List = data.getClass1_list();
        for (int i = 0; i < class1List.size(); i++) {
            final PurchaseCategoryWithSkuIdsResult.Class1ListBean class1 = class1List.get(i);
            // index and class1 are captured by the click lambda, so each tab reports its own
            // position and type.
            final int index = i;
            TextView tab = new TextView(holder.itemView.getContext());
            tab.setText(class1.getName());
            // These padding values are raw pixels, not dp.
            tab.setPadding(24, 16, 24, 16);
            // The tab at selectedIndex is drawn in the accent color and the rest in dark gray. A
            // tap changes selectedIndex without redrawing, so the highlight moves only on the next
            // bind.
            tab.setTextColor(i == selectedIndex ? Color.parseColor("#F45E33") : Color.parseColor("#333333"));
            tab.setOnClickListener(v -> {
                selectedIndex = index;
                if (listener != null) {
                    // The type goes through String.valueOf, so 3 becomes "3".
                    listener.onPurchaseTypeSelected(String.valueOf(class1.getType()));
                }
            });
            holder.class1Layout.addView(tab);
        }
        // 常购清单只绑定一次：它自己注册事件、按首页的经营范围（listType）加载，之后由它自己的一级品类列表切换
        if (holder.purchaseView.baseParams == null && selectedIndex < class1List.size()) {
            // listType is null unless the fragment is a HomeFragment.
            String listType = fragment instanceof HomeFragment ? ((HomeFragment) fragment).businessScope : null;
            // The fragment is cast to BaseParams here.
            holder.purchaseView.setBaseParams((BaseParams) fragment).bindData(selectedIndex, result, listType);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final LinearLayout class1Layout;
        public final PurchaseView purchaseView;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_purchase_category_title);
            class1Layout = itemView.findViewById(R.id.ll_purchase_class1);
            purchaseView = itemView.findViewById(R.id.purchase_view);
        }
    }
}
