package com.telbevik.keycustomer;

/**
 * 一项前提条件的检查（如定位服务是否可用）
 */
public interface ConditionChecker {
    /**
     * 条件满足时返回 true
     */
    boolean test();
}
