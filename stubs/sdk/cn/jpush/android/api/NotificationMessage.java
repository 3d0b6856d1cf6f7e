/* Stand-in for the JPush SDK (cn.jiguang.sdk:jpush), which can't be had (no registry serves it): a notification the push service showed; notificationExtras holds the sender's JSON extras. */
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", title=" + notificationTitle + ", extras=" + notificationExtras + "}";
    }
}
