/*
 * Carries where the search page was opened from; SearchViewModel.load keeps it as pageSource, and
 * getName returns pageUrl unchanged.
 */
package com.telbevik.keycustomer;

import android.app.Activity;

import java.util.Map;

/**
 * 搜索页的来源信息：所在页面、页面地址（埋点页面名）与埋点参数
 */
public class SearchRequest {
    public final Activity activity;
    public final String pageUrl;
    public final Map<String, String> trackParams;

    public SearchRequest(Activity activity, String pageUrl, Map<String, String> trackParams) {
        this.activity = activity;
        this.pageUrl = pageUrl;
        this.trackParams = trackParams;
    }

    public String getName() {
        return pageUrl;
    }
}
