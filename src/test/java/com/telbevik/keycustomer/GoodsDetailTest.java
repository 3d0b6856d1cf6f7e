package com.telbevik.keycustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telbevik.keycustomer.net.params.SeckillRemindingParams;
import com.telbevik.keycustomer.ui.goodsdetail.view.GoodsDetailNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * 商品详情（job 3）：mall://goods/detail 打开的页面取得详情并排出各块；秒杀开抢提醒；移出常购清单；
 * 不存在的商品显示服务端的提示
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Rule
    public final MallSessionRule session = new MallSessionRule();

    static GoodsDetailNewActivity open(String ssuId) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mall://goods/detail?id=" + ssuId));
        intent.setClass(RuntimeEnvironment.getApplication(), GoodsDetailNewActivity.class);
        ActivityController<GoodsDetailNewActivity> controller = Robolectric.buildActivity(GoodsDetailNewActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void detailLoadsWithSpecsSeckillReminderAndPurchaseList() throws Throwable {
        GoodsDetailNewActivity page = open("400007");
        MallSessionRule.waitUntil(() -> page.data != null);
        assertEquals("土鸡蛋 30枚", page.sku.getName());
        assertEquals(View.VISIBLE, page.contentLayout.getVisibility());
        // 轮播图、价格信息、服务、图文说明、图片、规格参数
        assertEquals(6, page.adapter.getItemCount());
        assertEquals("S9001", page.ssu.getSecKill().getActivity_id());

        page.viewModel.setSeckillReminding(new SeckillRemindingParams("S9001", "400007", page.sku.getSku_id()));
        MallSessionRule.waitUntil(() -> "设置成功，开抢前将提醒您".equals(ShadowToast.getTextOfLatestToast()));

        page.viewModel.deletePurchaseSku("300006");
        MallSessionRule.waitUntil(() -> "商品不在常购清单中".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unknownGoodsShowsTheServerMessage() throws Throwable {
        GoodsDetailNewActivity page = open("499999");
        MallSessionRule.waitUntil(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, page.errorLayout.getVisibility());
        assertTrue(page.data == null);
    }
}
