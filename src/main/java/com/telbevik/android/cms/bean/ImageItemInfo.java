/*
 * Holds one image block: its id, type, code, optional style and a list of image entries. Each
 * entry has an image string, an action, a width and height, an id, ticker data and the id of the
 * block it belongs to. HomeDataParser.getImageItemInfo fills the block through the setters, while
 * the entries are mapped from the JSON.
 */
package com.telbevik.android.cms.bean;

import com.telbevik.android.cms.bean.ticker.SingleTickerInfo;
import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;

public class ImageItemInfo {
    @JsonFieldName("id")
    private String id;
    @JsonFieldName("type")
    private String type;
    @JsonFieldName("code")
    private String code;
    @JsonFieldName("style")
    private StyleInfo style;
    /**
     * items stays unset when the block's "data" holds no object entries, because the parser calls
     * setItems only with a non-empty list.
     */
    @JsonFieldName("data")
    private List<ImageItemInfo.ItemInfo> items;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public List<ImageItemInfo.ItemInfo> getItems() {
        return items;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<ImageItemInfo.ItemInfo> items) {
        this.items = items;
    }

    public void setStyle(StyleInfo style) {
        this.style = style;
    }

    public void setType(String type) {
        this.type = type;
    }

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
        /**
         * Unlike the other fields, imageCmsId has no JsonFieldName. The parser sets it from the
         * enclosing block's id after mapping each entry, so two entries from the same block share
         * one value.
         */
        private String  imageCmsId;

        public ActionBean getAction() {
            return action;
        }

        public int getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getImageCmsId() {
            return imageCmsId;
        }

        public String getImg() {
            return img;
        }

        public SingleTickerInfo getTickerInfo() {
            return tickerInfo;
        }

        public int getWidth() {
            return width;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageCmsId(String imageCmsId) {
            this.imageCmsId = imageCmsId;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTickerInfo(SingleTickerInfo tickerInfo) {
            this.tickerInfo = tickerInfo;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
