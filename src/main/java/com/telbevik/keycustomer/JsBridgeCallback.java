/*
 * Declares no methods; implementing it only gives a class this type.
 */
package com.telbevik.keycustomer;

public interface JsBridgeCallback {
}
