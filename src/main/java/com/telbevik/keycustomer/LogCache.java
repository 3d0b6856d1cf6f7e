/*
 * Contract for storing tracking events locally: they are written singly or in batches and read
 * back in limited chunks.
 */
package com.telbevik.keycustomer;

import java.util.List;

/**
 * 上传失败的埋点的本地缓存
 */
public interface LogCache {

    void writeBatch(List<EventFields> eventFieldsList);

    void write(EventFields eventFields);

    /**
     * 取出（并删除）最多 count 条缓存的埋点
     */
    List<EventFields> read(int count);

    int size();
}
