/*
 * Callback pair for a menu item: one call to prepare it, one when it is selected.
 */
package com.telbevik.keycustomer;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuActionListener {
    void onPrepare(MenuBuilder menu, MenuItem item);

    void onSelect(MenuBuilder menu, MenuItem item);
}
