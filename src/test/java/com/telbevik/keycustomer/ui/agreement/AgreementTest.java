/*
 * Walks the agreement screens through the app's router. Each test calls a method on
 * IKeyCustomerAgreement, looked up from ServiceLocator, and that call starts an activity.
 * started() takes the intent off the application's started-activity queue, checks its class and
 * builds the activity from it. Lists load asynchronously, so every check first waits with
 * MallSessionRule.waitUntil until the adapter reaches the expected row count. Only then are rows
 * read by type.
 */
package com.telbevik.keycustomer.ui.agreement;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.telbevik.keycustomer.AgreementGoodsItem;
import com.telbevik.keycustomer.AgreementItemWrapper;
import com.telbevik.keycustomer.AgreementManagementFragment;
import com.telbevik.keycustomer.AppointItem;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.OrderItem;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.router.agreement.IKeyCustomerAgreement;
import com.telbevik.keycustomer.ui.agreement.all.goods.AllAgreementGoodsActivity;
import com.telbevik.keycustomer.ui.agreement.all.related.orders.AllRelatedOrdersActivity;
import com.telbevik.keycustomer.ui.agreement.management.AgreementManagementActivity;
import com.telbevik.keycustomer.ui.agreement.purchase.quantity.PurchaseQuantityActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议：协议管理（mall://agreement/management）的四个状态页签、协议全部商品、相关订单、更多可购数量
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
    /**
     * JUnit applies this rule around every test method in the class.
     */
    @Rule
    public MallSessionRule session = new MallSessionRule();
    private Application app;

    @Before
    public void router() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Looked up fresh in each test rather than cached, so each test uses whatever is registered at
     * that moment.
     */
    private static IKeyCustomerAgreement agreements() {
        return (IKeyCustomerAgreement) ServiceLocator.getService(IKeyCustomerAgreement.class);
    }

    /** The activity the router started, built from the intent it started. */
    private <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each call sees the next
        // start. If nothing was started it returns null, and getComponent() then throws.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the router's own intent keeps the extras it put there, so the screen reads
        // the same arguments it would on a device.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Only AgreementItemWrapper rows are counted; other item types in the adapter are skipped, so
     * the size is the number of agreements.
     */
    private static List<String> agreementNos(AgreementManagementFragment tab) {
        List<String> out = new ArrayList<>();
        for (Object item : tab.adapter.getCurrentItems()) {
            if (item instanceof AgreementItemWrapper) {
                out.add(((AgreementItemWrapper) item).item.getAppointNo());
            }
        }
        return out;
    }

    /**
     * Filters the adapter's current items by type, keeping their order, so get(0) is the first
     * matching row. isInstance also accepts subclasses of the given type.
     */
    private static <T> List<T> rows(ItemAdapter<?> adapter, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Object item : adapter.getCurrentItems()) {
            if (type.isInstance(item)) {
                out.add(type.cast(item));
            }
        }
        return out;
    }

    @Test
    public void managementTabsListAgreementsByStatus() throws Throwable {
        agreements().agreementManagement();
        AgreementManagementActivity activity = started(AgreementManagementActivity.class);
        // 打开时在"生效中"
        AgreementManagementFragment active = activity.statusTabs.get(1);
        // The active tab loads when the screen opens, so the test only waits here. statusTabs is
        // indexed like the tab bar, which is why index 1 matches the title checked below.
        waitUntil(() -> agreementNos(active).size() == 2);
        assertEquals("[XY20240101, XY20240102]", agreementNos(active).toString());
        TabLayout tabs = activity.findViewById(R.id.tlAgreement);
        assertEquals("生效中", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_title)).getText().toString());

        // Selecting a tab makes its fragment load. Each wait then targets that tab's own fragment,
        // because every status keeps a separate list.
        tabs.getTabAt(0).select();
        waitUntil(() -> agreementNos(activity.statusTabs.get(0)).size() == 1);
        assertEquals("[XY20240201]", agreementNos(activity.statusTabs.get(0)).toString());
        tabs.getTabAt(3).select();
        waitUntil(() -> agreementNos(activity.statusTabs.get(3)).size() == 1);
        assertEquals("[XY20231201]", agreementNos(activity.statusTabs.get(3)).toString());
    }

    @Test
    public void allGoodsOfAnAgreementShowWhatIsLeftAfterItsOrders() throws Throwable {
        agreements().allAgreementGoods("XY20240101");
        AllAgreementGoodsActivity activity = started(AllAgreementGoodsActivity.class);
        // The goods list is expected to hold four rows; only the first is inspected.
        waitUntil(() -> rows(activity.adapter, AgreementGoodsItem.class).size() == 4);
        AgreementGoodsItem rice = rows(activity.adapter, AgreementGoodsItem.class).get(0);
        assertEquals("东北大米 25kg", rice.goods.getSkuName());
        // 协议100袋，协议期内的订单已买4袋
        assertEquals(96, rice.goods.getSurplusStock());
    }

    @Test
    public void relatedOrdersAreTheOrdersPlacedUnderTheAgreement() throws Throwable {
        agreements().allRelatedOrders("XY20240102");
        AllRelatedOrdersActivity activity = started(AllRelatedOrdersActivity.class);
        waitUntil(() -> rows(activity.adapter, OrderItem.class).size() == 1);
        // The single order found for this agreement has a goods count of 4.
        assertEquals(4, rows(activity.adapter, OrderItem.class).get(0).order.getGoodsNum());
    }

    @Test
    public void purchaseQuantityListsEveryOpenAgreementOfTheSku() throws Throwable {
        agreements().purchaseQuantity("300001", "XY20240102");
        PurchaseQuantityActivity activity = started(PurchaseQuantityActivity.class);
        // Three open agreements carry this SKU, and the agreement passed in is expected first. The
        // values 56 and 80 are remaining stock; the pending agreement keeps its full 80 because no
        // orders reduce it yet.
        waitUntil(() -> rows(activity.adapter, AppointItem.class).size() == 3);
        List<AppointItem> list = rows(activity.adapter, AppointItem.class);
        assertEquals("XY20240102", list.get(0).appoint.getAppoint_no());
        assertEquals(56, list.get(0).appoint.getSurplus_stock());
        // 待生效的协议还没有订单
        assertEquals(80, list.get(2).appoint.getSurplus_stock());
    }

    @Test
    public void aSkuOutsideTheAgreementIsRefused() throws Throwable {
        // This SKU is not part of the given agreement. The test's only check is the wait for the
        // refusal toast.
        agreements().purchaseQuantity("300005", "XY20240101");
        started(PurchaseQuantityActivity.class);
        waitUntil(() -> "该商品不在此协议中".equals(ShadowToast.getTextOfLatestToast()));
    }
}
