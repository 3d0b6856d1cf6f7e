package com.telbevik.keycustomer.ui.order.reconciliation.entity;

import com.telbevik.keycustomer.net.result.BaseResult;

/**
 * 取消核对单的结果，ret为1表示成功
 */
public class ReconciliationCancelBean extends BaseResult<Object> {
}
