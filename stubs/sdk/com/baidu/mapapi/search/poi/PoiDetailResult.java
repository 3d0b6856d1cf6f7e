/* Stand-in for the Baidu Map search SDK, which can't be had (no registry serves it): a detail / indoor answer (the stand-in's search never sends one). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
