/*
 * Builds a new tab list on every getItems call, pairing each tab config with a page type. Callers
 * receive the tabs in the order they are added here.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;
import java.util.List;

/**
 * 大客户版主页面的四个 tab：首页、分类、购物车、我的
 */
public class BigCustomersData {

    public static class Item {
        public final TabConfig.Tab tab;
        public final BaseParams.PageType pageType;

        public Item(TabConfig.Tab tab, BaseParams.PageType pageType) {
            this.tab = tab;
            this.pageType = pageType;
        }

        public String getKey() {
            // The key is derived from the tab through CommonMallTabs rather than stored, so it
            // follows that helper's rule.
            return CommonMallTabs.Companion.getTabKey(tab);
        }
    }

    public List<Item> getItems() {
        List<Item> items = new ArrayList<>();
        // The fourth Tab argument is true only for the cart and profile tabs.
        items.add(new Item(new TabConfig.Tab("index", "首页", "com.telbevik.keycustomer.HomeFragment", false),
                BaseParams.PageType.homeFragment));
        items.add(new Item(new TabConfig.Tab("market", "分类", "com.telbevik.keycustomer.CategoryFragment", false),
                BaseParams.PageType.goodsListFragment));
        items.add(new Item(new TabConfig.Tab("shopcart", "购物车", "com.telbevik.keycustomer.ShoppingCartFragment", true),
                BaseParams.PageType.shoppingCartFragment));
        items.add(new Item(new TabConfig.Tab("profile", "我的", "com.telbevik.keycustomer.ui.mine.MineFragment", true),
                BaseParams.PageType.mineFragment));
        return items;
    }
}
