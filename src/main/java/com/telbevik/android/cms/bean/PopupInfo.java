/*
 * Holds a popup block: type, popupId, style, code and a list of popup entries, each with an image,
 * an action, a size and ticker data. HomeDataParser.getPopup fills code, popupId, style and items
 * through the setters and leaves type at its default. PopTickerInfo extends SingleTickerInfo with
 * a close event and accessors for the data map it inherits.
 */
package com.telbevik.android.cms.bean;

import com.telbevik.android.cms.bean.ticker.SingleTickerInfo;
import com.telbevik.android.cms.bean.ticker.TickerEvent;
import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;
import java.util.Map;

public class PopupInfo {
    @JsonFieldName("type")
    private int type;
    @JsonFieldName("popup_id")
    private String popupId;
    @JsonFieldName("style")
    private StyleInfo style;
    @JsonFieldName("code")
    private String code;
    /**
     * items has no JsonFieldName, unlike the other fields. The parser sets it only when "data"
     * held at least one object entry.
     */
    private List<ItemInfo> items;

    public String getCode() {
        return code;
    }

    public List<ItemInfo> getItems() {
        return items;
    }

    public String getPopupId() {
        return popupId;
    }

    public StyleInfo getStyle() {
        return style;
    }

    public int getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setItems(List<ItemInfo> items) {
        this.items = items;
    }

    public void setPopupId(String popupId) {
        this.popupId = popupId;
    }

    public void setStyle(StyleInfo style) {
        this.style = style;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class PopTickerInfo extends SingleTickerInfo {

        @JsonFieldName("close")
        private TickerEvent close;

        public TickerEvent getClose() {
            return close;
        }

        /**
         * data is declared in SingleTickerInfo; these two accessors expose it on the popup
         * subclass.
         */
        public Map<String, Object> getData() {
            return data;
        }

        public void setClose(TickerEvent close) {
            this.close = close;
        }

        public void setData(Map<String, Object> data) {
            this.data = data;
        }

        /**
         * Prints only close and data; any other SingleTickerInfo fields are not included in the
         * text.
         */
        @Override
        public String toString() {
            return "TickerInfo{" +
                    ", close=" + close +
                    ", data=" + data +
                    '}';
        }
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
        /**
         * Entries use PopTickerInfo instead of plain SingleTickerInfo, so a popup entry's ticker
         * can also carry a close event.
         */
        @JsonFieldName("tickerInfo")
        private PopTickerInfo tickerInfo;

        public ActionBean getAction() {
            return action;
        }

        public int getHeight() {
            return height;
        }

        public String getImg() {
            return img;
        }

        public PopTickerInfo getTickerInfo() {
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

        public void setImg(String img) {
            this.img = img;
        }

        public void setTickerInfo(PopTickerInfo tickerInfo) {
            this.tickerInfo = tickerInfo;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
