/*
 * Holds one CompanyInfo for the whole process, reached through a lazily created singleton. Callers
 * set, read and clear the same shared value, which is null until setCompanyInfo is called and
 * becomes null again after clearCompanyInfo.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.domain.CompanyInfo;

public class StartupEngine {

    public static StartupEngine instance;

    public static StartupEngine getInstance() {
        if (instance == null) {
            synchronized (StartupEngine.class) {
                // Checked again inside the class lock, so two racing first calls create a single
                // instance.
                if (instance == null) {
                    instance = new StartupEngine();
                }
            }
        }
        return instance;
    }

    public CompanyInfo companyInfo = null;


    /**
     * 清除保存的公司信息
     */
    public void clearCompanyInfo() {
        if (companyInfo != null) {
            companyInfo = null;
        }

    }

    /**
     * 获取公司信息
     */
    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    /**
     * 设置公司信息
     */
    public void setCompanyInfo(CompanyInfo companyInfoParam) {
        companyInfo = companyInfoParam;
    }

}
