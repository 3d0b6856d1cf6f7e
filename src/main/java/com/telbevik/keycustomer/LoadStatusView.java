/*
 * Full-page status view: one centered text line shows either the loading text or the
 * failure-and-retry text, as chosen by setErrorState. Taps on the whole view reach the reload
 * listener only while it is in the error state.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 整页加载失败的提示：失败时显示"加载失败，点击重试"，点击回调重新加载
 */
public class LoadStatusView extends LinearLayout {

    public interface OnReloadListener {
        void onReload();
    }

    public final TextView messageView;
    public OnReloadListener reloadListener;
    /**
     * Until setErrorState is first called this is false and the text is empty.
     */
    public boolean errorState;

    public LoadStatusView(Context context) {
        this(context, null);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        addView(messageView);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during loading, or when no listener is set, are ignored.
                if (errorState && reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        });
    }

    public void setErrorState(boolean error) {
        this.errorState = error;
        messageView.setText(error ? R.string.goods_load_failed_retry : R.string.goods_loading);
    }

    public void setReloadListener(OnReloadListener listener) {
        this.reloadListener = listener;
    }
}
