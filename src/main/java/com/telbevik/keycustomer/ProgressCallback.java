package com.telbevik.keycustomer;

/**
 * 播放进度回调
 */
public interface ProgressCallback {
    /**
     * 停止播放
     */
    void onStop();
    /**
     * 准备播放
     */
    void onStart();
    /**
     * 暂停播放
     */
    void onPause();
    /**
     *  当前播放的进度，即时间戳
     */
    void onPositionChanged(long position);

    /**
     * 总的时长
     */
    void onDurationChanged(long duration);

    /**
     * 进度百分比
     */
    void onProgress(float progress);
}
