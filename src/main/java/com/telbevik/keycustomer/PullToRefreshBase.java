package com.telbevik.keycustomer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可下拉/上拉刷新的容器：内容视图滑到顶（或底）后继续拉动超过阈值并松开，回调刷新，
 * 头部（或底部）显示"下拉/松开/刷新中"文字；刷新结束由页面调用 onRefreshComplete
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        public boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public final T refreshableView;
    public final LabelLayout headerLayout;
    public final LabelLayout footerLayout;
    public final int touchSlop;
    public Mode mode = Mode.PULL_FROM_START;
    public OnRefreshListener2<T> refreshListener;
    public boolean refreshing;
    public float downY;
    public int pullDirection;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LabelLayout(context, "下拉刷新", "松开刷新", "加载中");
        footerLayout = new LabelLayout(context, "上拉加载", "松开加载", "加载中");
        refreshableView = createRefreshableView(context, attrs);
        addView(headerLayout.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.refreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void onRefreshComplete() {
        refreshing = false;
        pullDirection = 0;
        headerLayout.hide();
        footerLayout.hide();
    }

    /**
     * start 为 true 取头部的文字设置，end 为 true 取底部的；两者都取时同时设置
     */
    public ILoadingLayout getLoadingLayoutProxy(final boolean start, final boolean end) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                if (start) {
                    headerLayout.pullLabel = label;
                }
                if (end) {
                    footerLayout.pullLabel = label;
                }
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (start) {
                    headerLayout.releaseLabel = label;
                }
                if (end) {
                    footerLayout.releaseLabel = label;
                }
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (start) {
                    headerLayout.refreshingLabel = label;
                }
                if (end) {
                    footerLayout.refreshingLabel = label;
                }
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED || mode == Mode.MANUAL_REFRESH_ONLY) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pullDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    pullDirection = 1;
                    return true;
                }
                if (-dy > touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    pullDirection = -1;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pullDirection == 0) {
            return super.onTouchEvent(event);
        }
        float distance = Math.abs(event.getY() - downY);
        boolean overThreshold = distance > getHeight() / 6f;
        LabelLayout layout = pullDirection > 0 ? headerLayout : footerLayout;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                layout.show(overThreshold ? layout.releaseLabel : layout.pullLabel);
                return true;
            case MotionEvent.ACTION_UP:
                if (overThreshold) {
                    refreshing = true;
                    layout.show(layout.refreshingLabel);
                    if (refreshListener != null) {
                        if (pullDirection > 0) {
                            refreshListener.onPullDownToRefresh(this);
                        } else {
                            refreshListener.onPullUpToRefresh(this);
                        }
                    }
                } else {
                    layout.hide();
                    pullDirection = 0;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                layout.hide();
                pullDirection = 0;
                return true;
            default:
                return true;
        }
    }

    /**
     * 头部或底部的提示文字
     */
    public static final class LabelLayout {
        public final TextView view;
        public CharSequence pullLabel;
        public CharSequence releaseLabel;
        public CharSequence refreshingLabel;

        LabelLayout(Context context, CharSequence pull, CharSequence release, CharSequence refreshingText) {
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            view.setPadding(0, padding, 0, padding);
            view.setVisibility(GONE);
            pullLabel = pull;
            releaseLabel = release;
            refreshingLabel = refreshingText;
        }

        void show(CharSequence label) {
            view.setText(label);
            view.setVisibility(VISIBLE);
        }

        void hide() {
            view.setVisibility(GONE);
        }
    }
}
