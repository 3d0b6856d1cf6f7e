/*
 * Carries a company name and a managerurl string with plain accessors and a toString for logging.
 */
package com.telbevik.keycustomer.ui.home.entity;

/**
 * 公司信息
 */

public class HomeCompanyInfo {
    private String companyName;
    private String managerurl;

    public String getCompanyName() {
        return companyName;
    }

    public String getManagerurl() {
        return managerurl;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setManagerurl(String managerurl) {
        this.managerurl = managerurl;
    }

    @Override
    public String toString() {
        return "HomeCompanyInfo{" +
                "companyName='" + companyName + '\'' +
                ", managerurl='" + managerurl + '\'' +
                '}';
    }
}
