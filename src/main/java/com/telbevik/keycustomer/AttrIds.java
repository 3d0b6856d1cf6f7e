/*
 * Holds attribute identifiers as public static final int constants, one per attribute name, with
 * no methods or state beyond them. Each is a compile-time constant, so code that references a
 * field gets its value inlined when compiled. Changing a number here therefore reaches other
 * classes only after they are recompiled too.
 */
package com.telbevik.keycustomer;

public final class AttrIds {
    public static final int alpha = 2130968628;
    public static final int coordinatorLayoutStyle = 2130968848;
    public static final int font = 2130969043;
    public static final int fontProviderAuthority = 2130969045;
    public static final int fontProviderCerts = 2130969046;
    public static final int fontProviderFetchStrategy = 2130969047;
    public static final int fontProviderFetchTimeout = 2130969048;
    public static final int fontProviderPackage = 2130969049;
    public static final int fontProviderQuery = 2130969050;
    public static final int fontStyle = 2130969051;
    public static final int fontVariationSettings = 2130969052;
    public static final int fontWeight = 2130969053;
    public static final int keylines = 2130969184;
    public static final int layout_anchor = 2130969194;
    public static final int layout_anchorGravity = 2130969195;
    public static final int layout_behavior = 2130969196;
    public static final int layout_dodgeInsetEdges = 2130969241;
    public static final int layout_insetEdge = 2130969253;
    public static final int layout_keyline = 2130969254;
    public static final int statusBarBackground = 2130969718;
    public static final int ttcIndex = 2130969897;
}
