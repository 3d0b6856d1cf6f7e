/*
 * A BaseResult typed to LoginDataResult that adds no members of its own.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.domain.LoginDataResult;
import com.telbevik.keycustomer.net.result.BaseResult;

public class ChangeStoreEvent extends BaseResult<LoginDataResult> {
}
