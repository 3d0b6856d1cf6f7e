/*
 * Robolectric shadow for MCSignUtils: the class's static setup is replaced by an empty one, and
 * checkSha1 returns false for every context.
 */
package com.telbevik.keycustomer.mcsignature;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for MCSignUtils' native library (libmc-signature, the maker's, which can't be had): this
 * unsigned copy is never genuine, so the check always answers false.
 */
@Implements(MCSignUtils.class)
public class ShadowMCSignUtils {

    /**
     * Runs in place of MCSignUtils' static initializer when the class loads, so none of its own
     * static code runs.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static boolean checkSha1(Context context) {
        return false;
    }
}
