/*
 * Collects one tracking event in a shared EventFields, seeded from a PageInfo, then validates it
 * and hands it to the global EventTracker. Setters return this for chaining, and several are
 * aliases of one field, so the last call among setSpm, spm, setEventKey, setEventName, setEventId
 * or setPosition decides spm. send() comes last: it checks required fields, stamps a persistent
 * sequence id and passes the builder on.
 */
package com.telbevik.keycustomer;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

/**
 * 埋点事件构造器
 */
public class EventBuilder {

    public final PageInfo base;
    public final EventFields builder = new EventFields();

    /**
     * Leaves base null, so getBaseInfo returns null and no page fields are prefilled.
     */
    @Deprecated
    public EventBuilder() {
        this.base = null;
    }

    public EventBuilder(PageInfo baseInfo) {
        this.base = baseInfo;
        builder.pageId = base.pageId;
        builder.url = base.pageUrl;
        builder.pageName = base.pageName;
        builder.referrer = base.referrer;
        // The tag comes from the static last tag, which setSessionTag also updates, so each new
        // builder inherits the latest tag set on any builder.
        builder.sessionTag = PageInfo.lastSessionTag;
    }

    public EventBuilder setReferer(String referer) {
        builder.referrer = referer;
        return this;
    }

    public EventBuilder setFromPage(TrackParams fromPage) {
        if (fromPage != null) {
            builder.extra = fromPage.page;
        }
        return this;
    }

    public PageInfo getBaseInfo() {
        return base;
    }


    public int getEventType() {
        return builder.type;
    }

    /**
     * The first positive id wins: because the constructor copies base.pageId, a base page with id
     * 5 makes a later setPageId(7) only log and keep 5; zero or negative ids are rejected with a
     * warning.
     */
    public EventBuilder setPageId(int pageId) {
        if (pageId <= 0) {
            Logger.warn("pageId \u5fc5\u987b\u5927\u4e8e0");
            return this;
        }
        if (builder.pageId > 0) {
            Logger.info("pageId=%s\u88ab\u5ffd\u7565\u3002pageId\u5df2\u7ecf\u8bbe\u7f6e\u4e3a%s", pageId, builder.pageId);
        } else {
            builder.pageId = pageId;
        }
        return this;
    }


    public EventBuilder setToPage(TrackParams toPage) {
        if (toPage != null) {
            builder.params = toPage.page;
        }
        return this;
    }

    public EventBuilder setSpmExtra(String spmExtra) {
        builder.spmExtra = spmExtra;
        return this;
    }

    public EventBuilder setPageName(String pageName) {
        builder.pageName = pageName;
        return this;
    }

    public EventBuilder setSeqId(String seqId) {
        builder.seqId = seqId;
        return this;
    }

    public EventBuilder setSessionTag(String sessionTag) {
        builder.sessionTag = sessionTag;
        PageInfo.lastSessionTag = sessionTag;
        return this;
    }

    /**
     * Reads the counter stored under McEvent/McIndex, writes it back incremented and uses appKey
     * plus the new value as seqId; for a stored 41 and appKey "k" it saves 42 and sets "k42". A
     * null tracker leaves seqId unset.
     */
    public final void fillSequence(EventTracker mcTracker) {
        if (mcTracker == null) {
            return;
        }

        String appKey = DeviceInfo.getAppKey();
        Application context = mcTracker.getConfig().application;
        long index = DeviceInfo.getLongPref(context.getApplicationContext(), "McEvent", "McIndex");

        if (Logger.isDebug()) {
            Logger.debug("\u4e0b\u6807:" + index);
        }

        DeviceInfo.putLongPref(context.getApplicationContext(), "McEvent", "McIndex", ++index);
        String alogID = appKey + index;

        if (Logger.isDebug()) {
            Logger.debug("seq_id:" + alogID);
        }
        setSeqId(alogID);
    }

    public EventBuilder setEventKey(String eventKey) {
        builder.spm = eventKey;
        return this;
    }

    /**
     * Checks run in order pageId, url, type, then spm for types 2 and 8 only; the first failure
     * logs a warning and returns, so the caller is not told.
     */
    public void send() {
        // check必须参数必填
        if (builder.pageId <= 0) {
            Logger.warn("\u57cb\u70b9\u5fc5\u987b\u914d\u7f6epageId\u53c2\u6570");
            return;
        }
        if (DeviceInfo.isEmpty(builder.url)) {
            Logger.warn("\u57cb\u70b9\u5fc5\u987b\u914d\u7f6eurl\u53c2\u6570");
            return;
        }
        if (builder.type == 0) {
            Logger.warn("\u57cb\u70b9\u5fc5\u987b\u914d\u7f6etype\u53c2\u6570");
            return;
        }
        if ((builder.type == 2)
                || (builder.type == 8)) {
            if (TextUtils.isEmpty(builder.spm)) {
                Logger.warn("\u70b9\u51fb\u57cb\u70b9\u4e0e\u66dd\u5149\u57cb\u70b9\u5fc5\u987b\u6dfb\u52a0spm");
                return;
            }
        }
        // The counter advances only for events that passed every check, and the sequence id is set
        // before track so it is part of the dispatched event.
        final EventTracker mcTracker = TrackHelper.getInstance();
        fillSequence(mcTracker);
        mcTracker.track(this);
    }

    public EventBuilder setSpm(String spm) {
        return setEventKey(spm);
    }

    public EventBuilder spm(String spm) {
        return setEventKey(spm);
    }

    public EventBuilder params(TrackParams params) {
        return setToPage(params);
    }

    public EventBuilder setEventName(String eventName) {
        return setEventKey(eventName);
    }

    public EventBuilder setEventId(String eventId) {
        return setEventKey(eventId);
    }

    public EventBuilder setParams(TrackParams params) {
        return setToPage(params);
    }

    public EventBuilder setEventCode(int pageId) {
        return setPageId(pageId);
    }

    /**
     * Writes the page url, not the referrer field, so it obeys setPageUrl's first-value rule;
     * setReferer is the one that sets the referrer.
     */
    public EventBuilder setReferrer(String pageUrl) {
        return setPageUrl(pageUrl);
    }

    public EventBuilder setEntryType(int eventType) {
        return setEventType(eventType);
    }

    public EventBuilder setPosition(String spm) {
        return setEventKey(spm);
    }

    public EventBuilder setEventType(int eventType) {
        builder.type = eventType;
        return this;
    }

    /**
     * Only the first non-empty url is kept; when the base page supplied a url, later calls just
     * log and are ignored.
     */
    public EventBuilder setPageUrl(String pageUrl) {
        if (DeviceInfo.isNotEmpty(builder.url)) {
            Logger.info("url=%s\u88ab\u5ffd\u7565\u3002\u5f53\u524durl\u5df2\u7ecf\u8bbe\u7f6e\u4e3a%s", pageUrl, builder.url);
        } else {
            builder.url = pageUrl;
        }
        return this;
    }

    public EventBuilder setOrigin(String origin) {
        builder.origin = origin;
        return this;
    }
    @Override
    public String toString() {
        return builder.toString();
    }
}
