/*
 * A centered header with one status label whose text follows the state passed to onStateChanged.
 * The constructor applies the initial pull-down state, so the label is never blank.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新的头部：按刷新状态显示提示文案
 */
public class RefreshHeaderView extends LinearLayout {
    public final TextView statusText;

    public RefreshHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        statusText = new TextView(context);
        addView(statusText);
        onStateChanged(RefreshState.PullDownToRefresh);
    }

    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                statusText.setText("释放立即刷新");
                break;
            case Refreshing:
                statusText.setText("正在刷新...");
                break;
            case RefreshFinish:
                statusText.setText("刷新完成");
                break;
            // Every other state, including None and all the load states, falls back to the
            // pull-down text.
            default:
                statusText.setText("下拉可以刷新");
                break;
        }
    }
}
