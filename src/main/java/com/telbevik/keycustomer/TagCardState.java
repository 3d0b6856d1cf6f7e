/*
 * Keeps process-wide static flags and data shared between the settings page and the store-type tag
 * card. The fields are plain mutable statics, so any code may read or overwrite them. Their values
 * last until they are changed or the process ends.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.PersonalcenterResult;

/**
 * 设置页的缓存状态：清除过缓存后不再重新计算大小；
 * 门店类型卡片（TypeOfStoreView）共用的标签数据
 */
public final class TagCardState {
    /**
     * Once this is true, the settings page skips recalculating the cache size.
     */
    public static boolean cacheCleared;
    /** 是否有标签卡片数据 */
    public static boolean hasData;
    /** 最近一次展示的标签卡片数据 */
    public static PersonalcenterResult.Data.TagInfo tagInfo;

    private TagCardState() {
    }
}
