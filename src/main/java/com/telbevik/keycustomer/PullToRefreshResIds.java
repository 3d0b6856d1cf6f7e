/*
 * Holds integer resource ids for the horizontal and vertical pull-to-refresh headers.
 */
package com.telbevik.keycustomer;

public final class PullToRefreshResIds {
    public static final int pull_to_refresh_header_horizontal = 2131558953;
    public static final int pull_to_refresh_header_vertical = 2131558954;
}
