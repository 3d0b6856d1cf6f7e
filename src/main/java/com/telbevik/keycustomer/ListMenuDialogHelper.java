/*
 * show builds an AlertDialog whose list is backed by a ListMenuPresenter registered on the menu,
 * so the menu's items appear as dialog rows. A row click runs the chosen item, the menu or back
 * key closes the menu, and other keys are tried as menu shortcuts. Dismissing the dialog tells the
 * presenter that all menus closed; the presenter relays this to onCloseMenu here, which forwards
 * it to callback.
 */
package com.telbevik.keycustomer;

import android.content.DialogInterface;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Shows a MenuBuilder as a list dialog and passes presenter callbacks on to callback when one is
 * set.
 */
public class ListMenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenter.Callback {
    public MenuBuilder menu;

    /**
     * Null until show is called; dismiss does nothing before then.
     */
    public AlertDialog dialog;
    /**
     * Created in show; onClick and onDismiss use it, so they assume show ran first.
     */
    public ListMenuPresenter adapter;
    public MenuPresenter.Callback callback;

    public ListMenuDialogHelper(MenuBuilder menu) {
        this.menu = menu;
    }

    public void dismiss() {
        if(dialog != null) dialog.dismiss();
    }

    public void show(IBinder token) {
        AlertDialog.Builder builder = new AlertDialog.Builder(menu.getContext());
        adapter = new ListMenuPresenter(builder.getContext(), androidx.appcompat.R.layout.abc_list_menu_item_layout);
        adapter.setCallback(this);
        // Registering the presenter with the menu ties its list adapter to this menu's items.
        menu.addMenuPresenter(adapter);
        builder.setAdapter(adapter.getAdapter(), this);

        // A header view replaces the icon and the title entirely.
        View headerView = menu.getHeaderView();
        if (headerView != null) {
            builder.setCustomTitle(headerView);
        } else {
            builder.setIcon(menu.getHeaderIcon());
            builder.setTitle(menu.getHeaderTitle());
        }

        builder.setOnKeyListener(this);
        dialog = builder.create();
        dialog.setOnDismissListener(this);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog window is typed as attached to another window, whose token is used when one
        // is given.
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        if (token != null) {
            lp.token = token;
        }
        // Inverts how the window interacts with the input method relative to its focusability.
        lp.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        dialog.show();
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Dismisses for this menu or when all menus close, so a submenu closing alone leaves the
        // dialog up; the callback is told either way.
        if (allMenusAreClosing || menu == this.menu) {
            dismiss();
        }
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        // With no callback, false is returned and no submenu is opened.
        return callback != null ? callback.onOpenSubMenu(subMenu) : false;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the clicked row's position in the presenter's adapter; the item runs with flags
        // 0.
        MenuItemImpl item = (MenuItemImpl)adapter.getAdapter().getItem(which);
        menu.performItemAction(item, 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Passing true reports that every menu is closing, which the presenter relays to its
        // callback, this helper's onCloseMenu.
        adapter.onCloseMenu(menu, true);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The key-down starts tracking and the key-up closes, so an up without a tracked down
        // never closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
            // A repeat count of 0 ignores auto-repeats from a held key.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                Window win = this.dialog.getWindow();
                if (win != null) {
                    View decor = win.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null) {
                            ds.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                Window win = this.dialog.getWindow();
                if (win != null) {
                    View decor = win.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null && ds.isTracking(event)) {
                            // Closes all menus as well as the dialog; returning true consumes the
                            // key-up.
                            this.menu.close(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Any other key, or a menu or back key that was not tracked, is offered to the menu as a
        // shortcut, and its result says whether the key was consumed.
        boolean performed = this.menu.performShortcut(keyCode, event, 0);

        return performed;
    }
}
