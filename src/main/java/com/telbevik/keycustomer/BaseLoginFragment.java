package com.telbevik.keycustomer;

/**
 * 登录方式页面（短信、密码等）的基类
 */
public abstract class BaseLoginFragment extends BaseFragment {
}
