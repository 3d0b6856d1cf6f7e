/*
 * Listener told of an item change, given its position and a keyword string.
 */
package com.telbevik.keycustomer;

public interface SelectListener {
    void onItemChanged(int position, String keyword);
}
