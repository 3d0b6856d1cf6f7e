/*
 * Keeps an ordered list of child widgets and moves widgets between containers. addChild appends
 * the widget, detaches it from the container that E() reports, then hands this container to t0.
 * removeChild takes it out of the list and passes null to t0. resetAll walks the tree recursively.
 * X forwards the pools to this widget first, then to each child in list order.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;

public class ContainerView extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public void resetAll() {
        // The list field is public and not final, so it can be null here; a null list ends the
        // walk quietly.
        if (children == null) {
            return;
        }
        final int size = children.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget child = children.get(i);
            // Only children that are themselves containers are descended into, so leaf widgets are
            // left untouched.
            if (child instanceof ContainerView) {
                ((ContainerView) child).resetAll();
            }
        }
    }

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        widget.t0(null);
    }

    public void clearChildren() {
        children.clear();
    }

    @Override
    public void W() {
        children.clear();
        super.W();
    }

    @Override
    public void X(ObjectPools pools) {
        super.X(pools);
        for (int i = 0, n = children.size(); i < n; i++) {
            children.get(i).X(pools);
        }
    }

    public void addChild(ConstraintWidget widget) {
        children.add(widget);
        if (widget.E() != null) {
            ((ContainerView) widget.E()).removeChild(widget);
        }
        widget.t0(this);
    }
}
