/*
 * Mutable holder for one item's enabled flag, size, position, view and listener.
 */
package com.telbevik.keycustomer;

import android.view.View;

public class ItemState {
    public boolean enabled;
    public int height;
    public int width;
    public int x;
    public int y;
    public View view;
    public ViewActionListener listener;
}
