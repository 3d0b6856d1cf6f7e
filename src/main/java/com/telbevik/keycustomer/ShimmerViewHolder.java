/*
 * View holder that nests a row layout inside a shimmer container, inflating both with the given
 * inflater.
 */
package com.telbevik.keycustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ShimmerViewHolder extends RecyclerView.ViewHolder {
    public ShimmerViewHolder(LayoutInflater inflater, ViewGroup parent, int contentLayoutId) {
        super(inflater.inflate(R.layout.layout_shimmer, parent, false));
        ViewGroup shimmerContainer = (ViewGroup) itemView;
        // Inflated against the container without attaching, so layout params for the container are
        // created; it is added at the end.
        View contentView = inflater.inflate(contentLayoutId, shimmerContainer, false);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        // When the content has params, the outer container takes them; otherwise the shimmer
        // layout keeps its own.
        if (lp != null) {
            shimmerContainer.setLayoutParams(lp);
        }
        shimmerContainer.addView(contentView);
    }
}
