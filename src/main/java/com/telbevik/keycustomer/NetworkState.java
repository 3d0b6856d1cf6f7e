/*
 * Single-constant enum whose only value is UNKNOWN.
 */
package com.telbevik.keycustomer;

/**
 * 网络状态（DeviceTypes 给出），取不到时为 UNKNOWN
 */
public enum NetworkState {
    UNKNOWN
}
