package com.telbevik.keycustomer;

import android.view.MenuItem;

/**
 * Callbacks to prepare a menu item and to handle its selection.
 */
public interface MenuActionListener {
    void onPrepare(MenuHolder menu, MenuItem item);

    void onSelect(MenuHolder menu, MenuItem item);
}
