package com.telbevik.keycustomer;

import com.telbevik.keycustomer.domain.LoginDataResult;

/**
 * Adds no members; it only fixes the payload type to LoginDataResult.
 */
public class ChangeStoreEvent extends BaseResponse2<LoginDataResult> {
}
