package com.telbevik.keycustomer;

import java.lang.reflect.Field;

/**
 * Checks the given reflective field on construction.
 */
public final class FieldHolder {

    /**
     * Only checks the field argument; the field is not kept.
     */
    public FieldHolder(Field field) {
        ArgumentChecks.checkNotNull(field);
    }
}
