/*
 * Holds a cell's left, top, right and bottom bounds plus a mutable index that starts at -1 for
 * unset.
 */
package com.telbevik.keycustomer;

public final class GridCell {
    public final int bottom;
    public int index = -1;
    public final int left;
    public final int right;
    public final int top;

    public GridCell(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final int getBottom() {
        return this.bottom;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getLeft() {
        return this.left;
    }

    public final int getRight() {
        return this.right;
    }

    public final int getTop() {
        return this.top;
    }

    public final int getWidth() {
        return this.right - this.left;
    }

    public final boolean isIndexSet() {
        // This is more than index != -1, because it also applies the right-column test from
        // matchesRow.
        return matchesRow(this.index);
    }

    public final boolean matchesRow(int i) {
        // True only when i is set and right equals three times (i mod 3); for example i=5 needs
        // right == 6.
        return i != -1 && this.right == (i % 3) * 3;
    }

    public final void setIndex(int i) {
        this.index = i;
    }

    public final void computeIndex() {
        // Uses integer division: bottom=65 and right=7 give (65/30)*3 + 7/3 = 2*3 + 2 = 8.
        this.index = ((this.bottom / 30) * 3) + (this.right / 3);
    }

    public String toString() {
        return this.index + "|" + this.bottom;
    }
}
