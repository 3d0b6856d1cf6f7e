/*
 * Centred loading indicator made of a rotating circle and an optional caption. The constructor
 * reads the caption and a text appearance from XML attributes. onFinishInflate builds the child
 * views and applies both, and onAttachedToWindow starts the rotation. imageView and textView are
 * assigned only in onFinishInflate, so startRotation and setLoadingText need the view to have been
 * inflated from XML first.
 */
package com.telbevik.keycustomer.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoadingView extends FrameLayout {
    public Context context;
    public ImageView imageView;
    public TextView textView;
    public String loadingText;
    public int textAppearanceResId;

    public AtomicBoolean isLoading = new AtomicBoolean(true);

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
        Logger2.log("LoadingView--------LoadingView");
    }

    /**
     * Rounds density-scaled dp to the nearest pixel; e.g. 10 dp at density 1.75 is 17.5 + 0.5 = 18
     * px.
     */
    public int dpToPx(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;

        // Reads styleable entries by index. A missing caption gives null, and a missing appearance
        // gives -1, which onFinishInflate treats as none.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        loadingText = a.getString(3);
        textAppearanceResId = a.getResourceId(4, -1);

        a.recycle();
    }

    public final void startRotation() {
        imageView.setBackgroundResource(2131231291);
        // Starts the rotation again on each call, and it is called every time the view is
        // attached.
        RotateAnimation rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.refreshing_circulation);
        imageView.startAnimation(rotateAnimation);
    }

    public void stopLoading() {
        isLoading.set(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRotation();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, then added below with explicit layout params.
        View loadingView = inflater.inflate(2131558811, null);


        dpToPx(20);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Wrap-content size with centre gravity puts the indicator in the middle of this
        // FrameLayout.
        params.gravity = Gravity.CENTER;

        imageView  = loadingView.findViewById(R.id.mc_customer_loading_circle);
        ImageView progressImageView = loadingView.findViewById(R.id.mc_customer_loading_progress);
        textView = loadingView.findViewById(R.id.mc_customer_loading_text);

        if (textAppearanceResId != -1) {
            textView.setTextAppearance(getContext(), textAppearanceResId);
        }

        setLoadingText(loadingText);

        addView(loadingView, params);
    }

    public void setLoadingText(CharSequence text) {
        // Null or empty text hides the caption with GONE, so it takes no space.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
        }
        textView.setText(text);
    }
}
