/*
 * Share content parameters: title, description, image url and link as nullable strings, plus the
 * isOpen flag. isOpen reads false when the field is absent.
 */
package com.telbevik.android.sdk.jsbridge.ui.bean;

import androidx.annotation.Keep;

/**
 * openShareTool 参数：分享的标题、描述、图片、链接；isOpen 为 true 时立即打开分享面板
 */
@Keep
public class ShareInfo {
    private String title;
    private String desc;
    private String imgUrl;
    private String link;
    /**
     * The accessors are named getIsOpen and setIsOpen, so bean-style property mapping sees the
     * name isOpen rather than open.
     */
    private boolean isOpen;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
