/*
 * Passes fixed values to x51's constructor. b returns 156 for index up to 8 and 155 above, and f
 * returns 10.
 */
package com.telbevik.keycustomer;

public final class q51 extends x51 {
    public q51() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int b(int index) {
        return index <= 8 ? 156 : 155;
    }

    @Override
    public int f() {
        return 10;
    }
}
