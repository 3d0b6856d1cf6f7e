/*
 * Checks the logistics screen. A shipping order shows its trace, status and deliverer, and an
 * order id the session cannot see brings up the 订单不存在 (order does not exist) toast. open builds
 * LogisticsInfoActivity with the id in the orderId extra and runs it through setup. Each test then
 * waits on the view or toast it expects.
 */
package com.telbevik.keycustomer.ui.order.logistics;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.telbevik.keycustomer.MallSessionRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.OrderArea;

/**
 * 物流信息（mall://order/logistics?orderId）
 */
@RunWith(RobolectricTestRunner.class)
public class LogisticsInfoTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    private static LogisticsInfoActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsInfoActivity.class);
        intent.putExtra("orderId", orderId);
        return Robolectric.buildActivity(LogisticsInfoActivity.class, intent).setup().get();
    }

    @Test
    public void aShippingOrderShowsItsTraceAndDeliverer() throws Throwable {
        String orderId = session.orderWithStatus(OrderArea.SENDING);
        LogisticsInfoActivity activity = open(orderId);
        // Three trace rows are expected for a SENDING order; status and deliverer are read only
        // after the trace is filled.
        waitUntil(() -> activity.traceLayout.getChildCount() == 3);
        assertEquals("配送中", activity.statusText.getText().toString());
        // The deliverer line joins name, phone and plate with single spaces.
        assertEquals("王师傅 13900000009 京A12345", activity.delivererText.getText().toString());
    }

    @Test
    public void anOrderOfAnotherStoreIsRefused() throws Throwable {
        // 123 is not an order seeded for this session, so a toast rather than a trace is the
        // expected result.
        open("123");
        waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
