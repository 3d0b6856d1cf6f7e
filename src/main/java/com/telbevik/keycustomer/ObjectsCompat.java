package com.telbevik.keycustomer;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

/**
 * Utility methods for {@link Object}, with a manual fallback below API 19.
 */
public class ObjectsCompat {

    /**
     * Returns {@code true} if the arguments are equal to each other
     * and {@code false} otherwise.
     * Consequently, if both arguments are {@code null}, {@code true}
     * is returned and if exactly one argument is {@code null}, {@code
     * false} is returned.  Otherwise, equality is determined by using
     * the {@link Object#equals equals} method of the first
     * argument.
     *
     * @param a an object
     * @param b an object to be compared with {@code a} for equality
     * @return {@code true} if the arguments are equal to each other
     */
    public static boolean equalsCompat(Object a, Object b) {
        // java.util.Objects exists only from API 19, so older devices use the hand-written
        // equivalent below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.equals(a, b);
        } else {
            // Identity first, then a's equals; two nulls give true, exactly one null gives false.
            return (a == b) || (a != null && a.equals(b));
        }
    }

    /**
     * Generates a hash code for a sequence of input values. The hash
     * code is generated as if all the input values were placed into an
     * array, and that array were hashed by calling
     * {@link Arrays#hashCode(Object[])}.
     * <p>
     * This method is useful for implementing {@link Object#hashCode()}
     * on objects containing multiple fields. For example, if an object
     * that has three fields, {@code x}, {@code y}, and
     * {@code z}, one could write:
     * <blockquote><pre>
     * &#064;Override public int hashCode() {
     * return ObjectsCompat.hashCompat(x, y, z);
     * }
     * </pre></blockquote>
     * <b>Warning: When a single object is supplied, the returned hash
     * code does not equal the hash code of that object.</b>
     *
     * @param values the values to be hashed
     * @return a hash value of the sequence of input values
     * @see Arrays#hashCode(Object[])
     */
    public static int hashCompat(Object... values) {
        // Objects.hash delegates to Arrays.hashCode, so both branches agree: an empty array hashes
        // to 1, a null array to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.hash(values);
        } else {
            return Arrays.hashCode(values);
        }
    }
}
