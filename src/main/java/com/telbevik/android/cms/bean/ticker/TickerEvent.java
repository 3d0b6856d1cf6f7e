/*
 * Untyped ticker event: spm text plus spmJson and data maps whose values callers must cast.
 */
package com.telbevik.android.cms.bean.ticker;

import com.telbevik.keycustomer.JsonFieldName;

import java.util.Map;

public class TickerEvent {
    @JsonFieldName("spm")
    public String spm;

    @JsonFieldName("spmJson")
    public Map<String,Object> spmJson;

    @JsonFieldName("data")
    public Map<String,Object> data;
}
