/*
 * Response type whose payload is a list of AdContent entries, each a bundle of ad identifiers,
 * image size and type, target values, URLs and an extra string. AdContent implements Serializable,
 * which lets entries be written with Java object serialization. Its getters and setters only read
 * and store fields.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.domain.InfoBean;

import java.io.Serializable;
import java.util.List;

public class DriverOperationResult extends BaseResult<List<DriverOperationResult.AdContent>> {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
     * removing or retyping a field changes it, and previously serialized AdContent bytes then fail
     * to read with InvalidClassException.
     */
    public static class AdContent implements Serializable{
        private String ad_info_id;
        private String ad_tag;
        private String ad_position;
        /**
         * img_height and img_width are primitives, so they read 0 until set, unlike img_type,
         * which is a boxed Integer.
         */
        private int img_height;
        private int img_width;
        private String object_img;
        private String object_value;
        private String smart_object;
        private String smart_source;
        /**
         * Serializing an AdContent also writes this list's elements, so every InfoBean placed here
         * must itself be serializable, or writing throws NotSerializableException.
         */
        private List<InfoBean> smart_pic;
        private String tag;
        private String h5_url;
        private String app_url;
        private String extra;
        /**
         * Boxed so it can hold null; unboxing it into an int while it is null throws
         * NullPointerException.
         */
        private Integer img_type;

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

        public String getExtra() {
            return extra;
        }

        public String getH5_url() {
            return h5_url;
        }

        public int getImg_height() {
            return img_height;
        }

        /**
         * May return null, since the field is a boxed Integer with no default.
         */
        public Integer getImg_type() {
            return img_type;
        }

        public int getImg_width() {
            return img_width;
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

        public List<InfoBean> getSmart_pic() {
            return smart_pic;
        }

        public String getSmart_source() {
            return smart_source;
        }

        public String getTag() {
            return tag;
        }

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

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public void setImg_height(int img_height) {
            this.img_height = img_height;
        }

        public void setImg_type(Integer img_type) {
            this.img_type = img_type;
        }

        public void setImg_width(int img_width) {
            this.img_width = img_width;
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

        public void setSmart_pic(List<InfoBean> smart_pic) {
            this.smart_pic = smart_pic;
        }

        public void setSmart_source(String smart_source) {
            this.smart_source = smart_source;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
