package com.telbevik.keycustomer;

/**
 * SkeletonScreen 隐藏骨架、换回真实 adapter 之后回调。
 */
public interface SkeletonHideListener {
    /**
     * @param isRemoving 本次调用是否真的移除了骨架（骨架未显示时为 false）
     */
    void onHide(boolean isRemoving);
}
