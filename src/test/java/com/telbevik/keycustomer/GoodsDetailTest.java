package com.telbevik.keycustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.ui.goodsdetail.view.GoodsDetailNewActivity;
import com.telbevik.keycustomer.view.widget.GoodsDetailMessageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * 商品详情（job 3）：mall://goods/detail 打开的页面取得详情并排出各块；秒杀开抢提醒；移出常购清单；
 * 不存在的商品显示服务端的提示
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Rule
    public final MallSessionRule session = new MallSessionRule();

    /**
     * The intent names the class explicitly, so no link resolution happens, and setup runs create,
     * start, resume and visible. The detail loads after that, so callers wait before reading it.
     */
    static GoodsDetailNewActivity open(String ssuId) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mall://goods/detail?id=" + ssuId));
        intent.setClass(RuntimeEnvironment.getApplication(), GoodsDetailNewActivity.class);
        ActivityController<GoodsDetailNewActivity> controller = Robolectric.buildActivity(GoodsDetailNewActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void detailLoadsWithSpecsSeckillReminderAndPurchaseList() throws Throwable {
        GoodsDetailNewActivity page = open("400007");
        // data stays null until the detail reply arrives, and remains null when loading fails.
        MallSessionRule.waitUntil(() -> page.data != null);
        assertEquals("土鸡蛋 30枚", page.sku.getName());
        assertEquals(View.VISIBLE, page.contentLayout.getVisibility());
        // 轮播图、价格信息、服务、图文说明、图片、规格参数
        assertEquals(6, page.adapter.getItemCount());
        assertEquals("S9001", page.ssu.getSecKill().getActivity_id());

        // 底栏的 开抢提醒 在服务端设下提醒；再点，服务端说已设置过
        TextView remind = page.bottomInfoWidget.findViewById(R.id.tvSeckillReminding);
        assertTrue(remind.isShown());
        assertTrue(page.bottomInfoWidget.findViewById(R.id.tvAddCart).isShown());
        // ShadowToast keeps only the latest text, so each click's toast is awaited before the next
        // click; clicking twice at once could hide the first reply.
        remind.performClick();
        MallSessionRule.waitUntil(() -> "设置成功，开抢前将提醒您".equals(ShadowToast.getTextOfLatestToast()));
        remind.performClick();
        MallSessionRule.waitUntil(() -> "您已设置过提醒".equals(ShadowToast.getTextOfLatestToast()));

        // This is called on the view model directly. 300006 is not in the purchase list, so the
        // server's refusal arrives as a toast.
        page.viewModel.deletePurchaseSku("300006");
        MallSessionRule.waitUntil(() -> "商品不在常购清单中".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void detailShowsNamePriceSpecsAndCoupons() throws Throwable {
        GoodsDetailNewActivity page = open("400003");
        MallSessionRule.waitUntil(() -> page.findViewById(R.id.goods_detail_message_view) != null);
        GoodsDetailMessageView info = page.findViewById(R.id.goods_detail_message_view);
        // A height above zero shows the block was laid out, not only inflated.
        assertTrue(info.getHeight() > 0);
        // 顶部的 tab 栏只是一条，不盖住整页
        assertTrue(page.slidingTab.getHeight() < page.recyclerView.getHeight());
        assertEquals("大豆油 5L", info.skuNameText.getText().toString());
        assertEquals("¥62.50", info.priceText.getText().toString());
        assertEquals(2, info.formatFlexLayout.getChildCount());
        assertEquals(View.VISIBLE, info.couponLayout.getVisibility());
        assertEquals("满200减20，9折", info.couponMsgText.getText().toString());
    }

    @Test
    public void soldOutGoodsOfferTheArrivalNoticeAndTheKeypadRefusalSaysWhy() throws Throwable {
        GoodsDetailNewActivity page = open("400005");
        MallSessionRule.waitUntil(() -> page.data != null);
        TextView notice = page.bottomInfoWidget.findViewById(R.id.tvAddCartException);
        assertEquals("到货提醒", notice.getText().toString());
        assertTrue(notice.isShown());
        TextView arrival = page.bottomInfoWidget.findViewById(R.id.tvGoodsArrivalTime);
        assertTrue(arrival.isShown());
        assertEquals("预计3天后到货", arrival.getText().toString());
        // 售罄的商品不能开抢提醒，也不能加入购物车
        assertTrue(!page.bottomInfoWidget.findViewById(R.id.tvSeckillReminding).isShown());
        assertTrue(!page.bottomInfoWidget.findViewById(R.id.tvAddCart).isShown());
        notice.performClick();
        // 服务端记下订阅后答的话
        ArrayList<View> said = new ArrayList<>();
        // This reply comes in a dialog rather than a toast, so each poll searches the latest
        // dialog's window for the text.
        MallSessionRule.waitUntil(() -> {
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(said, "商品到货后将第一时间通知您", View.FIND_VIEWS_WITH_TEXT);
            return !said.isEmpty();
        });

        // 土鸡蛋每店限购 5：数量键盘输入 9 被拒，显示原因
        GoodsDetailNewActivity eggs = open("400007");
        MallSessionRule.waitUntil(() -> eggs.data != null);
        eggs.bottomInfoWidget.findViewById(R.id.tvNum).performClick();
        // The tvNum click opens the keypad as a popup window, found through the shadow
        // application; its key listener and confirm button are driven directly instead of tapping
        // key views.
        NumberPickerDialog<?> keypad = (NumberPickerDialog<?>) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        keypad.keyAdapter.listener.onKeyClick(null, 8); // "9"
        keypad.confirmButton.performClick();
        MallSessionRule.waitUntil(() -> "该商品最多可购买5件".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unknownGoodsShowsTheServerMessage() throws Throwable {
        GoodsDetailNewActivity page = open("499999");
        // Only the toast is awaited. By then the error layout shows and data is still null, so no
        // detail was bound.
        MallSessionRule.waitUntil(() -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, page.errorLayout.getVisibility());
        assertTrue(page.data == null);
    }
}
