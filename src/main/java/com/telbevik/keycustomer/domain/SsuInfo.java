/*
 * Adds nothing to GoodsBaseInfo; it only fixes that type's parameter to ComboInfo.
 */
package com.telbevik.keycustomer.domain;

public class SsuInfo extends GoodsBaseInfo<ComboInfo> {
}
