/*
 * Runs checkout against the stub server: the settlement page, its goods list, receiver choice,
 * coupons, pay result, cash on delivery, gifts, cold-chain split settlement and the mixed-payment
 * dialog. cartWithRiceAndOil resets the cart to one 400002 and one 400003 and requires the cart
 * check to pass, so every test starts from that cart and its totals. Tests that need another cart
 * change quantities and check again before opening settlement. openSettlement starts
 * OrderSettlementNewActivity and returns it once the payable text shows the expected total, which
 * is how each test knows the settlement result has arrived. Placed orders are then looked up in
 * OrderBook by company, taking the first entry.
 */
package com.telbevik.keycustomer.ui.order.settlement;

import static com.telbevik.keycustomer.ui.shoppingcart.CartTestSupport.check;
import static com.telbevik.keycustomer.ui.shoppingcart.CartTestSupport.hasText;
import static com.telbevik.keycustomer.ui.shoppingcart.CartTestSupport.setNum;
import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static com.telbevik.keycustomer.ui.store.StoreTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.PayCenterService;
import com.telbevik.keycustomer.PayWaysDialog;
import com.telbevik.keycustomer.PayWaySelectPopup;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.net.params.OrderIdParam;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.CreateOrderParam;
import com.telbevik.keycustomer.ui.order.settlement.bean.OrderResult;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;
import com.telbevik.keycustomer.ui.order.settlement.goods.list.SettleGoodsListActivity;
import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.ChooseCouponActivity;
import com.telbevik.keycustomer.ui.order.settlement.choose.coupon.entity.NewCoupon;
import com.telbevik.keycustomer.ui.shoppingcart.CartTestSupport;
import com.telbevik.keycustomer.ui.shoppingcart.ShoppingCartActivity;
import com.telbevik.keycustomer.ui.mcwebview.WebViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import com.telbevik.keycustomer.ui.store.StoreTestSupport;
import com.telbevik.keycustomer.ui.store.delivery.manage.GoodsReceiverManagerActivity;

import stubs.server.StoreArea;

import stubs.server.OrderBook;

