/*
 * Flag object made through createDefault, which passes false to the constructor.
 */
package com.telbevik.keycustomer;

public final class StateFlag {

    public static StateFlag createDefault() {
        return new StateFlag(false);
    }

    public StateFlag(boolean flag) {
    }
}
