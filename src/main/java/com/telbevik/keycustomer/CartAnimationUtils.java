/*
 * Three entry points that all hand the view, the context and the cart's window coordinates to
 * AnimationHelper.startFlyAnimation. The first two pass no listener; playFlyAnimation forwards one
 * so callers can react to the animation's events.
 */
package com.telbevik.keycustomer;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 列表里加购时的飞入购物车动画，落点为购物车在窗口中的坐标（见 {@link AnimationHelper}）。
 */
public final class CartAnimationUtils {

    private CartAnimationUtils() {
    }

    public static void playAddAnimation(View from, Activity activity, int[] cartLocation) {
        AnimationHelper.startFlyAnimation(from, activity, cartLocation, null);
    }

    /** cartLocation 为空时没有落点，按钮原地弹一下 */
    public static void startAddCartAnimation(View from, Context context, int[] cartLocation) {
        // Same call as playAddAnimation, but accepts any Context.
        AnimationHelper.startFlyAnimation(from, context, cartLocation, null);
    }

    public static void playFlyAnimation(View from, Activity activity, int[] cartLocation, Animator.AnimatorListener listener) {
        AnimationHelper.startFlyAnimation(from, activity, cartLocation, listener);
    }
}
