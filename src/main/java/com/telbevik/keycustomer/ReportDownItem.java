/*
 * List item for a report download row. It keeps a context, title, image URL and link, and pushes
 * them into a ViewHolder built on the account_item_report_download layout when bound. bindItem
 * loads the image into one view and sets the title text. It also attaches a LinkClickListener to
 * the download text so a tap opens the link.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ReportDownItem extends AdapterItem<ReportDownItem.ViewHolder> {
    public final Context context;
    public final String title;
    public final String imageUrl;
    public final String link;

    public ReportDownItem(Context context, String title, String imageUrl, String link) {
        this.context = context;
        this.title = title;
        this.imageUrl = imageUrl;
        this.link = link;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.account_item_report_download;
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> itemAdapter, ReportDownItem.ViewHolder viewHolder, int position, List<Object> payloads) {
        // A null holder skips binding rather than failing.
        if (viewHolder != null) {
            viewHolder.bindItem(context, title, imageUrl, link);
        }
    }

    @Override
    public ReportDownItem.ViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> itemAdapter) {
        return new ReportDownItem.ViewHolder(view, itemAdapter);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ReportDownItem;
    }

    public static final class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view, ItemAdapter<?> itemAdapter) {
            super(view, itemAdapter);
        }

        public final void bindItem(Context context, String title, String imageUrl, String link) {
            View itemView = this.itemView;
            // These Kotlin checks on itemView and the found views throw with the given expression
            // text if a value is null.
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ViewUtils2.loadImage(context, itemView.findViewById(R.id.reportDownIv), imageUrl, null);
            View itemView1 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
            TextView textView = itemView1.findViewById(R.id.reportDownNameTv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.reportDownNameTv");
            textView.setText(title);
            View itemView2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
            TextView textView2 = itemView2.findViewById(R.id.reportDownTv);
            // A new listener is attached on every bind, replacing the previous one, so a recycled
            // view always opens the link of the item currently bound to it.
            textView2.setOnClickListener(new LinkClickListener(link, context));
        }
    }

}
