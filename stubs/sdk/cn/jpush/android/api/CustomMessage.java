/* Stand-in for the JPush SDK (cn.jiguang.sdk:jpush), which can't be had (no registry serves it): a custom (in-app) message. */
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", message=" + message + "}";
    }
}
