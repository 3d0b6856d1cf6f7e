/*
 * Covers a view that is already in a layout with a placeholder layout, optionally wrapped in an
 * animated shimmer container. The Builder gathers the layout resource and the shimmer settings,
 * and build() constructs the placeholder and calls show() at once. show() inflates the placeholder
 * against the source view's parent and hands it to a ViewReplacer, which swaps it in. hide() stops
 * any shimmer animation on the current view and asks the ViewReplacer to restore. The source view
 * must have a parent before build() or show(), or nothing is replaced.
 */
package com.telbevik.keycustomer;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ShimmerPlaceholder implements Placeholder {


    public static final String logTag = "com.telbevik.keycustomer.y60";

    public final View sourceView;
    public final int layoutRes;
    public final boolean shimmerEnabled;
    public final int shimmerDuration;
    public final int shimmerAngle;
    public final int shimmerColor;

    /**
     * Built from the source view, it does the swapping for show() and restore() in hide(); hide()
     * also reads getCurrentView() from it to find a running shimmer.
     */
    public final ViewReplacer shimmerDelegate;

    public static class Builder {
        public final View view;

        /**
         * Stays 0 unless setLayoutRes is called, and build() inflates it straight away, so it must
         * be set before build().
         */
        public int layoutRes;

        public boolean shimmerEnabled = true;

        public int duration = 1000;

        public int angle = 20;

        public int shimmerColor;

        public Builder(View view) {
            this.view = view;


            // The default color is resolved here from the view's context.
            this.shimmerColor = ColorUtils.getColor(view.getContext(), PlaceholderColors.shimmer_color);
        }

        /**
         * @param layoutRes the layout resources of your placeholder
         */
        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }



        public Builder setShimmerEnabled(boolean enabled) {
            this.shimmerEnabled = enabled;
            return this;
        }

        public Builder setDuration(int millisecond) {
            this.duration = millisecond;
            return this;
        }

        public Builder setAngle(int angle) {
            this.angle = angle;
            return this;
        }

        public Builder setShimmerColor(int color) {
            // The argument goes through ColorUtils.getColor just like the default
            // PlaceholderColors.shimmer_color, so it takes the same kind of value as that default.
            this.shimmerColor = ColorUtils.getColor(view.getContext(), color);
            return this;
        }

        public ShimmerPlaceholder build() {
            ShimmerPlaceholder param = new ShimmerPlaceholder(this);
            // Shown immediately, so the source view has to be attached to a parent before build()
            // is called.
            param.show();
            return param;
        }
    }

    public ShimmerPlaceholder(Builder builder) {
        this.sourceView = builder.view;
        this.layoutRes = builder.layoutRes;
        this.shimmerEnabled = builder.shimmerEnabled;


        this.shimmerDuration = builder.duration;
        this.shimmerAngle = builder.angle;
        this.shimmerColor = builder.shimmerColor;

        this.shimmerDelegate = new ViewReplacer(builder.view);
    }

    public final ShimmerLayout createShimmerLayout(ViewGroup parent) {
        // inflate shimmer container
        final ShimmerLayout shimmerLayout = (ShimmerLayout) LayoutInflater.from(sourceView.getContext()).inflate(PlaceholderLayouts.layout_shimmer, parent, false);

        // config shimmer
        shimmerLayout.setShimmerColor(shimmerColor);
        shimmerLayout.setShimmerAngle(shimmerAngle);
        shimmerLayout.setShimmerAnimationDuration(shimmerDuration);

        // inflate the placeholder layout into shimmer container
        View inflatedPlaceholderView = LayoutInflater.from(sourceView.getContext()).inflate(layoutRes, shimmerLayout, false);
        // Copying the placeholder's LayoutParams onto the shimmer container makes the container
        // take the placeholder's size in the source view's parent; when they are null, the
        // container keeps its own.
        ViewGroup.LayoutParams layoutParams = inflatedPlaceholderView.getLayoutParams();
        if (layoutParams != null) {
            shimmerLayout.setLayoutParams(layoutParams);
        }
        shimmerLayout.addView(inflatedPlaceholderView);

        // onAttachedToWindow -> startAnimation, otherwise -> stopAnimation
        shimmerLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                shimmerLayout.startShimmerAnimation();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                shimmerLayout.stopShimmerAnimation();
            }
        });

        // Started now as well as on each later attach.
        shimmerLayout.startShimmerAnimation();

        return shimmerLayout;
    }

    public final View createPlaceholderView() {
        ViewParent parent = sourceView.getParent();
        if (parent == null) {
            Log.e(logTag, "the source view have not attach to any view");
            // show() checks for this null and skips the swap.
            return null;
        }

        // The cast assumes the parent is a ViewGroup; any other ViewParent throws
        // ClassCastException.
        ViewGroup sourceContainer = (ViewGroup) parent;



        if (this.shimmerEnabled) {
            return createShimmerLayout(sourceContainer);
        }

        // With shimmer disabled, the placeholder is inflated plainly, without an animation or
        // attach listener.
        return LayoutInflater.from(sourceView.getContext()).inflate(layoutRes, sourceContainer, false);
    }

    @Override
    public void hide() {
        // The current view is a ShimmerLayout only when shimmer was enabled, so the plain
        // placeholder path skips the stop call.
        if (shimmerDelegate.getCurrentView() instanceof ShimmerLayout) {
            ((ShimmerLayout) shimmerDelegate.getCurrentView()).stopShimmerAnimation();
        }

        shimmerDelegate.restore();
    }

    @Override
    public void show() {
        View placeholderView = createPlaceholderView();
        if (placeholderView != null) {
            // With a null view nothing is replaced, but hide() still calls restore().
            shimmerDelegate.replace(placeholderView);
        }
    }
}
