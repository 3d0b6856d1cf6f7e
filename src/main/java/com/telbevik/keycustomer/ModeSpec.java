/*
 * Fixed set of mode descriptors, each pairing an integer value with an enabled flag and a legacy
 * flag.
 */
package com.telbevik.keycustomer;

public class ModeSpec {
    public static final ModeSpec MODE_DEFAULT = new ModeSpec(0, true, false);
    @Deprecated
    public static final ModeSpec MODE_DEPRECATED = new ModeSpec(1, true, true);
    public static final ModeSpec MODE_FOUR = new ModeSpec(4, true, false);
    public static final ModeSpec MODE_NO_FLAGS = new ModeSpec(2, false, false);
    public static final ModeSpec MODE_THREE = new ModeSpec(3, true, false);
    /**
     * Ordered by value, so MODES[i].value == i for i from 0 to 4. Only MODE_NO_FLAGS is disabled,
     * and only MODE_DEPRECATED is legacy.
     */
    public static final ModeSpec[] MODES = {MODE_DEFAULT, MODE_DEPRECATED, MODE_NO_FLAGS, MODE_THREE, MODE_FOUR};
    public final boolean enabled;
    public final boolean legacy;
    public final int value;

    public ModeSpec(int value, boolean enabled, boolean legacy) {
        this.value = value;
        this.enabled = enabled;
        this.legacy = legacy;
    }
}
