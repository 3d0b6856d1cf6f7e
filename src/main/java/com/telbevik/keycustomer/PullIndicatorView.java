/*
 * Shows a small arrow badge that slides in and out at the top or bottom edge; in the bottom
 * variant the arrow image is turned upside down. show and hide run slide animations whose start
 * and end callbacks set the view's visibility. Clearing the animation when it ends lets
 * isIndicatorShown fall back to the visibility once nothing is running. rotateArrowUp and
 * rotateArrowDown turn the arrow by 180 degrees and hold the final angle.
 */
package com.telbevik.keycustomer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

@SuppressLint("ViewConstructor")
public class PullIndicatorView extends FrameLayout implements Animation.AnimationListener {

    public ImageView arrowView;
    public Animation slideIn;
    public Animation slideOut;

    public final Animation rotateDown;
    public final Animation rotateUp;

    public PullIndicatorView(Context context, PullToRefreshBase.Mode mode) {
        super(context);
        arrowView = new ImageView(context);
        int slideInAnim, slideOutAnim;
        //箭头
        Drawable arrowImage = getResources().getDrawable(R.drawable.indicator_arrow);
        arrowView.setImageDrawable(arrowImage);
        int padding = getResources().getDimensionPixelSize(R.dimen.indicator_internal_padding);
        //设置箭头的padding
        arrowView.setPadding(padding, padding, padding, padding);

        addView(arrowView);

        switch (mode) {
            case PULL_FROM_END:
                //slideIn 从底部滑入的动画
                slideInAnim = R.anim.slide_in_from_bottom;
                //slideOut 向底部滑出的动画
                slideOutAnim = R.anim.slide_out_to_bottom;
                //背景
                setBackgroundResource(R.drawable.indicator_bg_bottom);
                //底部的箭头需要做旋转
                arrowView.setScaleType(ImageView.ScaleType.MATRIX);
                // Rotates the image 180 degrees about its intrinsic center so the shared arrow
                // drawable points the other way. The MATRIX scale type set just above is what
                // makes this image matrix take effect.
                Matrix matrix = new Matrix();
                matrix.setRotate(180, arrowImage.getIntrinsicWidth() / 2f,
                        arrowImage.getIntrinsicHeight() / 2f);
                arrowView.setImageMatrix(matrix);
                break;
            // Every other mode, including pulls from the start, gets the top resources.
            default:
                slideInAnim = R.anim.slide_in_from_top;
                slideOutAnim = R.anim.slide_out_to_top;
                setBackgroundResource(R.drawable.indicator_bg_top);
                break;
        }

        // Load in the animations
        slideIn = AnimationUtils.loadAnimation(context, slideInAnim);
        // This view listens to both slides so that onAnimationStart and onAnimationEnd can drive
        // its visibility.
        slideIn.setAnimationListener(PullIndicatorView.this);
        slideOut = AnimationUtils.loadAnimation(context, slideOutAnim);
        slideOut.setAnimationListener(PullIndicatorView.this);

        LinearInterpolator interpolator = new LinearInterpolator();
        // Turns from 0 to -180 degrees about the arrow's own center in 150 ms. Fill-after keeps
        // the arrow at -180 once finished, and rotateUp below turns it back to 0.
        rotateDown = new RotateAnimation(0, -180,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setInterpolator(interpolator);
        rotateDown.setDuration(150);
        rotateDown.setFillAfter(true);
        rotateUp = new RotateAnimation(-180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setInterpolator(interpolator);
        rotateUp.setDuration(150);
        rotateUp.setFillAfter(true);
    }

    public void hide() {
        startAnimation(slideOut);
    }

    /**
     * While an animation is attached, the answer follows its direction: true only for slideIn. A
     * running slideOut therefore counts as hidden even though the view is still drawn.
     */
    public final boolean isIndicatorShown() {
        // If there is a animation, we're in the process of doing something
        Animation currentAnim = getAnimation();
        if (currentAnim != null) {
            return slideIn == currentAnim;
        }

        // Otherwise we use the visibility of the indicator
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // After sliding out, the arrow's held rotation is cleared and GONE removes the view from
        // layout.
        if (animation == this.slideOut) {
            arrowView.clearAnimation();
            this.setVisibility(View.GONE);
        } else if (animation == this.slideIn) {
            this.setVisibility(View.VISIBLE);
        }
        // Detaching the finished animation makes getAnimation return null, and isIndicatorShown
        // relies on that to switch to the visibility check.
        clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // NO-OP
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Both slides make the view visible when they start, so a slide-in from GONE can be seen
        // and a slide-out stays drawn until it ends.
        this.setVisibility(View.VISIBLE);
    }

    public void rotateArrowUp() {
        arrowView.startAnimation(rotateUp);

    }

    public void rotateArrowDown() {
        arrowView.startAnimation(rotateDown);

    }

    public void show() {
        // Clearing the arrow first drops any held rotation, so each show starts with the arrow at
        // rest.
        arrowView.clearAnimation();
        startAnimation(slideIn);
    }
}
