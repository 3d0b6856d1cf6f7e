/*
 * A static helper that produces the hex digest; the private constructor prevents instances.
 */
package com.telbevik.keycustomer;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名摘要：UTF-8 字节的 SHA-256，小写十六进制
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static String hash(String text) throws UnsupportedEncodingException {
        try {
            // Hashing the UTF-8 bytes gives the same output whatever the device's default charset.
            // SHA-256 yields 32 bytes, so the result is 64 hex characters.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask turns each signed byte into 0–255, so byte -1 prints as "ff" and 10 as
                // "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is a standard JCA algorithm, so a missing one is rethrown as an unchecked
            // exception rather than declared.
            throw new IllegalStateException(e);
        }
    }
}
