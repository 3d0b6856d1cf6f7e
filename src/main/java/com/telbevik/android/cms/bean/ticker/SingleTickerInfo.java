/*
 * Ticker with one event, read from the "click" key, plus the inherited data map.
 */
package com.telbevik.android.cms.bean.ticker;

import com.telbevik.keycustomer.JsonFieldName;

public class SingleTickerInfo extends TickerInfo {
    @JsonFieldName("click")
    public TickerEvent defaultEvent;
}
