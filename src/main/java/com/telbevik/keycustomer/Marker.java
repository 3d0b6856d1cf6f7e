package com.telbevik.keycustomer;

/**
 * 标记接口
 *
 * Declares no members; implementing it adds no behaviour.
 */
public interface Marker {
}
