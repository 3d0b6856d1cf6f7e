/*
 * Adapts a CompatSubMenu to the platform SubMenu interface. Header and icon setters forward to the
 * wrapped submenu and return this wrapper, so chained calls stay on the platform type. getItem
 * passes the submenu's item through wrapMenuItem, so callers receive a platform MenuItem. The
 * constructor gives the same submenu to MenuItemWrapper and also keeps a typed reference for the
 * submenu-only calls.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends MenuItemWrapper implements SubMenu {

    /**
     * Same instance handed to super, kept with its CompatSubMenu type so header calls can reach
     * it.
     */
    public final CompatSubMenu wrappedMenu;

    public SubMenuWrapper(final Context context, final CompatSubMenu menu) {
        super(context, menu);
        wrappedMenu = menu;
    }

    @Override
    public void clearHeader() {
        wrappedMenu.clearHeader();
    }

    @Override
    public MenuItem getItem() {
        // The compat item is wrapped on each call rather than returned raw, so it matches the
        // MenuItem return type.
        return wrapMenuItem(wrappedMenu.getItem());
    }

    @Override
    public SubMenu setHeaderIcon(final int iconRes) {
        wrappedMenu.setHeaderIcon(iconRes);
        // Returns this wrapper rather than anything from the wrapped menu, so a call chain keeps
        // going through the adapter.
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(final Drawable icon) {
        wrappedMenu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(final int titleRes) {
        wrappedMenu.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(final CharSequence title) {
        wrappedMenu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderView(final View view) {
        wrappedMenu.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(final int iconRes) {
        wrappedMenu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(final Drawable icon) {
        wrappedMenu.setIcon(icon);
        return this;
    }
}
