/*
 * Sends analytics events through one shared instance. Most report methods build TrackParams
 * stamped with the current time, then call a wrapper that fixes the event code and referrer URL.
 * Each wrapper ends in sendEvent, which drops the event while enabled is false and otherwise sends
 * it under DefaultAppInfo's app id. Two timers are kept. reportStartTime sets the in-memory
 * enterTime that reportLeave subtracts. reportEnterAndStart and reportPageEnter persist enter_time
 * in TicketStore for sendLoginEvent to read. Each pair must be called in that order for its
 * durations to mean anything.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import com.telbevik.loginlibrary.bean.LoginResultBean;

import java.util.Map;

public class Tracker {
    /**
     * volatile so that a thread reading a non-null instance in getInstance also sees it fully
     * constructed.
     */
    public static volatile Tracker instance;
    /**
     * When false, sendEvent returns at once; the static track method does not check it.
     */
    public boolean enabled = true;
    /**
     * Set only by reportStartTime and kept in memory, unlike the enter_time value persisted in
     * TicketStore.
     */
    public long enterTime;
    public long leaveTime;

    public static Tracker getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists. The
        // inner check stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (Tracker.class) {
                if (instance == null) {
                    instance = new Tracker();
                }
            }
        }
        return instance;
    }

    /**
     * 当前页面的点击埋点：eventKey 为 spm，extra 为附加信息（如 "coupon_id:123"）
     */
    public static void track(String eventKey, String extra) {
        // Goes straight to TrackHelper.forView(null), so it bypasses sendEvent's enabled check and
        // app id swap.
        EventBuilder builder = TrackHelper.forView(null);
        builder.setEventKey(eventKey);
        builder.setSpmExtra(extra);
        builder.send();
    }

    /**
     * Fixed identity used by sendEvent: appId 36 and version 2.4.0, with zeros, empty strings and
     * a null token everywhere else.
     */
    public static class DefaultAppInfo implements AppInfo {

        public static final DefaultAppInfo INSTANCE = new DefaultAppInfo();

        @Override
        public long userId() {
            return 0L;
        }

        @Override
        public String token() {
            return null;
        }

        public static AppInfo getInstance() {
            return INSTANCE;
        }

        @Override
        public int appId() {
            return 36;
        }

        @Override
        public String appVersion() {
            return "2.4.0";
        }

        @Override
        public String channel() {
            return "";
        }

        @Override
        public String location() {
            return "";
        }

        @Override
        public int areaId() {
            return 0;
        }

        @Override
        public int cityId() {
            return 0;
        }

        @Override
        public String deviceId() {
            return "";
        }

        @Override
        public long passportId() {
            return 0L;
        }
    }

    public void reportStartTime() {
        this.enterTime = System.currentTimeMillis();
        TrackParams params = new TrackParams();
        params.putLong("time_stamp", this.enterTime);
        sendEvent(3677, PassportUrls.intoSdkUrl, 1, null, params);
    }

    public void reportEnterAndStart(int source) {
        long enterTimeMillis = System.currentTimeMillis();
        // Persisted so that sendLoginEvent can later measure elapsed time from it.
        TicketStore.putLong(AppConstants.getAppContext(), "enter_time", enterTimeMillis);
        TrackParams params = newEventParams();
        params.putInt("enter_source", source);
        sendSecondaryEvent(1, null, params);
    }

    public void reportLeave(int source) {
        this.leaveTime = System.currentTimeMillis();
        // If reportStartTime never ran, enterTime is 0 and time becomes the full epoch
        // milliseconds.
        long timeLong = this.leaveTime - this.enterTime;
        TrackParams params = new TrackParams();
        params.putLong("time_stamp", this.leaveTime);
        params.putLong("time", timeLong);
        params.putInt("leave_source", source);
        sendEvent(3678, PassportUrls.leaveSdkUrl, 1, null, params);
    }

    public void reportPageShow() {
        sendPageEvent(1, null, newEventParams());
    }

    public void reportPageClickA() {
        TrackParams params = newEventParams();
        sendEvent(3679, PassportUrls.safeMessageUrl, 1, null, params);
    }

    public void reportPageClickB() {
        sendPageEvent(2, "n.3674.6858", newEventParams());
    }

    public void reportPageClickE() {
        sendPageEvent(8, "n.3674.6855", newEventParams());
    }

    public void reportPageClickC() {
        sendPageEvent(2, "n.3674.6856", newEventParams());
    }

    public void reportPageClickD() {
        sendPageEvent(2, "n.3674.6857", newEventParams());
    }

    public void reportPageEnter(int source) {
        long enterTimeMillis = System.currentTimeMillis();
        TicketStore.putLong(AppConstants.getAppContext(), "enter_time", enterTimeMillis);
        TrackParams params = newEventParams();
        params.putInt("enter_source", source);
        sendEntryEvent(1, null, params);
    }

    public void reportEntryAddress() {
        sendEntryEvent(2, "n.3672.6851", newEventParams());
    }

    public void reportEntryCart() {
        sendEntryEvent(2, "n.3672.6849", newEventParams());
    }

    public void reportEntryList(int source) {
        TrackParams params = newEventParams();
        params.putInt("enter_source", source);
        sendEntryEvent(2, "n.3672.6847", params);
    }

    public void reportEntryOrder(int source) {
        TrackParams params = newEventParams();
        params.putInt("enter_source", source);
        sendEntryEvent(2, "n.3672.6846", params);
    }

    public void reportEntryShop() {
        sendEntryEvent(2, "n.3672.7227", newEventParams());
    }

    public void reportEntryPromo() {
        sendEntryEvent(2, "n.3672.6850", newEventParams());
    }

    public void reportEntryBanner(int source) {
        TrackParams params = newEventParams();
        params.putInt("enter_source", source);
        sendEntryEvent(2, "n.3672.6853", params);
    }

    public void reportSecondaryEntry(int source) {
        TrackParams params = newEventParams();
        params.putInt("enter_source", source);
        sendSecondaryEvent(2, "n.3673.6854", params);
    }

    public void reportSecondaryShow() {
        sendSecondaryEvent(2, "n.3673.7227", newEventParams());
    }

    public void reportCardShow() {
        TrackParams params = newEventParams();
        sendEvent(3676, PassportUrls.flashCheckUrl, 1, null, params);
    }

    public void reportCloseReason(int closeReason) {
        String referrer = PassportUrls.passportFailUrl;
        TrackParams params = new TrackParams();
        // mapReasonCode translates closeReason, so unrecognised codes are sent as -1.
        params.putInt("reason", mapReasonCode(closeReason));
        sendEvent(3922, referrer, 1, null, params);
    }

    public void reportLogin(BaseResponse bean, int loginType) {
        reportLoginResult(bean, loginType, false, null);
    }

    public void reportLoginWithExtras(BaseResponse bean, int loginType, Map<String, ?> extra) {
        reportLoginResult(bean, loginType, false, extra);
    }

    /**
     * type comes from getData: null gives 0 (later sent as -1), is_new 0 gives 2, and anything
     * else gives 1. result_type is 5 for ret 0, 1 for ret 888 and 2 otherwise; skipSuccess
     * suppresses only the ret 0 case. For example, ret 888 with is_new 1 sends type 1, result_type
     * 1 and message "888". A non-null getData must be a LoginResultBean, or the cast throws.
     */
    public void reportLoginResult(BaseResponse bean, int loginType, boolean skipSuccess, Map<String, ?> extra) {
        if (bean == null) {
            LogUtils.log("返回值为空！");
            return;
        }
        int status = 0;
        if (bean.getData() != null) {
            status = ((LoginResultBean) bean.getData()).getIs_new() == 0 ? 2 : 1;
        }
        int loginStatus = 2;
        switch (bean.getRet()) {
            case 0:
                loginStatus = 5;
                break;
            case 888:
                loginStatus = 1;
                break;
        }
        if (skipSuccess && loginStatus == 5) {
            return;
        }
        sendLoginEvent(status, String.valueOf(bean.getRet()), loginType, loginStatus, extra);
    }

    public void reportLoginError(String message, int loginType, int resultType) {
        // sendLoginEvent always turns status 0 into type -1.
        sendLoginEvent(0, message, loginType, resultType, null);
    }

    public final void sendLoginEvent(int status, String message, int loginType, int resultType, Map<String, ?> extra) {
        TrackParams params = newEventParams();
        // Falls back to 0 if no enter_time was stored, which makes the elapsed value the current
        // epoch milliseconds; it is sent as a string.
        long enterTime = TicketStore.getLong(AppConstants.getAppContext(), "enter_time", 0L);
        long millis = System.currentTimeMillis() - enterTime;
        params.putInt("source", loginType);
        params.putString("enter_time", "" + millis);
        params.putInt("result_type", resultType);
        // Null and empty messages both become an empty string.
        params.putString("message", !TextUtils.isEmpty(message) ? message : "");
        // Non-positive statuses collapse to -1, so 0 and -3 are reported alike.
        if (status <= 0) {
            status = -1;
        }
        params.putInt("type", status);
        if (extra != null) {
            // extra entries are added after the fixed keys.
            params.putAll(extra);
        }
        sendEvent(3741, PassportUrls.resultPageUrl, 1, null, params);
    }

    public void reportCodeSource(int codeSource, int type) {
        TrackParams params = newEventParams();
        params.putInt("code_source", codeSource);
        // Same non-positive-to-minus-one rule as the type in sendLoginEvent.
        if (type <= 0) {
            type = -1;
        }
        params.putInt("source", type);
        sendCodeEvent(1, null, params);
    }

    public void reportCodeSourceEntry(int codeSource, int type) {
        TrackParams params = newEventParams();
        params.putInt("code_source", codeSource);
        if (type <= 0) {
            type = -1;
        }
        params.putInt("source", type);
        sendCodeEvent(2, "n.3675.6860", params);
    }

    public void reportCodeSourceClick() {
        sendCodeEvent(2, "n.3675.6859", newEventParams());
    }

    public void reportChoiceEntry(int codeSource) {
        reportChoiceEntryWithIndex(codeSource, -1);
    }

    public void reportChoiceEntryWithIndex(int codeSource, int index) {
        TrackParams params = newEventParams();
        params.putInt("enter_source", codeSource);
        // Index -1 stands for no choice and stores a null is_choice value; other indices are
        // boxed.
        params.putValue("is_choice", index == -1 ? null : Integer.valueOf(index));
        sendEntryEvent(2, "n.3672.6848", params);
    }

    public void reportEntryFromSource(int source) {
        TrackParams params = newEventParams();
        params.putInt("enter_source", source);
        sendEntryEvent(2, "n.3672.6852", params);
    }

    public void reportEntryDetail(int source) {
        TrackParams params = newEventParams();
        params.putInt("enter_source", source);
        sendEntryEvent(2, "n.3672.6845", params);
    }

    /**
     * These four wrappers pin an event code and referrer URL for each group. Callers pass either
     * entryType 1 with no position, or entryType 2 or 8 with a position string.
     */
    public final void sendPageEvent(int entryType, String pos, TrackParams params) {
        sendEvent(3674, PassportUrls.passportTelUrl, entryType, pos, params);
    }

    public final void sendEntryEvent(int n, String pos, TrackParams params) {
        sendEvent(3672, PassportUrls.passportEnterUrl, n, pos, params);
    }

    public final void sendSecondaryEvent(int n, String pos, TrackParams extras) {
        sendEvent(3673, PassportUrls.passportTelBindUrl, n, pos, extras);
    }

    public final void sendCodeEvent(int n, String pos, TrackParams extras) {
        sendEvent(3675, PassportUrls.passportCodeUrl, n, pos, extras);
    }

    /**
     * Each call builds a new params object stamped with the current time, so no two events share
     * params.
     */
    public final TrackParams newEventParams() {
        TrackParams trackParams = new TrackParams();
        trackParams.putLong("time_stamp", System.currentTimeMillis());
        return trackParams;
    }

    // Temporarily switches the stored app id to this module's id while the event is sent.
    public final void sendEvent(int eventCode, String referrer, int entryType, String pos, TrackParams extras) {
        if (!this.enabled) {
            return;
        }
        // mode holds the stored app id. It is replaced by DefaultAppInfo's id only when different,
        // then written back after send, leaving the stored value as it was.
        int mode = DeviceInfo.getAppId(AppConstants.getAppContext());
        if (mode != DefaultAppInfo.getInstance().appId()) {
            DeviceInfo.saveAppId(AppConstants.getAppContext(), DefaultAppInfo.getInstance().appId());
        }
        EventBuilder builder = TrackHelper.newEvent();
        builder.setEventCode(eventCode);
        builder.setReferrer(referrer);
        builder.setEntryType(entryType);
        // A null position or null extras leave those builder fields unset.
        if (pos != null) {
            builder.setPosition(pos);
        }
        if (extras != null) {
            builder.setParams(extras);
        }
        builder.send();
        if (mode != DefaultAppInfo.getInstance().appId()) {
            DeviceInfo.saveAppId(AppConstants.getAppContext(), mode);
        }
    }

    /**
     * Maps 10004 to 1, 2052 to 2, 2048 to 3, and anything else to -1.
     */
    public int mapReasonCode(int reason) {
        if (reason != 2048) {
            if (reason != 2052) {
                if (reason == 10004) {
                    return 1;
                }
                return -1;
            }
            return 2;
        }
        return 3;
    }
}
