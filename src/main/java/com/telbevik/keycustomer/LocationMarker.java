/*
 * Marker interface that declares no methods, so implementing it only adds a type.
 */
package com.telbevik.keycustomer;

public interface LocationMarker {}
