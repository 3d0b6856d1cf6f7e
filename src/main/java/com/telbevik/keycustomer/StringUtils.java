/*
 * Null-aware string helpers for emptiness, equality and suffix checks, with optional case folding.
 */
package com.telbevik.keycustomer;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isNotEmpty(CharSequence str) {
        return str != null && str.length() > 0;
    }

    public static boolean isEqual(String a, String b, boolean ignoreCase) {
        // Two nulls are equal, and a null a with a non-null b is not. A non-null a with a null b
        // is false through equals.
        if (a == null) {
            return b == null;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean endsWith(String str, String suffix, boolean ignoreCase) {
        if (!ignoreCase) {
            return str.endsWith(suffix);
        }
        // Compares the last suffix.length() characters while ignoring case. A suffix longer than
        // str gives a negative offset, which regionMatches answers with false. Both str and suffix
        // must be non-null.
        return str.regionMatches(true, str.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /**
     * mask 第 2 位为 1 时 ignoreCase 取默认值 false
     */
    public static boolean endsWith(String str, String suffix, boolean ignoreCase, int mask, Object marker) {
        // Example: mask 2 or 3 forces ignoreCase to false, while mask 0 or 1 keeps the caller's
        // value.
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return endsWith(str, suffix, ignoreCase);
    }
}
