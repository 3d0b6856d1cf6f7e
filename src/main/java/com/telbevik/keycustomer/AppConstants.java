/*
 * Holds SDK-wide settings and signed-in user data in mutable static fields, which are read through
 * getters and replaced through setters that neither check nor copy their input. appContext stays
 * null until init or setAppContext runs. Supported login methods are a bit mask:
 * isLoginTypeSupported tests a type against loginTypeFlags, and addLoginTypeFlag installs a new
 * mask.
 */
package com.telbevik.keycustomer;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import com.telbevik.loginlibrary.bean.AgreementBean;

import java.util.LinkedList;

/**
 * 整个SDK中所使用的常量
 */
public class AppConstants {
    public static final String tag = "yc2";

    /**
     * 全局context
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static String version = "2.4.0";

    public static String channelName;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Parsed once when the class loads; setWarnColor later replaces it with an already packed ARGB
     * int.
     */
    public static int warnColor = Color.parseColor("#FF5555");

    /**
     * 接口基础url
     */
    public static String baseUrl = "http://127.0.0.1:18080/";

    /**
     * 要支持的手机号登录方式
     */
    public static int loginTypeFlags = 31;

    public static int loginStatus;

    /**
     * 翻译的错误码
     */
    public static int errorCode;

    /**
     * Returns 0 until some code assigns loginStatus, since an int static starts at zero.
     */
    public static int getLoginStatus() {
        return loginStatus;
    }

    public static float defaultSpacing = 80f;

    public static String appName = "";
    /**
     * 渠道id
     */
    public static String channelId = "";

    /**
     * 登录成功后返回的token
     */
    public static String token = "";

    public static String nickname = "";
    /**
     * 头像url
     */
    public static String avatarUrl = "";
    /**
     * 用户手机号
     */
    public static String phoneNumber = "";
    /**
     * 隐私服务协议url
     */
    public static String privacyUrl = "";

    public static LinkedList<AgreementBean> agreementList = new LinkedList<>();    //协议列表

    public static boolean singleLogin = false;      //单页登录方式

    public static boolean showAgreement = true;      //是否展示协议

    public static boolean debugMode = false;        //测试代码

    /**
     * True when loginType shares at least one bit with loginTypeFlags. With the default 31 (bits 1
     * through 16), type 4 gives 4 & 31 = 4 > 0, so it is supported, while type 32 gives 0 and is
     * not.
     */
    public static boolean isLoginTypeSupported(int loginType) {
        // Logs the masked value rather than the boolean, so the log shows which of the requested
        // bits matched.
        LogUtils.log("loginTypeResult:" + (loginTypeFlags & loginType));
        return (loginType & loginTypeFlags) > 0;
    }

    public static String sourceTag = "";

    public static String closeAppAction = "MCPCLOSEAPP";

    public static String accountCenterUrl = "http://127.0.0.1:18080/#/account-management-center";

    public static String getNickname() {
        return nickname;
    }

    public static String getAvatarUrl() {
        return avatarUrl;
    }

    public static String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * 是否打印日志
     */
    public static boolean loggingEnabled = true;

    /**
     * 允许预登录
     */
    public static boolean autoLogin = false;

    //一系列初始化的方法
    public static void setAgreementList(LinkedList<AgreementBean> agreementList) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up here too.
        AppConstants.agreementList = agreementList;
    }

    public static void setErrorCode(int errorCode) {
        AppConstants.errorCode = errorCode;
    }

    public static void setAppName(String appName) {
        AppConstants.appName = appName;
    }

    public static void setChannelId(String channelId) {
        AppConstants.channelId = channelId;
    }

    /**
     * Only sets the shared context; every other field keeps its default until its own setter runs.
     */
    public static void init(Application application) {
        setAppContext(application);
    }

    public static void setBaseUrl(String baseUrl) {
        AppConstants.baseUrl = baseUrl;
    }

    /**
     * Any Context is accepted here. init passes the Application, which lives as long as the
     * process, so this static field does not hold a shorter-lived screen through that path.
     */
    public static void setAppContext(Context appContext) {
        AppConstants.appContext = appContext;
    }


    public static void setSourceTag(String sourceTag) {
        AppConstants.sourceTag = sourceTag;
    }

    public static void setToken(String token) {
        AppConstants.token = token;
    }

    public static void setShowAgreement(boolean showAgreement) {
        AppConstants.showAgreement = showAgreement;
    }

    public static void setSingleLogin(boolean singleLogin) {
        AppConstants.singleLogin = singleLogin;
    }

    public static void setDebugMode(boolean debugMode) {
        AppConstants.debugMode = debugMode;
    }

    public static void setLoggingEnabled(boolean loggingEnabled) {
        AppConstants.loggingEnabled = loggingEnabled;
    }

    public static void setAccountCenterUrl(String accountCenterUrl) {
        AppConstants.accountCenterUrl = accountCenterUrl;
    }

    public static void setNickname(String nickname) {
        AppConstants.nickname = nickname;
    }

    public static void setAvatarUrl(String avatarUrl) {
        AppConstants.avatarUrl = avatarUrl;
    }

    /**
     * The new mask is the flag itself, not the old mask plus the flag, and bit 8 is always forced
     * on. Flag 3 becomes 3 | 8 = 11, while flag 12 already has bit 8 set and is kept as 12.
     */
    public static void addLoginTypeFlag(int flag) {
        loginTypeFlags = ((flag & 0b1000) > 0) ? flag : flag | 0b1000;
    }

    public static void setWarnColor(int warnColor) {
        AppConstants.warnColor = warnColor;
    }

    public static void setPrivacyUrl(String privacyUrl) {
        AppConstants.privacyUrl = privacyUrl;
    }

    public static void setPhoneNumber(String phoneNumber) {
        AppConstants.phoneNumber = phoneNumber;
    }
}
