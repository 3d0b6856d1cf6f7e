package com.telbevik.keycustomer.ui.store.add.bean;

import com.telbevik.keycustomer.net.result.BaseResult;

import java.util.List;

/**
 * 某一级的省 / 市 / 区列表
 */
public class CityListResult extends BaseResult<List<AddStoreCity>> {
}
