/*
 * Passes spm to the base holder and keeps the target tab's PageType, which MainBaseActivity
 * matches by identity.
 */
package com.telbevik.keycustomer;

/**
 * 打开主页面时带的参数：要选中的 tab 对应的页面类型（tab 自己的参数在 pageType.pageParam 上）
 */
public class MainTabArgs extends BaseParams.ActivityArgsHolder {
    public final BaseParams.PageType pageType;

    public MainTabArgs(String spm, BaseParams.PageType pageType) {
        super(spm);
        this.pageType = pageType;
    }
}
