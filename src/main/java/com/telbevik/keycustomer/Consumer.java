package com.telbevik.keycustomer;

/**
 * 通用回调接口（消费者）
 */
public interface Consumer<T> {

    /**
     * 处理结果
     *
     * @param data 结果
     */
    void accept(T data);

}
