package com.telbevik.keycustomer;

import com.google.gson.internal.$Gson$Preconditions;

import java.lang.reflect.Field;

/**
 * Checks the given reflective field on construction.
 */
public final class FieldHolder {

    /**
     * Only checks the field argument; the field is not kept.
     */
    public FieldHolder(Field field) {
        $Gson$Preconditions.checkNotNull(field);
    }
}
