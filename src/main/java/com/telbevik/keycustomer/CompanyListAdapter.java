/*
 * ListView adapter for store search. It keeps its own copy of all stores and a filtered list
 * shown, and every data or keyword change rebuilds shown and notifies the list. Matching is a
 * case-sensitive substring test against the store name or the address. A blank keyword shows no
 * rows at all rather than every store.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.store.select.bean.Company;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店搜索结果：全部门店中名称或地址含关键词的
 */
public final class CompanyListAdapter extends BaseAdapter {
    public List<Company> all = new ArrayList<>();
    public final List<Company> shown = new ArrayList<>();
    public final Object host;
    public String keyword = "";

    public CompanyListAdapter(List<Company> companies, Object host) {
        this.host = host;
        setData(companies);
    }

    public void setData(List<Company> companies) {
        // The copy isolates the adapter from later changes to the caller's list; null becomes an
        // empty list.
        all = companies == null ? new ArrayList<Company>() : new ArrayList<>(companies);
        // The current keyword is applied again, so new data is filtered the same way the old data
        // was.
        filter(keyword);
    }

    public void filter(String word) {
        keyword = word == null ? "" : word.trim();
        shown.clear();
        // The keyword is trimmed first, so input such as "  " counts as empty and leaves shown
        // empty.
        if (!TextUtils.isEmpty(keyword)) {
            for (Company company : all) {
                // A null name or address is skipped rather than matched.
                if ((company.getName() != null && company.getName().contains(keyword))
                        || (company.getAddress() != null && company.getAddress().contains(keyword))) {
                    shown.add(company);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public Company getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes whenever the filter changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is offered. Otherwise a new one is inflated against
        // the parent without being attached.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.key_customer_item_search_store, parent, false);
        Company company = getItem(position);
        ((TextView) view.findViewById(R.id.tvSearchStoreName)).setText(company.getName());
        ((TextView) view.findViewById(R.id.tvSearchStoreAddress)).setText(company.getAddress());
        return view;
    }
}
