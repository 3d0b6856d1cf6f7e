/*
 * Shows an error placeholder made of an icon, a message and an optional reload button, inflated
 * from a layout into this LinearLayout. The constructor reads XML attributes and passes them to
 * initView. initView fills in defaults for empty strings, hides the button unless requested, and
 * positions the content block with a top margin once layout sizes are known. Button clicks go to
 * whichever ReloadListener is set at click time, and the setters change the inflated views after
 * construction.
 */
package com.telbevik.uikit.defaultview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ResourceIds5;

public class ShowErrorView extends LinearLayout {

    public ImageView iconView;
    public TextView messageView;
    public Button reloadButton;

    /**
     * May be null; clicks do nothing until one is set.
     */
    public ReloadListener reloadListener;

    public interface ReloadListener {
        void onReload();
    }

    public ShowErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShowErrorView);

        int resId = a.getResourceId(R.styleable.ShowErrorView_resId, 0);
        String errorMsg = a.getString(R.styleable.ShowErrorView_errorMsg);
        String btnMsg = a.getString(R.styleable.ShowErrorView_btnMsg);
        boolean btnVisible = a.getBoolean(R.styleable.ShowErrorView_btnVisible, false);
        // Vertical position in tenths of the error area's height; 0 or less falls back to 4 in
        // initView.
        float ratioTop = a.getFloat(R.styleable.ShowErrorView_ratioTop, 0);
        int defaultColor = a.getColor(R.styleable.ShowErrorView_defaultColor, 0);

        initView(context, resId, errorMsg, btnMsg, ratioTop, btnVisible, defaultColor);
    }

    /**
     * The view fields are assigned here, so the setters only work after this has run.
     */
    public final void initView(Context context, int resId, String errorMsg, String btnMsg,
            final float top, boolean btnVisible, int defaultColor) {

        LayoutInflater
                .from(context)
                .inflate(R.layout.message, this);

        iconView = findViewById(ResourceIds5.message_icon);
        messageView = findViewById(ResourceIds5.message_info);
        reloadButton = findViewById(ResourceIds5.btnReload);
        final LinearLayout layout = findViewById(ResourceIds5.lly);
        final LinearLayout layoutError = findViewById(ResourceIds5.layoutError);

        if (resId != 0) {
            iconView.setImageResource(resId);
        }

        if (!TextUtils.isEmpty(errorMsg)) {
            messageView.setText(errorMsg);
        } else {
            messageView.setText(context.getResources().getString(R.string.common_error_msg));
        }

        if (!TextUtils.isEmpty(btnMsg)) {
            reloadButton.setText(btnMsg);
        } else {
            reloadButton.setText(context.getResources().getString(R.string.common_btn));
        }

        if (btnVisible) {
            reloadButton.setVisibility(VISIBLE);
        } else {
            reloadButton.setVisibility(GONE);
        }

        final float mRatioTop = (top <= 0 ? 4 : top);
        ViewTreeObserver vto1 = layout.getViewTreeObserver();

        vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                // layoutError.getHeight() / 10 is integer division before the float multiply. With
                // heights 1000 and 200 and a ratio of 4, the margin is 100 * 4 - 100 = 300 px,
                // which puts the block's center at 40% of the area height.
                int h = (int) (layoutError.getHeight() / 10 * mRatioTop - layout.getHeight() / 2);
                // The new params replace any margins or weights the inflated layout gave this
                // block.
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, h, 0, 0);
                layout.setLayoutParams(layoutParams);
                // Setting params triggers another layout pass. The listener stays until both
                // heights are nonzero, so early zero-height passes are corrected later.
                if (layoutError.getHeight() > 0 && layout.getHeight() > 0) {
                    layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        // 0 means unset, so a fully transparent color cannot be chosen through the attribute.
        if (defaultColor != 0) {
            layoutError.setBackgroundColor(defaultColor);
        }
        reloadButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // Read at click time, so a listener set after construction still receives clicks.
                if (ShowErrorView.this.reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        });
    }

    public ReloadListener getReloadListener() {
        return reloadListener;
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public void setImageResource(int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * Unlike initView, this substitutes no default message for null or empty text.
     */
    public void setErrorMsg(String errorMsg) {
        messageView.setText(errorMsg);
    }

    public void setBtnMsg(String btnMsg) {
        reloadButton.setText(btnMsg);
    }

    /**
     * GONE removes the button from the layout rather than leaving an empty gap.
     */
    public void setReloadButtonVisible(boolean reloadButtonVisible) {
        if (reloadButtonVisible) {
            reloadButton.setVisibility(VISIBLE);
        } else {
            reloadButton.setVisibility(GONE);
        }
    }
}
