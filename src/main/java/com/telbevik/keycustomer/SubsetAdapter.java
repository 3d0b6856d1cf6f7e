/*
 * A grid adapter for the profile page entries. Each cell shows a name, an icon loaded with Glide
 * from the item's content value, and a badge count. Items are copied into the adapter's own list,
 * so later changes to the caller's list only show after setData is called again.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telbevik.keycustomer.net.result.PersonalcenterResult;
import com.telbevik.keycustomer.view.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面宫格入口：图标、名称、角标；model 为 true 时不显示角标
 */
public class SubsetAdapter extends BaseAdapter {
    private final Context context;
    /**
     * When true, every badge is given 0, whatever count the item carries.
     */
    private final boolean model;
    private final List<PersonalcenterResult.Data.TemplateListBean.SubsetsBean> data = new ArrayList<>();

    public SubsetAdapter(Context context, boolean model) {
        this.context = context;
        this.model = model;
    }

    public void setData(List<PersonalcenterResult.Data.TemplateListBean.SubsetsBean> list) {
        data.clear();
        // A null list empties the grid instead of failing.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a slot rather than a particular item across
        // setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when one is given; name, icon and badge are all set again
        // below, so nothing from the previous item remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.mine_item_subset, parent, false);
        PersonalcenterResult.Data.TemplateListBean.SubsetsBean bean = data.get(position);
        ((TextView) view.findViewById(R.id.tv_subset_name)).setText(bean.getName());
        Glide.with(context).load(bean.getContent()).into((ImageView) view.findViewById(R.id.iv_subset_icon));
        BadgeView badge = view.findViewById(R.id.badge_subset);
        ViewUtils2.setBadgeNum(badge, model ? 0 : bean.getNum());
        return view;
    }
}
