/*
 * Abstract one-method contract that turns any Object value into another.
 */
package com.telbevik.keycustomer;

public abstract class Converter2
{
    
    public abstract Object convert(Object value);
}
