/*
 * Twelve ordered levels indexed 0 to 10, with two entries at index 10, each flagged as paired or
 * not. LEVELS lists them in order, so LEVELS[i] has index i up to 10.
 */
package com.telbevik.keycustomer;

public class ZoomLevel {
    public static final ZoomLevel LEVEL_0 = new ZoomLevel(0, false);
    public static final ZoomLevel LEVEL_1 = new ZoomLevel(1, true);
    public static final ZoomLevel LEVEL_2 = new ZoomLevel(2, false);
    public static final ZoomLevel LEVEL_3 = new ZoomLevel(3, true);
    public static final ZoomLevel LEVEL_4 = new ZoomLevel(4, false);
    public static final ZoomLevel LEVEL_5 = new ZoomLevel(5, true);
    public static final ZoomLevel LEVEL_6 = new ZoomLevel(6, false);
    public static final ZoomLevel LEVEL_7 = new ZoomLevel(7, true);
    public static final ZoomLevel LEVEL_8 = new ZoomLevel(8, false);
    public static final ZoomLevel LEVEL_9 = new ZoomLevel(9, true);
    public static final ZoomLevel LEVEL_10_A = new ZoomLevel(10, false);
    public static final ZoomLevel LEVEL_10_B = new ZoomLevel(10, true);
    public final int index;
    public final boolean isPaired;

    public static final ZoomLevel[] LEVELS = {LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9, LEVEL_10_A, LEVEL_10_B};

    public ZoomLevel(int index, boolean isPaired) {
        this.index = index;
        this.isPaired = isPaired;
    }

    public boolean isBefore(ZoomLevel level) {
        // True for a lower index, or for the same index when this level is unpaired or is LEVEL_9.
        // For example, LEVEL_10_A is before LEVEL_10_B, LEVEL_10_B is not before LEVEL_10_A, and
        // LEVEL_9 is before itself.
        return index < level.index || (!isPaired || LEVEL_9 == this) && index == level.index;
    }

    public ZoomLevel next() {
        // An unpaired level steps to the entry with the next index; for example, LEVEL_10_A steps
        // to LEVELS[11], which is LEVEL_10_B. A paired level returns itself.
        if (!isPaired) {
            return LEVELS[index + 1];
        }
        return this;
    }

    public ZoomLevel previous() {
        // A paired level steps back one entry when that entry is unpaired, and otherwise falls to
        // LEVEL_0. For example, LEVEL_3 gives LEVEL_2, while LEVEL_10_B finds LEVEL_9 paired and
        // gives LEVEL_0. Unpaired levels return themselves.
        if (isPaired) {
            ZoomLevel last = LEVELS[index - 1];
            if (!last.isPaired) {
                return last;
            }
            return LEVEL_0;
        }
        return this;
    }
}
