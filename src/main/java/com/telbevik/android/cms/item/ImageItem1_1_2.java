/*
 * Binds a three-column image floor. It applies the module style to the container, works out one
 * column width and height from the screen width minus the style's padding and margin, then sizes
 * and loads up to four fixed ImageViews listed in IMAGE_IDS. Every image reports clicks and, after
 * layout, an exposure through the optional listener, together with the module id. Any exception
 * during binding is swallowed and logged only when MyLog.debug is on, so a bad item leaves the
 * floor partly drawn rather than crashing the list.
 */
package com.telbevik.android.cms.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.ImageItemInfo;
import com.telbevik.android.cms.utils.ArithUtils;
import com.telbevik.android.cms.utils.GlideUtils;
import com.telbevik.android.cms.utils.MyLog;
import com.telbevik.android.cms.utils.StyleUtil;
import com.telbevik.android.cms.utils.UIUtils;
import com.telbevik.android.cms.view.GlideRoundTransform;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.DensityUtils;
import com.telbevik.keycustomer.ItemAdapter;

import java.util.List;

/**
 * 图片模块 "1_1_2"：三列，前两列各一张整列高的图，第三列上下两张图。
 * 列宽按可用宽度三等分，整列高度取第一张图的宽高比。
 */
public final class ImageItem1_1_2 extends ImageItem<ImageItem1_1_2.ItemViewHolder> {

    /**
     * Order matters: indexes 0 and 1 are the full-height columns, and 2 and 3 are the top and
     * bottom halves of the third column. Views past the item count are hidden.
     */
    private static final int[] IMAGE_IDS = {R.id.image1_1_2No0, R.id.image1_1_2No1, R.id.image1_1_2No2, R.id.image1_1_2No3};

    private final ImageItemInfo imageItemInfo;
    /**
     * May be set after binding, because the click and exposure lambdas read this field when they
     * run, not when they are created.
     */
    private ImageItemExtras.OnImageItemClickListener listener;

    public ImageItem1_1_2(ImageItemInfo imageItemInfo) {
        this.imageItemInfo = imageItemInfo;
    }

    public void setOnImageItemClickListener(ImageItemExtras.OnImageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_view_home_item_image_1_1_2;
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        try {
            if (imageItemInfo.getStyle() != null) {
                LinearLayout container = holder.itemView.findViewById(R.id.ll_images_1_1_2);
                StyleUtil.INSTANCE.setStyle(container, imageItemInfo.getStyle(), imageItemInfo.getCode());
            }
            final List<ImageItemInfo.ItemInfo> items = imageItemInfo.getItems();
            if (items == null || items.isEmpty()) {
                return;
            }
            // Starts from the full screen width. With a style, its ps and ms values converted from
            // dp are subtracted, and a quarter of its is value in pixels becomes the gap unit
            // lineW.
            int width = holder.itemView.getContext().getResources().getDisplayMetrics().widthPixels;
            int lineW = 0;
            if (imageItemInfo.getStyle() != null) {
                lineW = DensityUtils.dpToPx(holder.itemView.getContext(), imageItemInfo.getStyle().getIs()) / 4;
                width = width - DensityUtils.dpToPx(holder.itemView.getContext(), imageItemInfo.getStyle().getPs())
                        - DensityUtils.dpToPx(holder.itemView.getContext(), imageItemInfo.getStyle().getMs());
            }
            // Example: a width of 1080 and lineW 4 give (1080 - 16) / 3 = 354 pixels per column.
            // Without a style, lineW is 0 and each column is 360.
            int columnW = (width - lineW * 4) / 3;
            int columnH = columnW;
            ImageItemInfo.ItemInfo first = items.get(0);
            // The height follows the first image's ratio only when both of its sizes are positive,
            // which also avoids dividing by zero. For example, 354 wide with a 200x300 first image
            // gives 354 * 300 / 200 = 531. Otherwise the columns are square.
            if (first.getWidth() > 0 && first.getHeight() > 0) {
                columnH = columnW * first.getHeight() / first.getWidth();
            }
            RequestOptions options;
            // Corners are rounded only when the style's ir is positive. The radius comes from
            // ArithUtils.exactOperationD applied to the window width, ir and 750. Both branches
            // use the same placeholder and error drawable.
            if (imageItemInfo.getStyle() != null && imageItemInfo.getStyle().getIr() > 0) {
                options = new RequestOptions().transform(new GlideRoundTransform(holder.itemView.getContext(),
                        ArithUtils.exactOperationD(UIUtils.getWindowsWidth(holder.itemView.getContext()), imageItemInfo.getStyle().getIr(), 750)))
                        .error(R.drawable.shape_f6f6f6).placeholder(R.drawable.shape_f6f6f6);
            } else {
                options = new RequestOptions().error(R.drawable.shape_f6f6f6).placeholder(R.drawable.shape_f6f6f6);
            }
            for (int i = 0; i < IMAGE_IDS.length; i++) {
                ImageView imageView = holder.itemView.findViewById(IMAGE_IDS[i]);
                if (i >= items.size()) {
                    imageView.setVisibility(View.GONE);
                    continue;
                }
                imageView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = columnW;
                // 第三列的两张图平分整列高度
                layoutParams.height = i < 2 ? columnH : (columnH - 2 * lineW) / 2;
                // The top-right image gets a bottom margin of lineW and the bottom-right image a
                // top margin of lineW. With columnH 531 and lineW 4, each half is (531 - 8) / 2 =
                // 261, so the pair plus its gaps roughly fills the column.
                layoutParams.setMargins(lineW, i == 3 ? lineW : 0, lineW, i == 2 ? lineW : 0);
                imageView.setLayoutParams(layoutParams);
                // i changes as the loop runs, so its value is copied to index for the lambdas, and
                // each view reports its own slot.
                final int index = i;
                final ImageItemInfo.ItemInfo itemInfo = items.get(i);
                GlideUtils.showThumbnailPic(holder.itemView.getContext(), imageView, itemInfo.getImg(), options);
                imageView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onImageItemClickListener(v, index, itemInfo, imageItemInfo.getId());
                    }
                });
                // Exposure is posted to the view's queue so it fires after the current layout
                // pass. It fires on every bind, so a rebound floor reports again.
                imageView.post(() -> {
                    if (listener != null) {
                        listener.onImageItemExposureListener(imageView, index, itemInfo, imageItemInfo.getId());
                    }
                });
            }
        } catch (Exception e) {
            MyLog.d("cmssdk--ImageItem1_1_2");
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
