/*
 * Abstract data binding base for an order detail layout. Its constructor receives the layout's
 * views and a nested header binding, passes the first three arguments to ViewDataBinding and keeps
 * three references for subclasses.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telbevik.keycustomer.ui.order.detail.OrderDetailButtons;
import com.telbevik.keycustomer.view.widget.EnterPayPassword;

public abstract class OrderDetailBinding2 extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final OrderDetailHeaderBinding headerBinding;
    public final View bottomBar;

    /**
     * Callers must keep this argument order exactly. Many parameters share types such as ImageView
     * and TextView, so swapped arguments would still compile.
     */
    public OrderDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, OrderDetailButtons buttons, CoordinatorLayout coordinatorLayout,
        CollapsingToolbarLayout collapsingToolbar, ImageView discountCoverImg, ImageView discountLogo,
        RelativeLayout discountTitle, EnterPayPassword epp, OrderDetailHeaderBinding headerBinding,
        FrameLayout payOption, TextView payType,
        ImageView storeOverflowMenuButton, TextView storeTitle, ConstraintLayout toolbar, TextView toolbarTitle,
        View vBottom, TextView waveValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.headerBinding = headerBinding;
        // The view passed as vBottom is exposed as bottomBar; this class stores none of the other
        // views it receives.
        this.bottomBar = vBottom;
    }

}
