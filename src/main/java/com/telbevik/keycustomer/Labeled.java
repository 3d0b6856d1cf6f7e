/*
 * A contract for objects that expose a text label through getLabel.
 */
package com.telbevik.keycustomer;

public interface Labeled {
    String getLabel();
}
