/*
 * Fixes BaseResult's payload type to StoreImageSubmit and adds no members.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.store.certification.storeimage.entity.StoreImageSubmit;

public final class OperationResult extends BaseResult<StoreImageSubmit> {
}
