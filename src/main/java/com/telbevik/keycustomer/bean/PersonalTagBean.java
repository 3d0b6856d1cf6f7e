/*
 * Describes a response whose payload, typed through BaseResult, is a list of groups, each with a
 * name and a list of link entries. Each link entry carries an app URL, a download URL, an H5 URL,
 * a name and an spm string. Every field is tagged with JsonFieldName, and each tag's value repeats
 * the field's own name, so the declared key and the Java name always match. The nested classes are
 * Serializable and hold plain values with getters and setters only.
 */
package com.telbevik.keycustomer.bean;

import com.telbevik.keycustomer.IgnoreUnknownFields;
import com.telbevik.keycustomer.JsonFieldName;
import com.telbevik.keycustomer.net.result.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * The ignore-unknown annotation appears separately on the outer class and on each nested class, so
 * every level of the payload declares it on its own.
 */
@IgnoreUnknownFields(ignoreUnknown = true)
public class PersonalTagBean extends BaseResult<List<PersonalTagBean.DataDTO>> {


    /**
     * Static nested, so the payload's element type can be created without an enclosing instance.
     */
    @IgnoreUnknownFields(ignoreUnknown = true)
    public static class DataDTO implements Serializable {
        @JsonFieldName("name")
        private String name;
        /**
         * Holds the entries of one group; it stays null when nothing sets it, so callers iterating
         * it need a null check.
         */
        @JsonFieldName("personalTag")
        private List<PersonalTagDTO> personalTag;

        public String getName() {
            return name;
        }

        public List<PersonalTagDTO> getPersonalTag() {
            return personalTag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPersonalTag(List<PersonalTagDTO> personalTag) {
            this.personalTag = personalTag;
        }

        /**
         * One link entry; its five fields are all Strings and none are checked or combined here.
         */
        @IgnoreUnknownFields(ignoreUnknown = true)
        public static class PersonalTagDTO implements Serializable {
            @JsonFieldName("appUrl")
            private String appUrl;
            @JsonFieldName("downLoadUrl")
            private String downLoadUrl;
            @JsonFieldName("h5Url")
            private String h5Url;
            @JsonFieldName("name")
            private String name;
            /**
             * spm is stored and returned unchanged; this class attaches no format or meaning to
             * it.
             */
            @JsonFieldName("spm")
            private String spm;

            public String getAppUrl() {
                return appUrl;
            }

            public String getDownLoadUrl() {
                return downLoadUrl;
            }

            public String getH5Url() {
                return h5Url;
            }

            public String getName() {
                return name;
            }

            public String getSpm() {
                return spm;
            }

            public void setAppUrl(String appUrl) {
                this.appUrl = appUrl;
            }

            public void setDownLoadUrl(String downLoadUrl) {
                this.downLoadUrl = downLoadUrl;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSpm(String spm) {
                this.spm = spm;
            }
        }

    }
}
