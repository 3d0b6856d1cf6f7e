/*
 * Fieldless class whose constructor creates a map it does not keep.
 */
package com.telbevik.keycustomer;

import java.util.HashMap;

public class EmptyMapHolder {

    public EmptyMapHolder() {
        new HashMap<>();
    }
}
