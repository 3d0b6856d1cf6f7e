package com.telbevik.keycustomer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 加购动画：从加号按钮处飞出一个小圆点落到购物车角标的位置，结束后移除并回调
 */
public class AnimationHelper {
    public static final long FLY_DURATION = 500L;

    public static void startFlyAnimation(View from, Context context, int[] target, final Animator.AnimatorListener listener) {
        Activity activity = activityOf(context);
        if (activity == null || from == null || target == null) {
            return;
        }
        final ViewGroup root = activity.findViewById(android.R.id.content);
        int[] start = new int[2];
        int[] rootLocation = new int[2];
        from.getLocationInWindow(start);
        root.getLocationInWindow(rootLocation);
        int size = Math.max(1, from.getHeight() / 2);
        final View dot = new View(context);
        dot.setBackgroundResource(R.drawable.bg_fly_dot);
        root.addView(dot, new FrameLayout.LayoutParams(size, size));
        dot.setX(start[0] - rootLocation[0]);
        dot.setY(start[1] - rootLocation[1]);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(dot, "x", target[0] - rootLocation[0]),
                ObjectAnimator.ofFloat(dot, "y", target[1] - rootLocation[1]));
        set.setDuration(FLY_DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(dot);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        set.start();
    }

    /**
     * 加购动画，飞到购物车入口的位置后不再回调
     */
    public static void startCartAnimation(View from, Context context, int[] target) {
        startFlyAnimation(from, context, target, null);
    }

    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
