/*
 * Search recommendation request that carries source, page, size and keyword. The two-argument
 * constructor keeps the field defaults, source "android" and size 20. The four-argument
 * constructor replaces both defaults. There are no accessors, so the values are fixed once the
 * object is constructed.
 */
package com.telbevik.keycustomer.net.params;

import com.telbevik.keycustomer.JsonFieldName;

/**
 * 搜索推荐
 */
public class SearchResultRecommendParam {
    /**
     * 来源
     */
    @JsonFieldName("source")
    private String source = "android";

    /**
     * 页数
     */
    @JsonFieldName("page")
    private int page;

    /**
     * 推荐条目（每页）
     */
    @JsonFieldName("size")
    private int size = 20;

    @JsonFieldName("keyword")
    private String keyword;
    
    public SearchResultRecommendParam(String keyword, int page) {
        this.keyword = keyword;
        this.page = page; 
    }
    
    public SearchResultRecommendParam(String source, String keyword, int page, int size) {
        this.source = source;
        this.keyword = keyword;
        this.page = page;
        this.size = size;
    }
}
