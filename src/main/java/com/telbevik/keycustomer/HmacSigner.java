/*
 * Computes an HmacSHA256 tag of data under the given key, creating a new Mac on each call. Any JCA
 * failure, such as an unusable key, propagates to the caller.
 */
package com.telbevik.keycustomer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 用通信密钥计算 HmacSHA256 签名
 */
public class HmacSigner {
    public static byte[] sign(byte[] key, byte[] data) throws Exception {
        // A fresh Mac per call means concurrent callers share no state.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data);
    }
}
