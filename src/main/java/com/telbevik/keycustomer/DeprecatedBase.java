/*
 * Deprecated subclass of BaseApi that adds no members of its own.
 */
package com.telbevik.keycustomer;

@Deprecated
public class DeprecatedBase extends BaseApi {
}
