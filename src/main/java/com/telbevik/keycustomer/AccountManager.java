/*
 * Process-wide holder of the current store account, created lazily as a single instance. Reads and
 * writes are synchronized on that instance. Every write path goes through update, so passing null
 * always means reloading the account from StartupEngine.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.domain.CompanyInfo;

/**
 * 当前账号（所在门店）的信息。登录、切换门店后以 null 调用 update，从 StartupEngine 重新取当前门店。
 */
public final class AccountManager {
    /**
     * volatile so the unlocked first null check in getInstance sees a fully constructed instance.
     */
    private static volatile AccountManager instance;

    private CompanyInfo account;

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * 更新当前账号；传 null 时取 StartupEngine 中刚保存的门店信息
     */
    public synchronized void update(CompanyInfo info) {
        this.account = info != null ? info : StartupEngine.getInstance().getCompanyInfo();
    }

    public void updateUser(CompanyInfo info) {
        update(info);
    }

    public void setAccount(CompanyInfo info) {
        update(info);
    }

    public synchronized CompanyInfo getAccount() {
        return account;
    }
}
