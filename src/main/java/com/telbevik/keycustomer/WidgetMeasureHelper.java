/*
 * Holds a bitmask test and a step for MATCH_PARENT axes: where the widget is MATCH_PARENT and the
 * helper is not WRAP_CONTENT, it obtains variables from system.q, passes them to system.f with
 * values computed from helper and widget, and marks that axis 2.
 */
package com.telbevik.keycustomer;

public class WidgetMeasureHelper {
    public static boolean[] flags = new boolean[3];

    /**
     * True only when all bits of flag are set in target: target 6 with flag 2 is true, with flag 3
     * false; flag 0 is always true.
     */
    public static final boolean hasFlag(int target, int flag) {
        return (target & flag) == flag;
    }

    public static void measureMatchParent(ConstraintContainer helper, LinearSystem system, ConstraintWidget widget) {
        // Both start at -1, so an axis skipped below stays -1 and a handled one ends at 2.
        widget.h = -1;
        widget.i = -1;
        int leftPadding;
        int rightPadding;
        int topPadding;
        int bottomPadding;
        if (helper.J[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                && widget.J[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            leftPadding = widget.y.e;
            rightPadding = helper.N() - widget.A.e;
            widget.y.g = system.q(widget.y);
            widget.A.g = system.q(widget.A);
            system.f(widget.y.g, leftPadding);
            system.f(widget.A.g, rightPadding);
            widget.h = 2;
            widget.h0(leftPadding, rightPadding);
        }
        if (helper.J[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                && widget.J[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            topPadding = widget.z.e;
            bottomPadding = helper.t() - widget.B.e;
            widget.z.g = system.q(widget.z);
            widget.B.g = system.q(widget.B);
            system.f(widget.z.g, topPadding);
            system.f(widget.B.g, bottomPadding);
            if (widget.R > 0 || widget.M() == 8) {
                widget.C.g = system.q(widget.C);
                system.f(widget.C.g, topPadding + widget.R);
            }
            widget.i = 2;
            widget.w0(topPadding, bottomPadding);
        }
    }
}
