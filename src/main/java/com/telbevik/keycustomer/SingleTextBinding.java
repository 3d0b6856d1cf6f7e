/*
 * Abstract data binding base for a layout with one TextView, which the constructor accepts but
 * does not store.
 */
package com.telbevik.keycustomer;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
