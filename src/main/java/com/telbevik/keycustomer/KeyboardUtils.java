/*
 * Two soft keyboard tools: an instance watches global layout changes of rootView and reports
 * show/hide transitions, and setKeyboardVisible shows or hides the keyboard for one view. The
 * watcher reports only between register and unregister, both called on the same instance.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 */
public final class KeyboardUtils {
    private View rootView;
    private KeyboardListener listener;
    private boolean keyboardShown;
    /**
     * Held in a field so unregister removes the exact listener that register added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    checkKeyboard();
                }
            };

    private KeyboardUtils() {
    }

    /**
     * 监听 rootView 所在窗口的软键盘弹出/收起；register 后生效，unregister 停止
     */
    public KeyboardUtils(View rootView, KeyboardListener listener) {
        this.rootView = rootView;
        this.listener = listener;
    }

    public void register() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void unregister() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 窗口可见区域比 rootView 矮出四分之一以上即认为键盘弹出；toParentTop 为可见区域底部（键盘顶部）到 rootView 顶部的距离
     */
    private void checkKeyboard() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        int rootHeight = rootView.getRootView().getHeight();
        // The keyboard counts as shown when more than a quarter of the root height is covered,
        // e.g. root 2000 and visible bottom 1200 gives 800 > 500.
        boolean shown = rootHeight - visible.bottom > rootHeight / 4;
        // The listener fires only on transitions, starting from hidden.
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (listener != null) {
                // E.g. visible bottom 1200 with rootView at screen y 200 gives 1000.
                listener.onKeyboardChanged(shown, visible.bottom - location[1]);
            }
        }
    }

    public interface KeyboardListener {
        void onKeyboardChanged(boolean isKeyboardShow, int toParentTop);
    }

    public static void setKeyboardVisible(Activity activity, View view, boolean visible) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || view == null) {
            return;
        }
        if (visible) {
            // Focus comes first because the input method attaches to the focused view; hiding uses
            // the view's window token.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
