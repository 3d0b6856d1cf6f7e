/*
 * Builds a tracking event from a tapped View and fills the inherited builder from it. The page
 * fields come from the page that TrackHelper finds for the view, the session tag from PageInfo,
 * the type is click, and the xpath is the view's resource id name. Every key-style setter (spm,
 * code, name, id) goes through setEventKey and returns this subtype, so chained calls keep
 * ClickTrackEvent. track() hands the finished event to TrackHelper for reporting.
 */
package com.telbevik.keycustomer;

import android.content.res.Resources;
import android.view.View;

/**
 * 视图上的点击（或曝光）事件：页面取视图所在的页面，xpath 取视图 id 名
 */
public class ClickTrackEvent extends EventBuilder {

    public final View view;

    @SuppressWarnings("deprecation")
    public ClickTrackEvent(View view) {
        super();
        this.view = view;
        // page is null when no page is found for the view; the page id, url and name then stay
        // unset.
        PageInfo page = TrackHelper.findPage(view);
        if (page != null) {
            builder.pageId = page.pageId;
            builder.url = page.pageUrl;
            builder.pageName = page.pageName;
        }
        builder.sessionTag = PageInfo.lastSessionTag;
        builder.type = PageInfo.TYPE_CLICK;
        // The xpath is null when the view has no id.
        builder.xpath = idName(view);
    }

    /**
     * Returns null for a null view or for View.NO_ID. An id defined in resources yields its entry
     * name, such as "btn_buy". An id with no resource entry falls back to its decimal number as a
     * string.
     */
    public static String idName(View view) {
        if (view == null || view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }

    /**
     * Overrides the click type set in the constructor, for example to report an exposure instead.
     */
    public ClickTrackEvent setType(int type) {
        setEventType(type);
        return this;
    }

    @Override
    public ClickTrackEvent setEventKey(String eventKey) {
        super.setEventKey(eventKey);
        return this;
    }

    @Override
    public ClickTrackEvent setSpm(String spm) {
        // spm, event code, name and id all write the same event key, so whichever of them is
        // called last wins.
        return setEventKey(spm);
    }

    @Override
    public ClickTrackEvent spm(String spm) {
        return setEventKey(spm);
    }

    public ClickTrackEvent setEventCode(String eventCode) {
        return setEventKey(eventCode);
    }

    @Override
    public ClickTrackEvent setEventName(String eventName) {
        return setEventKey(eventName);
    }

    @Override
    public ClickTrackEvent setEventId(String eventId) {
        return setEventKey(eventId);
    }

    @Override
    public ClickTrackEvent setParams(TrackParams params) {
        super.setParams(params);
        return this;
    }

    /**
     * 通过埋点 SDK 的上报通道发送
     */
    public void track() {
        TrackHelper.getInstance().report(this);
    }
}
