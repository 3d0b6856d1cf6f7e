/*
 * Abstract base that gives every ticker subtype a shared untyped data map.
 */
package com.telbevik.android.cms.bean.ticker;

import com.telbevik.keycustomer.JsonFieldName;

import java.util.Map;

public abstract class TickerInfo {
    @JsonFieldName("data")
    public Map<String,Object> data;
}
