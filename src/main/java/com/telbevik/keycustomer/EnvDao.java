/*
 * Storage contract for EnvConfig entries: list, add, remove, clear, and select or read the current
 * one.
 */
package com.telbevik.keycustomer;

import java.util.List;

public interface EnvDao {
    List<EnvConfig> getItems();

    void addItem(EnvConfig item);

    EnvConfig current();

    void removeItem(EnvConfig item);

    void selectItem(EnvConfig item);

    void clear();
}
