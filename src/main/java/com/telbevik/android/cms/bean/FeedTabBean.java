/*
 * Describes a feed tab strip: top-level identifiers, a StyleBean with selected and unselected
 * title colours and a background, and a list of DataBean tabs. Each tab carries a title, subtitle,
 * id, ticker info and an action with a payload and an int type. Every class declared here
 * implements Serializable. Java serialization walks all non-transient fields, so it succeeds only
 * if the referenced TickerInfoBean objects and the list are serializable too. No serialVersionUID
 * is declared, so the JVM computes one from each class's shape, and adding, removing or renaming
 * fields makes earlier serialized forms fail to load.
 */
package com.telbevik.android.cms.bean;

import com.telbevik.keycustomer.JsonFieldName;

import java.io.Serializable;
import java.util.List;

/**
 * 定义feed流的Tab形式
 */
public class FeedTabBean implements Serializable {

    private String           code;
    private String           id;
    private StyleBean        style;
    private String           type;
    /**
     * The declared List type does not guarantee serializability; the list passed in must itself be
     * serializable, as ArrayList is, or serializing this bean throws NotSerializableException.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public StyleBean getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through the result change this bean.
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

    public void setStyle(StyleBean style) {
        this.style = style;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Colour fields are kept as raw Strings. Selected and unselected title colours are separate
     * fields with no fallback between them, so an unset selectedTitleColor stays null rather than
     * taking unselectTitleColor.
     */
    public static class StyleBean implements Serializable {

        public String getBgColorEnd() {
            return bgColorEnd;
        }

        public String getBgColorStart() {
            return bgColorStart;
        }

        public BgImgBean getBgImg() {
            return bgImg;
        }

        public int getMt() {
            return mt;
        }

        public String getSelectedSubTitleColor() {
            return selectedSubTitleColor;
        }

        public String getSelectedTitleColor() {
            return selectedTitleColor;
        }

        public String getSubTitleBgColor() {
            return subTitleBgColor;
        }

        public String getType() {
            return type;
        }

        public String getUnselectSubTitleColor() {
            return unselectSubTitleColor;
        }

        public String getUnselectTitleColor() {
            return unselectTitleColor;
        }
        @JsonFieldName("bgColorEnd")
        private String  bgColorEnd;
        @JsonFieldName("bgColorStart")
        private String  bgColorStart;
        private BgImgBean bgImg;
        @JsonFieldName("mt")
        private int     mt;
        private String  selectedSubTitleColor;
        private String  selectedTitleColor;
        private String  subTitleBgColor;
        /**
         * This type is a String, unlike ActionBean's int type; the two are unrelated fields.
         */
        private String  type;
        private String  unselectSubTitleColor;
        private String  unselectTitleColor;

        public void setBgColorEnd(String bgColorEnd) {
            this.bgColorEnd = bgColorEnd;
        }

        public void setBgColorStart(String bgColorStart) {
            this.bgColorStart = bgColorStart;
        }

        public void setBgImg(BgImgBean bgImg) {
            this.bgImg = bgImg;
        }

        public void setMt(int mt) {
            this.mt = mt;
        }

        public void setSelectedSubTitleColor(String selectedSubTitleColor) {
            this.selectedSubTitleColor = selectedSubTitleColor;
        }

        public void setSelectedTitleColor(String selectedTitleColor) {
            this.selectedTitleColor = selectedTitleColor;
        }

        public void setSubTitleBgColor(String subTitleBgColor) {
            this.subTitleBgColor = subTitleBgColor;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnselectSubTitleColor(String unselectSubTitleColor) {
            this.unselectSubTitleColor = unselectSubTitleColor;
        }

        public void setUnselectTitleColor(String unselectTitleColor) {
            this.unselectTitleColor = unselectTitleColor;
        }

        /**
         * Same fields as DeliveryLocationBean.StyleBean.BgImgBean but a separate, Serializable
         * class, so instances cannot be shared between the two beans.
         */
        public static class BgImgBean implements Serializable {

            private int    height;
            private int    img_type;
            private String img_url;
            private int    width;

            public int getHeight() {
                return height;
            }

            public int getImg_type() {
                return img_type;
            }

            public String getImg_url() {
                return img_url;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setImg_type(int img_type) {
                this.img_type = img_type;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }

    /**
     * One tab; nothing here enforces that data_id is unique across the list, so duplicate ids are
     * kept as given.
     */
    public static class DataBean implements Serializable {

        public ActionBean getAction() {
            return action;
        }

        public String getData_id() {
            return data_id;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public TickerInfoBean getTickerInfo() {
            return tickerInfo;
        }

        public String getTitle() {
            return title;
        }

        private ActionBean     action;
        private String         data_id;
        private String         subTitle;
        private TickerInfoBean tickerInfo;
        private String         title;

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTickerInfo(TickerInfoBean tickerInfo) {
            this.tickerInfo = tickerInfo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * type is an int and reads 0 until set; payload is stored verbatim, and nothing here reads
         * or parses it.
         */
        public static class ActionBean implements Serializable {

            public String getPayload() {
                return payload;
            }

            public int getType() {
                return type;
            }

            private String payload;
            private int    type;

            public void setPayload(String payload) {
                this.payload = payload;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
