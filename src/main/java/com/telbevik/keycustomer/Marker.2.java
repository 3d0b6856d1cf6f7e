package com.telbevik.keycustomer;

/**
 * 标记接口
 *
 */
public interface Marker {

}
