/*
 * Holds one notification block, which HomeDataParser.getNotificationFlexibleSdkItem maps whole
 * from JSON before setting id from the block's "id". data lists the notification entries, and
 * style holds the block's StyleInfo.
 */
package com.telbevik.android.cms.bean;

import java.util.List;

public class NotificationItemBean {
    private String id;
    private String type;
    private String code;
    private StyleInfo style;

    private List<NotificationNewBean> data;

    public String getCode() {
        return code;
    }

    public List<NotificationNewBean> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public StyleInfo getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<NotificationNewBean> data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStyle(StyleInfo style) {
        this.style = style;
    }

    public void setType(String type) {
        this.type = type;
    }
}
