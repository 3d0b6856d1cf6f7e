/*
 * Declares one operation that maps a set of Item objects to another set.
 */
package com.telbevik.keycustomer;

import java.util.Set;

public interface ItemFilter {
    Set<Item> filter(Set<Item> items);
}
