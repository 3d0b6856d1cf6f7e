/*
 * Chooses one item from a set by running an ordered chain of ItemFilter objects, each narrowing
 * what the previous one left. Builder collects filters in a LinkedHashSet, so they keep insertion
 * order and equal filters are added once. build wraps that set in a CameraSelector, and
 * fromSelector starts a builder from a copy of an existing selector's filters. select copies its
 * input, so the caller's set is not changed.
 */
package com.telbevik.keycustomer;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CameraSelector {
    public LinkedHashSet<ItemFilter> cameraFilters;

    public static final class Builder {

        public final LinkedHashSet<ItemFilter> cameraFilters;

        public Builder() {
            this.cameraFilters = new LinkedHashSet<>();
        }

        public Builder(LinkedHashSet<ItemFilter> cameraFilters) {
            // Copies the given set so filters added through this builder do not reach the source
            // selector.
            this.cameraFilters = new LinkedHashSet<>(cameraFilters);
        }

        public static Builder fromSelector(CameraSelector cameraSelector) {
            return new Builder(cameraSelector.getCameraFilters());
        }

        public Builder addCameraFilter(ItemFilter itemFilter) {
            this.cameraFilters.add(itemFilter);
            return this;
        }

        public CameraSelector build() {
            // The builder's own set is passed without a copy, so filters added to this builder
            // later also show up in the selector it built.
            return new CameraSelector(this.cameraFilters);
        }

        public Builder addCameraId(int cameraId) {
            this.cameraFilters.add(new ExpectedValueFilter(cameraId));
            return this;
        }

    }

    public CameraSelector(LinkedHashSet<ItemFilter> cameraFilters) {
        this.cameraFilters = cameraFilters;
    }

    public LinkedHashSet<ItemFilter> getCameraFilters() {
        return cameraFilters;
    }


    // 依次用每个过滤器缩小候选集合，返回最终结果中的第一个
    public Item select(Set<Item> cameras) {
        Set<Item> candidates = new LinkedHashSet<>(cameras);
        // With no filters the loop never runs, filtered stays empty and next() throws
        // NoSuchElementException instead of returning an item.
        Set<Item> filtered = new LinkedHashSet<>();
        for (ItemFilter itemFilter : this.cameraFilters) {
            filtered = itemFilter.filter(candidates);
            if (filtered.isEmpty()) {
                throw new IllegalArgumentException("No available camera can be found.");
            } else if (candidates.containsAll(filtered)) {
                candidates = filtered;
            } else {
                throw new IllegalArgumentException("The output isn't contained in the input.");
            }
        }
        return filtered.iterator().next();
    }


    // 类加载时构建 id 为 0 和 1 的选择器，结果不保存
    static {
        Builder firstBuilder = new Builder();
        firstBuilder.addCameraId(0);
        firstBuilder.build();
        Builder secondBuilder = new Builder();
        secondBuilder.addCameraId(1);
        secondBuilder.build();
    }
}
