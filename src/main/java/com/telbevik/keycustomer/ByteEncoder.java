/*
 * Thin wrapper that hands the hex conversion entirely to HexUtils.
 */
package com.telbevik.keycustomer;

/**
 * 密文编码为十六进制串上传
 */
public class ByteEncoder {
    public static String encode(byte[] data) {
        return HexUtils.toHex(data);
    }
}
