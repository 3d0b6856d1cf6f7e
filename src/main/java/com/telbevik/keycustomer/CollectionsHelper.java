/*
 * Static helpers that turn arrays or varargs into lists.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 集合工具
 */
public class CollectionsHelper {

    /**
     * A non-empty array gives a fixed-size list backed by that array; length 0 gives the shared
     * empty list.
     */
    public static <T> List<T> listOf(T[] elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.<T>emptyList();
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        // Copies into a new, growable ArrayList.
        return new ArrayList<>(Arrays.asList(elements));
    }
}
