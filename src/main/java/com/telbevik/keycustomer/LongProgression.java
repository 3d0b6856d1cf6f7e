/*
 * An iterable arithmetic sequence of longs from start by step. Its stored end is the last element
 * actually reached, not the bound that was passed in.
 */
package com.telbevik.keycustomer;

import kotlin.collections.LongIterator;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.LongProgressionIterator;

public class LongProgression implements Iterable<Long>, KMappedMarker {
    public final long end;
    public final long start;
    public final long step;

    public LongProgression(long start, long endInclusive, long step) {
        // A zero step would never advance, so it is rejected before any field is set.
        if (step != 0) {
            if (step != Long.MIN_VALUE) {
                this.start = start;
                // For start=1, endInclusive=10 and step=4, end becomes 9, the last of 1, 5, 9.
                this.end = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
                this.step = step;
                return;
            }
            throw new IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.");
        }
        throw new IllegalArgumentException("Step must be non-zero.");
    }

    public final long getEnd() {
        return this.end;
    }

    public final long getFirst() {
        return this.start;
    }

    @Override // java.lang.Iterable
    public LongIterator iterator() {
        // When start already lies past end in the step's direction, as with start=5,
        // endInclusive=1 and step=1, the iterator yields nothing.
        return new LongProgressionIterator(this.start, this.end, this.step);
    }
}
