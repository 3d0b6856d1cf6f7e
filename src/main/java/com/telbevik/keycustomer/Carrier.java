/*
 * Has a single constant, so any non-null Carrier is UNKNOWN.
 */
package com.telbevik.keycustomer;

/**
 * 运营商（DeviceTypes 给出），取不到时为 UNKNOWN
 */
public enum Carrier {
    UNKNOWN
}
