/*
 * Fluent wrapper around a view's ViewPropertyAnimator that holds the view only weakly, so every
 * call quietly does nothing once the view is gone. Each call configures the animator returned by
 * view.animate(), so settings build up until start runs. On API 16 and later the caller's listener
 * is attached directly. Below that, the listener is stored in a view tag and a ListenerAdapter is
 * attached in its place; the adapter applies layerType, startAction and endAction and then
 * forwards to the stored listener.
 */
package com.telbevik.keycustomer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

/**
 * 实现View的动画,控制view的渐变动画
 */
public final class ViewAnimatorCompat {

    /**
     * Held weakly; the view can be garbage collected while this object lives, after which each
     * call is a no-op.
     */
    public WeakReference<View> viewRef;
    public Runnable startAction = null;
    public Runnable endAction = null;
    /**
     * -1 means there is no layer type to restore; otherwise the adapter uses a hardware layer
     * during the animation and restores this value at the end.
     */
    public int layerType = -1;

    public ViewAnimatorCompat(View view) {
        viewRef = new WeakReference<>(view);
    }

    public ViewAnimatorCompat alpha(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }
        return this;
    }

    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public long getDuration() {
        View view = viewRef.get();
        if (view != null) return view.animate().getDuration();
        // Returns 0 when the view is gone, not the animator's duration.
        return 0;
    }

    public ViewAnimatorCompat setDuration(long value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(value);
        }
        return this;
    }


    public ViewAnimatorCompat setInterpolator(Interpolator value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setInterpolator(value);
        }
        return this;
    }

    public ViewAnimatorCompat setListener(final ViewAnimationListener listener) {
        View view = viewRef.get();
        if (view != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                bindListener(view, listener);
            } else {
                // The caller's listener is stored on the view under a fixed tag key so the adapter
                // can fetch it on each callback.
                view.setTag(0x7e000000, listener);
                bindListener(view, new ListenerAdapter(this));
            }
        }
        return this;
    }

    public final void bindListener(final View view, final ViewAnimationListener listener) {
        if (listener != null) {
            // A new adapter replaces any listener already set on the animator, and the else branch
            // clears it when the listener is null.
            view.animate().setListener(new AnimatorListenerAdapter() {
                public void onAnimationCancel(Animator animator) {
                    listener.onCancel(view);
                }

                public void onAnimationEnd(Animator animator) {
                    listener.onEnd(view);
                }

                public void onAnimationStart(Animator animator) {
                    listener.onStart(view);
                }
            });
        } else {
            view.animate().setListener(null);
        }
    }

    public ViewAnimatorCompat setStartDelay(long value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(value);
        }
        return this;
    }

    public ViewAnimatorCompat setUpdateListener(final AnimatorUpdateCallback listener) {
        final View view = viewRef.get();
        // Update listeners are wired only on API 19 and later; on older versions the call is
        // ignored.
        if (view != null && Build.VERSION.SDK_INT >= 19) {
            ValueAnimator.AnimatorUpdateListener wrapped = null;
            if (listener != null) {
                // The wrapper ignores the ValueAnimator and passes the view to the callback.
                wrapped = new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        listener.onAnimationUpdate(view);
                    }
                };
            }
            // Passing null clears an update listener set earlier.
            view.animate().setUpdateListener(wrapped);
        }
        return this;
    }

    public void start() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().start();
        }
    }

    public ViewAnimatorCompat translationY(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }
        return this;
    }

    /**
     * Routes animator callbacks to the owner's layerType, startAction and endAction first, then to
     * the listener stored in the view tag.
     */
    public static class ListenerAdapter implements ViewAnimationListener {
        public ViewAnimatorCompat owner;
        /**
         * Set once onEnd finishes and reset in onStart; below API 16 it stops a repeated end
         * callback from running the end logic twice.
         */
        public boolean ended;

        public ListenerAdapter(final ViewAnimatorCompat viewAnimatorCompat) {
            this.owner = viewAnimatorCompat;
        }

        @Override
        public void onCancel(View view) {
            ViewAnimationListener listener = null;
            Object tag = view.getTag(0x7e000000);
            if (tag instanceof ViewAnimationListener)
                listener = (ViewAnimationListener) tag;
            if (listener != null) {
                listener.onCancel(view);
            }
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onEnd(View view) {
            // Restores the saved layer type and resets it to -1, so a later end does not apply it
            // again.
            if (owner.layerType > -1) {
                view.setLayerType(owner.layerType, null);
                owner.layerType = -1;
            }
            if (Build.VERSION.SDK_INT < 16) {
                if (ended) return;
            }

            if (owner.endAction != null) {
                // The action is cleared before it runs, so it fires at most once even if onEnd is
                // delivered again.
                Runnable endAction = owner.endAction;
                owner.endAction = null;
                endAction.run();
            }
            ViewAnimationListener listener = null;
            // The listener is read from the tag on every callback, so replacing the tag changes
            // who is notified.
            Object tag = view.getTag(0x7e000000);
            if (tag instanceof ViewAnimationListener)
                listener = (ViewAnimationListener) tag;
            if (listener != null) {
                listener.onEnd(view);
            }
            ended = true;
        }

        @Override
        public void onStart(View view) {
            ended = false;
            // Switches to a hardware layer only when a layer type to restore was recorded.
            if (owner.layerType > -1) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            if (owner.startAction != null) {
                Runnable startAction = owner.startAction;
                // Cleared before running, so a restarted animation does not repeat the action.
                owner.startAction = null;
                startAction.run();
            }
            ViewAnimationListener listener = null;
            Object tag = view.getTag(0x7e000000);
            if (tag instanceof ViewAnimationListener)
                listener = (ViewAnimationListener) tag;
            if (listener != null) {
                listener.onStart(view);
            }
        }
    }
}
