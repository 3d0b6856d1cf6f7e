/*
 * Holds a static int value, reachable directly or through a Companion singleton, and builds
 * per-tab keys ending in "@common_mall".
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonMallTabs {

    public static final Companion Companion = new Companion(null);
    public static int value = 20;

    public static final int getValue() {
        return value;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int getValue() {
            return CommonMallTabs.getValue();
        }

        public final String getTabKey(TabConfig.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            // Both branches build the same string, so the key is the tab id plus "@common_mall"
            // whatever value holds. A null tab throws.
            return getValue() == 20 ? tab.id + "@common_mall" : tab.id + "@common_mall";
        }
    }
}
