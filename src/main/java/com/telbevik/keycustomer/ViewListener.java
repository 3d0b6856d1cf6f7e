package com.telbevik.keycustomer;

import android.view.View;

/**
 * Callbacks for a view of type T being attached to and detached from a window.
 */
public interface ViewListener<T extends View> {

    /**
     * 当 view 被绑定到窗口时，将会调用该方法
     * @param view {@link View}
     */
    void onAttach(T view);

    /**
     * 当 view 被移除时，将会调用该方法
     * @param view {@link View}
     */
    void onDetach(T view);

}
