/*
 * List item for one map PoiInfo that shows its name and address with the first match of keyword
 * tinted in each. The selection mark comes from the adapter when it is a RecyclerAdapter. A tap
 * goes to the ClickListener with the view and the PoiInfo, when a listener is set.
 */
package com.telbevik.keycustomer;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * 一个地点（名称、地址）；搜索时把关键词标红，在可选择的列表中显示选中状态。点击交给 ClickListener
 */
public final class PoiItem extends AdapterItem<ItemViewHolder> {
    public final PoiInfo poiInfo;
    public final String keyword;
    private ClickListener onItemClickListener;

    public PoiItem(PoiInfo poiInfo) {
        // With no keyword, mark returns the text unmarked.
        this(poiInfo, null);
    }

    public PoiItem(PoiInfo poiInfo, String keyword) {
        this.poiInfo = poiInfo;
        this.keyword = keyword;
    }

    public PoiInfo info() {
        return poiInfo;
    }

    public void setOnItemClickListener(ClickListener listener) {
        this.onItemClickListener = listener;
    }

    public ClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.key_customer_item_poi;
    }

    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view, adapter);
    }

    private CharSequence mark(String text) {
        String s = text == null ? "" : text;
        // A null or empty keyword, or no match, returns the plain string, and null text becomes
        // empty. For example, keyword 路 in 人民路8号 tints the range from 2 to 3.
        int start = TextUtils.isEmpty(keyword) ? -1 : s.indexOf(keyword);
        if (start < 0) {
            return s;
        }
        SpannableString span = new SpannableString(s);
        // Only the first match is tinted; later ones stay plain.
        span.setSpan(new ForegroundColorSpan(0xFFF45133), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        ((TextView) holder._$_findCachedViewById(R.id.tvPoiItemName)).setText(mark(poiInfo.name));
        ((TextView) holder._$_findCachedViewById(R.id.tvPoiItemAddress)).setText(mark(poiInfo.address));
        // Any other adapter type always shows the item as unselected.
        boolean selected = adapter instanceof RecyclerAdapter && ((RecyclerAdapter) adapter).isSelected(position);
        holder._$_findCachedViewById(R.id.ivPoiItemSelected).setVisibility(selected ? View.VISIBLE : View.GONE);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler captures this item's poiInfo, so a recycled row reports the
                    // place it was last bound to.
                    onItemClickListener.onPoiItemClick(v, poiInfo);
                }
            });
        }
    }

    public interface ClickListener {
        void onPoiItemClick(View view, PoiInfo poiInfo);
    }
}
