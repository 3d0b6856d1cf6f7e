/*
 * Bottom cart bar that shows the cart item count in a badge, can play a short shrink-and-return
 * bounce, and handles taps on its root layout. Construction inflates the layout, wires the click
 * handler and reads the count once from the shared cart manager, which is fetched lazily; later
 * counts appear only when refreshCartNum is called again. A tap goes to the registered
 * OnGoCartClickListener if there is one; otherwise, with a page tracker set, it tags the tracker
 * with sourceTag and opens the shopping cart through the service locator. Child views are looked
 * up through a per-instance id cache.
 */
package com.telbevik.keycustomer.view.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.CartRemindManager;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.ViewUtils2;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.telbevik.keycustomer.router.shopping.cart.IKeyCustomerShoppingCart;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BottomCartInfoWidget extends FrameLayout implements View.OnClickListener {

    /**
     * Lazily created map from view id to found child view, so repeated lookups skip findViewById.
     */
    public HashMap viewCache;
    /**
     * Holds the cart manager supplied by CartEngineFactory; assigned in the constructor before
     * refreshCartNum reads it.
     */
    public final Lazy cartEngineLazy;
    /**
     * When set, takes over tap handling entirely and the built-in cart navigation is skipped.
     */
    public OnGoCartClickListener listener;
    /**
     * Must be non-null for the built-in tap path to run; with no listener and a null tracker a tap
     * does nothing.
     */
    public PageInfo pageTracker;
    /**
     * Copied into the page tracker's source before the cart opens, but only when not empty.
     */
    public String sourceTag;

    // 按掩码补默认值：2 → attrs 为 null，4 → defStyleAttr 为 0
    public BottomCartInfoWidget(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Only the root layout registers this listener, so any other id falls through with no
        // effect.
        if (view.getId() == R.id.widgetBottomCartInfo) {
            OnGoCartClickListener onGoCartClickListener = listener;
            if (onGoCartClickListener != null) {
                if (onGoCartClickListener == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                onGoCartClickListener.onGoCartClick(view);
                return;
            }
            if (pageTracker == null) {
                return;
            }
            if (!TextUtils.isEmpty(sourceTag)) {
                PageInfo baseParams = pageTracker;
                if (baseParams == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                baseParams.setSource(sourceTag);
            }
            // Throws a NullPointerException if no cart service is registered in the locator.
            Object service = ServiceLocator.getService(IKeyCustomerShoppingCart.class);
            if (service == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ((IKeyCustomerShoppingCart) service).shoppingCart();
        }
    }

    public final void setListener(OnGoCartClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the count through the lazy cart manager and writes it into the badge; nothing here
     * observes the cart, so call this after the cart changes.
     */
    public final void refreshCartNum() {
        BadgeView badgeView = (BadgeView) findCachedViewById(R.id.bvCartNum);
        ViewUtils2.setBadgeCount(badgeView, getCartEngine().getCartCount());
    }

    /**
     * Shrinks the whole widget to 80% in both axes and back over 250 ms, both axes in parallel;
     * the property names resolve to setScaleX and setScaleY.
     */
    public final void playBounceAnimation() {
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(this, "scaleX", 1.0F, 0.8F, 1.0F);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(this, "scaleY", 1.0F, 0.8F, 1.0F);
        Intrinsics.checkExpressionValueIsNotNull(objectAnimatorX, "objectAnimatorX");
        objectAnimatorX.setInterpolator(new DecelerateInterpolator());
        Intrinsics.checkExpressionValueIsNotNull(objectAnimatorY, "objectAnimatorY");
        objectAnimatorY.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimatorX).with(objectAnimatorY);
        animatorSet.setDuration(250L);
        animatorSet.start();
    }

    /**
     * A cached null counts as a miss, so an id absent from the layout is searched again on every
     * call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Implemented by hosts that want their own go-to-cart action instead of the built-in
     * navigation.
     */
    public interface OnGoCartClickListener {
        void onGoCartClick(View view);
    }

    /**
     * The CartRemindManager is resolved on first use through CartEngineFactory, not at construction.
     */
    public final CartRemindManager getCartEngine() {
        Lazy lazy = this.cartEngineLazy;
        return (CartRemindManager) lazy.getValue();
    }

    /**
     * Throws instead of returning null if bvCartNum is missing from the inflated layout.
     */
    public final BadgeView getBadgeView() {
        BadgeView badgeView = (BadgeView) findCachedViewById(R.id.bvCartNum);
        Intrinsics.checkExpressionValueIsNotNull(badgeView, "bvCartNum");
        return badgeView;
    }

    public BottomCartInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must be assigned before refreshCartNum at the end of this constructor, which reads the
        // cart manager through it.
        this.cartEngineLazy = LazyKt.lazy(CartEngineFactory.INSTANCE);

        Intrinsics.checkParameterIsNotNull(context, "context");

        // Inflation attaches the layout to this view and must come before the lookups below, which
        // would otherwise find nothing.
        LayoutInflater.from(context).inflate(R.layout.widget_bottom_cart_info_view, this);
        ((ConstraintLayout) findCachedViewById(R.id.widgetBottomCartInfo)).setOnClickListener(this);

        refreshCartNum();
    }

    public BottomCartInfoWidget(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and forces defStyleAttr to 0, so (ctx, attrs, 0, 4) becomes (ctx,
        // attrs, 0).
        this(context, attrs, 0, 4, null);
    }
}
