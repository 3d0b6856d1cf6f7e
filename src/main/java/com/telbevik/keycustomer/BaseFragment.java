package com.telbevik.keycustomer;

import androidx.fragment.app.Fragment;

/**
 * 登录模块各页面的基类
 */
public abstract class BaseFragment extends Fragment {
}
