/*
 * Checks the order detail screen against the stub server: a shipping order's status title, a
 * received order's goods and quantity, and how OrderDetailAdapter turns packed goods followed by a
 * gift into rows. The two screen tests seed an order through the session rule and start
 * OrderDetailActivity with its id in the orderId extra. They wait for the loaded detail before
 * reading views. The adapter test builds the domain objects directly and needs no server.
 */
package com.telbevik.keycustomer.ui.order.detail;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static com.telbevik.keycustomer.ui.shoppingcart.CartTestSupport.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.OrderDetailAdapter;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.domain.OrderDetail;
import com.telbevik.keycustomer.domain.OrderDetailPackageInfo;
import com.telbevik.keycustomer.domain.OrderDetailSkuInfo;
import com.telbevik.keycustomer.domain.OrderDetailSsuInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import stubs.server.OrderArea;

/**
 * 订单详情（mall://order/detail?orderId）
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    /**
     * Session rule that the tests draw orders and server state from; each screen test seeds its
     * own order through it before starting the activity.
     */
    @Rule
    public MallSessionRule session = new MallSessionRule();

    @Test
    public void aShippingOrderShowsItsStatus() throws Throwable {
        String orderId = session.orderWithStatus(OrderArea.SENDING);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The title is looked up only once findViewById returns it, so the status is read after
        // the detail has loaded rather than straight after setup.
        waitUntil(() -> activity.findViewById(R.id.title) != null);
        TextView status = activity.findViewById(R.id.title);
        // 配送中 (shipping) is the title expected for an order seeded as SENDING.
        assertEquals("配送中", status.getText().toString());
    }

    @Test
    public void aReceivedOrderListsItsGoods() throws Throwable {
        String orderId = session.orderWithStatus(OrderArea.RECEIVED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Waits for the goods name to appear anywhere in the window before checking the quantity,
        // since both come from the same loaded detail.
        waitUntil(() -> hasText(activity.getWindow().getDecorView(), "东北大米 25kg"));
        // 下单 4袋
        assertTrue(hasText(activity.getWindow().getDecorView(), "4袋"));
    }

    @Test
    public void aGiftAfterTwoPackedGoodsIsListedAsAGoodsRow() {
        OrderDetailSkuInfo rice = new OrderDetailSkuInfo();
        rice.setOrderDetailPackageInfos(Collections.singletonList(new OrderDetailPackageInfo()));
        OrderDetailSkuInfo oil = new OrderDetailSkuInfo();
        oil.setOrderDetailPackageInfos(Collections.singletonList(new OrderDetailPackageInfo()));
        OrderDetail.GoodsInfo goods = new OrderDetail.GoodsInfo();
        goods.setSku(Arrays.asList(rice, oil));
        goods.setGift(Collections.singletonList(new OrderDetailSsuInfo()));
        OrderDetailAdapter adapter = new OrderDetailAdapter();
        // populate flattens the goods info into adapter rows; the count below is worked from the
        // two SKUs and the gift built above.
        adapter.populate(goods);
        // 三件商品，没有"共N件"的展开行：两个商品、各自的包装、赠品
        assertEquals(5, adapter.getItemCount());
        // The gift at position 4 must share the view type of the row at position 0, so it is drawn
        // with the same layout as a goods row.
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(4));
    }
}
