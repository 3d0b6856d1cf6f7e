/*
 * Holds one notification entry: its id, a button, free-form string details, a degree, title texts
 * in tem, per-text style maps and ticker data, using the nested types from HomeNotificationBean.
 */
package com.telbevik.android.cms.bean;

import java.util.Map;

public class NotificationNewBean {
    private HomeNotificationBean.Button button;
    private String id;
    private Map<String, String> details;
    /**
     * degree is an Integer, not an int, so it is null until set and must be checked before it is
     * unboxed.
     */
    private Integer degree;
    private HomeNotificationBean.Tem tem;
    private HomeNotificationBean.StyleParent style;
    /**
     * tickerInfo is public and also has accessors, so code can read or write it either way.
     */
    public TickerInfoBean tickerInfo;

    public HomeNotificationBean.Button getButton() {
        return button;
    }

    public Integer getDegree() {
        return degree;
    }

    public Map<String, String> getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public HomeNotificationBean.StyleParent getStyle() {
        return style;
    }

    public HomeNotificationBean.Tem getTem() {
        return tem;
    }

    public TickerInfoBean getTickerInfo() {
        return tickerInfo;
    }

    public void setButton(HomeNotificationBean.Button button) {
        this.button = button;
    }

    public void setDegree(Integer degree) {
        this.degree = degree;
    }

    public void setDetails(Map<String, String> details) {
        this.details = details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStyle(HomeNotificationBean.StyleParent style) {
        this.style = style;
    }

    public void setTem(HomeNotificationBean.Tem tem) {
        this.tem = tem;
    }

    public void setTickerInfo(TickerInfoBean tickerInfo) {
        this.tickerInfo = tickerInfo;
    }
}
