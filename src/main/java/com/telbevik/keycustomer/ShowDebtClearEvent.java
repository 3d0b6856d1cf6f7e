package com.telbevik.keycustomer;

/**
 * 欠款已结清，需要刷新欠款提示
 */
public class ShowDebtClearEvent {
}
