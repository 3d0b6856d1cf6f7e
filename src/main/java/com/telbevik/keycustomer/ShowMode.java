/*
 * Three show modes: SHOW_ALL, SHOW_EXPAND and SHOW_DEFUTAL.
 */
package com.telbevik.keycustomer;

public enum ShowMode {
    SHOW_ALL, SHOW_EXPAND, SHOW_DEFUTAL ,;
}
