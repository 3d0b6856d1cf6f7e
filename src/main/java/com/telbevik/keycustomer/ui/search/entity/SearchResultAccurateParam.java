/*
 * Builds the request parameters for an accurate keyword search: keyword, generic word list, sort
 * type, stock filter, page and page size, plus a source string. The constructor sets everything
 * except source, which keeps its "android" default unless setSource changes it. The constants list
 * the expected values for the int arguments marked @SortType and @InStock.
 */
package com.telbevik.keycustomer.ui.search.entity;

import com.telbevik.keycustomer.JsonFieldName;

import java.util.List;

public class SearchResultAccurateParam {

    /**
     * Marker annotations with no members or meta-annotations, so they document the allowed
     * constants without any check enforcing them.
     */
    public @interface SortType {
    }

    public static final int SORT_TYPE_DEFAULT = 1; // 1:默认
    public static final int SORT_TYPE_PRICE_ASCEND = 2; // 2:价格升序
    public static final int SORT_TYPE_PRICE_DESCEND = 3; // 3:价格降序

    public @interface InStock {
    }

    public static final int IN_STOCK_TRUE = 1;
    public static final int IN_STOCK_FALSE = 0;
    /**
     * 属性
     */
    // 搜索来源
    @JsonFieldName("source")
    private String source = "android";
    // 分页大小
    @JsonFieldName("size")
    private int size = 20;
    @JsonFieldName("keyword")
    private String keyword; // 搜索关键字
    @JsonFieldName("generic_word")
    private List<String> genericNames; // 通用词列表
    @JsonFieldName("sort_type")
    private int sortType; // 排序类型
    @JsonFieldName("in_stock")
    private int inStock; // 是否有库存
    @JsonFieldName("page")
    private int page; // 页码

    /**
     * 方法
     */
    public SearchResultAccurateParam(String keyword, List<String> genericNames,
                                     @SortType int sortType, @InStock int inStock,
                                     int page, int size) {
        // The size argument always replaces the default of 20, so passing 0 sends 0 rather than
        // 20.
        this.keyword = keyword;
        this.genericNames = genericNames;
        this.sortType = sortType;
        this.inStock = inStock;
        this.page = page;
        this.size = size;
    }

    public void setGenericNames(List<String> genericNames) {
        this.genericNames = genericNames;
    }

    public void setInStock(int inStock) {
        this.inStock = inStock;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
