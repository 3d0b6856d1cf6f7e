/*
 * Carries whether the host tab has moved to the foreground (true) or away from it.
 */
package com.telbevik.keycustomer;

/**
 * 宿主 tab 的显示状态：true 为切到前台
 */
public class TabStateEvent {
    public final boolean value;

    public TabStateEvent(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
