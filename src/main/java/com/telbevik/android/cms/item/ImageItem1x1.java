/*
 * Shows one image from a row of size entries as an adapter item. Binding sizes the ImageView to
 * imgWidth by imgHeight and pads it by its place in the row. It then loads the picture with Glide
 * through a posted task and reports clicks and an exposure callback through
 * OnImageItemClickListener. All inputs are fixed in the constructor, so every bind of the same
 * item sets the same size, padding and callbacks.
 */
package com.telbevik.android.cms.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.ImageItemInfo;
import com.telbevik.android.cms.utils.ArithUtils;
import com.telbevik.android.cms.utils.GlideUtils;
import com.telbevik.android.cms.utils.MyLog;
import com.telbevik.android.cms.utils.UIUtils;
import com.telbevik.android.cms.view.GlideRoundTransform;
import com.bumptech.glide.request.BaseRequestOptions;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.ItemAdapter;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public final class ImageItem1x1 extends ImageItem<ImageItem1x1.ItemViewHolder> {

    private final ImageItemInfo.ItemInfo itemInfo;
    private final int imgWidth;
    private final int imgHeight;
    private final int space;
    private final int pos;
    private final ImageItemExtras.OnImageItemClickListener listener;
    private final String type;
    private final int size;
    private final String id;
    private final int cornerRadius;
    private final RequestOptions requestOptions;

    public ImageItem1x1(ImageItemInfo.ItemInfo itemInfo, int imgWidth, int imgHeight, int space, int pos, ImageItemExtras.OnImageItemClickListener listener, String type, int size, String id, int cornerRadius) {
        this.itemInfo = itemInfo;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
        this.space = space;
        this.pos = pos;
        this.listener = listener;
        this.type = type;
        this.size = size;
        this.id = id;
        this.cornerRadius = cornerRadius;
        BaseRequestOptions<RequestOptions> chained = new RequestOptions();
        int shape_f6f6f6 = R.drawable.shape_f6f6f6;
        RequestOptions options = chained.error(shape_f6f6f6).placeholder(shape_f6f6f6);
        this.requestOptions = options;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_view_home_item_image;
    }

    /**
     * Two items are equal when both are ImageItem1x1 and share the very same itemInfo object; pos,
     * size and the other fields are ignored.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageItem1x1)) return false;
        if (((ImageItem1x1) other).itemInfo != itemInfo) return false;
        return true;
    }

    /**
     * Hashes the itemInfo, so equal items, which share one itemInfo object, hash alike.
     */
    @Override
    public int hashCode() {
        return itemInfo.hashCode();
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        try {

            // Size and padding change only when both dimensions are positive; otherwise the
            // layout's own size and the view's current padding stay.
            if (imgHeight > 0 && imgWidth > 0) {
                ViewGroup.LayoutParams layoutParams = ((ImageView) holder.itemView.findViewById(R.id.iv_image_1x1)).getLayoutParams();
                layoutParams.height = imgHeight;
                layoutParams.width = imgWidth;
                ((ImageView) holder.itemView.findViewById(R.id.iv_image_1x1)).setLayoutParams(layoutParams);
                // Neighbouring items each add space, so inner gaps are 2 × space and the outer
                // edges get none. With size 3 and space 10, pos 0 pads right 10, pos 1 pads both
                // sides 10 and pos 2 pads left 10. A single item (size 1) takes the pos 0 branch.
                if (pos == 0) {
                    holder.itemView.setPadding(0, 0, space, 0);
                } else if (pos == size - 1) {
                    holder.itemView.setPadding(space, 0, 0, 0);
                } else {
                    holder.itemView.setPadding(space, 0, space, 0);
                }
            }
            // Posting defers the Glide load to a later pass of the UI thread. A positive
            // cornerRadius adds GlideRoundTransform with a radius derived from the window width.
            // Both paths use shape_f6f6f6 as placeholder and error image.
            holder.itemView.post(() -> {
                RequestOptions options;
                if (cornerRadius > 0) {
                    options = new RequestOptions()
                            .transform(
                                    new GlideRoundTransform(
                                            holder.itemView.getContext(),
                                            ArithUtils.exactOperationD(
                                                    UIUtils.getWindowsWidth(holder.itemView.getContext()),
                                                    cornerRadius,
                                                    750
                                            )
                                    )
                            )
                            .error(R.drawable.shape_f6f6f6)
                            .placeholder(R.drawable.shape_f6f6f6);
                } else {
                    options = new RequestOptions().error(R.drawable.shape_f6f6f6).placeholder(R.drawable.shape_f6f6f6);
                }
                GlideUtils.showThumbnailPic(
                        holder.itemView.getContext(), (ImageView) holder.itemView.findViewById(R.id.iv_image_1x1), itemInfo.getImg(), options
                );
            });
            ((ImageView) holder.itemView.findViewById(R.id.iv_image_1x1)).setOnClickListener(v -> {
                if (itemInfo != null) {
                    if (listener != null) {
                        listener.onImageItemClickListener(v, pos, itemInfo, id);
                    }
                }
            });
            // The exposure callback is posted, so it fires on a later UI-thread pass, once per
            // bind and only for a non-null itemInfo and listener.
            if (itemInfo != null) {
                holder.itemView.post(() -> {
                    if (listener != null) {
                        listener.onImageItemExposureListener(holder.itemView, pos, itemInfo, id);
                    }
                });
            }
        } catch (Exception e) {
            MyLog.d("cmssdk--ImageItem1x1");
        }
    }


    @Override
    public ItemViewHolder createViewHolder(View view, ItemAdapter<AdapterItem2> adapter) {
        return new ItemViewHolder(view);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
