/*
 * Carries one banner module as mapped from CMS JSON through the JsonFieldName keys: id, type,
 * code, style and the list of slides. Each ItemInfo pairs an image with its ActionBean, a pixel
 * size, an id and an optional ticker record. ItemInfo has setters only for img and action, so in
 * this class its other fields are filled only by the JSON mapping.
 */
package com.telbevik.android.cms.bean;

import com.telbevik.android.cms.bean.ticker.SingleTickerInfo;
import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;

/**
 * 轮播图模块（code "common_scroller"）。"data" 对应 items。
 */
public class BannerItemInfo {
    @JsonFieldName("id")
    private String id;
    @JsonFieldName("type")
    private String type;
    @JsonFieldName("code")
    private String code;
    @JsonFieldName("style")
    private StyleInfo style;
    /**
     * The JSON key is data, but the field and its accessors are named items.
     */
    @JsonFieldName("data")
    private List<BannerItemInfo.ItemInfo> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public List<BannerItemInfo.ItemInfo> getItems() {
        return items;
    }

    public void setItems(List<BannerItemInfo.ItemInfo> items) {
        this.items = items;
    }

    /**
     * width and height stay 0 when the JSON lacks them, so any aspect-ratio math on them has to
     * guard against dividing by zero.
     */
    public static class ItemInfo {
        @JsonFieldName("img")
        private String img;
        @JsonFieldName("action")
        private ActionBean action;
        @JsonFieldName("width")
        private int width;
        @JsonFieldName("height")
        private int height;
        @JsonFieldName("id")
        private String id;
        @JsonFieldName("tickerInfo")
        private SingleTickerInfo tickerInfo;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public ActionBean getAction() {
            return action;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public SingleTickerInfo getTickerInfo() {
            return tickerInfo;
        }
    }
}
