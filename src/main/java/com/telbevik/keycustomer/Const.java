package com.telbevik.keycustomer;

/**
 * 客户端常量
 */
public class Const {
    /**
     * 首页 CMS 页面协议的版本，随 getHomePageInfo 发送，服务端按它返回客户端能展示的楼层
     */
    public static final String VERSION = "1";
}
