/*
 * Binds one template entry of a personal center page into a list row: a title, an arrow shown only
 * when the template has a URL, and a four-column grid of subset entries. Binding reads the
 * template from the page bean and keeps it in a field. A later click on the row uses that field to
 * open the template URL through the router. Grid clicks open the clicked subset's URL and, when
 * the subset carries click tracking data, send a tracking event keyed by that data's spm. Two
 * items are equal when they hold the same page instance.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.domain.MyPageBean;
import com.telbevik.keycustomer.net.result.PersonalcenterResult;
import com.telbevik.keycustomer.view.widget.MyGridView;

import java.util.List;

public class PersonalTemplateItem extends AdapterItem<PersonalTemplateItem.TemplateViewHolder> implements View.OnClickListener, AdapterView.OnItemClickListener {
    public Context context;
    public PersonalcenterResult.Data.TemplateListBean template;
    public MyPageBean page;
    /**
     * Only the first of the optional flags passed to the constructor is kept. With none it stays
     * false. It is handed to each new subset adapter.
     */
    public boolean model;
    public SubsetAdapter subsetAdapter;

    public PersonalTemplateItem(Context context, MyPageBean page, boolean... model) {
        this.context = context;
        this.page = page;
        if (model != null && model.length > 0) {
            this.model = model[0];
        }
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PersonalTemplateItem)) return false;
        PersonalTemplateItem otherItem = (PersonalTemplateItem) obj;
        // Pages are compared by reference, so two items with equal but distinct page objects are
        // not equal.
        return otherItem.page == page;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.unti_item_mypage_item_template;
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> itemAdapter, TemplateViewHolder holder, int position, List<Object> payloads) {
        // The listeners are set on every bind, so a recycled holder sends its clicks to the item
        // now bound to it.
        TemplateViewHolder.getSubsetGrid(holder).setNumColumns(4);
        // The arrow starts hidden so a recycled row without a URL does not keep the previous row's
        // arrow.
        TemplateViewHolder.getArrowView(holder).setVisibility(View.INVISIBLE);
        TemplateViewHolder.getClickArea(holder).setOnClickListener(this);
        TemplateViewHolder.getSubsetGrid(holder).setOnItemClickListener(this);
        bindTemplate(page, holder);
    }

    @Override
    public TemplateViewHolder createViewHolder(View rootView, ItemAdapter<AdapterItem2> itemAdapter) {
        return new TemplateViewHolder(rootView);
    }

    public final void bindTemplate(MyPageBean page, TemplateViewHolder holder) {
        if (page != null) {
            TemplateViewHolder.getArrowView(holder).setVisibility(View.INVISIBLE);
            // The cast requires the page bean to be a TemplateListBean; any other bean type throws
            // ClassCastException here.
            template = (PersonalcenterResult.Data.TemplateListBean) page.getBean();
            if (template != null) {
                Logger3.logger.log("temBean.getName()=" + template.getName());

                if (!TextUtils.isEmpty(template.getUrl())) {
                    TemplateViewHolder.getArrowView(holder).setVisibility(View.VISIBLE);
                }
                TemplateViewHolder.getTitleView(holder).setText(template.getName());
                List<PersonalcenterResult.Data.TemplateListBean.SubsetsBean> list = template.getSubsets();
                Logger3.logger.log("temBean.getName()=" + (list != null ? list.size() : 0));
                if (list != null && list.size() > 0) {
                    // The field is replaced on each bind. onItemClick reads subsets from the
                    // grid's adapter, not from it.
                    subsetAdapter = new SubsetAdapter(context, model);
                    subsetAdapter.setData(list);
                    TemplateViewHolder.getSubsetGrid(holder).setAdapter(subsetAdapter);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the click area id is handled, and this item is attached as the click listener of
        // that view alone.
        switch (view.getId()) {
            case R.id.clickarea:
                // This uses the template stored by the latest bindTemplate call. Before any bind
                // the field is null and the error branch runs.
                if (template != null && !TextUtils.isEmpty(template.getUrl())) {
                    Router.getInstance().open(template.getUrl(), template.getSpm());
                } else {
                    Logger2.error("Error: temBean is null or  temBean.getUrl() is null");
                }
                break;
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, int i, long l) {
        // The subset is read from the grid's adapter at the clicked position, so it matches the
        // entry the grid shows.
        if (adapterView.getAdapter().getItem(i) != null) {
            PersonalcenterResult.Data.TemplateListBean.SubsetsBean bean = (PersonalcenterResult.Data.TemplateListBean.SubsetsBean) adapterView.getAdapter().getItem(i);
            Router.getInstance().open(bean.getUrl(), bean.getSpm());
            if (bean != null && bean.getTickerInfo() != null && bean.getTickerInfo().getClick() != null) {
                //埋点：功能宫格点击spm
                String url = "https://ka.shop.example/user-center";
                // The event goes out only when the subset has click data. Its key is that data's
                // spm, while the page info arguments are fixed.
                EventBuilder builder = new PageInfo(3422, url, false).build();
                builder.setEventKey(bean.getTickerInfo().getClick().getSpm());
                builder.send();
            }
        }
    }

    /**
     * Holds the four views looked up once when the row is inflated; the static getters return them
     * unchanged.
     */
    public static class TemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView arrowView;
        public RelativeLayout clickArea;
        public MyGridView subsetGrid;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            arrowView = itemView.findViewById(R.id.tv_arrow);
            clickArea = itemView.findViewById(R.id.clickarea);
            subsetGrid = itemView.findViewById(R.id.gv_subset);
        }

        public static MyGridView getSubsetGrid(TemplateViewHolder holder) {
            return holder.subsetGrid;
        }

        public static TextView getArrowView(TemplateViewHolder holder) {
            return holder.arrowView;
        }

        public static RelativeLayout getClickArea(TemplateViewHolder holder) {
            return holder.clickArea;
        }

        public static TextView getTitleView(TemplateViewHolder holder) {
            return holder.titleView;
        }

    }
}
