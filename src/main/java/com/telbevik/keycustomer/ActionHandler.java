/*
 * Declares a one-method handler that takes a view and an action, returning a boolean, and a set of
 * empty action subclasses sharing BaseAction, whose run method accepts a Bundle and does nothing
 * unless overridden.
 */
package com.telbevik.keycustomer;

import android.os.Bundle;
import android.view.View;

public interface ActionHandler {

    boolean handle(View view, BaseAction action);

    public static final class MoveAction extends BaseAction {

    }

    public static final class RotateAction extends BaseAction {

    }

    public static final class ScaleAction extends BaseAction {

    }

    public static final class SlideAction extends BaseAction {

    }

    public static final class FadeAction extends BaseAction {

    }

    public static final class CollapseAction extends BaseAction {

    }

    public static final class ExpandAction extends BaseAction {
    }

    abstract class BaseAction {
        public void run(Bundle data) {
        }
    }

}
