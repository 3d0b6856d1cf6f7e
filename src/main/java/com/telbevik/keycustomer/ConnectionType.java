/*
 * Has a single constant, UNKNOWN, so every value equals it.
 */
package com.telbevik.keycustomer;

/**
 * 网络连接类型（DeviceTypes 给出），取不到时为 UNKNOWN
 */
public enum ConnectionType {
    UNKNOWN
}
