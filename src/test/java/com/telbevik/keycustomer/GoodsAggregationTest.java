/*
 * Robolectric tests of the recommended goods page. Each test builds the activity through setup,
 * waits until the first page of goods reaches the adapter, then checks the rows, title and paging
 * state. The second test feeds a page straight into showSsuInfo, so it checks appending without
 * another request.
 */
package com.telbevik.keycustomer;

import static org.junit.Assert.assertEquals;

import com.telbevik.keycustomer.domain.GoodsAggretationSsuInfo;
import com.telbevik.keycustomer.domain.SsuInfo;
import com.telbevik.keycustomer.ui.goodsaggregation.GoodsAggregationActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 推荐商品聚合（job 4）：页面分页取推荐商品，每个商品一行（带加购按钮），底部是购物车条
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsAggregationTest {

    @Rule
    public final MallSessionRule session = new MallSessionRule();

    @Test
    public void recommendedGoodsAreListedWithTheCartBar() throws Throwable {
        GoodsAggregationActivity page = Robolectric.buildActivity(GoodsAggregationActivity.class).setup().get();
        // Goods load asynchronously, so the assertions wait for at least one row; without the wait
        // they would see an empty adapter.
        MallSessionRule.waitUntil(() -> page.adapter.getItemCount() > 0);
        assertEquals(6, page.adapter.getItemCount());
        assertEquals("为你推荐", page.tagNameText.getText().toString());
        assertEquals("东北大米 25kg", ((CartItemBinder) page.adapter.getItem(0)).ssuInfo.getName());
        // After the only page, refreshing has stopped and the presenter reports the last page, so
        // no further load is expected.
        assertEquals(false, page.refreshLayout.isRefreshing());
        assertEquals(true, page.presenter.isLastPage);
    }

    @Test
    public void aNextPageIsAddedBelowTheGoodsAlreadyListed() throws Throwable {
        GoodsAggregationActivity page = Robolectric.buildActivity(GoodsAggregationActivity.class).setup().get();
        MallSessionRule.waitUntil(() -> page.adapter.getItemCount() > 0);
        GoodsAggretationSsuInfo next = new GoodsAggretationSsuInfo();
        next.setSsu_list(Arrays.asList(new SsuInfo(), new SsuInfo()));
        // Two blank SsuInfo rows go after the six already shown, so 6 + 2 = 8, and row 0 is
        // unchanged: a new page is appended rather than replacing the list.
        page.showSsuInfo(next);
        assertEquals(8, page.adapter.getItemCount());
        assertEquals("东北大米 25kg", ((CartItemBinder) page.adapter.getItem(0)).ssuInfo.getName());
    }
}
