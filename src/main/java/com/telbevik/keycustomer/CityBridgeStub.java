/*
 * Concrete subclass of CityBridgeBase that declares no members of its own.
 */
package com.telbevik.keycustomer;

public class CityBridgeStub extends CityBridgeBase {
}
