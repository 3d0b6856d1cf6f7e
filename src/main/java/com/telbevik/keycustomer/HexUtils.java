/*
 * Converts between hex strings and byte arrays, two digits per byte; null input gives null either
 * way.
 */
package com.telbevik.keycustomer;

public class HexUtils {

    public static byte[] hexToBytes(String hexString) {
        if (null == hexString) {
            return null;
        }
        char[] hex = hexString.toCharArray();
        // A trailing odd character is ignored, so "abc" yields one byte.
        int len = hex.length / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            int j = (Character.digit(hex[pos], 16) << 4) | Character.digit(hex[pos + 1], 16);
            // Example: "ff" gives 255, which becomes -1 to fit a signed byte.
            if (j > 127) {
                j -= 256;
            }

            bytes[i] = (byte) j;
        }
        return bytes;
    }

    public static String toHex(byte[] bytes) {
        if (null == bytes) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xf removes sign extension, so byte -1 prints as "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
