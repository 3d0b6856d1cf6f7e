package com.telbevik.keycustomer;

/**
 * 活体页的预览帧监听者（BaseLivenessActivity.frameListeners）
 */
public interface FrameListener {
}
