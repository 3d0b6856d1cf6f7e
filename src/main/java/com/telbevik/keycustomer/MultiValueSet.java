/*
 * Abstract set wrapper: a collects items from lists and drops duplicates, c hands out a read-only
 * snapshot, and subclasses supply clone.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class MultiValueSet<C> {
    /**
     * A HashSet, so adding a duplicate has no effect and the order is not kept.
     */
    public Set<C> a = new HashSet<>();

    @Override
    public abstract MultiValueSet<C> clone();

    public void a(List<C> items) {
        // Null elements are accepted, since HashSet allows null, but a null list throws.
        a.addAll(items);
    }

    public List<C> c() {
        // Returns a read-only copy in set iteration order. Later changes to a do not show up in
        // it.
        return Collections.unmodifiableList(
                new ArrayList<C>(a));
    }
}
