/*
 * Network result whose payload is a StoreImageDetail; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.telbevik.keycustomer.ui.store.certification.storeimage.entity;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.net.result.BaseResult;

@Keep
public final class StoreImageDetailResult extends BaseResult<StoreImageDetail> {

}
