/*
 * Vertical LinearLayout that stacks a header, the scrollable content and a footer, with negative
 * padding keeping the header and footer out of view. The intercept step uses the finger's travel
 * and the subclass's isReadyForPullStart/End checks to decide whether a gesture is a pull.
 * onTouchEvent then scrolls the whole layout by half the finger's travel and switches the header
 * or footer label. Releasing past the header or footer height starts refreshing: that part is held
 * fully in view and the listener is called. While refreshing, touches pass through until
 * onRefreshComplete resets the layout.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可下拉/上拉刷新的容器：中间是可滚动的视图，上下各有一个提示头。内容滚到顶（或底）后继续拉，
 * 拉过提示头的高度松手即进入刷新并回调 {@link OnRefreshListener2}，刷新完调用 {@link #onRefreshComplete()} 收起。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** 允许的拉动方向 */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        /**
         * BOTH permits both directions and DISABLED permits neither. DISABLED is also checked
         * directly in both touch methods.
         */
        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** 下拉（从顶部）和上拉（从底部）分别回调 */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** 拉动距离与手指移动距离之比 */
    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    /**
     * The system touch slop in pixels. Finger travel below it never starts a pull.
     */
    private final int touchSlop;
    /**
     * Defaults to pull-down only.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> refreshListener;
    /**
     * True from a release past the threshold until onRefreshComplete. Both touch methods return
     * false for that whole time.
     */
    private boolean refreshing;
    /**
     * Set in onInterceptTouchEvent. pullingFromStart only means something while beingDragged is
     * true.
     */
    private boolean beingDragged;
    private boolean pullingFromStart;
    /**
     * initialY is the Y of ACTION_DOWN, and every pull distance is measured from it, not from the
     * previous move.
     */
    private float initialY;
    private float lastY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新…");
        footerLayout = new LoadingLayout(context, "上拉加载更多", "松开加载", "正在加载…");
        // createRefreshableView is called from this constructor, before subclass fields are
        // initialized, so implementations must not rely on their own fields.
        refreshableView = createRefreshableView(context, attrs);
        addView(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerLayout.height));
        // Height 0 with weight 1 lets the content take all the space left between the header and
        // the footer.
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerLayout.height));
        // 提示头放在可视区外，拉动时滚进来
        setPadding(0, -headerLayout.height, 0, -footerLayout.height);
    }

    /** 建出中间的可滚动视图 */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 内容已滚到顶，可以开始下拉 */
    protected abstract boolean isReadyForPullStart();

    /** 内容已滚到底，可以开始上拉 */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.refreshListener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** 取头部和/或底部的文案设置入口 */
    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        // Each setter writes to the header, the footer or both, depending on the two flags.
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (includeStart) {
                    headerLayout.pullLabel = pullLabel;
                    // The pull label is shown at once. The release and refreshing labels only
                    // appear the next time their state is entered.
                    headerLayout.showPull();
                }
                if (includeEnd) {
                    footerLayout.pullLabel = pullLabel;
                    footerLayout.showPull();
                }
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                if (includeStart) {
                    headerLayout.releaseLabel = releaseLabel;
                }
                if (includeEnd) {
                    footerLayout.releaseLabel = releaseLabel;
                }
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                if (includeStart) {
                    headerLayout.refreshingLabel = refreshingLabel;
                }
                if (includeEnd) {
                    footerLayout.refreshingLabel = refreshingLabel;
                }
            }
        };
    }

    /** 刷新结束：收起提示头，回到可拉动状态 */
    public final void onRefreshComplete() {
        // scrollTo(0, 0) moves the header and footer back behind the negative padding.
        refreshing = false;
        headerLayout.showPull();
        footerLayout.showPull();
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Nothing is intercepted while disabled or refreshing, so the content scrolls normally.
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is measured from the DOWN point. A pull down needs dy above touchSlop and
                // content at the top; a pull up needs dy below -touchSlop and content at the
                // bottom.
                float dy = event.getY() - initialY;
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    beingDragged = true;
                    pullingFromStart = true;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    beingDragged = true;
                    pullingFromStart = false;
                }
                lastY = event.getY();
                break;
            // UP, CANCEL and any other action end a drag.
            default:
                beingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the child and sends it to
        // onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                // Claims the gesture when no child took it, so the moves that follow arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves without an intercepted pull are left unhandled.
                if (!beingDragged) {
                    return false;
                }
                lastY = event.getY();
                // Example: a 60dp header at density 2 is 120 px tall. A 200 px drag down gives an
                // offset of 100, which is below 120, so the pull label stays; at 240 px the offset
                // reaches 120 and the release label appears.
                int offset = Math.round((lastY - initialY) / FRICTION);
                if (pullingFromStart) {
                    // Clamped at 0, so dragging back past the start point while pulling the header
                    // cannot reveal the footer.
                    offset = Math.max(offset, 0);
                    // A negative scroll y moves the content down and reveals the header.
                    scrollTo(0, -offset);
                    headerLayout.showPullOrRelease(offset >= headerLayout.height);
                } else {
                    offset = Math.min(offset, 0);
                    // The offset is negative here, so the scroll y is positive and lifts the
                    // footer into view.
                    scrollTo(0, -offset);
                    footerLayout.showPullOrRelease(-offset >= footerLayout.height);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!beingDragged) {
                    return false;
                }
                beingDragged = false;
                // getScrollY is negative for the header and positive for the footer, so taking abs
                // lets both be compared with the height.
                int pulled = Math.abs(getScrollY());
                LoadingLayout layout = pullingFromStart ? headerLayout : footerLayout;
                // Only a real UP past the full height starts a refresh. A CANCEL, or a shorter
                // pull, snaps back.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && pulled >= layout.height) {
                    setRefreshing(pullingFromStart);
                } else {
                    scrollTo(0, 0);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets refreshing before the listener runs, so touches are already ignored. The header or
     * footer is held in view at exactly its height.
     */
    private void setRefreshing(boolean fromStart) {
        refreshing = true;
        if (fromStart) {
            headerLayout.showRefreshing();
            scrollTo(0, -headerLayout.height);
            if (refreshListener != null) {
                refreshListener.onPullDownToRefresh(this);
            }
        } else {
            footerLayout.showRefreshing();
            scrollTo(0, footerLayout.height);
            if (refreshListener != null) {
                refreshListener.onPullUpToRefresh(this);
            }
        }
    }

    /** 提示头：一行居中的文字，按拉动状态切换文案 */
    static final class LoadingLayout extends FrameLayout {
        final int height;
        final TextView label;
        CharSequence pullLabel;
        CharSequence releaseLabel;
        CharSequence refreshingLabel;

        LoadingLayout(Context context, CharSequence pullLabel, CharSequence releaseLabel, CharSequence refreshingLabel) {
            super(context);
            // 60dp converted to pixels and truncated. This value is both the view's height and the
            // pull threshold.
            this.height = (int) (60 * context.getResources().getDisplayMetrics().density);
            this.pullLabel = pullLabel;
            this.releaseLabel = releaseLabel;
            this.refreshingLabel = refreshingLabel;
            label = new TextView(context);
            label.setTextColor(Color.parseColor("#999999"));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
            // Starts on the pull label.
            showPull();
        }

        void showPull() {
            label.setText(pullLabel);
        }

        void showPullOrRelease(boolean canRelease) {
            label.setText(canRelease ? releaseLabel : pullLabel);
        }

        void showRefreshing() {
            label.setText(refreshingLabel);
        }
    }
}
