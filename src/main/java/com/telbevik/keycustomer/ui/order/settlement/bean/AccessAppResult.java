/*
 * BaseResult carrying AccessAppData as its payload; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.telbevik.keycustomer.ui.order.settlement.bean;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.net.result.BaseResult;

@Keep
public class AccessAppResult extends BaseResult<AccessAppData> {}
