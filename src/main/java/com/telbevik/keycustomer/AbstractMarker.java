/*
 * Empty abstract class with no members or constructors declared.
 */
package com.telbevik.keycustomer;

public abstract class AbstractMarker {
}
