package com.telbevik.keycustomer;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.net.result.PurchaseCategoryWithSkuIdsResult;

import java.util.List;

/**
 * 首页底部的采购品类：标题、一级品类（每个带采购类型 type），下面是当前一级品类的二级品类。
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
        holder.class1Layout.removeAllViews();
        holder.class2Layout.removeAllViews();
        if (data == null || data.getClass1_list() == null) {
            holder.title.setText(null);
            return;
        }
        holder.title.setText(data.getList_title());
        List<PurchaseCategoryWithSkuIdsResult.Class1ListBean> class1List = data.getClass1_list();
        for (int i = 0; i < class1List.size(); i++) {
            final PurchaseCategoryWithSkuIdsResult.Class1ListBean class1 = class1List.get(i);
            final int index = i;
            TextView tab = new TextView(holder.itemView.getContext());
            tab.setText(class1.getName());
            tab.setPadding(24, 16, 24, 16);
            tab.setTextColor(i == selectedIndex ? Color.parseColor("#F45E33") : Color.parseColor("#333333"));
            tab.setOnClickListener(v -> {
                selectedIndex = index;
                if (listener != null) {
                    listener.onPurchaseTypeSelected(String.valueOf(class1.getType()));
                }
            });
            holder.class1Layout.addView(tab);
        }
        if (selectedIndex < class1List.size() && class1List.get(selectedIndex).getClass2_list() != null) {
            for (PurchaseCategoryWithSkuIdsResult.CategoryWithSkuIdsInfo class2 : class1List.get(selectedIndex).getClass2_list()) {
                TextView item = new TextView(holder.itemView.getContext());
                item.setText(class2.getName());
                item.setPadding(24, 12, 24, 12);
                holder.class2Layout.addView(item);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final LinearLayout class1Layout;
        public final LinearLayout class2Layout;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_purchase_category_title);
            class1Layout = itemView.findViewById(R.id.ll_purchase_class1);
            class2Layout = itemView.findViewById(R.id.ll_purchase_class2);
        }
    }
}
