/*
 * Factory interface that returns a page holder of type H.
 */
package com.telbevik.keycustomer;

/**
 * 轮播图每页视图持有者的创建者
 */
public interface BannerHolderCreator<H extends BannerPageHolder<?>> {
    H createHolder();
}
