/*
 * Swaps a container between its normal content and an overlay for the no-network state, which
 * shows either a spinning loading icon or a retry panel. Children added in XML or later through
 * addView are kept in contentViews, and the overlay inflated in onFinishInflate is left out of
 * that list. setStat stores a code, and applyStat shows the matching state, hiding the content
 * whenever the overlay is up. The overlay views exist only after onFinishInflate, so setStat and
 * setNoNetListener need to be called after inflation completes.
 */
package com.telbevik.keycustomer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.R;

import java.util.ArrayList;
import java.util.List;

public class NetworkStatLayout extends RelativeLayout {
    public Context context;
    public View noNetView;
    //加载失败布局
    public LinearLayout retryLayout;
    public ImageView retryIcon;
    public Button retryButton;
    public ImageView loadingIcon;
    public RotateAnimation loadingAnimation;

    /**
     * 0 shows the content, 1 the retry panel and 2 the loading spinner; applyStat ignores any
     * other value.
     */
    public int stat = 0;

    public List<View> contentViews = new ArrayList<>();

    public NetworkStatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        this.loadingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this.context, R.anim.refreshing_circulation);
        inflate(context, R.layout.view_stat_container, this);
    }

    public final void recordChildView(View child) {
        // The identity check on noNetView keeps the overlay out of the list, so showContent never
        // hides it among the content and showNetError never hides it either.
        if (child != noNetView && !contentViews.contains(child)) {
            contentViews.add(child);
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        recordChildView(child);
    }

    public final void showContent() {
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
        }

        noNetView.setVisibility(View.GONE);
        for (View view : contentViews) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public final void showLoading() {
        retryLayout.setVisibility(View.GONE);
        //显示菊花加载动画
        loadingIcon.setVisibility(View.VISIBLE);
        if (loadingAnimation != null) {
            loadingIcon.startAnimation(loadingAnimation);
        }
        // Loading and retry are both variants of the overlay, so each finishes by showing it and
        // hiding the content.
        showNetError();
    }

    public final void showRetry() {
        retryLayout.setVisibility(View.VISIBLE);
        loadingIcon.setVisibility(View.GONE);
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
        }
        showNetError();
    }

    public final void showNetError() {
        noNetView.setVisibility(View.VISIBLE);
        for (View view : contentViews) {
            view.setVisibility(View.GONE);
        }
    }

    public final void applyStat() {
        switch (stat) {
            case 0:
                showContent();
                break;
            case 2:
                showLoading();
                break;
            case 1:
                showRetry();
                break;
        }
    }

    public int getStat() {
        return stat;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }

        // Inflated without a parent, then added below with full-size params so it covers the
        // content it replaces.
        noNetView = LinearLayout.inflate(context, R.layout.view_no_net, null);
        retryLayout = noNetView.findViewById(R.id.refresh_container);
        TextView retryTitle = noNetView.findViewById(R.id.title);
        retryIcon = noNetView.findViewById(R.id.title_icon);
        retryButton = noNetView.findViewById(R.id.retry_btn);

        loadingIcon = noNetView.findViewById(R.id.refresh);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // noNetView is assigned before this addView, which routes through recordChildView, so the
        // overlay is not recorded as content.
        addView(noNetView, params);
        // Applies the current stat now that the overlay views exist; with the default 0 the
        // overlay starts hidden.
        applyStat();
    }

    /**
     * 设置空网监听
     */
    public void setNoNetListener(OnClickListener listener) {
        retryIcon.setOnClickListener(listener);
        retryButton.setOnClickListener(listener);
    }

    /**
     * 状态改变
     */
    public void setStat(int stat) {
        this.stat = stat;
        applyStat();
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        recordChildView(child);
    }
}
