/*
 * Holds one icon-grid module from CMS JSON: its id, code and style, plus the list of icons under
 * the data key. Each ItemInfo carries an icon image, a label, an optional badge described by three
 * strings, a tap action and an optional ticker record. Only the module level has setters. Icon
 * fields are filled through the JsonFieldName mapping and exposed read-only.
 */
package com.telbevik.android.cms.bean;

import com.telbevik.android.cms.bean.ticker.SingleTickerInfo;
import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;

/**
 * 图标模块（code "common_icon" / "common_icon_platform"）。
 */
public class CategoryItemInfo {
    @JsonFieldName("id")
    private String id;
    @JsonFieldName("code")
    private String code;
    @JsonFieldName("style")
    private StyleInfo style;
    @JsonFieldName("data")
    private List<CategoryItemInfo.ItemInfo> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public StyleInfo getStyle() {
        return style;
    }

    public void setStyle(StyleInfo style) {
        this.style = style;
    }

    public List<CategoryItemInfo.ItemInfo> getData() {
        return data;
    }

    public void setData(List<CategoryItemInfo.ItemInfo> data) {
        this.data = data;
    }

    public static class ItemInfo {
        @JsonFieldName("img")
        private String img;
        @JsonFieldName("text")
        private String text;
        /**
         * 角标文字、角标底色、角标文字颜色
         */
        @JsonFieldName("badge")
        private String badge;
        /**
         * badgeBg and badgeColor are kept as raw strings with no color parsing here, so a missing
         * or malformed value reaches whoever draws the badge unchanged.
         */
        @JsonFieldName("badgeBg")
        private String badgeBg;
        @JsonFieldName("badgeColor")
        private String badgeColor;
        @JsonFieldName("action")
        private ActionBean action;
        @JsonFieldName("tickerInfo")
        private SingleTickerInfo tickerInfo;

        public String getImg() {
            return img;
        }

        public String getText() {
            return text;
        }

        public String getBadge() {
            return badge;
        }

        public String getBadgeBg() {
            return badgeBg;
        }

        public String getBadgeColor() {
            return badgeColor;
        }

        public ActionBean getAction() {
            return action;
        }

        public SingleTickerInfo getTickerInfo() {
            return tickerInfo;
        }
    }
}
