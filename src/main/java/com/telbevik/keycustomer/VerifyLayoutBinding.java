/*
 * Holds the view references of a verification layout for Android data binding. The constructor
 * passes component, the root view and the binding field count to ViewDataBinding, then keeps three
 * ConstraintLayouts and three TextViews as public final fields. Because the class is abstract,
 * only a concrete subclass can be created.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class VerifyLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout primaryLayout;

    public final ConstraintLayout secondaryLayout;

    public final ConstraintLayout tertiaryLayout;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView actionText;

    public VerifyLayoutBinding(Object component, View root, int bindingFieldCount,
                                  ConstraintLayout primaryLayout,
                                  ConstraintLayout secondaryLayout,
                                  ConstraintLayout tertiaryLayout,
                                  ImageView iconImage,
                                  ImageView optionalIcon,
                                  Space spaceRegion,
                                  TextView bodySummary,
                                  TextView titleText,
                                  TextView messageText,
                                  TextView actionText) {
        // super must run first in a Java constructor. The view fields are assigned after it and,
        // being final, keep those references for the binding's whole life.
        super(component, root, bindingFieldCount);
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.tertiaryLayout = tertiaryLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

}
