package com.telbevik.keycustomer;

import android.view.VelocityTracker;

/**
 * Helper for accessing features in {@link VelocityTracker}.
 * 
 * @deprecated Use methods on {@link VelocityTracker} directly.
 */
@Deprecated
public final class VelocityTrackerCompat {

    /**
     * Returns the X velocity of the given pointer, via
     * {@link VelocityTracker#getXVelocity(int)}.
     * 
     * @param tracker VelocityTracker to query.
     * @param pointerId which pointer's velocity to return.
     * @return velocity of the pointer in the X axis.
     */
    @Deprecated
    public static float getVelocity(VelocityTracker tracker, int pointerId) {
        // Only the X axis is read. The value is meaningful only after computeCurrentVelocity has
        // been called on the tracker.
        return tracker.getXVelocity(pointerId);
    }

}
