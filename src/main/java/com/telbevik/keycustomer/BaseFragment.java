/*
 * Base for the login module's screens. onBackPressed reports the key as unhandled by default.
 * handleBack pops the fragment back stack; when the stack is empty, it closes a LoginActivity host
 * through closePage or finishes any other host.
 */
package com.telbevik.keycustomer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.telbevik.loginlibrary.ui.activity.LoginActivity;

/**
 * 登录模块各页面的基类：返回键先交给当前页面处理
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 打开页面时传入的流程标记（参数 "keyFlag"）
     */
    public String getKeyFlag() {
        // Null when no arguments were set or the key is missing.
        return getArguments() != null ? getArguments().getString("keyFlag") : null;
    }

    /**
     * 返回键：返回 true 表示页面已处理
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 结束当前页面（与默认的返回相同）
     */
    public void onFinish() {
        // Overriding handleBack changes both this path and the default back behaviour.
        handleBack();
    }

    /**
     * 默认的返回：有上一页时回到上一页，否则关闭登录页
     */
    public void handleBack() {
        FragmentManager fm = getFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).closePage();
        } else if (activity != null) {
            activity.finish();
        }
    }
}
