/*
 * Response type that parameterises BaseResult with CategoryBase as its payload.
 */
package com.telbevik.keycustomer.net.result;

import com.telbevik.keycustomer.bean.CategoryBase;

public class CategoryResult extends BaseResult<CategoryBase> {
}
