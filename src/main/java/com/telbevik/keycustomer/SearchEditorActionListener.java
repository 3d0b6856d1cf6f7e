/*
 * Turns the keyboard's search action, or a hardware Enter press, into one onSearchSubmit call on
 * the callback given at construction.
 */
package com.telbevik.keycustomer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 输入框键盘上的“搜索”键：交给页面执行搜索
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchController.SearchCallback listener;

    public SearchEditorActionListener(SearchController.SearchCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the key-down half of Enter counts, so one physical press submits once; event is
        // null when the action comes from the IME rather than a key.
        boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || enterKey) {
            listener.onSearchSubmit();
            // Returning true marks the action as handled; any other action falls through to the
            // default handling.
            return true;
        }
        return false;
    }
}
