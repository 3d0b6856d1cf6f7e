package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.store.select.bean.CompanyList;

/**
 * 用户关联的门店列表（按门店分组）
 */
public class StoreListResult extends BaseResult<CompanyList> {
}
