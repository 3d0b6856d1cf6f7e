/*
 * Builds the list of native test pages: for page numbers 1 to 30 it asks MCRouterPath for a route
 * and keeps only pages whose URI is non-empty, titling each as the page number, a space and the
 * URI.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.router.MCRouterPath;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生页面跳转测试用的页面表：H5 用的页面号（jump2Page）各自对应的路由
 */
public final class RouterPageList {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * 页面号 1 到 30 中有路由的那些，每项的标题是“页面号 路由”
         */
        public final List<TestPageItem> getDefault() {
            List<TestPageItem> pages = new ArrayList<>();
            for (int page = 1; page <= 30; page++) {
                String uri = MCRouterPath.Companion.getRouterUri(page);
                // Pages without a route are skipped, so the list can hold fewer than 30 items.
                if (uri != null && !uri.isEmpty()) {
                    pages.add(new TestPageItem(page + " " + uri, uri, null));
                }
            }
            return pages;
        }
    }
}
