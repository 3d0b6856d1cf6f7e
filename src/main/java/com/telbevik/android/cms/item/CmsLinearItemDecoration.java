/*
 * Sets the same left, top, right and bottom gaps around every item of a linear list, except the
 * item at position size minus one and any after it, which get the default set. setData supplies
 * the size and both sets of gaps. Until then size is 0, so every item gets the default gaps, which
 * are also 0.
 */
package com.telbevik.android.cms.item;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于LinearLayoutManager绘制间隔
 */
public class CmsLinearItemDecoration extends RecyclerView.ItemDecoration {

    private int size;       //总条目
    private int left;       //左间隔
    private int top;        //上间隔
    private int right;      //右间隔
    private int bottom;     //下间隔
    private int defaultLeft;//默认左间隔
    private int defaultTop; //默认上间隔
    private int defaultRight;//默认右间隔
    private int defaultBottom; //默认下间隔

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With size 5, positions 0 to 3 get the regular gaps and position 4 gets the defaults. An
        // item whose adapter position is -1 counts as not last whenever size is above 0.
        if (parent.getChildAdapterPosition(view) < size - 1) {//0开始，不包含最后一个
            outRect.left = left;
            outRect.top = top;
            outRect.right = right;
            outRect.bottom = bottom;
        } else {
            outRect.left = defaultLeft;
            outRect.top = defaultTop;
            outRect.right = defaultRight;
            outRect.bottom = defaultBottom;
        }
    }

    /**
     * set 间隔数据
     */
    public void setData(int totalSize, int left, int top, int right, int bottom, int defaultLeft, int defaultTop, int defaultRight, int defaultBottom) {
        // Only the size and the nine gap values are stored. Nothing is derived here, so the
        // decoration can be updated just by calling setData again.
        this.size = totalSize;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.defaultLeft = defaultLeft;
        this.defaultTop = defaultTop;
        this.defaultRight = defaultRight;
        this.defaultBottom = defaultBottom;
    }
}
