/*
 * Single-method function turning a T value into an R result.
 */
package com.telbevik.keycustomer;

public interface Converter<T, R>
{
    R apply(T value);
}
