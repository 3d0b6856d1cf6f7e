/*
 * Base bottom component that stacks its children vertically and fades in while dragged; onFinish
 * reports FINISH_DELAY as the time to wait.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 刷新布局底部组件的基类：拖动时按拖出的比例渐显，结束后停留一会儿再收起
 */
public abstract class BaseFooter extends LinearLayout implements BackPressHandler {
    // 结束后保持"加载完成/失败"文案的时间（毫秒）
    public static final int FINISH_DELAY = 500;

    public BaseFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    public int onFinish(ComponentConfig config, boolean success) {
        return FINISH_DELAY;
    }

    /**
     * 底部被拖出 offsetPercent%（0-100）
     */
    public void onFooterMoved(ComponentConfig config, int offsetPercent, int footerHeight) {
        // Clamps to 0-100, then scales to an alpha. Example: 150 gives 1, -20 gives 0 and 50 gives
        // 0.5.
        setAlpha(Math.max(0, Math.min(100, offsetPercent)) / 100f);
    }

    /**
     * 拖动中：percentage 为拖出高度与底部高度之比
     */
    public void onPulling(boolean automatic, float percentage, int offset, int footerHeight, int releaseHeight) {
        // Capped at 1 once the drag passes the footer height.
        setAlpha(Math.min(1f, percentage));
    }
}
