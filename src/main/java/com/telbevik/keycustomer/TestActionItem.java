/*
 * Holds one tester menu entry: its title and a raw Kotlin Function1 to run when the entry is
 * clicked. Both fields are final and are checked with NullChecks.checkParam before they are
 * stored.
 */
package com.telbevik.keycustomer;

import kotlin.jvm.functions.Function1;

/**
 * 测试器菜单项：标题和点击时执行的动作（动作收到被点击视图的 Context）
 */
public final class TestActionItem {

    public static final class ActionTarget {
        public final String title;
        /**
         * Function1 is a raw type, so the compiler does not check the argument the action
         * receives.
         */
        public final Function1 action;

        public ActionTarget(String title, Function1 action) {
            NullChecks.checkParam(title, "title");
            NullChecks.checkParam(action, "action");
            this.title = title;
            this.action = action;
        }

        public final String getTitle() {
            return title;
        }

        public final Function1 getAction() {
            return action;
        }
    }
}
