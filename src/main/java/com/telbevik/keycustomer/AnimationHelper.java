/*
 * Plays add-to-cart feedback. A small orange dot is added to the activity's decor view, moved from
 * the centre of the tapped view to a window coordinate, then removed. X moves linearly while Y
 * accelerates, which bends the path into a curve. When no activity can be reached from the
 * context, or no target is given, a scale bounce on the source view plays instead. The flyToCart
 * overloads only pick the context and listener, and one of them bounces the cart view once the dot
 * lands.
 */
package com.telbevik.keycustomer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * 加购动画：从加号按钮飞出一个小红点，沿抛物线落到购物车的位置。
 */
public final class AnimationHelper {

    private static final long FLY_DURATION = 500;

    private AnimationHelper() {
    }

    /** 从 from 飞到窗口坐标 target（购物车位置），结束后回调 listener（可为空） */
    public static void startFlyAnimation(View from, Context context, int[] target, Animator.AnimatorListener listener) {
        // The context may be a wrapper, so findActivity unwraps it to reach the window whose decor
        // view will host the dot.
        Activity activity = findActivity(context);
        if (activity == null || target == null) {
            bounce(from, listener);
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Converts 16dp to pixels, for example 32 px at density 2.0.
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        final View dot = new View(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#FF5C00"));
        dot.setBackground(circle);
        int[] start = new int[2];
        from.getLocationInWindow(start);
        // Centres the dot on from. For a view at window x 100 that is 48 px wide, with a 32 px
        // dot, startX is 100 + (48 - 32) / 2 = 108.
        float startX = start[0] + (from.getWidth() - size) / 2f;
        float startY = start[1] + (from.getHeight() - size) / 2f;
        // Position comes only from the translation set next; the layout params fix just the dot's
        // size.
        decor.addView(dot, new FrameLayout.LayoutParams(size, size));
        dot.setTranslationX(startX);
        dot.setTranslationY(startY);

        ObjectAnimator moveX = ObjectAnimator.ofFloat(dot, View.TRANSLATION_X, startX, target[0]);
        moveX.setInterpolator(new LinearInterpolator());
        ObjectAnimator moveY = ObjectAnimator.ofFloat(dot, View.TRANSLATION_Y, startY, target[1]);
        moveY.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(moveX, moveY);
        set.setDuration(FLY_DURATION);
        if (listener != null) {
            set.addListener(listener);
        }
        // Removing the dot when the animation ends keeps each call from leaving an extra view in
        // the decor.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                decor.removeView(dot);
            }
        });
        set.start();
    }

    public static void startCartAnimation(View from, Context context, int[] target) {
        startFlyAnimation(from, context, target, null);
    }

    public static void flyToCart(View from, Activity activity, int[] target, Animator.AnimatorListener listener) {
        startFlyAnimation(from, activity, target, listener);
    }

    /** 飞到 target 后让购物车视图弹一下 */
    public static void flyToCart(View from, final View cartView, int[] target) {
        // When cartView is null no listener is passed, so only the dot flies.
        startFlyAnimation(from, from.getContext(), target, cartView == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bounce(cartView, null);
            }
        });
    }

    /** 没有落点时在原地放大再缩回 */
    static void bounce(View view, Animator.AnimatorListener listener) {
        // Both axes go 1 to 1.2 to 1 over 300 ms, so the view grows by 20% and returns to normal
        // size.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.2f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(300);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    private static Activity findActivity(Context context) {
        // Walks base contexts until it meets an Activity. It returns null for an application
        // context, or for any chain that ends without an Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
