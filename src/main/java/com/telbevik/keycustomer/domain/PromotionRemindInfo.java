/*
 * Holds promotion reminder data: several reminder texts, a list of integer promotion types, tag
 * entries in promote_type_arr, a goods count and a list of PromotionTag. It extends
 * ILocalTimestamp and is Serializable. The nested GoodsListPromote describes a tag's look with
 * colors, tag text, a type, a url and integer width and height. OrderDetailSsuInfo reuses it for
 * its promote_tag_list.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PromotionRemindInfo extends ILocalTimestamp implements Serializable {

    private String contain_normal_goods_remind;

    private String over_promotion_remind;

    /**
     * promote_type holds bare integers while promote_type_arr holds full GoodsListPromote entries.
     * The code keeps them independent, so setting one never changes the other.
     */
    private List<Integer> promote_type;

    /**
     * Declared as ArrayList rather than List, so its setter accepts only ArrayList instances.
     */
    private ArrayList<GoodsListPromote> promote_type_arr;

    /**
     * Primitive int, so an unset count reads as 0.
     */
    private int promotion_goods_num;

    private String promotion_remind;

    private List<PromotionTag> tags_list;

    public String getContain_normal_goods_remind() {
        return contain_normal_goods_remind;
    }

    public String getOver_promotion_remind() {
        return over_promotion_remind;
    }

    public List<Integer> getPromote_type() {
        return promote_type;
    }

    public ArrayList<GoodsListPromote> getPromote_type_arr() {
        return promote_type_arr;
    }

    public int getPromotion_goods_num() {
        return promotion_goods_num;
    }

    public String getPromotion_remind() {
        return promotion_remind;
    }

    public List<PromotionTag> getTags_list() {
        return tags_list;
    }


    public void setContain_normal_goods_remind(String contain_normal_goods_remind) {
        this.contain_normal_goods_remind = contain_normal_goods_remind;
    }

    public void setOver_promotion_remind(String over_promotion_remind) {
        this.over_promotion_remind = over_promotion_remind;
    }

    public void setPromote_type(List<Integer> promote_type) {
        this.promote_type = promote_type;
    }

    public void setPromote_type_arr(ArrayList<GoodsListPromote> promote_type_arr) {
        this.promote_type_arr = promote_type_arr;
    }

    public void setPromotion_goods_num(int promotion_goods_num) {
        this.promotion_goods_num = promotion_goods_num;
    }

    public void setPromotion_remind(String promotion_remind) {
        this.promotion_remind = promotion_remind;
    }

    public void setTags_list(List<PromotionTag> tags_list) {
        this.tags_list = tags_list;
    }

    /**
     * Static nested, so OrderDetailSsuInfo can name it as PromotionRemindInfo.GoodsListPromote
     * without an outer instance. It is Serializable, so it can sit inside both serializable
     * holders.
     */
    public static class GoodsListPromote implements Serializable {

        private String frame_color;
        private int height;
        private String tag;
        private String text_color;
        /**
         * Primitive ints for type, width and height, so an unset value reads as 0.
         */
        private int type;
        private String url;

        private int width;

        public String getFrame_color() {
            return frame_color;
        }

        public int getHeight() {
            return height;
        }

        public String getTag() {
            return tag;
        }

        public String getText_color() {
            return text_color;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setFrame_color(String frame_color) {
            this.frame_color = frame_color;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Prints only type, url, width and height, leaving out frame_color, tag and text_color.
         * For example, type 2 with no url set gives GoodsListPromote{type=2, url='null', width=0,
         * height=0}.
         */
        @Override
        public String toString() {
            return "GoodsListPromote{" +
                    "type=" + type +
                    ", url='" + url + '\'' +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

}
