/*
 * Holds process-wide static flags and values shared between screens. None of them are persisted,
 * so all reset to their initial values when the process restarts. The two device checks are
 * computed once, when the class is first loaded.
 */
package com.telbevik.keycustomer;

import android.os.Build;

import java.io.File;

/**
 * 进程内的全局状态
 */
public class GlobalConfig {
    /** 搜索框默认词及其跳转链接（热词下发前使用） */
    public static final String DEFAULT_WORD = "";
    public static final String DEFAULT_APP_URL = "";

    /** 首页（主 tab 页）是否已打开 */
    public static boolean homeOpened = false;
    /** 本次进程是否经过启动页 */
    public static boolean launched = false;
    /** 主页面是否在运行 */
    public static boolean appAlive = false;
    /** 登录后要回到的网页动作，-1 表示没有 */
    public static int loginTarget = -1;
    /** 登录后要选中的 tab */
    public static int targetTab = -1;
    /** 灰度标识，登录/切换门店时由服务端下发 */
    public static String mcGray = "";
    /** 用户信息缓存，退出登录时清空 */
    public static String userCache = "";
    /** 给网页的数据是否加密 */
    public static boolean encryptJsData = false;

    /**
     * True when the build fingerprint starts with "generic" or the hardware name contains either
     * of the two board names checked here.
     */
    public static final boolean isVm = Build.FINGERPRINT.startsWith("generic")
            || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    /**
     * Checks only for an su binary at these two fixed paths.
     */
    public static final boolean isRooted = new File("/system/bin/su").exists()
            || new File("/system/xbin/su").exists();

    /**
     * Reads encryptJsData, so the last value written to that field decides the answer.
     */
    public static boolean needEncrypt() {
        return encryptJsData;
    }
}
