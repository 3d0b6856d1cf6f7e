/*
 * Enum whose only constant is UNKNOWN.
 */
package com.telbevik.keycustomer;

/**
 * 信号强度（DeviceTypes 给出），取不到时为 UNKNOWN
 */
public enum SignalLevel {
    UNKNOWN
}
