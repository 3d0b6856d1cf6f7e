/*
 * Lets a pull-to-refresh header or footer set a separate label for the pulling, release-to-refresh
 * and refreshing states.
 */
package com.telbevik.keycustomer;

/**
 * 下拉/上拉刷新头部（或底部）的文案：下拉时、松手可刷新时、刷新中。
 */
public interface ILoadingLayout {

    void setPullLabel(CharSequence pullLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);
}
