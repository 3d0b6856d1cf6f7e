/*
 * Static helpers that turn a UTF-8 string into single-line Base64 ciphertext and back, using the
 * same 16-character key for both directions.
 */
package com.telbevik.keycustomer;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES（ECB/PKCS5Padding）加密后 Base64（不换行）；空数据返回空串
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static String encrypt(String data, String key) throws Exception {
        if (data == null || data.isEmpty()) {
            return "";
        }
        // Length is counted in chars, but the cipher key is built from the UTF-8 bytes. Non-ASCII
        // characters therefore give a key longer than 16 bytes.
        if (key == null || key.length() != 16) {
            throw new IllegalArgumentException("AES key must be 16 characters");
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key) throws Exception {
        if (data == null || data.isEmpty()) {
            return "";
        }
        // A wrong key, non-Base64 text or altered ciphertext fails in init, Base64.decode or
        // doFinal. The failure reaches the caller as an exception.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
