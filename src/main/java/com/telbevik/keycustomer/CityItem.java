/*
 * Binds one opened city into a list row. bindViewHolder sets the name, colors the first match of
 * keyword when one is given, and installs a click handler that forwards the row's city to the
 * listener. The listener is a plain field set through either setter and is read at click time, so
 * it can be set or replaced after the row is bound.
 */
package com.telbevik.keycustomer;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.store.delivery.address.entity.StoreOpenedCityBean;

import java.util.List;

/**
 * 城市列表中的一个城市；搜索时把关键词标红。点击交给 CityClickListener
 */
public final class CityItem extends AdapterItem<ItemViewHolder> {
    public final StoreOpenedCityBean city;
    public final String keyword;
    public CityClickListener listener;

    public CityItem(StoreOpenedCityBean city) {
        this(city, null);
    }

    public CityItem(StoreOpenedCityBean city, String keyword) {
        this.city = city;
        this.keyword = keyword;
    }

    /**
     * setCityClickListener and setOnCityClickListener are interchangeable; the later call wins.
     */
    public void setCityClickListener(CityClickListener listener) {
        this.listener = listener;
    }

    public void setOnCityClickListener(CityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_item_city;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        TextView name = (TextView) holder._$_findCachedViewById(R.id.tvCityItemName);
        String text = city.getName() == null ? "" : city.getName();
        // For example, name "Shanghai" with keyword "hai" gives start 5 and colors chars 5 to 8. A
        // null or empty keyword, or no match, gives -1 and plain text.
        int start = TextUtils.isEmpty(keyword) ? -1 : text.indexOf(keyword);
        if (start >= 0) {
            SpannableString span = new SpannableString(text);
            // Only the first occurrence is colored; EXCLUSIVE_EXCLUSIVE keeps the span from
            // growing when text is inserted at its edges.
            span.setSpan(new ForegroundColorSpan(0xFFF45133), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(span);
        } else {
            name.setText(text);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCityItemClick(v, city);
                }
            }
        });
    }

    /**
     * 选择城市页与搜索城市页各覆写其中一个名字，另一个转给它
     */
    public interface CityClickListener {
        /**
         * Each default calls the other, so an implementation must override at least one of them;
         * with neither, a click recurses until the stack overflows.
         */
        default void onCityItemClick(View view, StoreOpenedCityBean openedCityBean) {
            onCityClick(view, openedCityBean);
        }

        default void onCityClick(View view, StoreOpenedCityBean openedCityBean) {
            onCityItemClick(view, openedCityBean);
        }
    }
}
