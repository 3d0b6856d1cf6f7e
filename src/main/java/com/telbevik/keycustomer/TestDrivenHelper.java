/*
 * Lets the tester screen hand the back key to the page in its content area first.
 */
package com.telbevik.keycustomer;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 测试器返回键：内容区里的测试页先处理
 */
public final class TestDrivenHelper {

    public static final class Helper {
        private Helper() {
        }

        /**
         * 内容区显示的 Fragment 是 BaseFragment 且自己处理了返回键时返回 true
         */
        public static boolean consumeBack(Activity activity) {
            // Only a FragmentActivity has the support fragment manager that holds
            // testDrivenFrameLayout.
            if (!(activity instanceof FragmentActivity)) {
                return false;
            }
            Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.testDrivenFrameLayout);
            // Because of short-circuit evaluation, onBackPressed is called only on a visible
            // BaseFragment. A false result leaves the back key to the activity.
            return fragment instanceof BaseFragment && fragment.isVisible() && ((BaseFragment) fragment).onBackPressed();
        }
    }
}
