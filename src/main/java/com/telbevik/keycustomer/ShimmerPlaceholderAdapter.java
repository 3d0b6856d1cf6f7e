/*
 * Adapter that shows itemCount copies of one placeholder layout. When shimmerEnabled is true,
 * onCreateViewHolder builds ShimmerViewHolder, and onBindViewHolder casts the item view to
 * ShimmerLayout, applies duration, angle and color, then starts the animation; otherwise plain
 * holders are created and binding does nothing.
 */
package com.telbevik.keycustomer;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ShimmerPlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public int itemCount;
  public int shimmerAngle;
  public int shimmerColor;
  public int shimmerDuration;
  public boolean shimmerEnabled;
  public int layoutId;

  /**
   * Setters only store values and notify nothing; since binding reads the fields at bind time,
   * existing rows reflect changes only after the adapter is refreshed.
   */
  public void setItemCount(int itemCount) {
    this.itemCount = itemCount;
  }

  @Override public int getItemCount() {
    return itemCount;
  }

  public void setLayoutId(int layoutId) {
    this.layoutId = layoutId;
  }

  public void setShimmerAngle(int shimmerAngle) {
    this.shimmerAngle = shimmerAngle;
  }

  public void setShimmerColor(int shimmerColor) {
    this.shimmerColor = shimmerColor;
  }

  public void setShimmerDuration(int shimmerDuration) {
    this.shimmerDuration = shimmerDuration;
  }

  public void setShimmerEnabled(boolean shimmerEnabled) {
    this.shimmerEnabled = shimmerEnabled;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (shimmerEnabled) {
      // The cast assumes this holder was created while shimmerEnabled was true, so set the flag
      // before the list first lays out.
      ShimmerLayout shimmerView = (ShimmerLayout) holder.itemView;
      shimmerView.setShimmerAnimationDuration(shimmerDuration);
      shimmerView.setShimmerAngle(shimmerAngle);
      shimmerView.setShimmerColor(shimmerColor);
      shimmerView.startShimmerAnimation();
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

    if (shimmerEnabled) {
      return new ShimmerViewHolder(layoutInflater, parent, layoutId);
    } else {
      // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
      return new RecyclerView.ViewHolder(layoutInflater.inflate(layoutId, parent, false)) {
      };
    }
  }
}