/**
 * 结算（mall://order/settlement）、选券（mall://order/choosecoupon）、支付与下单成功页（mall://order/success）；
 * 按支付方式分开结算（购物车检查的 5020）与选择配送时间
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    @Before
    public void cartWithRiceAndOil() throws Throwable {
        // Zeroing all six SSUs first keeps earlier cart contents from changing the totals the
        // tests assert.
        for (String ssu : new String[]{"400001", "400002", "400003", "400004", "400005", "400006"}) {
            setNum(ssu, 0);
        }
        setNum("400002", 1);
        setNum("400003", 1);
        // ret 1 is the success result expected from every cart check in these tests.
        assertEquals(1, check().getRet());
    }

    private OrderSettlementNewActivity openSettlement() throws InterruptedException {
        // 89.00 + 62.50，不满200元加10元运费
        return openSettlement("¥161.50");
    }

    /**
     * payableText must match exactly, currency sign included; there is no separate assertion on
     * the total, so a wrong figure shows up as a wait that never succeeds.
     */
    private OrderSettlementNewActivity openSettlement(String payableText) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSettlementNewActivity.class);
        intent.putExtra("cart_snapshot_id", "");
        intent.putExtra("trade_mode", "");
        OrderSettlementNewActivity activity = Robolectric.buildActivity(OrderSettlementNewActivity.class, intent).setup().get();
        TextView payable = activity.findViewById(R.id.payable_amount_text);
        waitUntil(() -> payableText.contentEquals(payable.getText()));
        return activity;
    }

    @Test
    public void settlementShowsReceiverAndPriceAndSubmitCreatesAnUnpaidOrderThatGoesToTheCheckstand() throws Throwable {
        OrderSettlementNewActivity activity = openSettlement();
        assertEquals("张老板", activity.receiverName.getText().toString());
        assertEquals("在线支付", activity.payWayText.getText().toString());

        // Clears earlier started intents so the next one read below is the one the pay button
        // caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.findViewById(R.id.settle_pay_btn).performClick();
        // Waiting for the page to finish means order creation has returned before the order is
        // looked up.
        waitUntil(activity::isFinishing);
        OrderBook.Order order = OrderBook.of(session.server.state).ofCompany(session.login.getCOMPANY_INFO().getCompany_id()).get(0);
        // 收银台网页：url_pay_center 后接服务端给的 method（pay）与参数
        String checkstand = ((WebViewActivity.WebViewParams) shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getSerializableExtra("pageParams")).getUrl();
        // The URL is passed as the assertion message so a failure shows what was actually built.
        assertTrue(checkstand, checkstand.startsWith("http://127.0.0.1:18080/h5/payCenter/pay?"));
        assertTrue(checkstand, checkstand.contains("order_id=" + order.orderId));
        assertEquals(OrderBook.WAIT_PAY, order.status);
        // 161.50 = 89.00 + 62.50 + 10.00 freight, the same as the payable text.
        assertEquals("161.50", order.payAmount.toPlainString());
        // 结算后的商品已离开购物车
        assertTrue(CartTestSupport.list().getDelivery_list().isEmpty());
    }

    @Test
    public void settlementGoodsListShowsEachLineOfTheSettledCart() throws Throwable {
        OrderSettlementNewActivity settlement = openSettlement();
        // Takes the first cart group from the settlement result held in the view model and hands
        // it to the goods list as the cartInfo extra.
        SettleResult.CartInfo cartInfo = settlement.viewModel.settleData.getValue().getData().getGoods_info().getCart_info().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettleGoodsListActivity.class);
        intent.putExtra("cartInfo", cartInfo);
        SettleGoodsListActivity list = Robolectric.buildActivity(SettleGoodsListActivity.class, intent).setup().get();
        LinearLayout rows = list.findViewById(R.id.ll_goods_list);
        // One row per goods line, so the two cart lines give 2 rows.
        assertEquals(2, rows.getChildCount());
        // 首个规格显示在商品行上：单价/规格x数量
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tv_gift_format)).getText().toString().endsWith("/10kg/袋x1"));
        assertTrue(((TextView) rows.getChildAt(1).findViewById(R.id.tv_gift_format)).getText().toString().endsWith("/5L/桶x1"));
    }

    @Test
    public void aReceiverPickedFromTheStoresListIsSettledAndOrderedWithItsId() throws Throwable {
        // Adds receiver 7001 李四 to the store, so the picker is expected to list 2 receivers.
        StoreArea.Store store = StoreTestSupport.addReceiver(session, "7001", "李四");
        OrderSettlementNewActivity activity = openSettlement();
        activity.findViewById(R.id.receiver_btn).performClick();
        // The receiver button starts the picker for a result; that intent is used both to build
        // the picker and to hand its result back.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        GoodsReceiverManagerActivity list = Robolectric.buildActivity(GoodsReceiverManagerActivity.class, pick).setup().get();
        waitUntil(() -> list.adapter.getItemCount() == 2);
        // Row 1 is the added receiver; receiveResult then feeds the picker's result intent to the
        // settlement page as if it had returned.
        StoreTestSupport.row(list.findViewById(R.id.rvReceiverList), 1).performClick();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        waitUntil(() -> "李四".contentEquals(activity.receiverName.getText()));

        activity.findViewById(R.id.settle_pay_btn).performClick();
        waitUntil(activity::isFinishing);
        OrderBook.Order order = OrderBook.of(session.server.state).ofCompany(store.companyId).get(0);
        // The order must carry the picked address id and name, not those of the default receiver.
        assertEquals("7001", order.addressId);
        assertEquals("李四", order.receiverName);
    }

    @Test
    public void submitWithoutReceiverIsRefusedWithTheServersMessage() throws Throwable {
        OrderSettlementNewActivity activity = openSettlement();
        // Calls createOrder on the view model directly with blank and empty arguments, bypassing
        // the button, so the server's own refusal message is what the dialog shows.
        activity.viewModel.createOrder(new CreateOrderParam(activity.cartSnapshotId, "", null, new ArrayList<>(), null, "", 0));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请选择收货人"));
        // A refused order must leave the settlement page open.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void chooseCouponListsUsableCouponsFirstAndReturnsTheChosenOne() throws Throwable {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCouponActivity.class);
        intent.putExtra("cart_snapshot_id", "");
        intent.putExtra("expect_pay_way", 2);
        intent.putExtra("coupon_type", "0");
        ChooseCouponActivity activity = Robolectric.buildActivity(ChooseCouponActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lv_red_envelope_list);
        // 头部 + 满100减10（可用）+ 满500减30（不可用）
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Builds the row at position 1 straight from the adapter, since the header takes position
        // 0.
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("满100.00元可用", ((TextView) row.findViewById(R.id.coupon_subtitle)).getText().toString());
        // Clicking the coupon layout must finish the page with RESULT_OK and coupon C10 in the
        // coupon extra.
        row.findViewById(com.telbevik.android.cms.R.id.coupon_item_layout).performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("C10", ((NewCoupon) result.getSerializableExtra("coupon")).getCoupon_id());
    }

    @Test
    public void paymentStaysUnpaidUntilMarkedPaidAndTheSuccessPageShowsTheOrder() throws Throwable {
        OrderSettlementNewActivity settlement = openSettlement();
        settlement.findViewById(R.id.settle_pay_btn).performClick();
        waitUntil(settlement::isFinishing);
        String orderId = OrderBook.of(session.server.state).ofCompany(session.login.getCOMPANY_INFO().getCompany_id()).get(0).orderId;

        // Queries the pay result through the service API directly, without the checkstand page.
        PayCenterService pay = MallSessionRule.service(PayCenterService.class);
        BaseResult unpaid = MallSessionRule.await(pay.queryPayResult(new OrderIdParam(orderId)));
        // Before markPaid the query reports ret 0 with 订单未支付 (order unpaid); markPaid returns true
        // for this order and the next query gives ret 1.
        assertEquals(0, unpaid.getRet());
        assertEquals("订单未支付", unpaid.getError().getMsg());
        assertTrue(OrderBook.of(session.server.state).markPaid(orderId));
        assertEquals(1, MallSessionRule.await(pay.queryPayResult(new OrderIdParam(orderId))).getRet());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeOrderSuccessActivity.class);
        intent.putExtra("orderId", orderId);
        MakeOrderSuccessActivity success = Robolectric.buildActivity(MakeOrderSuccessActivity.class, intent).setup().get();
        // The success page shows the id from its orderId extra after the 订单号 prefix.
        assertEquals("订单号：" + orderId, ((TextView) success.findViewById(R.id.order_success_id_text)).getText().toString());
    }

    @Test
    public void cashOnDeliveryChosenAtCheckoutMakesAnOfflineOrderAndOpensTheSuccessPage() throws Throwable {
        OrderSettlementNewActivity activity = openSettlement();
        // Opens the pay ways dialog; idling the main looper lets the dialog fragment be shown
        // before its views are looked up.
        activity.findViewById(R.id.layout_payment_way_left).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView ways = activity.payWaysDialog.getDialog().findViewById(R.id.recycler_view);
        // The RecyclerView is measured and laid out by hand because it creates no item views until
        // layout, and the third option could not be found otherwise.
        ways.measure(0, 0);
        ways.layout(0, 0, 1080, 1920);
        // The third option and the pay_amount confirm button set the pay way, which the page then
        // shows as 货到付款 (cash on delivery).
        ways.findViewById(R.id.third).performClick();
        activity.payWaysDialog.getDialog().findViewById(R.id.pay_amount).performClick();
        waitUntil(() -> "货到付款".contentEquals(activity.payWayText.getText()));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.findViewById(R.id.settle_pay_btn).performClick();
        waitUntil(activity::isFinishing);
        OrderBook.Order order = OrderBook.of(session.server.state).ofCompany(session.login.getCOMPANY_INFO().getCompany_id()).get(0);
        // Cash on delivery stores an offline payVal and skips the unpaid state. The order goes
        // straight to WAIT_DELIVER, and the success page opens with its id instead of the
        // checkstand.
        assertEquals(OrderBook.PAY_OFFLINE, order.payVal);
        assertEquals(OrderBook.WAIT_DELIVER, order.status);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MakeOrderSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.orderId, next.getStringExtra("orderId"));
    }

    @Test
    public void settlementCountsKindsAndCarriesTheCartsGiftIntoTheOrder() throws Throwable {
        // Adds one 400001 and raises 400003 to 2, on top of the one 400002 from setup, then checks
        // the cart again.
        setNum("400001", 1);
        setNum("400003", 2);
        assertEquals(1, check().getRet());
        // 138.00 + 89.00 满200减20，大豆油2桶满赠食用盐，免运费
        OrderSettlementNewActivity activity = openSettlement("¥332.00");
        // 共3类 counts distinct goods kinds, three here, not pieces, which total four.
        assertEquals("共3类", ((TextView) activity.findViewById(R.id.goods_sku_count_text)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The seller header opens the goods list; its started intent is used to build that
        // activity so the gift row can be checked.
        activity.findViewById(R.id.seller_name_lay).performClick();
        SettleGoodsListActivity list = Robolectric.buildActivity(SettleGoodsListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(hasText(list.findViewById(R.id.ll_goods_list), "食用盐 400g"));
        assertTrue(hasText(list.findViewById(R.id.ll_goods_list), "400g/袋x1"));

        activity.findViewById(R.id.settle_pay_btn).performClick();
        waitUntil(activity::isFinishing);
        OrderBook.Order order = OrderBook.of(session.server.state).ofCompany(session.login.getCOMPANY_INFO().getCompany_id()).get(0);
        // The cart's gift is stored on the order as JSON, the first entry named 食用盐 400g.
        assertEquals("食用盐 400g", order.gifts.get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void coldChainGoodsAreSettledApartAndPaidOnlineAndTheirDeliveryTimeIsChosen() throws Throwable {
        // Adds one 400006 to the setup cart, making three lines.
        setNum("400006", 1);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // 89.00 + 62.50 + 32.80
        waitUntil(() -> "¥184.30".contentEquals(((TextView) cart.findViewById(R.id.total)).getText()));
        // Settling this mixed cart shows a PayWaySelectPopup instead of settlement, titled with
        // the notice that cold-chain goods must be settled apart and paid online.
        cart.findViewById(R.id.actionParent).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PayWaySelectPopup);
        PayWaySelectPopup popup = (PayWaySelectPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("冷鲜商品仅支持在线支付，请分开结算", popup.titleText.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The first row's settle button starts settlement for one group; the payable check below
        // shows it covers only the 32.80 item.
        popup.itemContainer.getChildAt(0).findViewById(R.id.pay_way_settle).performClick();

        OrderSettlementNewActivity activity = Robolectric.buildActivity(OrderSettlementNewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView payable = activity.findViewById(R.id.payable_amount_text);
        // 只结算冷鲜肉 32.80，不满200元加10元运费；只能在线支付
        waitUntil(() -> "¥42.80".contentEquals(payable.getText()));
        assertEquals("在线支付", activity.payWayText.getText().toString());
        // Until a slot is chosen the delivery time shows the 选择配送时间 (choose delivery time) prompt.
        assertEquals("选择配送时间", ((TextView) activity.findViewById(R.id.delivery_time_text)).getText().toString());
        activity.findViewById(R.id.delivery_time_layout).performClick();
        // Picks the 08:00-10:00 slot in the delivery popup; the text then ends with that slot and
        // 送达.
        withText(activity.deliveryPopup.container, "08:00-10:00").performClick();
        // 结算页按新的结算结果重建商品组
        waitUntil(() -> ((TextView) activity.findViewById(R.id.delivery_time_text)).getText().toString().endsWith("08:00-10:00 送达"));
    }

    /**
     * Builds one pay amount entry for the dialog; only order id, pay_val and pay_way vary, and
     * amount and colour are the same for every entry.
     */
    private static OrderResult.OrderPayAmounts payAmount(String orderId, int payVal, String payWay) {
        OrderResult.OrderPayAmounts amounts = new OrderResult.OrderPayAmounts();
        amounts.setOrder_id(orderId);
        amounts.setPay_val(payVal);
        amounts.setPay_way(payWay);
        amounts.setPay_amount("10.00");
        amounts.setFont_color("#333333");
        return amounts;
    }

    @Test
    public void aMixedPayOrderConfirmedInTheDialogOpensOnlyTheCheckstand() throws Throwable {
        // Places an online order first, so onlineId names a real unpaid order on the server.
        OrderSettlementNewActivity first = openSettlement();
        first.findViewById(R.id.settle_pay_btn).performClick();
        waitUntil(first::isFinishing);
        String onlineId = OrderBook.of(session.server.state).ofCompany(session.login.getCOMPANY_INFO().getCompany_id()).get(0).orderId;
        // Refills the cart with 400002, which the first order emptied, so a second settlement page
        // can be opened.
        setNum("400002", 1);
        assertEquals(1, check().getRet());
        // 89.00，不满200元加10元运费
        OrderSettlementNewActivity activity = openSettlement("¥99.00");

        // Builds an order result by hand with a 货到付款 entry (pay_val 3) and an 在线支付 entry (pay_val
        // 2) for the existing order, instead of submitting.
        OrderResult.Data data = new OrderResult.Data();
        data.setOrder_id(onlineId);
        data.setOrder_pay_amounts(Arrays.asList(payAmount("cod-1", 3, "货到付款"), payAmount(onlineId, 2, "在线支付")));
        OrderResult result = new OrderResult();
        result.setRet(1);
        result.setData(data);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Setting orderData and then idling the main looper is expected to show the PayWaysDialog
        // under the tag detail.
        activity.viewModel.orderData.setValue(result);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PayWaysDialog dialog = (PayWaysDialog) activity.getSupportFragmentManager().findFragmentByTag("detail");
        // Confirming in the dialog must start only the checkstand WebViewActivity, not the success
        // page used for cash on delivery.
        dialog.getDialog().findViewById(R.id.pay_amount).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
    }
}
