/*
 * Contract for four password checks, isAllValid combining them, and changePassword submitting with
 * a ticket.
 */
package com.telbevik.keycustomer;

/**
 * 修改密码的规则校验与提交
 */
public interface ChangePsdPresenter {
    boolean checkNoBlank();

    boolean checkLength();

    boolean checkLetterAndNum();

    boolean checkNotEqual();

    boolean isAllValid();

    void changePassword(String ticket);
}
