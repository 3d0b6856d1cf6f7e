/*
 * Three fixed policies that answer Glide's disk-cache questions: whether source data, transformed
 * output, raw data and decoded resources may be written. NONE refuses everything. ALL caches raw
 * data from any source that did not itself come from a cache, and refuses transformed output and
 * resources. AUTOMATIC caches remote source data, and caches transformed output from local data or
 * from selected disk-cached data.
 */
package com.telbevik.keycustomer;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class CacheStrategy {
    public abstract boolean isSourceCacheable(DataSource dataSource);

    public abstract boolean isTransformedCacheable(boolean selected,
                                                   DataSource dataSource, EncodeStrategy encodeStrategy);

    public abstract boolean isDataCacheable();

    public abstract boolean isResourceCacheable();

    public static final CacheStrategy NONE = new CacheStrategy() {
        @Override
        public boolean isSourceCacheable(DataSource dataSource) {
            return false;
        }

        @Override
        public boolean isTransformedCacheable(boolean selected,
                                              DataSource dataSource, EncodeStrategy encodeStrategy) {
            return false;
        }

        @Override
        public boolean isDataCacheable() {
            return false;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }
    };

    public static final CacheStrategy ALL = new CacheStrategy() {
        @Override
        public boolean isSourceCacheable(DataSource dataSource) {
            // Data already read from the disk data cache or the memory cache is not written again;
            // REMOTE or LOCAL, for example, returns true.
            return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
        }

        @Override
        public boolean isTransformedCacheable(boolean selected,
                                              DataSource dataSource, EncodeStrategy encodeStrategy) {
            return false;
        }

        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return false;
        }
    };

    public static final CacheStrategy AUTOMATIC = new CacheStrategy() {
        @Override
        public boolean isSourceCacheable(DataSource dataSource) {
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean isTransformedCacheable(boolean selected,
                                              DataSource dataSource, EncodeStrategy encodeStrategy) {
            // This is true only when encodeStrategy is TRANSFORMED and either the source is LOCAL,
            // or selected is true with a DATA_DISK_CACHE source. For example, selected=false with
            // DATA_DISK_CACHE returns false.
            return ((selected && dataSource == DataSource.DATA_DISK_CACHE) || dataSource == DataSource.LOCAL)
                    && encodeStrategy == EncodeStrategy.TRANSFORMED;
        }

        @Override
        public boolean isDataCacheable() {
            return true;
        }

        @Override
        public boolean isResourceCacheable() {
            return true;
        }
    };
}
