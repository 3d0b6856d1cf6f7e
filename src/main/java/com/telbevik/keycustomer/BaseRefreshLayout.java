/*
 * Implements pull-to-refresh by taking over downward drags once the content child cannot scroll
 * further up. While the finger moves, the header is resized to half the finger's travel. State
 * changes go through setState: None, then PullDownToRefresh or ReleaseToRefresh while dragging,
 * then Refreshing after release, and finishRefresh returns it to None.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 下拉刷新布局：头部、内容（布局文件里的子视图）、底部竖排。内容到顶后继续下拉露出头部，
 * 超过头部高度松手即开始刷新并回调 RefreshListener，调用 finishRefresh 后收起头部。
 * 底部只在允许上拉加载时显示。
 */
public class BaseRefreshLayout extends LinearLayout implements RefreshLayoutView {
    // 触发刷新需要拉出的高度（px）
    public final int releaseHeight;
    /**
     * Minimum downward travel in px before a drag is claimed, so taps and small jitter still reach
     * the content.
     */
    public final int touchSlop;
    public View header;
    public View footer;
    public RefreshListener refreshListener;
    public boolean enableLoadMore = true;
    public RefreshState state = RefreshState.None;
    /**
     * Y of the last ACTION_DOWN seen during interception; the pull distance is measured from it.
     */
    public float downY;
    public boolean dragging;

    public BaseRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // For example, 60dp is 180px on a 3x screen, and because the pull is halved the finger
        // must travel 360px to reach it.
        releaseHeight = DisplayUtils.dpToPx(context, 60);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeader(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        // Index 0 keeps the header above the content, and a starting height of 0 hides it until a
        // drag resizes it.
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setFooter(View footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setVisibility(enableLoadMore ? VISIBLE : GONE);
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        if (footer != null) {
            footer.setVisibility(enabled ? VISIBLE : GONE);
        }
    }

    public void setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void finishRefresh() {
        // RefreshFinish is sent only if a refresh was running; the header collapses and ends at
        // None in every case, so a header view sees RefreshFinish followed at once by None.
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
        }
        setHeaderHeight(0);
        setState(RefreshState.None);
    }

    /**
     * 布局文件里的内容视图在构造之后才加入：内容占满头部与底部之间，底部移到最后
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = content();
        if (content != null) {
            // Height 0 with weight 1 lets the content fill whatever space the header and footer
            // leave.
            content.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        if (footer != null) {
            // Removing and re-adding moves a footer that was set earlier behind the inflated
            // children, so it stays last.
            removeView(footer);
            addView(footer);
        }
    }

    public View content() {
        // The first child that is neither header nor footer is treated as the content; any further
        // such children are ignored.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a refresh is running, touches go straight to the children, so the list can still
        // be scrolled.
        if (state == RefreshState.Refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                // canScrollVertically(-1) returning false means the content is already at its top;
                // with no content, any downward drag qualifies.
                boolean atTop = content == null || !content.canScrollVertically(-1);
                if (atTop && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once dragging is true the gesture is intercepted, and the following events arrive in
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        // Halving adds resistance: a 200px finger move shows a 100px header, and moving above the
        // start point clamps the height to 0.
        float pulled = Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight((int) pulled);
                setState(pulled >= releaseHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // ACTION_CANCEL never starts a refresh, even past the threshold; it only collapses
                // the header.
                if (state == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // While refreshing, the header is held at exactly releaseHeight, however far
                    // it was pulled.
                    setHeaderHeight(releaseHeight);
                    setState(RefreshState.Refreshing);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else {
                    setHeaderHeight(0);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

    public void setHeaderHeight(int height) {
        if (header != null) {
            header.getLayoutParams().height = height;
            header.requestLayout();
        }
    }

    public void setState(RefreshState newState) {
        state = newState;
        // A header that does not implement RefreshHeaderView is only resized and is not told the
        // state.
        if (header instanceof RefreshHeaderView) {
            ((RefreshHeaderView) header).onStateChanged(newState);
        }
    }
}
