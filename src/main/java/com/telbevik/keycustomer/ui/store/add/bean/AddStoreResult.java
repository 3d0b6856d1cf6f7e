package com.telbevik.keycustomer.ui.store.add.bean;

import com.telbevik.keycustomer.net.result.BaseResult;

/**
 * 新增门店的返回，data 为服务端给出的提示
 */
public class AddStoreResult extends BaseResult<String> {
}
