/*
 * Holds one recommended goods list: its title, a last-page flag and the items, which reuse the
 * SsuListBean type nested in SearchKeyWordResult, so recommended and searched items share one
 * type.
 */
package com.telbevik.keycustomer.ui.home.entity;

import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

import java.util.List;

public class HomeRecommend {
    private String tag_item_name;   //推荐列表标题
    /**
     * The last-page flag is a string, not a boolean, so callers compare text and must allow for
     * null.
     */
    private String is_last_page;    //是否是最后一页
    /**
     * The list is stored and returned without copying, and is null until set.
     */
    private List<SearchKeyWordResult.SkuListBean.SsuListBean> ssu_list;

    public String getIs_last_page() {
        return is_last_page;
    }

    public List<SearchKeyWordResult.SkuListBean.SsuListBean> getSsu_list() {
        return ssu_list;
    }

    public String getTag_item_name() {
        return tag_item_name;
    }

    public void setIs_last_page(String is_last_page) {
        this.is_last_page = is_last_page;
    }

    public void setSsu_list(List<SearchKeyWordResult.SkuListBean.SsuListBean> ssu_list) {
        this.ssu_list = ssu_list;
    }

    public void setTag_item_name(String tag_item_name) {
        this.tag_item_name = tag_item_name;
    }

    @Override
    public String toString() {
        return "HomeRecommend{" +
                "tag_item_name='" + tag_item_name + '\'' +
                ", is_last_page='" + is_last_page + '\'' +
                ", ssu_list=" + ssu_list +
                '}';
    }
}
