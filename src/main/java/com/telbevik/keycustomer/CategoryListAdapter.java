/*
 * Adapter over the class-1 list that styles exactly one row as selected. selectedIndex starts at
 * 0, and both setData and selectIndex call notifyDataSetChanged so every visible row restyles. A
 * null list counts as empty.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telbevik.keycustomer.net.result.PurchaseCategoryWithSkuIdsResult;

import java.util.List;

/**
 * 常购清单左侧的一级品类列表，选中的一行白底加粗
 */
public class CategoryListAdapter extends BaseAdapter {

    public Context context;
    public List<PurchaseCategoryWithSkuIdsResult.Class1ListBean> class1List;
    /**
     * There is no range check: an index outside the list, such as -1, simply leaves no row styled
     * as selected.
     */
    public int selectedIndex = 0;

    public CategoryListAdapter(Context context, List<PurchaseCategoryWithSkuIdsResult.Class1ListBean> class1List) {
        this.context = context;
        this.class1List = class1List;
    }

    public void setData(List<PurchaseCategoryWithSkuIdsResult.Class1ListBean> class1List) {
        this.class1List = class1List;
        notifyDataSetChanged();
    }

    public void selectIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return class1List == null ? 0 : class1List.size();
    }

    @Override
    public PurchaseCategoryWithSkuIdsResult.Class1ListBean getItem(int position) {
        // Assumes class1List is set; getCount returns 0 for a null list, so the list view asks for
        // no rows in that case.
        return class1List.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_category, null);
        }
        TextView title = convertView.findViewById(R.id.tv_item_category_title);
        // Each call resets the badge, background, text color and typeface, because convertView may
        // be a recycled row still styled for another position.
        convertView.findViewById(R.id.tv_badge).setVisibility(View.GONE);
        title.setText(getItem(position).getName());
        boolean selected = position == selectedIndex;
        // For example, with selectedIndex 2, row 2 gets the selected resources and bold text, and
        // every other row gets the unselected resources and normal weight.
        convertView.setBackgroundColor(context.getResources().getColor(selected ? R.color.white : R.color.color_F6F6F6));
        title.setTextColor(context.getResources().getColor(selected ? R.color.app_style_color : R.color.color_666666));
        title.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
        return convertView;
    }
}
