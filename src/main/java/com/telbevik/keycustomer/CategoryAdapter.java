/*
 * Feeds a list view with rows built from a list of Category objects, each showing the name, a
 * badge when the type is "1", and a highlighted style on one selected row. setSelectedPosition
 * stores the chosen index and calls notifyDataSetChanged, so the list calls getView again, and
 * getView compares each position with that index. New rows are inflated from item_category, with
 * their child views cached in a ViewHolder kept as the row's tag, so recycled rows skip the
 * lookups.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telbevik.android.cms.R;
import com.telbevik.keycustomer.domain.Category;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    public Context context;
    public List<Category> categories;
    /**
     * Starts at 0, so the first row is highlighted until a selection is made; no range check is
     * done on it.
     */
    public int selectedPosition = 0;

    public CategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;

    }

    /**
     * Returns the category's name rather than the Category; null when there is no list, while a
     * position outside the list makes List.get throw.
     */
    @Override
    public String getItem(int position) {
        if (categories == null) {
            return null;
        }
        return categories.get(position).getName();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (categories == null) {
            return 0;
        }
        return categories.size();
    }

    /**
     * The row id is just its position, so ids shift whenever the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (context == null) {
            return null;
        }
        // A missing context, an empty list or a position at or past the end gives null instead of
        // throwing.
        if (categories == null || categories.size() == 0 || !(categories.size() > position)) {
            return null;
        }
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_category, null);

            viewHolder.indicator = convertView.findViewById(R.id.view_selected_indicator);
            viewHolder.title = convertView.findViewById(R.id.tv_item_category_title);
            viewHolder.badge = convertView.findViewById(R.id.tv_badge);
            convertView.setTag(viewHolder);
        } else {
            // A reused row carries the ViewHolder stored on it when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.title.setText(categories.get(position).getName());
        if ("1".equals(categories.get(position).getType())) {
            viewHolder.badge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.badge.setVisibility(View.GONE);
        }
        if (selectedPosition == position) {
            // The indicator shows only on the selected row, and its colour depends on the row.
            viewHolder.indicator.setVisibility(View.VISIBLE);
            // Ids "0" and "1_0" get a fixed hex colour, and every other selected row uses the app
            // style colour.
            if ("0".equals(categories.get(position).getId()) || "1_0".equals(categories.get(position).getId())) {
                viewHolder.indicator.setBackgroundColor(Color.parseColor("#FF6F14"));
            } else {
                viewHolder.indicator.setBackgroundColor(context.getResources().getColor(R.color.app_style_color));
            }
            // Both branches set background, text colour and typeface, because a recycled row keeps
            // whatever style its last position gave it.
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.color_333333));
            viewHolder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.indicator.setVisibility(View.INVISIBLE);
            convertView.setBackgroundColor(context.getResources().getColor(R.color.color_F6F6F6));
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.color_666666));
            viewHolder.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Ids "0", "1_0" and "0_6" keep whatever compound drawables the title already has, with 8
        // px padding; other rows clear them so a recycled row shows no stale icon.
        if ("0".equals(categories.get(position).getId())) {
            viewHolder.title.setCompoundDrawablePadding(8);
        } else if ("1_0".equals(categories.get(position).getId())) {
            viewHolder.title.setCompoundDrawablePadding(8);
        } else if ("0_6".equals(categories.get(position).getId())) {
            viewHolder.title.setCompoundDrawablePadding(8);
        } else {
            viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            viewHolder.title.setCompoundDrawablePadding(0);
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView title;
        public View indicator;
        public TextView badge;
    }
}
