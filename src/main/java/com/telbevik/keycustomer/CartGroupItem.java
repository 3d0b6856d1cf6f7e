/*
 * Base for an adapter item that keeps a list of child items and an expanded flag, both read and
 * written through the ExpandableItem methods; it always reports view type 0.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;
import java.util.List;

public abstract class CartGroupItem<VH extends ItemViewHolder, S extends AdapterItem2> extends AdapterItem<VH>
    implements ExpandableItem<VH, S> {

    public boolean expanded = false;
    public List<S> children;

    @Override
    public boolean getExpanded() {
        return expanded;
    }

    @Override
    public final List<S> getChildren() {
        return children;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Creates the child list on first use, so getChildren returns null until a child is added;
     * returns this so calls can be chained.
     */
    public CartGroupItem addChild(S item) {
        if (children == null) {
            children = new ArrayList<S>();
        }
        children.add(item);
        return this;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
