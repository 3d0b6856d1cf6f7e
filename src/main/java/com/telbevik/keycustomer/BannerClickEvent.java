/*
 * Event carrying the clicked AdvItem; the data field and getData return the same object.
 */
package com.telbevik.keycustomer;

/**
 * 点击常购清单里的广告行
 */
public class BannerClickEvent {
    public final AdvItemView.AdvItem data;

    public BannerClickEvent(AdvItemView.AdvItem data) {
        this.data = data;
    }

    public AdvItemView.AdvItem getData() {
        return data;
    }
}
