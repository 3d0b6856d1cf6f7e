/*
 * Holds identifiers, a StyleInfo and a list of DataBean entries, each with an image string, int
 * width and height, a SingleTickerInfo and an action. Every field carries @JsonFieldName whose
 * value repeats the field's own name, so renaming a field needs the annotation updated to keep the
 * two matching. The classes only hold values, with no copying or checking.
 */
package com.telbevik.android.cms.bean;

import com.telbevik.android.cms.bean.ticker.SingleTickerInfo;
import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;

/**
 * feed流的浮窗信息
 */
public class FloatWindowInfo {

    @JsonFieldName("code")
    private String         code;
    @JsonFieldName("id")
    private String         id;
    @JsonFieldName("style")
    private StyleInfo      style;
    @JsonFieldName("type")
    private String         type;
    @JsonFieldName("data")
    private List<DataBean> data;

    public String getCode() {
        return code;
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

    /**
     * Returns the stored list itself, or null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * width and height are ints defaulting to 0, stored apart from img with nothing checking them
     * against the image. A caller computing width / height in int math, such as 300 / 0 for an
     * unset height, gets an ArithmeticException.
     */
    public static class DataBean {
        @JsonFieldName("action")
        private ActionBean     action;
        @JsonFieldName("data_id")
        private String         data_id;
        @JsonFieldName("height")
        private int            height;
        @JsonFieldName("img")
        private String         img;
        @JsonFieldName("tickerInfo")
        private SingleTickerInfo tickerInfo;
        @JsonFieldName("width")
        private int            width;

        public ActionBean getAction() {
            return action;
        }

        public String getData_id() {
            return data_id;
        }

        public int getHeight() {
            return height;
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

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public void setHeight(int height) {
            this.height = height;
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

        /**
         * Separate from FeedTabBean.DataBean.ActionBean although the fields match; type reads 0
         * until set.
         */
        public static class ActionBean {
            @JsonFieldName("payload")
            private String payload;
            @JsonFieldName("type")
            private int    type;

            public String getPayload() {
                return payload;
            }

            public int getType() {
                return type;
            }

            public void setPayload(String payload) {
                this.payload = payload;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

    }
}
