/*
 * One-method callback with no arguments or result, so a lambda can implement it.
 */
package com.telbevik.keycustomer;

/**
 * 秒杀倒计时结束时的回调：重新加载当前选中的规格
 */
public interface OnKillFinishListener {
    void reloadSelectedSsu();
}
