/*
 * Holds one category response: a flag string, a list of Category items and two banner objects, a
 * CmsBanner and the nested BannerBean. Both classes are plain holders with a getter and setter per
 * field, with no checks, defaults or derived values. Every reference starts as null and stays null
 * until its setter runs, so readers must handle an unset list or banner. No field carries a
 * mapping annotation, so the field names are the only keys the code declares.
 */
package com.telbevik.keycustomer.bean;

import com.telbevik.keycustomer.domain.Category;
import com.telbevik.keycustomer.net.result.CmsBanner;

import java.util.List;

public class CategoryBase {
    /**
     * Kept as a String rather than a boolean, and nothing here parses or checks it, so whatever
     * value was set comes back unchanged from getIs_show.
     */
    private String is_show;
    /**
     * The list reference is stored as given and handed back as the same object, so changes the
     * caller makes to it afterwards also show through getList.
     */
    private List<Category> list;
    /**
     * cmsBanner and banner are independent of each other: either, both or neither may be set, and
     * nothing here picks one over the other.
     */
    private CmsBanner cmsBanner;
    private BannerBean banner;

    public BannerBean getBanner() {
        return banner;
    }

    public CmsBanner getCmsBanner() {
        return cmsBanner;
    }

    public String getIs_show() {
        return is_show;
    }

    public List<Category> getList() {
        return list;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public void setCmsBanner(CmsBanner cmsBanner) {
        this.cmsBanner = cmsBanner;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setList(List<Category> list) {
        this.list = list;
    }

    /********************广告实体类 bannerbean ************************/

    public static class BannerBean{
        /**
         * Only five of the sixteen private fields are declared here; the other eleven sit below
         * the getters, and field placement has no effect on how the accessors behave.
         */
        private String ad_info_id;
        private String ad_position;
        private String ad_tag;
        private String app_url;
        private String company_code;

        public String getAd_info_id() {
            return ad_info_id;
        }

        public String getAd_position() {
            return ad_position;
        }

        public String getAd_tag() {
            return ad_tag;
        }

        public String getApp_url() {
            return app_url;
        }

        public String getCompany_code() {
            return company_code;
        }

        /**
         * extra is the only field typed Object, so a caller must check its runtime type and cast
         * before using it.
         */
        public Object getExtra() {
            return extra;
        }

        public String getH5_url() {
            return h5_url;
        }

        /**
         * The image sizes are Strings, so a caller needing numbers must parse them, and nothing
         * here ensures they are numeric; for example, Integer.parseInt("100px") throws
         * NumberFormatException.
         */
        public String getImg_height() {
            return img_height;
        }

        public String getImg_type() {
            return img_type;
        }

        public String getImg_width() {
            return img_width;
        }

        public String getObject_id() {
            return object_id;
        }

        public String getObject_img() {
            return object_img;
        }

        public String getObject_value() {
            return object_value;
        }

        public String getSmart_object() {
            return smart_object;
        }

        public String getSmart_source() {
            return smart_source;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Each of these fields has a matching getter above and a setter below, giving sixteen
         * getter and setter pairs in all.
         */
        private Object extra;
        private String h5_url;
        private String img_height;
        private String img_type;
        private String img_width;
        private String object_value;
        private String object_id;
        private String object_img;
        private String smart_object;
        private String smart_source;
        private String tag;

        public void setAd_info_id(String ad_info_id) {
            this.ad_info_id = ad_info_id;
        }

        public void setAd_position(String ad_position) {
            this.ad_position = ad_position;
        }

        public void setAd_tag(String ad_tag) {
            this.ad_tag = ad_tag;
        }

        public void setApp_url(String app_url) {
            this.app_url = app_url;
        }

        public void setCompany_code(String company_code) {
            this.company_code = company_code;
        }

        public void setExtra(Object extra) {
            this.extra = extra;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public void setImg_height(String img_height) {
            this.img_height = img_height;
        }

        public void setImg_type(String img_type) {
            this.img_type = img_type;
        }

        public void setImg_width(String img_width) {
            this.img_width = img_width;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public void setObject_img(String object_img) {
            this.object_img = object_img;
        }

        public void setObject_value(String object_value) {
            this.object_value = object_value;
        }

        public void setSmart_object(String smart_object) {
            this.smart_object = smart_object;
        }

        public void setSmart_source(String smart_source) {
            this.smart_source = smart_source;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
