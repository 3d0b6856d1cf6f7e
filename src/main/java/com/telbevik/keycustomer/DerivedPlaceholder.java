/*
 * Subclass of Placeholder that adds no members or behaviour.
 */
package com.telbevik.keycustomer;

public class DerivedPlaceholder extends Placeholder {
}
