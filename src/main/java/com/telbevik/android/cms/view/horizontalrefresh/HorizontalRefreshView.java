/*
 * Records where a horizontal drag starts and, on release, compares the distance with a 60dp
 * threshold. If the view can no longer scroll in the drag's direction and that side is enabled in
 * canRefresh, it calls the matching OnHorizontalRefresh method. The start point is recorded in
 * both onInterceptTouchEvent and onTouchEvent, because a down event that lands on a child reaches
 * only the intercept path.
 */
package com.telbevik.android.cms.view.horizontalrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 横向滑动的商品条：滑到最右（或最左）后继续拖动超过阈值并松手时，回调“右侧刷新”（“左侧刷新”），
 * 例如秒杀楼层拖到最右进入秒杀页。
 */
public class HorizontalRefreshView extends HorizontalScrollView {
    /**
     * setCanRefresh 的取值：0 不可刷新，1 仅左侧，2 仅右侧，3 两侧
     */
    private int canRefresh = 0;
    private OnHorizontalRefresh onHorizontalRefresh;
    private float downX;
    private final int threshold;

    public interface OnHorizontalRefresh {
        void OnRightRefresh(HorizontalRefreshView horizontalRefreshView);

        void OnLeftRefresh(HorizontalRefreshView horizontalRefreshView);
    }

    public HorizontalRefreshView(Context context) {
        this(context, null);
    }

    public HorizontalRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60dp in pixels. For example, a density of 3 gives 180.
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
        setHorizontalScrollBarEnabled(false);
    }

    public void setCanRefresh(int canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setOnHorizontalRefresh(OnHorizontalRefresh onHorizontalRefresh) {
        this.onHorizontalRefresh = onHorizontalRefresh;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                // Bit 1 enables the left side and bit 2 the right, so canRefresh 3 allows both. A
                // rightward drag longer than the threshold at the left edge fires OnLeftRefresh.
                if (onHorizontalRefresh != null) {
                    // 向左拖（dx < 0）且已到最右端
                    if (dx < -threshold && !canScrollHorizontally(1) && (canRefresh & 2) != 0) {
                        onHorizontalRefresh.OnRightRefresh(this);
                    } else if (dx > threshold && !canScrollHorizontally(-1) && (canRefresh & 1) != 0) {
                        onHorizontalRefresh.OnLeftRefresh(this);
                    }
                }
                break;
            default:
                break;
        }
        // super still receives every event, so normal scrolling and flinging keep working.
        return super.onTouchEvent(ev);
    }
}
