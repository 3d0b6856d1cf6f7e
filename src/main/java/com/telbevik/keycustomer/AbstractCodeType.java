/*
 * Abstract BaseCodeType that reports type code 9 unless a subclass overrides getTypeCode.
 */
package com.telbevik.keycustomer;

public abstract class AbstractCodeType extends BaseCodeType {
    @Override
    public int getTypeCode() {
        return 9;
    }
}
