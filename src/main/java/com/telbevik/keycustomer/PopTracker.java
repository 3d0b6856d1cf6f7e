/*
 * PageInfo subclass that only passes its constructors' arguments, the page id, the URL and
 * optionally autoTrack, to the superclass.
 */
package com.telbevik.keycustomer;

/**
 * 商品列表、弹层等页面持有的埋点页面信息，即 {@link PageInfo}
 */
public class PopTracker extends PageInfo {

    public PopTracker(int pageId, String pageUrl) {
        super(pageId, pageUrl);
    }

    public PopTracker(int pageId, String pageUrl, boolean autoTrack) {
        super(pageId, pageUrl, autoTrack);
    }
}
