/*
 * A BaseResult whose payload is a String; @Keep keeps shrinkers from renaming or removing it.
 */
package com.telbevik.keycustomer.ui.store.delivery.manage.bean;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.net.result.BaseResult;

@Keep
public final class AddGoodsReceiverResult extends BaseResult<String> {
}
