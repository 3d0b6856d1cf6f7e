package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.store.select.bean.CompanyList;

/**
 * 门店列表（dmall/api/company/list）的返回：按集团分组的门店与当前选中的门店
 */
public final class StoreListResult extends BaseResult<CompanyList> {
}
