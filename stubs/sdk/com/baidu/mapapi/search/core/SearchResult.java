/* Stand-in for the Baidu Map search SDK, which can't be had (no registry serves it): the base of every search answer: its error code. */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_KEYWORD,
        SEARCH_SERVER_INTERNAL_ERROR,
        NETWORK_ERROR
    }
}
