/*
 * Holds two k71 values and an l71 in final fields, with equality and hashing that accept nulls.
 * equals compares all three fields through the static helper a, which treats two nulls as equal.
 * hashCode XORs the per-field hashes from e, where null counts as 0. The constructor ignores its
 * boolean argument. f reports whether the second value is null.
 */
package com.telbevik.keycustomer;

public final class q71 {
    public final k71 a;
    public final k71 b;
    public final l71 c;

    public q71(k71 first, k71 second, l71 third, boolean flag) {
        this.a = first;
        this.b = second;
        this.c = third;
    }

    public static boolean a(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    public static int e(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    public l71 b() {
        return c;
    }

    public k71 c() {
        return a;
    }

    public k71 d() {
        return b;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof q71)) {
            return false;
        }
        q71 triple = (q71) other;
        return a(this.a, triple.a) && a(this.b, triple.b) && a(this.c, triple.c);
    }

    public boolean f() {
        return this.b == null;
    }

    @Override
    public int hashCode() {
        // XOR is symmetric, so swapping the first and second values gives the same hash, although
        // equals still tells the two apart.
        return e(this.a) ^ e(this.b) ^ e(this.c);
    }

    @Override
    public String toString() {
        k71 first = this.a;
        k71 second = this.b;
        l71 third = this.c;
        // The third value prints as its c() result or as null, for example "[ x , y : 3 ]".
        return "[ " + first + " , " + second + " : " + (third == null ? "null" : Integer.valueOf(third.c())) + " ]";
    }
}
