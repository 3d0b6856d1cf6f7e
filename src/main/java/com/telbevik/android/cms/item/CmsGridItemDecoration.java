/*
 * Sets the spacing around each grid cell: every row except the last gets the bottom gap, and the
 * last row gets defaultBottom. setData must run first. It stores the gaps and works out the row
 * count as totalSize divided by span, rounded up. Until then rowsCount is 0, and getItemOffsets
 * leaves the offsets from the base class unchanged.
 */
package com.telbevik.android.cms.item;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于GridLayoutManager绘制间隔
 */
public class CmsGridItemDecoration extends RecyclerView.ItemDecoration {

    private int span;       //每行显示的
    private int size;       //总共条目数
    /**
     * This is derived in setData, not passed in, and it is what decides which row is the last.
     */
    private int rowsCount;  //总共的行数
    private int left;       //左间隔
    private int top;        //上间隔
    private int right;      //右间隔
    private int bottom;     //下间隔
    private int defaultLeft; //默认左间隔
    private int defaultTop;  //默认上间隔
    private int defaultRight;//默认右间隔
    private int defaultBottom;//默认下间隔

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //获取当前View的位置
        final int position = parent.getChildAdapterPosition(view);
        if (rowsCount > 0) {
            int count = position + 1;//position 从零开始的
            // This gives the 1-based row of the item. With span 3, position 6 gives count 7, so
            // curRows is 7/3 + 1 = 3, while position 5 gives count 6, so curRows is 2.
            int curRows = (count % span == 0 ? count / span : count / span + 1);
            if (curRows < rowsCount) {
                outRect.left = left;
                (outRect).top = top;
                //当前行小于总行数时，设置item的底部间隔
                outRect.right = right;
                outRect.bottom = bottom;
            } else {//最后一行
                outRect.left = left;
                (outRect).top = top;
                outRect.right = right;
                outRect.bottom = defaultBottom;
            }
        }
    }

    /**
     * set 间隔数据
     */
    public void setData(int span, int totalSize, int left, int top, int right, int bottom, int defaultLeft, int defaultTop, int defaultRight, int defaultBottom) {
        this.span = span;
        this.size = totalSize;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.defaultLeft = defaultLeft;
        this.defaultTop = defaultTop;
        this.defaultRight = defaultRight;
        this.defaultBottom = defaultBottom;
        // span must be above 0 whenever totalSize is positive, or the division fails. A totalSize
        // of 0 or less leaves rowsCount at its earlier value.
        if (totalSize > 0) {
            this.rowsCount = (totalSize % span == 0 ? totalSize / span : totalSize / span + 1);
        }
    }
}
