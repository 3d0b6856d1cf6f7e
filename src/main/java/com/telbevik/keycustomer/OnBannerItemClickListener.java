/*
 * One-method interface, so a lambda can implement it; the int is the tapped banner page's index.
 */
package com.telbevik.keycustomer;

/**
 * 轮播图点击：回调被点的页码
 */
public interface OnBannerItemClickListener {
    void showPopupAt(int index);
}
