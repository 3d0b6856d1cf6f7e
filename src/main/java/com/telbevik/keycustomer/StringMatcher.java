/*
 * Single-method test of whether a given string matches; each implementation decides the rule.
 */
package com.telbevik.keycustomer;

public interface StringMatcher {
    boolean matches(String str);
}
