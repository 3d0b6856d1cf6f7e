/*
 * Binds a grid image floor by building a nested RecyclerView. getColumnCount reads the column
 * count from the module type. bindViewHolder computes one cell width from the screen width minus
 * the style's padding and margin, and turns each image into an ImageItem1x1 cell carrying its
 * size, spacing, column position, listener, module id and corner radius. A fresh GridLayoutManager
 * and ItemAdapter are created on every bind. Exceptions are caught and logged only in debug mode.
 */
package com.telbevik.android.cms.item;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.cms.R;
import com.telbevik.android.cms.bean.ImageItemInfo;
import com.telbevik.android.cms.utils.MyLog;
import com.telbevik.android.cms.utils.StyleUtil;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.DensityUtils;
import com.telbevik.keycustomer.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片模块 "1xN"、"2xN"、"3xN"、"4xN"：类型的第一个数字是每行的列数，每张图是一个 ImageItem1x1，
 * 宽度按列数平分，高度按图片宽高比计算。
 */
public final class ImageItemNXN extends ImageItem<ImageItemNXN.ItemViewHolder> {

    private final ImageItemInfo imageItemInfo;
    private ImageItemExtras.OnImageItemClickListener listener;

    public ImageItemNXN(ImageItemInfo imageItemInfo) {
        this.imageItemInfo = imageItemInfo;
    }

    public void setOnImageItemClickListener(ImageItemExtras.OnImageItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 列数取自类型的第一个字符，例如 "3xN" 为 3 列；无法解析时为 1 列。
     */
    public int getColumnCount() {
        String type = imageItemInfo.getType();
        // Only the first character counts, so a type such as "12xN" yields 1. A leading '0' is
        // raised to 1 by Math.max, which keeps the width division by columns from hitting zero.
        if (type != null && type.length() > 0 && Character.isDigit(type.charAt(0))) {
            return Math.max(1, type.charAt(0) - '0');
        }
        return 1;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_view_home_item_image_nxn;
    }

    @Override
    public void bindViewHolder(ItemAdapter<AdapterItem2> adapter, ItemViewHolder holder, int position, List<Object> payloads) {
        try {
            LinearLayout container = holder.itemView.findViewById(R.id.ll_image_nxn);
            if (imageItemInfo.getStyle() != null) {
                StyleUtil.INSTANCE.setStyle(container, imageItemInfo.getStyle(), imageItemInfo.getCode());
            }
            List<ImageItemInfo.ItemInfo> items = imageItemInfo.getItems();
            if (items == null || items.isEmpty()) {
                return;
            }
            int columns = getColumnCount();
            int width = holder.itemView.getContext().getResources().getDisplayMetrics().widthPixels;
            int space = 0;
            int cornerRadius = 0;
            if (imageItemInfo.getStyle() != null) {
                // space is half the style's is value in pixels. It goes to each cell, and the
                // width math counts it twice per gap between columns.
                space = DensityUtils.dpToPx(holder.itemView.getContext(), imageItemInfo.getStyle().getIs()) / 2;
                width = width - DensityUtils.dpToPx(holder.itemView.getContext(), imageItemInfo.getStyle().getPs())
                        - DensityUtils.dpToPx(holder.itemView.getContext(), imageItemInfo.getStyle().getMs());
                cornerRadius = imageItemInfo.getStyle().getIr();
            }
            // 每列宽度：可用宽度减去列间的分割，再按列数平分
            int imgWidth = (width - space * 2 * (columns - 1)) / columns;
            // Example: 3 columns, a width of 1032 after padding and margin, and space 8 give (1032
            // - 8*2*2) / 3 = 333 pixels per cell.
            List<AdapterItem2> cells = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                ImageItemInfo.ItemInfo itemInfo = items.get(i);
                int imgHeight = 0;
                // A height of 0 is passed when an image lacks positive sizes, which also avoids
                // dividing by zero. With imgWidth 333, a 300x150 image gets 333 * 150 / 300 = 166.
                if (itemInfo.getWidth() > 0 && itemInfo.getHeight() > 0) {
                    imgHeight = imgWidth * itemInfo.getHeight() / itemInfo.getWidth();
                }
                // i % columns is the cell's column, counted from 0 at the left. For example, the
                // fifth image in a 3-column grid is in column 1.
                cells.add(new ImageItem1x1(itemInfo, imgWidth, imgHeight, space, i % columns, listener,
                        imageItemInfo.getType(), columns, imageItemInfo.getId(), cornerRadius));
            }
            RecyclerView recyclerView = holder.itemView.findViewById(R.id.rv_image_nxn);
            // The layout manager and adapter are replaced on each bind, so cells carry no state
            // from one bind to the next.
            recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), columns));
            ItemAdapter<AdapterItem2> cellAdapter = new ItemAdapter<>(cells);
            recyclerView.setAdapter(cellAdapter);
        } catch (Exception e) {
            MyLog.d("cmssdk--ImageItemNXN");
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
