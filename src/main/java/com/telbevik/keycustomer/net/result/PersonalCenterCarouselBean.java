/*
 * Bean of five String fields with plain getters and setters; PersonalCenterResultMember keeps a
 * list of these as its carousel.
 */
package com.telbevik.keycustomer.net.result;

/**
 * 个人中心轮播图bean
 */
public class PersonalCenterCarouselBean {

    /**
     * It has the same five field names and types as
     * PersonalCenterResultMember.PersonalCenterNoticeBean, but the two classes are separate, so a
     * field added to one is not present in the other.
     */
    private String ad_position;
    private String object_value;
    private String h5_url;
    private String app_url;
    private String spm;

    public String getAd_position() {
        return ad_position;
    }

    public String getApp_url() {
        return app_url;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getObject_value() {
        return object_value;
    }

    public String getSpm() {
        return spm;
    }

    public void setAd_position(String ad_position) {
        this.ad_position = ad_position;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setObject_value(String object_value) {
        this.object_value = object_value;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }
}
