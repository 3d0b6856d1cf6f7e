package com.telbevik.keycustomer;

/**
 * 下拉/上拉刷新提示的文字：下拉时、松开时、刷新中
 */
public interface ILoadingLayout {
    void setPullLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);
}
