/*
 * Groups one PersonalCenterNoticeBean and a list of PersonalCenterCarouselBean entries; both are
 * held and returned as stored references, so a caller that mutates the returned list changes this
 * object.
 */
package com.telbevik.keycustomer.net.result;

import java.util.List;

public class PersonalCenterResultMember {

    /**
     * Null until set; this class gives callers no fallback value.
     */
    private PersonalCenterNoticeBean personal_member_notice;
    /**
     * getCarousel returns this exact list, not a copy, and returns null rather than an empty list
     * when it was never set.
     */
    private List<PersonalCenterCarouselBean> carousel;

    public List<PersonalCenterCarouselBean> getCarousel() {
        return carousel;
    }

    public PersonalCenterNoticeBean getPersonal_member_notice() {
        return personal_member_notice;
    }

    public void setCarousel(List<PersonalCenterCarouselBean> carousel) {
        this.carousel = carousel;
    }

    public void setPersonal_member_notice(PersonalCenterNoticeBean personal_member_notice) {
        this.personal_member_notice = personal_member_notice;
    }

    /**
     * 个人中心通知栏bean
     */
    public static class PersonalCenterNoticeBean {

        /**
         * Same five String fields as PersonalCenterCarouselBean, but kept as a separate nested
         * type, so the two cannot be used in place of each other.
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

}
