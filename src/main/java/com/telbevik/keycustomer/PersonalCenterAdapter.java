/*
 * Item adapter for the personal center list. It starts from an empty ArrayList and keeps the
 * page's PageInfo, which getPageInfo exposes for tracking item clicks.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;

/**
 * 我的页面的列表，条目点击埋点用页面的 PageInfo
 */
public class PersonalCenterAdapter extends ItemAdapter<AdapterItem2> {
    private final PageInfo pageInfo;

    public PersonalCenterAdapter(PageInfo pageInfo) {
        super(new ArrayList<AdapterItem2>());
        this.pageInfo = pageInfo;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}
