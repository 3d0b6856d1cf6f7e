/*
 * Exercises the reconciliation flow on a received order: creating one with received quantities,
 * listing records, viewing and cancelling one, and opening the pages through the order service.
 * Every test starts from the order seeded by receivedOrder. The three activities read it from the
 * orderId extra, and returnId names an existing reconciliation for the check page. The create,
 * records and check steps must run in that order, because each later page reads what the earlier
 * submit stored in the stub server.
 */
package com.telbevik.keycustomer.ui.order.reconciliation;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder;
import com.telbevik.keycustomer.ui.shoppingcart.CartTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import stubs.server.OrderArea;

/**
 * 核对单：创建（mall://order/create/reconciliation）、记录（mall://order/reconciliation/records）、
 * 详情与取消（mall://order/check/reconciliation）
 */
@RunWith(RobolectricTestRunner.class)
public class ReconciliationTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    private String orderId;

    @Before
    public void receivedOrder() {
        orderId = session.orderWithStatus(OrderArea.RECEIVED);
    }

    /**
     * returnId is passed as null when the page needs only the order.
     */
    private static Intent intent(Class<?> type, String orderId, String returnId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("returnId", returnId);
        return intent;
    }

    @Test
    public void createRefusesMoreThanDeliveredThenSubmitsAndTheRecordCanBeCancelled() throws Throwable {
        CreateReconciliationActivity create = Robolectric.buildActivity(CreateReconciliationActivity.class,
                intent(CreateReconciliationActivity.class, orderId, null)).setup().get();
        // Two goods rows are expected for the received order before any input.
        waitUntil(() -> create.adapter.getItemCount() == 2);
        // 应收数量带包装单位
        waitUntil(() -> CartTestSupport.hasText(create.getWindow().getDecorView(), "应收：4袋"));

        // 东北大米送了4袋，填5袋
        create.onReceivedNumChanged(0, "5");
        // Submitting 5 against the 4 delivered must be refused with a toast that names the goods.
        create.findViewById(R.id.btn_submit_reconciliation).performClick();
        waitUntil(() -> "东北大米 25kg实收数量不能大于应收数量".equals(ShadowToast.getTextOfLatestToast()));

        // 3 is within the 4 delivered, so this submit succeeds and the create page finishes.
        create.onReceivedNumChanged(0, "3");
        create.findViewById(R.id.btn_submit_reconciliation).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(create.isFinishing());

        ReconciliationRecordsActivity records = Robolectric.buildActivity(ReconciliationRecordsActivity.class,
                intent(ReconciliationRecordsActivity.class, orderId, null)).setup().get();
        // 一条记录加"已经到底啦"
        waitUntil(() -> records.adapter.getItemCount() == 2);
        // The new reconciliation is read from server state; its returnId opens the check page
        // below.
        OrderArea.Reconciliation made = OrderArea.data(session.server.state).reconciliations.get(0);
        // toPlainString gives the BigDecimal as plain text without an exponent, so it compares
        // with the two-decimal string 138.00.
        assertEquals("138.00", made.amount.toPlainString());

        CheckReconciliationActivity check = Robolectric.buildActivity(CheckReconciliationActivity.class,
                intent(CheckReconciliationActivity.class, orderId, made.returnId)).setup().get();
        // 两个sku、退款金额、审批进度
        waitUntil(() -> check.adapter.getItemCount() == 4);
        check.findViewById(R.id.btn_cancel_reconciliation).performClick();
        waitUntil(() -> "取消对账成功".equals(ShadowToast.getTextOfLatestToast()));
        // The status is read from the same server object taken before the cancel, so the change is
        // seen directly.
        assertEquals(OrderArea.CANCELLED, made.status);
    }

    /** 订单服务打开发起对账、查看对账：像真机一样只认清单里登记的页面 */
    @Test
    public void theOrderServiceOpensBothPagesAsDeclaredInTheManifest() {
        // checkActivities(true) makes starting an activity missing from the manifest fail, as on a
        // device.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.checkActivities(true);
        IKeyCustomerOrder order = ServiceLocator.get(IKeyCustomerOrder.class);
        // getNextStartedActivity also removes the intent it returns, so the second assertion sees
        // the second start.
        order.createReconciliation(orderId);
        assertEquals(CreateReconciliationActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        order.checkReconciliation(orderId, "1");
        assertEquals(CheckReconciliationActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
