package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.store.select.bean.ChangeCompany;

/**
 * Binds BaseResult to the ChangeCompany payload and adds no members.
 */
public final class ChangeCompanyResult extends BaseResult<ChangeCompany> {
}
