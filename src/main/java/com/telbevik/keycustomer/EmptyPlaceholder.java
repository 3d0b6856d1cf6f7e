package com.telbevik.keycustomer;

/**
 * Empty class with no members.
 * Declares no members, so its instances carry no state.
 */
public class EmptyPlaceholder {
}
