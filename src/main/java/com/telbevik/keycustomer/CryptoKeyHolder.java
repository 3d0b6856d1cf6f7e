/*
 * One shared instance whose getKey reads UrlMap.h5TokenKey on every call, so it always returns the
 * field's current value.
 */
package com.telbevik.keycustomer;

/**
 * 传给 H5 的登录态加密用的密钥，取自当前环境的配置（url_map.json 的 h5_token_key）
 */
public final class CryptoKeyHolder {
    private static final CryptoKeyHolder INSTANCE = new CryptoKeyHolder();

    private CryptoKeyHolder() {
    }

    public static CryptoKeyHolder getInstance() {
        return INSTANCE;
    }

    public String getKey() {
        return UrlMap.h5TokenKey;
    }
}
