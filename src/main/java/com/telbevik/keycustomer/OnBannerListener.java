/*
 * One-method interface, so a lambda or method reference can implement it.
 */
package com.telbevik.keycustomer;

/**
 * 轮播图点击回调，position 为被点击的页序号。
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
