/*
 * Builds a title bar entirely in code inside a RelativeLayout: a back image pinned left, a title
 * centred on the whole bar, and a horizontal container pinned right for views supplied by the
 * page. A back tap is forwarded to the OnBackClickListener when one is set and otherwise does
 * nothing. The title's centring does not depend on the side views, so hiding the back button or
 * adding right views leaves it in place.
 */
package com.telbevik.lib.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 页面标题栏：左侧返回按钮，中间标题，右侧可放页面自己的按钮
 */
public class TitleActionBar extends RelativeLayout {

    public final ImageView back;
    public final TextView title;
    public final LinearLayout rightContainer;
    private OnBackClickListener onBackClickListener;

    public TitleActionBar(Context context) {
        this(context, null);
    }

    public TitleActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp is converted to pixels; for example, at density 2.0 it gives 24px on every side of
        // the back icon, which enlarges its tap area.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setPadding(padding, padding, padding, padding);
        // The content description gives screen readers a label for the image-only button.
        back.setContentDescription("返回");
        LayoutParams backParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(back, backParams);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after construction still takes
                // effect.
                if (onBackClickListener != null) {
                    onBackClickListener.onBackClick();
                }
            }
        });

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The title is centred on the parent rather than between its neighbours, so a long title
        // can run under the side views.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(title, titleParams);

        rightContainer = new LinearLayout(context);
        rightContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Right views are centred vertically within the bar's full height.
        rightContainer.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightContainer, rightParams);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
    }

    public void hideBackButton() {
        // GONE removes the button's space, but the title stays centred because its rule only
        // refers to the parent.
        back.setVisibility(View.GONE);
    }

    public void addRightView(View view, ViewGroup.LayoutParams params) {
        rightContainer.addView(view, params);
    }

    public void addRightView(View view) {
        // The default params give wrap-content width and full bar height.
        rightContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addRightViewWithParams(View view, ViewGroup.LayoutParams params) {
        // This behaves the same as addRightView(view, params).
        addRightView(view, params);
    }

    public interface OnBackClickListener {
        void onBackClick();
    }
}
