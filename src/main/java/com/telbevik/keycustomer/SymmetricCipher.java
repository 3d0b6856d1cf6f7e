/*
 * Encrypts a UTF-8 string with AES-GCM under a key hashed from a shared secret. The result is a
 * single byte array that carries everything except the secret that a receiver needs.
 */
package com.telbevik.keycustomer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM 加密：密钥取共享密钥的 SHA-256，输出为 12 字节随机 IV + 密文
 */
public class SymmetricCipher {
    public static byte[] encrypt(String plain, byte[] sharedSecret) throws Exception {
        // The SHA-256 digest is always 32 bytes, so the secret can be any length and the cipher
        // always runs as AES-256.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(sharedSecret);
        byte[] iv = new byte[12];
        // A fresh random IV on every call means encrypting the same text twice gives different
        // output.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        // In GCM mode doFinal appends the 128-bit authentication tag to the ciphertext.
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // Layout: the 12 IV bytes, then the ciphertext with its tag. A reader splits off the first
        // 12 bytes as the IV.
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return out;
    }
}
