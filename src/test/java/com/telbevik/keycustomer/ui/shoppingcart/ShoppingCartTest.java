/*
 * Robolectric tests of the shopping-cart page, run against the in-process server that
 * MallSessionRule holds, with waitUntil polling for each asynchronous result. Each test seeds the
 * server cart through setNum, opens ShoppingCartActivity, and then acts through the
 * ShoppingCartFragment in R.id.fl_content and its ShoppingCartViewModel, or by clicking views in
 * the cart's RecyclerView. Results are checked in three places: the page's text, the latest toast,
 * and the server's cart list from CartTestSupport.list(). The last test skips the page and calls
 * ShoppingCartManager and its TaskStore directly.
 */
package com.telbevik.keycustomer.ui.shoppingcart;

import static com.telbevik.keycustomer.ui.shoppingcart.CartTestSupport.hasText;
import static com.telbevik.keycustomer.ui.shoppingcart.CartTestSupport.latestToast;
import static com.telbevik.keycustomer.ui.shoppingcart.CartTestSupport.setNum;
import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static com.telbevik.keycustomer.ui.store.StoreTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProviders;

import com.telbevik.keycustomer.CartRemindManager;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ShoppingCartFragment;
import com.telbevik.keycustomer.ShoppingCartManager;
import com.telbevik.keycustomer.ShoppingCartViewModel;
import com.telbevik.keycustomer.TaskStore;
import com.telbevik.keycustomer.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * 购物车页（mall://newShopcart/）：服务端的商品按配送、活动分组显示，合计跟随服务端计价；超出库存给出提示；
 * 清空失效商品；失效商品找相似；空购物车；到货提醒；行上的删除与点开详情
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    /**
     * Sets each goods id used below back to 0. An id that a new test adds must also go in this
     * list, or its quantity can carry into later tests.
     */
    @Before
    public void freshPageRouterAndEmptyCart() throws Throwable {
        // 每个测试从空购物车开始（服务端在进程内只启动一次）
        for (String ssu : new String[]{"400001", "400002", "400003", "400004", "400005", "400006"}) {
            setNum(ssu, 0);
        }
    }

    private ShoppingCartActivity open() {
        // setup() takes the activity through create, start and resume, so its fragment and views
        // exist at once. The cart data arrives later, which is why every test waits after opening.
        return Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
    }

    @Test
    public void cartPageShowsTheServersGroupsAndTotalsAndRefusesMoreThanTheStock() throws Throwable {
        setNum("400001", 2);
        setNum("400003", 1);
        ShoppingCartActivity activity = open();
        TextView total = activity.findViewById(R.id.total);
        // 276.00 + 62.50，满200减20
        waitUntil(() -> "¥318.50".contentEquals(total.getText()));
        assertTrue(hasText(activity.getWindow().getDecorView(), "东北大米 25kg"));
        assertTrue(hasText(activity.getWindow().getDecorView(), "满200减20，已减20.00元"));

        ShoppingCartFragment fragment = (ShoppingCartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        ShoppingCartViewModel viewModel = ViewModelProviders.of(fragment).get(ShoppingCartViewModel.class);
        // Asks for 99 of 400003, more than its stock. The refusal must come back as a toast naming
        // the limit of 80, and the shown total must stay at 318.50, so the refused quantity is
        // never applied to the totals.
        viewModel.updateNum("400003", 99, null);
        waitUntil(() -> "该商品最多可购买80件".equals(latestToast()));
        assertEquals("¥318.50", total.getText().toString());
    }

    @Test
    public void aSettlementSnapshotEndsTheFullPageLoading() throws Throwable {
        setNum("400001", 1);
        ShoppingCartActivity activity = open();
        waitUntil(() -> hasText(activity.getWindow().getDecorView(), "东北大米 25kg"));
        ShoppingCartFragment fragment = (ShoppingCartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        ShoppingCartViewModel viewModel = ViewModelProviders.of(fragment).get(ShoppingCartViewModel.class);
        // Requests a settlement snapshot after the list has loaded. When the snapshot arrives, the
        // refreshing flag must read false, so a snapshot response also ends the page's loading
        // state.
        viewModel.requestSnapshot();
        waitUntil(() -> viewModel.getSnapshot().getValue() != null);
        assertEquals(false, viewModel.getRefreshing().getValue());
    }

    @Test
    public void invalidGoodsAreClearedAndAnEmptyCartShowsItsEmptyState() throws Throwable {
        setNum("400005", 1);
        ShoppingCartActivity activity = open();
        waitUntil(() -> hasText(activity.getWindow().getDecorView(), "花生油 5L"));
        ShoppingCartFragment fragment = (ShoppingCartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // 400005 is the only goods in the cart and it shows as invalid. Clearing invalid goods
        // therefore empties the cart, and the empty-state text must appear.
        ViewModelProviders.of(fragment).get(ShoppingCartViewModel.class).clearInvalid();
        waitUntil(() -> hasText(activity.getWindow().getDecorView(), "购物车还是空的"));
    }

    /** 购物车里放一件，打开购物车页，等它列出来并排好版 */
    private RecyclerView listed(String ssuId, String name) throws Throwable {
        setNum(ssuId, 1);
        RecyclerView rv = open().findViewById(R.id.rv);
        waitUntil(() -> hasText(rv, name));
        // measure(0, 0) passes UNSPECIFIED specs. The explicit layout over 1080×4000 makes the
        // RecyclerView create and bind its rows, so the tests can find views inside a row and
        // click them.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    @Test
    public void searchSimilarOnASoldOutRowSearchesItsGoodsAndKeepsTheRow() throws Throwable {
        RecyclerView rv = listed("400005", "花生油 5L");
        // Clears the recorded intents, so the next getNextStartedActivity returns the one the
        // click starts and not one left from earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rv.findViewById(R.id.searchSimilar).performClick();
        // Robolectric only records the started intent, so the search page is built by hand from
        // that intent to run the search it carries.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitUntil(() -> search.viewModel.keyWordResult.getValue() != null);
        // The first search result has the invalid goods' name, which shows the search was made by
        // that name.
        assertEquals("花生油 5L", search.viewModel.keyWordResult.getValue().getRows().get(0).getName());
        // 失效商品仍在购物车页与服务端的购物车里
        assertTrue(hasText(rv, "花生油 5L"));
        assertEquals("400005", CartTestSupport.list().getNon_effective_goods_list().get(0).getSsu_id());
    }

    @Test
    public void arrivalNoticeSubscribesSoldOutGoodsOnly() throws Throwable {
        ShoppingCartActivity activity = open();
        ShoppingCartFragment fragment = (ShoppingCartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // No cart is seeded here. 400001 is in stock, so the request is refused with a toast;
        // 400005 is sold out, so it gets subscribed.
        CartRemindManager.getInstance().requestArrivalNotice(fragment, "400001");
        waitUntil(() -> "商品有货，无需订阅".equals(latestToast()));
        CartRemindManager.getInstance().requestArrivalNotice(fragment, "400005");
        waitUntil(() -> CartRemindManager.getInstance().isArrivalNoticed("400005"));
    }

    @Test
    public void aRowsDeleteAsksAndTakesTheGoodsOffTheServerCartAndATapOpensItsDetail() throws Throwable {
        RecyclerView rv = listed("400002", "泰国香米 10kg");
        View row = withText(rv, "泰国香米 10kg");
        // Walks up from the name's text view to the nearest ancestor that holds R.id.delete, which
        // is the whole row.
        while (row.findViewById(R.id.delete) == null) {
            row = (View) row.getParent();
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row.findViewById(R.id.contentParent).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().contains("goods/detail"));

        // Delete first shows a confirm dialog. Only the dialog's "删除" button removes the goods,
        // which empties both the page and the server's delivery list.
        row.findViewById(R.id.delete).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(hasText(dialog, "确认要删除此商品吗？"));
        withText(dialog, "删除").performClick();
        waitUntil(() -> hasText(rv.getRootView(), "购物车还是空的"));
        assertTrue(CartTestSupport.list().getDelivery_list().isEmpty());
    }

    @Test
    public void changesToTwoGoodsMadeWhileARequestIsRunningAreBothSent() throws Throwable {
        ShoppingCartManager manager = ShoppingCartManager.Companion.getInstance();
        TaskStore store = manager.getTaskStore();
        // Starts a cart-list request, then changes two goods while it may still be running. The
        // test waits for the second change and then checks the first, so neither change may be
        // lost to the other or to the list response.
        manager.requestCartList();
        manager.modifySsu("400001", 1, null);
        manager.modifySsu("400002", 1, null);
        waitUntil(() -> store.getNum("400002") == 1);
        assertEquals(1, store.getNum("400001"));

        manager.requestCartList();
        // The same check for status updates: both ids must end at status 0.
        manager.updateStatus("400001", 0);
        manager.updateStatus("400002", 0);
        waitUntil(() -> store.getCartMap().get("400002").getStatus() == 0);
        assertEquals(0, store.getCartMap().get("400001").getStatus());
    }
}
