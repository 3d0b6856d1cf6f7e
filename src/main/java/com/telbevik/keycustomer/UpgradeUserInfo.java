/*
 * Fills the upgrade-check parameters from the stored user preferences and the app instance. The
 * token, user id and city are read from UserSp on every call, so they always follow the current
 * login rather than the one at construction time.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.prefs.UserSp;

/**
 * 用当前登录用户的信息组成升级检查参数
 */
public class UpgradeUserInfo extends UpgradeParams {
    private final UserSp userSp;

    public UpgradeUserInfo(UserSp userSp) {
        this.userSp = userSp;
    }

    @Override
    public String getAppName() {
        return MainApp.getInstance().getString(R.string.app_name);
    }

    @Override
    public String getApkSaveName() {
        return "keycustomer.apk";
    }

    @Override
    public String getToken() {
        return userSp.token().get();
    }

    @Override
    public String getBuildEnv() {
        // This is the string form of UrlMap.env, whatever its type.
        return String.valueOf(UrlMap.env);
    }

    @Override
    public String getDeviceId() {
        return DensityUtils.getDeviceId(MainApp.getInstance());
    }

    @Override
    public String getBuildId() {
        return DensityUtils.getVersionName(MainApp.getInstance());
    }

    @Override
    public String getUpgradeType() {
        // This subclass always reports "1".
        return "1";
    }

    @Override
    public String getUserId() {
        return userSp.passportId().get();
    }

    @Override
    public String cityId() {
        return userSp.cityId().get();
    }
}
