/*
 * A FrameLayout that holds one child: setView clears the container before adding, so passing the
 * current child again works, while a view still attached to another parent makes addView throw
 * IllegalStateException.
 */
package com.telbevik.uikit.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 只放一个子视图的容器：setView 换掉原来的子视图
 */
public class McSimpleViewSwitcher extends FrameLayout {

    public McSimpleViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(View view) {
        removeAllViews();
        addView(view);
    }
}
