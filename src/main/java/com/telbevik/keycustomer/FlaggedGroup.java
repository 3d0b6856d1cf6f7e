/*
 * A WidgetHelper subclass with a public dirty flag. Its c override calls n0(true) on each non-null
 * entry among the first childCount children.
 */
package com.telbevik.keycustomer;

public class FlaggedGroup extends WidgetHelper {
    public boolean dirty = false;

    public void refreshChildren() {
        for (int k = 0; k < this.childCount; k++) {
            ConstraintWidget widget = this.children[k];
            if (widget != null) {
                widget.n0(true);
            }
        }
    }

    public boolean isDirty() {
        return this.dirty;
    }

    @Override
    public void c(ConstraintContainer container) {
        refreshChildren();
    }
}
