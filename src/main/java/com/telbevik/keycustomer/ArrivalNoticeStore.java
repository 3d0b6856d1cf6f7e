/*
 * In-memory set of product ids that keeps insertion order and ignores duplicates; getIds returns a
 * read-only view that reflects later changes.
 */
package com.telbevik.keycustomer;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 本次使用中已订阅到货提醒的商品（unique id）
 */
public class ArrivalNoticeStore {
    private final Set<String> ids = new LinkedHashSet<>();

    public void add(String uniqueId) {
        ids.add(uniqueId);
    }

    public void remove(String uniqueId) {
        ids.remove(uniqueId);
    }

    public boolean contains(String uniqueId) {
        return ids.contains(uniqueId);
    }

    public Set<String> getIds() {
        return Collections.unmodifiableSet(ids);
    }
}
