/*
 * Holds a single int reqVersion, which the constructor sets and the setter can replace; the field
 * has no @JsonFieldName annotation.
 */
package com.telbevik.keycustomer.net.params;

public class PrivacyPolicyCurVersionParam {
    private int reqVersion;

    public PrivacyPolicyCurVersionParam(int reqVersion) {
        this.reqVersion = reqVersion;
    }

    public int getReqVersion() {
        return reqVersion;
    }

    public void setReqVersion(int reqVersion) {
        this.reqVersion = reqVersion;
    }
}
