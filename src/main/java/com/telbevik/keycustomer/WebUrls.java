/*
 * Builds each H5 page address once, when the class is first loaded, by joining a relative path to
 * the mall base address from UrlMap. Because the constants are static final, a later change to
 * UrlMap is not picked up by them.
 */
package com.telbevik.keycustomer;

/**
 * 服务中心和注销账户用到的 H5 页面地址，基于当前环境的 H5 根地址（url_map.json 的 url_mall_api）
 */
public final class WebUrls {
    /** 注销规则 */
    public static final String LOG_OUT_RULES = h5("h5/account/logoutRules");
    /** 注销账户 */
    public static final String DELETE_ACCOUNT = UrlMap.deleteAccountUrl != null ? UrlMap.deleteAccountUrl : h5("h5/account/delete");
    /** 高端服务 */
    public static final String GAODUAN_SERVICE = h5("h5/service/premium");
    /** 重置密码 */
    public static final String RESET_PWD = h5("h5/account/resetPassword");

    private WebUrls() {
    }

    /**
     * A slash is added only when the base lacks one: base "m/" or "m" with path "h5/a" both give
     * "m/h5/a".
     */
    private static String h5(String path) {
        String base = UrlMap.mallApiUrl == null ? "" : UrlMap.mallApiUrl;
        return base.endsWith("/") ? base + path : base + "/" + path;
    }
}
