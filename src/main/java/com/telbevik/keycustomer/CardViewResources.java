/*
 * Constant integer resource identifiers for card view background and shadow colors, exposed as
 * static final fields.
 */
package com.telbevik.keycustomer;

public final class CardViewResources {
    public static final int cardview_dark_background     = 0x7f06004b;
    public static final int cardview_light_background    = 0x7f06004c;
    public static final int cardview_shadow_end_color    = 0x7f06004d;
    public static final int cardview_shadow_start_color  = 0x7f06004e;

}
