/*
 * A loading screen that ignores back presses, started with launch and closed with dismissLoading,
 * coordinated through two static fields. Because startActivity returns before the activity exists,
 * dismissLoading may run before onCreate. In that case it sets pendingDismiss, and onCreate
 * finishes the new instance at once. launch clears that flag, so a leftover dismiss from an
 * earlier run cannot close the next screen.
 */
package com.telbevik.loginlibrary.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telbevik.keycustomer.R;

import java.lang.ref.WeakReference;

/**
 * 登录过程中的全屏加载页（透明背景上的进度），dismissLoading 关闭
 */
public class LoadingActivity extends Activity {
    /**
     * A weak reference, so the static field does not keep a destroyed activity alive.
     */
    private static WeakReference<LoadingActivity> instance;
    private static boolean pendingDismiss;

    public static void launch(Context context) {
        pendingDismiss = false;
        Intent intent = new Intent(context, LoadingActivity.class);
        if (!(context instanceof Activity)) {
            // A non-Activity context has no task to start into, so the new-task flag is needed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void dismissLoading() {
        LoadingActivity current = instance != null ? instance.get() : null;
        if (current != null) {
            current.finish();
        } else {
            pendingDismiss = true;
        }
        instance = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = new WeakReference<>(this);
        setContentView(R.layout.mc_login_activity_loading);
        if (pendingDismiss) {
            pendingDismiss = false;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // 加载中不响应返回
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this instance, so a late onDestroy from
        // an older screen does not erase a newer one's reference.
        if (instance != null && instance.get() == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
