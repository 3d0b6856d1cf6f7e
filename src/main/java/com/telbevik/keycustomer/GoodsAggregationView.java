/*
 * Implemented by the recommended goods page so GoodsAggregationPresenter can hand it page 1, the
 * accumulated list after each further page, and the signal to stop the refresh indicator.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.domain.GoodsAggretationSsuInfo;

/**
 * 推荐商品聚合页：展示首页数据、追加后的全部数据，收起下拉刷新
 */
public interface GoodsAggregationView {

    void showFirstPage(GoodsAggretationSsuInfo info);

    void showSsuInfo(GoodsAggretationSsuInfo info);

    void hideRefreshing();

    PageInfo createRequest();
}
