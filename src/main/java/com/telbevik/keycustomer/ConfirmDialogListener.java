/*
 * Two no-argument callbacks, cancel and confirm, so an implementer can act on either outcome.
 */
package com.telbevik.keycustomer;

public interface ConfirmDialogListener {

    /**
     * 执行取消操作
     */
    void cancel();

    /**
     * 执行确认操作
     */
    void confirm();

}
