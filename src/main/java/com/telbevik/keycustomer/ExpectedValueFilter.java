/*
 * Keeps items whose info value equals the given number; null values never match, and the
 * LinkedHashSet keeps the input set's iteration order.
 */
package com.telbevik.keycustomer;

import java.util.LinkedHashSet;
import java.util.Set;

public class ExpectedValueFilter implements ItemFilter{

    public int expectedValue;

    public ExpectedValueFilter(int expectedValue){
        this.expectedValue = expectedValue;
    }

    @Override
    public Set<Item> filter(Set<Item> items){
        Set<Item> filtered = new LinkedHashSet<>();
        for (Item item : items){
            Integer value = item.getInfo().getValue();
            if (value != null && value.intValue() == expectedValue){
                filtered.add(item);
            }
        }
        return filtered;
    }
}
