/*
 * A one-method check, plus a helper that forces an actual read from a query result.
 */
package com.telbevik.keycustomer;

import android.database.Cursor;

/**
 * 一项条件检测（如某项权限或系统服务是否真的可用），通过时返回 true
 */
public interface ConditionChecker {

    boolean test();

    /**
     * 读一行数据，以确认查询结果确实可读
     */
    final class CursorReader {
        private CursorReader() {
        }

        /**
         * Reads only column 0 of the first row. An empty cursor is left untouched, and null or
         * blob values are not read as strings. The cursor must be non-null and have at least one
         * column.
         */
        public static void read(Cursor cursor) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int type = cursor.getType(0);
                if (type != Cursor.FIELD_TYPE_NULL && type != Cursor.FIELD_TYPE_BLOB) {
                    cursor.getString(0);
                }
            }
        }
    }
}
