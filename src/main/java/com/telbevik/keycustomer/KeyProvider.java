/*
 * Singleton that derives AES key strings per package: each key hashes the package name with a use
 * tag, so the two keys differ from each other and from other packages but stay the same across
 * launches.
 */
package com.telbevik.keycustomer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * 本地加密文件（环境配置、系统支持标记）的 AES 密钥：由包名与用途算出，每个安装包固定
 */
public final class KeyProvider {
    private static final KeyProvider INSTANCE = new KeyProvider();

    private KeyProvider() {
    }

    public static KeyProvider getInstance() {
        return INSTANCE;
    }

    /** systems_support_file 的密钥 */
    public String getKey() {
        return derive("support");
    }

    /** 环境配置文件的密钥 */
    public String getConfigKey() {
        return derive("config");
    }

    // MD5 的前 16 个十六进制字符，正好是 AES-128 的密钥长度
    private String derive(String use) {
        try {
            // The hashed text is packageName + ":" + use, e.g. "pkg:config"; any failure is
            // rethrown unchecked.
            byte[] digest = MessageDigest.getInstance("MD5").digest((MainApp.getInstance().getPackageName() + ":" + use).getBytes(StandardCharsets.UTF_8));
            return HexUtils.toHex(Arrays.copyOf(digest, 8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
