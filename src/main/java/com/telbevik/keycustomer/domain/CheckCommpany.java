/*
 * Holds a company_id string and a failedCallback string, as public fields that also have getters
 * and setters.
 */
package com.telbevik.keycustomer.domain;

public class CheckCommpany {
    /**
     * The fields are public, so code may read and write them directly instead of using the
     * accessors.
     */
    public String company_id;
    public String failedCallback;

    public String getCompany_id() {
        return company_id;
    }

    public String getFailedCallback() {
        return failedCallback;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setFailedCallback(String failedCallback) {
        this.failedCallback = failedCallback;
    }
}
