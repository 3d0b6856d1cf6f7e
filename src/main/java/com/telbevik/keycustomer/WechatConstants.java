/*
 * Holds WeChat app and mini-program IDs and an int state as non-final statics, so any code can
 * reassign them.
 */
package com.telbevik.keycustomer;

public class WechatConstants {

    public static String wechatAppId = "YOUR_WECHAT_APP_ID";//微信appid;
    public static String wechatMiniProgramId = "YOUR_MINI_PROGRAM_ID";//微信小程序id;
    public static int wechatState = 0;
}
