/*
 * Defines the contract for a contextual action mode. Subclasses supply the menu, inflater, title,
 * subtitle, custom view, focusability and the invalidate and finish calls. This base class only
 * stores a caller-supplied tag and a title-optional flag, each with a plain getter and setter.
 * Callback lets a client build, prepare and react to the mode's menu, then tear it down.
 */
package com.telbevik.keycustomer;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * Base class for a contextual action mode with its own menu, title, subtitle and custom view.
 */
public abstract class ActionModeBase {

    /**
     * Arbitrary caller value; nothing in this class reads it apart from getTag.
     */
    public Object tag;
    /**
     * Defaults to false; it is only stored here and returned by isTitleOptional.
     */
    public boolean titleOptional;

    public abstract void invalidate();

    public abstract void finish();

    public abstract MenuInflater getMenuInflater();

    public abstract Menu getMenu();

    public abstract CharSequence getTitle();

    public abstract void setTitle(CharSequence title);

    public abstract void setTitle(int resId);

    public abstract CharSequence getSubtitle();

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setSubtitle(int resId);

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public abstract void setCustomView(View view);

    public abstract boolean isUiFocusable();

    public boolean isTitleOptional() {
        return titleOptional;
    }

    public void setTitleOptional(boolean value) {
        titleOptional = value;
    }

    public abstract View getCustomView();

    /**
     * Receives the mode with its menu on creation and preparation, then each clicked item, and
     * finally the destruction; the boolean results are interpreted by the mode implementation.
     */
    public interface Callback {
        boolean onCreateActionMode(ActionModeBase mode, Menu menu);

        boolean onPrepareActionMode(ActionModeBase mode, Menu menu);

        boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

        void onDestroyActionMode(ActionModeBase mode);
    }

}
