/*
 * Three constants whose ordinals 0, 1 and 2 follow declaration order.
 */
package com.telbevik.keycustomer;

public enum PasswordMatchResult {
    PERFECT,
    MATCH,
    DONT_MATCH,

}
