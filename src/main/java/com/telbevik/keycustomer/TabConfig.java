/*
 * Describes one bottom tab of the main page: its route id, title, fragment class name and whether
 * it needs login. Instances are immutable.
 */
package com.telbevik.keycustomer;

/**
 * 主页面底部 tab 的配置
 */
public class TabConfig {

    /**
     * All fields are final and set only in the constructor, so a Tab can be shared freely once it
     * is built.
     */
    public static class Tab {
        /** index、market、shopcart、profile，与路由的 host 相同 */
        public final String id;
        public final String title;
        /** tab 里的 Fragment 类名 */
        public final String fragmentClass;
        /** 未登录时点这个 tab 先去登录 */
        public final boolean needLogin;

        public Tab(String id, String title, String fragmentClass, boolean needLogin) {
            this.id = id;
            this.title = title;
            this.fragmentClass = fragmentClass;
            this.needLogin = needLogin;
        }
    }
}
