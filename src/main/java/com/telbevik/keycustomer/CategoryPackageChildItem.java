/*
 * One spec row inside a combo item. The item keeps its data and the last holder it bound;
 * bindViewHolder links holder and item in both directions and calls holder.bind, which writes the
 * data back into the item and redraws the row. getListener hands out the holder only while that
 * link still holds, so a page can call bind with fresh data directly on a visible row.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ui.category.entity.bean.CategoryGoodsSsuList;

import java.util.List;

/**
 * 组合商品里的一个规格：名称、规格、单价与件数；组合不可买（状态 2 或可买数 0）时置灰
 */
public class CategoryPackageChildItem extends AdapterItem<CategoryPackageChildItem.ChildViewHolder> {
    public CategoryGoodsSsuList ssu;
    public int packageStatus;
    public int canBuyNum;
    public final String listType;
    public ChildViewHolder holder;

    public CategoryPackageChildItem(CategoryGoodsSsuList ssu, int packageStatus, int canBuyNum, String listType) {
        this.ssu = ssu;
        this.packageStatus = packageStatus;
        this.canBuyNum = canBuyNum;
        this.listType = listType;
    }

    /**
     * 已绑定的行（未显示时为 null），页面用它就地换新数据
     */
    public ChildViewHolder getListener() {
        // RecyclerView reuses holders, so another item may have rebound this holder since. In that
        // case holder.item is the other item, and null comes back instead of a row showing that
        // item's data.
        return holder != null && holder.item == this ? holder : null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_category_package_ssu;
    }

    @Override
    public ChildViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ChildViewHolder(view, this);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ChildViewHolder holder, int position, List<Object> payloads) {
        this.holder = holder;
        holder.item = this;
        holder.bind(ssu, packageStatus, canBuyNum);
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView format;
        public final TextView price;
        public final TextView num;
        public CategoryPackageChildItem item;

        public ChildViewHolder(View itemView, CategoryPackageChildItem item) {
            super(itemView);
            this.item = item;
            name = itemView.findViewById(R.id.tv_package_ssu_name);
            format = itemView.findViewById(R.id.tv_package_ssu_format);
            price = itemView.findViewById(R.id.tv_package_ssu_price);
            num = itemView.findViewById(R.id.tv_package_ssu_num);
        }

        public void bind(CategoryGoodsSsuList ssu, int packageStatus, int canBuyNum) {
            // Storing the values in the item first means a later rebind, for example after
            // scrolling, shows the data passed here rather than the constructor's.
            item.ssu = ssu;
            item.packageStatus = packageStatus;
            item.canBuyNum = canBuyNum;
            name.setText(ssu.getName());
            format.setText(ssu.getTotal_format() == null ? "" : ssu.getTotal_format());
            price.setText(ssu.getUnit_price() == null ? "" : "¥" + ssu.getUnit_price());
            num.setText("x" + ssu.getNum());
            // For example, packageStatus 1 with canBuyNum 0 is disabled, and so is status 2 with
            // any count. Only name and price change color; format and num keep theirs.
            boolean disabled = packageStatus == 2 || canBuyNum == 0;
            int color = ContextCompat.getColor(itemView.getContext(), disabled ? R.color.color_bfbfbf : R.color.color_262626);
            name.setTextColor(color);
            price.setTextColor(color);
        }
    }
}
