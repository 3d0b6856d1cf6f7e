/*
 * A step holds only its unchangeable display text; State is a separate enum that the step does not
 * store.
 */
package com.telbevik.keycustomer;

/**
 * 动作活体的一个步骤（显示的文字）及步骤的状态
 */
public class MotionStep {
    public enum State {
        STEP_UNDO,
        STEP_CURRENT,
        STEP_COMPLETED
    }

    public final String text;

    public MotionStep(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
