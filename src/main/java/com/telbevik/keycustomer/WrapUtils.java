/*
 * Holds shared constant boxes, a sealed marker and a helper that wraps od3 values in a
 * ScreenStateHolder, creating a new holder on each call.
 */
package com.telbevik.keycustomer;

public final class WrapUtils {
    /**
     * Gives the same result as wrapIfNeeded; null is returned unchanged because instanceof fails
     * on it.
     */
    public static final Object wrap(Object value) {
        return wrapIfNeeded(value);
    }

    public static final SealedMarker sealedMarker = new SealedMarker("SEALED");
    public static final BooleanBox falseBox = new BooleanBox(false);
    public static final BooleanBox trueBox = new BooleanBox(true);

    public static BooleanBox getTrueBox() {
        return trueBox;
    }

    public static final BooleanBox getFalseBox() {
        return falseBox;
    }

    public static SealedMarker getSealedMarker() {
        return sealedMarker;
    }

    // Boxes od3 values; anything else is returned unchanged.
    public static final Object wrapIfNeeded(Object value) {
        return value instanceof od3 ? new ScreenStateHolder((od3)value) : value;
    }

}
