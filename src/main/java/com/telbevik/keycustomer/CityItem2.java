/*
 * Binds one AddStoreCity into a selector row. The name's selected state and the check icon both
 * follow city.isSelect(), and a click calls onSelect with the city and the row's current position.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.store.add.bean.AddStoreCity;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * 省市区选择框中的一行：名称，选中时高亮并显示勾；点击时回调 (城市, 行号)
 */
public final class CityItem2 extends AdapterItem<ItemViewHolder> {
    public final AddStoreCity city;
    public final Function2 onSelect;

    public CityItem2(AddStoreCity city, Function2 onSelect) {
        this.city = city;
        this.onSelect = onSelect;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.city_select_item;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, final ItemViewHolder holder, int position, List<Object> payloads) {
        TextView name = (TextView) holder._$_findCachedViewById(R.id.tvCityName);
        name.setText(city.getName());
        name.setSelected(city.isSelect());
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not they
        // are selected.
        holder._$_findCachedViewById(R.id.ivCitySelected).setVisibility(city.isSelect() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays correct after moves; it can be
                // NO_POSITION (-1) while adapter updates are pending.
                onSelect.invoke(city, holder.getAdapterPosition());
            }
        });
    }
}
