/*
 * Robolectric tests for the order list opened through MyOrderListNewActivity with a status extra,
 * against the stub server's seeded orders. openList waits for the pager and the current tab's
 * fragment to load, and row and countRows look up loaded items by their view status. Tests set the
 * fragment's order fields directly before calling its actions, because those actions read the
 * fields. Each test then waits on the stub server's order status or on the reloaded list.
 */
package com.telbevik.keycustomer.ui.order.list;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telbevik.keycustomer.ImgVerifyDialog;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.McUriRequest;
import com.telbevik.keycustomer.OrderListAdapter;
import com.telbevik.keycustomer.OrderListFragment;
import com.telbevik.keycustomer.RouterListener;
import com.telbevik.keycustomer.RouterNavigator;
import com.telbevik.keycustomer.domain.MyOrderItem;
import com.telbevik.keycustomer.ui.store.StoreTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.OrderArea;
import stubs.server.OrderBook;

/**
 * 订单列表（mall://order/index?status=）：按状态的页签与分页、确认收货、短信验证码确认订单
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    /**
     * Waits for the pager first and then for the current fragment to be added with a non-empty
     * adapter; a tab with no orders would never pass this wait.
     */
    private OrderListFragment openList(String status) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderListNewActivity.class);
        intent.putExtra("status", status);
        final MyOrderListNewActivity activity = Robolectric.buildActivity(MyOrderListNewActivity.class, intent).setup().get();
        waitUntil(() -> activity.fragments.size() > 0 && activity.viewPager.getAdapter() != null);
        final OrderListFragment fragment = (OrderListFragment) activity.fragments.get(activity.viewPager.getCurrentItem());
        waitUntil(() -> fragment.isAdded() && fragment.adapter != null && fragment.adapter.getCount() > 0);
        return fragment;
    }

    /**
     * Returns the first loaded item with the given view status, or null if there is none.
     */
    private MyOrderItem row(OrderListFragment fragment, String viewStatus) {
        for (MyOrderItem item : fragment.orderList) {
            if (viewStatus.equals(item.getView_order_status())) {
                return item;
            }
        }
        return null;
    }

    private int countRows(OrderListFragment fragment, String viewStatus) {
        int n = 0;
        for (MyOrderItem item : fragment.orderList) {
            if (viewStatus.equals(item.getView_order_status())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void listsTheStoresOrdersAndConfirmsReceiptOnce() throws Throwable {
        final OrderListFragment fragment = openList("all");
        // The seed gives four orders to the "all" tab.
        assertEquals(4, fragment.orderList.size());
        MyOrderItem sending = row(fragment, "unreceive");
        assertNotNull(sending);

        // confirmReceipt works on the orderId field, so it must be set first.
        fragment.orderId = sending.getOrder_id();
        fragment.confirmReceipt();
        final OrderBook.Order order = OrderBook.of(session.server.state).find(sending.getOrder_id());
        // 确认后列表重新加载：这一行变成"已收货"，可以再次购买与创建对账
        waitUntil(() -> order.status == OrderArea.RECEIVED && row(fragment, "unreceive") == null);
        // The seed already has one received order, so two are counted after this confirm.
        assertEquals(2, countRows(fragment, "received"));
    }

    @Test
    public void confirmsAnOrderWithTheSmsCodeAndRefusesAWrongOne() throws Throwable {
        final OrderListFragment fragment = openList("all");
        MyOrderItem item = row(fragment, "tobeconfirm");
        assertNotNull(item);
        // sendVerifyCodeRequest and the dialog read these fragment fields, so they are copied from
        // the item first.
        fragment.orderId = item.getOrder_id();
        fragment.cTime = item.getC_t();
        fragment.totalPrice = item.getTotal_price();
        fragment.groupPhone = item.getGroup_phone();

        fragment.sendVerifyCodeRequest();
        waitUntil(() -> fragment.getFragmentManager().findFragmentByTag("imgVerifyDialog") != null);
        final ImgVerifyDialog dialog = (ImgVerifyDialog) fragment.getFragmentManager().findFragmentByTag("imgVerifyDialog");
        waitUntil(() -> dialog.tipView != null);
        // The code the server issued for this order is read from the stub state.
        String sent = OrderArea.data(session.server.state).confirmCodes.get(item.getOrder_id());
        // The wrong code changes only the first digit, up by one with 9 wrapping to 0, so "3456"
        // becomes "4456" and "9123" becomes "0123".
        String wrong = (sent.charAt(0) == '9' ? "0" : String.valueOf(sent.charAt(0) - '0' + 1)) + sent.substring(1);

        dialog.checkVerifyCode(wrong);
        waitUntil(() -> "验证码错误，请重新输入".contentEquals(dialog.tipView.getText()));

        final OrderBook.Order order = OrderBook.of(session.server.state).find(item.getOrder_id());
        dialog.checkVerifyCode(sent);
        // The correct code moves the order to waiting for delivery.
        waitUntil(() -> order.status == OrderBook.WAIT_DELIVER);
    }

    @Test
    public void cancelDialogsButtonClosesItAndAsksTheRouterForTheCancelPage() throws Throwable {
        final OrderListFragment fragment = openList("all");
        fragment.orderId = row(fragment, "unpaid").getOrder_id();
        // With an unpaid order's id set, refreshOrders shows the cancel confirmation.
        fragment.refreshOrders();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && StoreTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定取消该订单吗？") != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        final List<String> asked = new ArrayList<>();
        // The router listener is swapped to record the requested URI and restored in finally, so
        // later tests keep the app's listener even if the click throws.
        RouterListener appListener = RouterNavigator.listener;
        RouterNavigator.listener = new RouterListener() {
            @Override
            public void onStart(McUriRequest request) {
                asked.add(request.getUri().toString());
            }

            @Override
            public void onError(McUriRequest request, int resultCode) {
            }
        };
        try {
            // 按钮先记友盟事件，再经路由打开取消订单页（带 order_id）
            StoreTestSupport.withText(dialog.getWindow().getDecorView(), "取消订单").performClick();
        } finally {
            RouterNavigator.listener = appListener;
        }
        assertFalse(dialog.isShowing());
        // Exactly one navigation was requested, and its order_id query parameter matches the
        // order.
        assertEquals(1, asked.size());
        assertEquals(fragment.orderId, android.net.Uri.parse(asked.get(0)).getQueryParameter("order_id"));
    }

    @Test
    public void confirmingTheOnlyOrderToReceiveEmptiesItsTab() throws Throwable {
        // The to-receive tab starts with exactly one order.
        final OrderListFragment fragment = openList("unreceive");
        assertEquals(1, fragment.orderList.size());
        fragment.orderId = fragment.orderList.get(0).getOrder_id();
        fragment.confirmReceipt();
        // 重新加载后"待收货"没有订单：显示空页，列表知道它已清空
        waitUntil(() -> fragment.emptyLayout.getVisibility() == View.VISIBLE);
        ListView list = fragment.listView.getRefreshableView();
        // After the list empties, the ListView's count matches its adapter, so it shows no stale
        // rows.
        assertEquals(list.getAdapter().getCount(), list.getCount());
    }

    @Test
    public void moreButtonTappedTwiceKeepsTheRowsButtonsAndPopsUpTheRest() throws Throwable {
        final OrderListFragment fragment = openList("all");
        MyOrderItem item = fragment.orderList.get(0);
        // Eight buttons share one id, and only their texts differ.
        List<MyOrderItem.ButtonComponents> buttons = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            MyOrderItem.ButtonComponents button = new MyOrderItem.ButtonComponents();
            button.setId("btn_buy");
            button.setText("按钮" + i);
            buttons.add(button);
        }
        MyOrderItem.Components components = new MyOrderItem.Components();
        components.setButton(buttons);
        item.setComponents(components);
        // 行里显示前三个和"更多"，其余五个在弹窗里；点两次都一样
        View more = OrderListAdapter.createButton(fragment.getActivity(), item, null, fragment.itemActionListener);
        ((ViewGroup) fragment.getView()).addView(more);
        for (int tap = 0; tap < 2; tap++) {
            // The clock is moved a second before each tap, so the two taps are not back to back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            more.performClick();
            // Three of the eight buttons show in the row, so the popup holds the other five.
            assertEquals(5, fragment.actionPopup.buttonLayout.getChildCount());
            fragment.actionPopup.dismiss();
        }
        // Opening the popup twice leaves all eight buttons on the item.
        assertEquals(8, item.getComponents().getButton().size());
    }
}
