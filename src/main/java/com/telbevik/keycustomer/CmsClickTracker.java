/*
 * Extends ClickTrackEvent so that the spm and params can come from a CMS SingleTickerInfo, while
 * the page, type and xpath still come from the view through the parent constructor.
 */
package com.telbevik.keycustomer;

import android.view.View;

import com.telbevik.android.cms.bean.ticker.SingleTickerInfo;

/**
 * CMS 楼层的点击埋点：spm 与参数取自楼层数据里下发的 tickerInfo（"click" 事件）。
 */
public class CmsClickTracker extends ClickTrackEvent {

    public CmsClickTracker(View view) {
        super(view);
    }

    public static CmsClickTracker of(View view) {
        return new CmsClickTracker(view);
    }

    /**
     * 没有 tickerInfo 或没有点击事件时不改变埋点。模块的公共 data 先放入，点击事件自己的 data 后放入（同名覆盖）。
     */
    public CmsClickTracker setTickerInfo(SingleTickerInfo tickerInfo) {
        if (tickerInfo == null || tickerInfo.defaultEvent == null) {
            return this;
        }
        setSpm(tickerInfo.defaultEvent.spm);
        // A fresh TrackParams is built on each call, so it holds only this ticker's entries.
        TrackParams params = new TrackParams();
        if (tickerInfo.data != null) {
            params.putAll(tickerInfo.data);
        }
        if (tickerInfo.defaultEvent.data != null) {
            params.putAll(tickerInfo.defaultEvent.data);
        }
        setParams(params);
        return this;
    }
}
