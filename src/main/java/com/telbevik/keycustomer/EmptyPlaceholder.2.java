package com.telbevik.keycustomer;

/**
 * Declares no members, so its instances carry no state.
 */
public class EmptyPlaceholder {
}
