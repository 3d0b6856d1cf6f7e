/*
 * Function type taking no arguments and returning R through invoke.
 */
package com.telbevik.keycustomer;

public interface Function0<R> extends BaseFunction<R> {
    R invoke();
}
