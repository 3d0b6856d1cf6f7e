/*
 * Lists three shape-forcing modes: none, square, or rectangle.
 */
package com.telbevik.keycustomer;

public enum ForceMode {
    FORCE_NONE,
    FORCE_SQUARE,//强制为正方形
    FORCE_RECTANGLE//强制长方形
}
