/*
 * Builds a comma-separated list of SHA-256 digests, one for each signing certificate of the
 * running package, each hex-encoded by HexUtils.toHex. Any failure is logged through ErrorLogger
 * and gives an empty string.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * 安装包签名证书的 SHA-256 摘要（十六进制，多个以逗号分隔），仅作为设备信息上报
 */
public class ApkSignInfo {
    public static String getSignInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (Signature signature : info.signatures) {
                // A comma goes before every digest except the first, so a single certificate gives
                // no separator.
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(HexUtils.toHex(MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())));
            }
            return sb.toString();
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return "";
        }
    }
}
