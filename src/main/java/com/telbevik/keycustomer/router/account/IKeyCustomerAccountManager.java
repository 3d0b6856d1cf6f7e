/*
 * Declares the account page entry points: network check, account management and privacy settings.
 */
package com.telbevik.keycustomer.router.account;

public interface IKeyCustomerAccountManager {

    /**
     * 网络环境检测
     */
    void checkNet();

    /**
     * 账号管理页面
     */
    void accountManage();

    /**
     * 隐私协议
     */
    void privacyManagement();
}
