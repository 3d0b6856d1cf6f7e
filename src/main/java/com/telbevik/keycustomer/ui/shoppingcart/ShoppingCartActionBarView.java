/*
 * Wraps an inflated toolbar layout as the shopping cart header, with an optional back arrow, an
 * optional edit/done menu item and a change-company icon, all reporting to one ActionListener.
 * Callers set showEditButton first and then call setupActionBar, which reads that flag either to
 * add or retitle the edit item, or to strip the menu and force editing off. The editing flag is
 * shared between the menu click handler and isEditing. Each click handler reads clickListener when
 * it fires, so a later setupActionBar call redirects all three callbacks.
 */
package com.telbevik.keycustomer.ui.shoppingcart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telbevik.keycustomer.R;

import java.util.Objects;

public final class ShoppingCartActionBarView extends FrameLayout {
    public Toolbar toolbar;
    public boolean showNavigation;
    public boolean showEditButton;
    public boolean editing;
    public ActionListener clickListener;

    public TextView tvAddr;
    public ImageView ivChangeCompany;

    public interface ActionListener {
        void onBackPressed();

        void onEditingChanged(boolean editing);

        void onChangeCompanyClick();
    }

    public ShoppingCartActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * With attachToRoot true the returned view is this frame itself, so the lookups search the
     * children just inflated into it.
     */
    public final void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_shopping_cart_action_bar, this, true);
        toolbar = view.findViewById(R.id.toolbar);
        tvAddr = view.findViewById(R.id.tvAddr);
        ivChangeCompany = view.findViewById(R.id.ivChangeCompany);
    }

    public final void setupActionBar(boolean showNavigation, ActionListener clickListener) {
        this.showNavigation = showNavigation;
        this.clickListener = clickListener;

        if (showNavigation) {
            toolbar.setNavigationIcon(R.drawable.back_btn);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // The listener is read at click time rather than captured, so a null or
                    // later-replaced listener is honoured.
                    ActionListener listener = ShoppingCartActionBarView.this.clickListener;
                    if (listener != null) {
                        listener.onBackPressed();
                    }
                }
            });
        }

        Menu menu = toolbar.getMenu();
        // This is null on the first setup and after the menu has been cleared; otherwise the item
        // added earlier is found and only retitled, so no second menu_edit entry is created.
        final MenuItem item = menu.findItem(R.id.menu_edit);

        if (showEditButton) {
            // The title mirrors the editing flag: 编辑 while not editing, 完成 while editing.
            String titleEdit = editing ? "完成" : "编辑";

            if (item == null) {
                toolbar.getMenu().add(0, R.id.menu_edit, 1, titleEdit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            } else {
                item.setTitle(titleEdit);
            }
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem item) {
                    // Toggles by the title the item currently shows; a title matching neither
                    // string leaves editing unchanged, but the title is still rewritten below.
                    if (Objects.equals(item.getTitle(), "编辑")) {
                        ShoppingCartActionBarView.this.setEditing(true);
                    } else if (Objects.equals(item.getTitle(), "完成")) {
                        ShoppingCartActionBarView.this.setEditing(false);
                    }

                    MenuItem item1 = item;
                    // Re-deriving the title from the flag keeps text and state in step: tapping 编辑
                    // sets editing to true, and the item then reads 完成.
                    String titleEdit = ShoppingCartActionBarView.this.isEditing() ? "完成" : "编辑";
                    item1.setTitle(titleEdit);

                    // Both paths return true, so the click counts as handled whether or not a
                    // listener is set.
                    ActionListener listener = ShoppingCartActionBarView.this.clickListener;
                    if (listener != null) {
                        listener.onEditingChanged(ShoppingCartActionBarView.this.isEditing());
                        return true;
                    }
                    return true;
                }
            });
        } else {
            if (item != null) {
                item.setTitle("");
            }

            // Hiding the button forces editing off and reports false, because no edit item remains
            // to toggle it back.
            setEditing(false);
            ActionListener listener = clickListener;

            if (listener != null) {
                listener.onEditingChanged(false);
            }

            toolbar.setOnMenuItemClickListener(null);
            // Clearing removes menu_edit, so the next setup with the button shown adds it again.
            toolbar.getMenu().clear();
        }

        // Runs on every setup; nothing is bound while ivChangeCompany is null.
        bindChangeCompanyListener();
    }

    public final void bindChangeCompanyListener() {
        ImageView icon = ivChangeCompany;
        if (icon != null) {
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ActionListener listener = ShoppingCartActionBarView.this.clickListener;
                    if (listener != null) {
                        listener.onChangeCompanyClick();
                    }
                }
            });
        }

    }

    public final boolean isEditing() {
        return editing;
    }

    /**
     * Equality and hashCode look only at showNavigation, so two bars with the same navigation
     * setting compare equal whatever their editing state or listener.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ShoppingCartActionBarView.class != other.getClass()) {
            return false;
        }
        ShoppingCartActionBarView view = (ShoppingCartActionBarView) other;
        return this.showNavigation == view.showNavigation;
    }

    public final ImageView getIvChangeCompany() {
        return ivChangeCompany;
    }

    public final boolean getShowEditButton() {
        return showEditButton;
    }

    public final TextView getTvAddr() {
        return tvAddr;
    }

    public int hashCode() {
        return Boolean.hashCode(showNavigation);
    }

    public final void setEditing(boolean editing) {
        this.editing = editing;
    }

    /**
     * A replacement icon gets its click handler only when setupActionBar next runs
     * bindChangeCompanyListener.
     */
    public final void setIvChangeCompany(ImageView imageView) {
        ivChangeCompany = imageView;
    }

    public final void setShowEditButton(boolean showEditButton) {
        this.showEditButton = showEditButton;
    }

    public final void setTvAddr(TextView textView) {
        tvAddr = textView;
    }
}
