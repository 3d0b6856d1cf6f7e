/*
 * Subtype of Android's Menu that declares no additional methods.
 */
package com.telbevik.keycustomer;

import android.view.Menu;

public interface MenuWrapper extends Menu {
}
