/*
 * Keeps one process-wide list of the current promotion types and turns any type list into a
 * comma-joined tag.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前详情页商品的促销类型：页面加载后记下，促销标签由类型列表得出（以逗号连接的类型码，无促销为空串）
 */
public class PromoteTypeHelper {
    /**
     * Static and shared. setPromoteType replaces the contents in place, so existing references to
     * the list stay valid.
     */
    public static final List<Integer> currentTypes = new ArrayList<>();

    public static void setPromoteType(List<Integer> types) {
        // The list is cleared even for null input, so null leaves it empty.
        currentTypes.clear();
        if (types != null) {
            currentTypes.addAll(types);
        }
    }

    /**
     * Works on the list it is given, not on currentTypes.
     */
    public static String getPromoteTag(List<Integer> types) {
        if (types == null || types.isEmpty()) {
            return "";
        }
        StringBuilder tag = new StringBuilder();
        for (Integer type : types) {
            // Null entries are skipped without leaving an empty slot: [1, null, 3] gives "1,3".
            if (type == null) {
                continue;
            }
            if (tag.length() > 0) {
                tag.append(',');
            }
            tag.append(type);
        }
        return tag.toString();
    }
}
