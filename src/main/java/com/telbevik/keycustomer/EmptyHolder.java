/*
 * Declares an empty class with no fields or methods.
 */
package com.telbevik.keycustomer;

public class EmptyHolder {
}
