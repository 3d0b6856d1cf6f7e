/*
 * Describes the privacy-policy version payload as a BaseResult typed on its nested Data. Data has
 * six fields, each with a getter, a setter and a JsonFieldName annotation: the current and
 * requested version strings, a popup flag, the policy URL, the update text, and the valid date as
 * an unparsed string.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.JsonFieldName;

public class PrivacyPolicyCurVersionBean extends BaseResult<PrivacyPolicyCurVersionBean.Data> {


    /**
     * Fields are reached only through their accessor pairs. ifPopup is a primitive boolean, so it
     * reads false when never set, while the String fields stay null.
     */
    public static class Data {
        @JsonFieldName("curVersion")
        private String curVersion;
        @JsonFieldName("ifPopup")
        private boolean ifPopup;
        @JsonFieldName("privacyPolicyUrl")
        private String privacyPolicyUrl;
        @JsonFieldName("privacyUpContent")
        private String privacyUpContent;
        @JsonFieldName("privacyValidDate")
        private String privacyValidDate;
        @JsonFieldName("reqVersion")
        private String reqVersion;

        public String getCurVersion() {
            return curVersion;
        }

        public void setCurVersion(String curVersion) {
            this.curVersion = curVersion;
        }

        public boolean isIfPopup() {
            return ifPopup;
        }

        public void setIfPopup(boolean ifPopup) {
            this.ifPopup = ifPopup;
        }

        public String getPrivacyPolicyUrl() {
            return privacyPolicyUrl;
        }

        public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
            this.privacyPolicyUrl = privacyPolicyUrl;
        }

        public String getPrivacyUpContent() {
            return privacyUpContent;
        }

        public void setPrivacyUpContent(String privacyUpContent) {
            this.privacyUpContent = privacyUpContent;
        }

        public String getPrivacyValidDate() {
            return privacyValidDate;
        }

        public void setPrivacyValidDate(String privacyValidDate) {
            this.privacyValidDate = privacyValidDate;
        }

        public String getReqVersion() {
            return reqVersion;
        }

        public void setReqVersion(String reqVersion) {
            this.reqVersion = reqVersion;
        }
    }
}
