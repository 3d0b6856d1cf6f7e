package com.telbevik.keycustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.online.sales.find.goods.OnlineSalesFindGoodsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 在线销售找商品（job 5）：mall://goods/online/sales/find?searchKeyword= 列出匹配的商品，末尾"已经到底啦"；
 * 没有匹配时显示空状态
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineSalesFindGoodsTest {

    @Rule
    public final MallSessionRule session = new MallSessionRule();

    /**
     * The keyword is URI-encoded so that Chinese characters form a valid query, and setup() takes
     * the activity through create, start and resume.
     */
    static OnlineSalesFindGoodsActivity open(String keyword) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mall://goods/online/sales/find?searchKeyword=" + Uri.encode(keyword)));
        return Robolectric.buildActivity(OnlineSalesFindGoodsActivity.class, intent).setup().get();
    }

    @Test
    public void goodsMatchingTheKeywordAreListed() throws Throwable {
        OnlineSalesFindGoodsActivity page = open("米");
        // The test waits on lastPageReached rather than on an item count, so the footer is already
        // in the list when it is read.
        MallSessionRule.waitUntil(() -> page.lastPageReached);
        // Three items means two goods plus the footer at index 2.
        assertEquals(3, page.adapter.getItemCount());
        assertEquals("东北大米 25kg", ((SkuGoodsItem) page.adapter.getItem(0)).sku.getName());
        assertEquals("已经到底啦", ((FooterItem) page.adapter.getItem(2)).text);
    }

    @Test
    public void noMatchShowsTheEmptyState() throws Throwable {
        OnlineSalesFindGoodsActivity page = open("榴莲");
        MallSessionRule.waitUntil(() -> page.lastPageReached);
        // With no match the empty-state layout is shown, its text quotes the keyword, and the
        // adapter holds nothing, not even a footer.
        assertEquals(View.VISIBLE, page.findViewById(R.id.clNoUnquotedGoods).getVisibility());
        assertEquals("暂无与\"榴莲\"相关的无报价商品", ((TextView) page.findViewById(R.id.tvNoUnquotedGoods)).getText().toString());
        assertTrue(page.adapter.getItemCount() == 0);
    }
}
