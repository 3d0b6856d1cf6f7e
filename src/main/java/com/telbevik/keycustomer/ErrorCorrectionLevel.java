/*
 * Pairs four error correction levels with integer codes 0 to 3 and decodes a code back to its
 * level.
 */
package com.telbevik.keycustomer;

public enum ErrorCorrectionLevel {
    L(1),
    M(0),
    Q(3),
    H(2);
    
    /**
     * Ordered by code so that VALUES[bits] has getBits() equal to bits: M is 0, L is 1, H is 2, Q
     * is 3.
     */
    public static final ErrorCorrectionLevel[] VALUES = {M, L, H, Q};
    private final int bits;

    private ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return this.bits;
    }

    public static ErrorCorrectionLevel forBits(int i) {
        if (i >= 0) {
            ErrorCorrectionLevel[] levels = VALUES;
            if (i < levels.length) {
                return levels[i];
            }
        }
        throw new IllegalArgumentException();
    }
}
