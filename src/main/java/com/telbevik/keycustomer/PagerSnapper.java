/*
 * Snap helper for RecyclerView that stops each scroll with the child nearest the container's
 * center aligned to that center. After a fling, it estimates how many positions the velocity
 * covers from the average child size. It adds that jump to the current centered position and
 * clamps the result to the item range. Axis measurements come from two cached AxisHelper instances
 * that are rebuilt whenever a different LayoutManager is passed in. When both axes can scroll, the
 * vertical axis decides the snap view and the fling target.
 */
package com.telbevik.keycustomer;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PagerSnapper extends BaseSnapHelper {
    /**
     * Despite its name, it holds the helper from createHorizontalHelper and is used for every
     * x-axis measurement.
     */
    public AxisHelper verticalHelper;

    /**
     * Holds the helper from createVerticalHelper and is used for every y-axis measurement.
     */
    public AxisHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(
            RecyclerView.LayoutManager layoutManager, View targetView) {
        // out[0] is the x offset and out[1] the y offset from the target's center to the
        // container's center; an axis that cannot scroll gets 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Vertical is checked first, so a layout scrolling both ways picks its snap view along y.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // The scroll vector is needed to tell whether the layout runs in reverse; without it no
        // fling target is computed.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }

        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        View currentView = findSnapView(layoutManager);
        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;


        // Vector toward the last item: a negative component means positions grow toward the start,
        // so the jump sign is flipped for that axis.
        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
        if (vectorForEnd == null) {
            return RecyclerView.NO_POSITION;
        }

        int deltaJump;
        if (layoutManager.canScrollHorizontally()) {
            deltaJump = estimateNextPositionDiffForFling(layoutManager,
                    getVerticalHelper(layoutManager), velocityX, 0);
            if (vectorForEnd.x < 0) {
                deltaJump = -deltaJump;
            }
        } else {
            deltaJump = 0;
        }

        int deltaJumpY = 0;
        if (layoutManager.canScrollVertically()) {
            deltaJumpY = estimateNextPositionDiffForFling(layoutManager,
                    getHorizontalHelper(layoutManager), 0, velocityY);
            if (vectorForEnd.y < 0) {
                deltaJumpY = -deltaJumpY;
            }
        }

        // When vertical scrolling is possible, the y estimate replaces any x estimate computed
        // above.
        if (layoutManager.canScrollVertically()) {
            deltaJump = deltaJumpY;
        }

        // A fling too slow to cover a single rounded position yields no target.
        if (deltaJump == 0) {
            return RecyclerView.NO_POSITION;
        }

        // Clamped into range, e.g. current 8, jump 5 and 10 items give 13, which is clamped to 9.
        int targetPos = currentPosition + deltaJump;
        if (targetPos < 0) {
            targetPos = 0;
        }
        if (targetPos >= itemCount) {
            targetPos = itemCount - 1;
        }
        return targetPos;
    }

    /**
     * Average extent per adapter position among the attached children. For example, positions 3 to
     * 5 spanning 0 to 600 give 600 / 3 = 200. It returns 1 when there are no children, none have a
     * position, or the span is zero, so callers never divide by zero.
     */
    public final float computeDistancePerChild(RecyclerView.LayoutManager layoutManager,
                                          AxisHelper helper) {
        View minPosView = null;
        View maxPosView = null;
        int minPos = Integer.MAX_VALUE;
        int maxPos = Integer.MIN_VALUE;
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return 1f;
        }

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int pos = layoutManager.getPosition(child);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            if (pos < minPos) {
                minPos = pos;
                minPosView = child;
            }
            if (pos > maxPos) {
                maxPos = pos;
                maxPosView = child;
            }
        }

        if (minPosView == null || maxPosView == null) {
            return 1f;
        }


        // Both views' edges are compared because in a reversed layout the lowest position may lie
        // at the end of the axis.
        int start = Math.min(helper.getDecoratedStart(minPosView),
                helper.getDecoratedStart(maxPosView));
        int end = Math.max(helper.getDecoratedEnd(minPosView),
                helper.getDecoratedEnd(maxPosView));
        int distance = end - start;
        if (distance == 0) {
            return 1f;
        }
        return 1f * distance / ((maxPos - minPos) + 1);
    }

    /**
     * Signed distance from the child's center to the padded container's center. For example, start
     * 300 and size 200 give a child center of 400. With padding 0 and a total space of 600, the
     * container center is 300, so the result is 100.
     */
    public final int distanceToCenter(RecyclerView.LayoutManager layoutManager,
                                 View targetView, AxisHelper helper) {
        final int childCenter = helper.getDecoratedStart(targetView)
                + (helper.getDecoratedMeasurement(targetView) / 2);
        final int containerCenter;
        containerCenter = helper.getStartAfterPadding() + (helper.getTotalSpace() / 2);
        return childCenter - containerCenter;
    }

    /**
     * Takes the larger-magnitude component of the fling distance from calculateScrollDistance and
     * divides it by the per-child size. For example, 500 / 200 = 2.5 rounds to 3. Callers pass the
     * velocity for one axis and 0 for the other.
     */
    public final int estimateNextPositionDiffForFling(RecyclerView.LayoutManager layoutManager, AxisHelper helper, int velocityX, int velocityY) {
        int[] distances = calculateScrollDistance(velocityX, velocityY);
        float distancePerChild = computeDistancePerChild(layoutManager, helper);
        if (distancePerChild <= 0) {
            return 0;
        }
        int distance =
                Math.abs(distances[0]) > Math.abs(distances[1]) ? distances[0] : distances[1];
        return (int) Math.round(distance / distancePerChild);
    }

    /**
     * Returns the child whose center is closest to the padded container center. On a tie the
     * earlier child in layout order wins, because the comparison is strict.
     */
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, AxisHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int center;
        center = helper.getStartAfterPadding() + (helper.getTotalSpace() / 2);
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child)
                    + (helper.getDecoratedMeasurement(child) / 2);
            int absDistance = Math.abs(childCenter - center);

            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    public final AxisHelper getVerticalHelper(
            RecyclerView.LayoutManager layoutManager) {
        // Each helper is bound to one LayoutManager, so it is recreated when a different manager
        // is passed in.
        if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = AxisHelper.createHorizontalHelper(layoutManager);
        }
        return verticalHelper;
    }

    public final AxisHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = AxisHelper.createVerticalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
