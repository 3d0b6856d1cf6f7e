package com.telbevik.keycustomer;

/**
 * Empty class with no members.
 */
public class EmptyPlaceholder {
}
