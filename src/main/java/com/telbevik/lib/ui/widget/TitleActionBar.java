package com.telbevik.lib.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.R;

/**
 * 页面标题栏：左边返回键，中间标题，右边可放若干操作视图。
 */
public class TitleActionBar extends FrameLayout {

    /** 返回键点击 */
    public interface OnBackClickListener {
        void onBackClick();
    }

    private final ImageView backButton;
    private final TextView titleView;
    private final LinearLayout rightContainer;
    private OnBackClickListener onBackClickListener;

    public TitleActionBar(Context context) {
        this(context, null);
    }

    public TitleActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        int height = dp(44);
        setMinimumHeight(height);

        backButton = new ImageView(context);
        backButton.setImageResource(R.drawable.ic_title_action_bar_back);
        backButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = dp(12);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackClickListener != null) {
                    onBackClickListener.onBackClick();
                }
            }
        });
        addView(backButton, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height, Gravity.CENTER);
        titleParams.leftMargin = height;
        titleParams.rightMargin = height;
        addView(titleView, titleParams);

        rightContainer = new LinearLayout(context);
        rightContainer.setOrientation(LinearLayout.HORIZONTAL);
        rightContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 标题文字视图 */
    public TextView getTitle() {
        return titleView;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
    }

    public void hideBackButton() {
        backButton.setVisibility(View.GONE);
    }

    /** 右侧追加一个视图（包裹内容大小，竖直居中） */
    public void addRightView(View view) {
        addRightView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addRightView(View view, ViewGroup.LayoutParams params) {
        rightContainer.addView(view, params);
    }

    public void addRightViewWithParams(View view, ViewGroup.LayoutParams params) {
        addRightView(view, params);
    }
}
