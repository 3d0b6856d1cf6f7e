/*
 * Opens MainActivityBigCustomers, finds its HomeFragment and lays the home list out by hand until
 * the PurchaseView in its footer shows rows. The tests then click row buttons and check the server
 * through direct PurchaseService calls. Row clicks cover follow, unfollow and delete, and the SSU
 * plus and minus buttons are checked against CartRemindManager and the server cart. Other tests
 * cover the homePurchase route and the invite card shown for business scope 2. The company set on
 * StartupEngine in one test is cleared after every test.
 */
package com.telbevik.keycustomer;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telbevik.keycustomer.domain.CompanyInfo;
import com.telbevik.keycustomer.main.MainActivityBigCustomers;
import com.telbevik.keycustomer.net.params.InventoryGetSkuByIdsRequestNew;
import com.telbevik.keycustomer.net.result.PurchaseCategoryWithSkuIdsResult;
import com.telbevik.keycustomer.ui.purchase.api.PurchaseService;
import com.telbevik.keycustomer.ui.store.invite.StoreInviteActivity;
import com.telbevik.keycustomer.ui.purchase.PurchaseView;
import com.telbevik.keycustomer.ui.shoppingcart.CartTestSupport;
import com.telbevik.keycustomer.view.widget.purchase.PurchaseSsuItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 常购清单（job 6）：首页页脚里的 PurchaseView 按二级品类列出常购 SKU；行上的关注/取消关注、左滑删除改服务端的清单；
 * 删除一个已不在清单里的商品时显示服务端的提示；常用清单显示门店卡片，按钮打开邀请同事的页面
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseListTest {

    @Rule
    public final MallSessionRule session = new MallSessionRule();

    /**
     * Kept for shadowOf(app), which records the activities that are started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshHome() {
        // The category manager is a singleton, so it is cleared here; otherwise each test would
        // see the previous test's data.
        PurchaseCategoryManager.instance = null;
        HomeTest.noPopups();
    }

    @After
    public void forgetCompany() {
        // StartupEngine outlives the test, and the invite test puts company 20001 into it.
        StartupEngine.getInstance().clearCompanyInfo();
    }

    /**
     * purchaseView() sets this so the routing test can reach the home list.
     */
    private HomeFragment home;

    /** 首页页脚里的常购清单，等到 SKU 行画出来 */
    private PurchaseView purchaseView() throws InterruptedException {
        // If several HomeFragments are present, the last one found is used.
        MainActivityBigCustomers main = Robolectric.buildActivity(MainActivityBigCustomers.class).setup().get();
        HomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        HomeFragment h = home;
        this.home = home;
        // RecyclerView creates child views only during layout, so every poll measures and lays out
        // by hand. The home list gets a 20000-pixel height so its footer, which holds the purchase
        // view, is laid out too.
        waitUntil(() -> {
            layout(h.recyclerView, 20000);
            return h.recyclerView.findViewById(R.id.purchase_view) != null;
        });
        PurchaseView view = h.recyclerView.findViewById(R.id.purchase_view);
        // The wait ends only when item rows exist and the loading view is gone, so the rows read
        // afterwards come from loaded data.
        waitUntil(() -> {
            layout(view.recyclerView, 1920);
            return !rows(view, BaseItemModel.class).isEmpty() && view.loadingScrollView.getVisibility() == View.GONE;
        });
        return view;
    }

    private static void layout(View v, int height) {
        // Both dimensions are EXACTLY specs, so the view takes 1080 by the given height whatever
        // its own layout params say.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }

    /**
     * Only attached children are checked, so rows beyond the laid-out height are not found.
     */
    private static <T> List<T> rows(PurchaseView view, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (int i = 0; i < view.recyclerView.getChildCount(); i++) {
            View child = view.recyclerView.getChildAt(i);
            if (type.isInstance(child)) {
                out.add(type.cast(child));
            }
        }
        return out;
    }

    /**
     * Returns null when no row has that name; tests use this to see a row disappear.
     */
    private static SkuItemView skuRow(PurchaseView view, String name) {
        for (SkuItemView row : rows(view, SkuItemView.class)) {
            if (name.equals(row.nameText.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** 服务端看到的关注状态（另一个客户端问） */
    private static int followStatus(String skuId) throws Throwable {
        // The status is read through a separate service call, not from the row, so it shows what
        // the server stored. The test expects 0 after an unfollow and 1 after a follow.
        InventoryGetSkuByIdsRequestNew request = new InventoryGetSkuByIdsRequestNew();
        request.sku_ids = Collections.singletonList(skuId);
        return MallSessionRule.await(MallSessionRule.service(PurchaseService.class).getCategorySku(request)).getData().get(0).getFavoritestatus();
    }

    /** 服务端清单里的 SKU */
    private static List<String> listedSkus() throws Throwable {
        List<String> ids = new ArrayList<>();
        // The server's list is flattened across first-level and second-level categories into one
        // list of sku ids.
        PurchaseCategoryWithSkuIdsResult list = MallSessionRule.await(MallSessionRule.service(PurchaseService.class).getPurchaseSchema(new HashMap<>()));
        for (PurchaseCategoryWithSkuIdsResult.Class1ListBean c1 : list.getData().getClass1_list()) {
            for (PurchaseCategoryWithSkuIdsResult.CategoryWithSkuIdsInfo c2 : c1.getClass2_list()) {
                ids.addAll(c2.getSku_ids());
            }
        }
        return ids;
    }

    private static void confirmDelete() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button is found by its text in the latest dialog; if it is missing, findText
        // returns null and the click throws.
        findText(dialog.getWindow().getDecorView(), "不再需要").performClick();
    }

    private static View findText(View v, String text) {
        // A depth-first search that returns the first TextView whose text matches exactly.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void skusByCategoryFollowUnfollowAndDeleteThroughTheRows() throws Throwable {
        PurchaseView view = purchaseView();
        // 第一个一级品类（粮油调料）下的二级品类与其中的常购商品
        List<String> categories = new ArrayList<>();
        for (CategoryItemModels c : rows(view, CategoryItemModels.class)) {
            categories.add(c.nameView.getText().toString());
        }
        // Only the rows laid out in the 1920-pixel window count, so these are the second-level
        // categories visible at the top.
        assertEquals("[大米, 食用油]", categories.toString());
        waitUntil(() -> skuRow(view, "东北大米 25kg") != null && skuRow(view, "大豆油 5L") != null);

        // 取消关注再关注：行上的按钮，服务端的状态随之改变
        SkuItemView rice = skuRow(view, "东北大米 25kg");
        // Each click flips the follow state, and the toast shows that the server reply came back
        // before the status is checked.
        rice.attentionButton.performClick();
        waitUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, followStatus("300001"));
        rice.attentionButton.performClick();
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, followStatus("300001"));

        // 左滑删除 → 确认“不再需要” → 服务端删掉，清单重新加载后没有这一行
        rice.actionButton.performClick();
        confirmDelete();
        // Deleting reloads the list, so the view is laid out again on each poll until the rice row
        // is gone and the oil row is still there.
        waitUntil(() -> {
            layout(view.recyclerView, 1920);
            return skuRow(view, "东北大米 25kg") == null && skuRow(view, "大豆油 5L") != null;
        });
        assertFalse(listedSkus().contains("300001"));

        // 另一个客户端已把大豆油删掉：这里再删，显示服务端的提示
        MallSessionRule.await(MallSessionRule.service(PurchaseService.class)
                .deletePurchaseSku(Collections.singletonMap("sku_ids", Collections.singletonList("300003"))));
        skuRow(view, "大豆油 5L").actionButton.performClick();
        confirmDelete();
        waitUntil(() -> "商品不在常购清单中".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static PurchaseSsuItemView firstSsuRow(PurchaseView view) throws InterruptedException {
        // Lays out the purchase list until at least one SSU row exists, then returns the first
        // one.
        waitUntil(() -> {
            layout(view.recyclerView, 1920);
            return !rows(view, PurchaseSsuItemView.class).isEmpty();
        });
        return rows(view, PurchaseSsuItemView.class).get(0);
    }

    @Test
    public void ssuRowPlusAddsOneToTheServerCartAndMinusTakesItOff() throws Throwable {
        PurchaseSsuItemView row = firstSsuRow(purchaseView());
        String ssuId = row.data.getSsuData().getSsu_id();
        // Plus adds one item: the local count for this SSU becomes 1 and the server cart holds one
        // delivery entry.
        row.operationView.plusButton.performClick();
        waitUntil(() -> CartRemindManager.getGoodsNum(ssuId) == 1);
        assertEquals(1, CartTestSupport.list().getDelivery_list().size());
        // 再打开首页：行上是购物车里的 1 件，− 把它拿掉
        row = firstSsuRow(purchaseView());
        assertEquals(1, row.data.getCartNum());
        row.operationView.minusButton.performClick();
        waitUntil(() -> CartRemindManager.getGoodsNum(ssuId) == 0);
        assertTrue(CartTestSupport.list().getDelivery_list().isEmpty());
    }

    @Test
    public void homePurchasePageScrollsTheHomeListToThePurchaseList() throws Throwable {
        purchaseView();
        // The list is first laid out at the top, so any later scroll can only come from the
        // homePurchase route.
        home.recyclerView.scrollToPosition(0);
        layout(home.recyclerView, 1920);
        PageRouter.getInstance().startPage(BaseParams.PageType.homePurchase, null);
        // A second layout applies the scroll requested by the route. Afterwards the first visible
        // item is past the top and the last visible item is the adapter's final item, which is
        // where the purchase list sits.
        layout(home.recyclerView, 1920);
        androidx.recyclerview.widget.LinearLayoutManager lm = (androidx.recyclerview.widget.LinearLayoutManager) home.recyclerView.getLayoutManager();
        assertTrue(lm.findFirstVisibleItemPosition() > 0);
        assertEquals(home.adapter.getItemCount() - 1, lm.findLastVisibleItemPosition());
    }

    @Test
    public void commonUseListShowsTheStoreCardThatOpensTheInvitePage() throws Throwable {
        // 经营范围 2 的用户：首页按常用清单加载，清单顶上是门店卡片
        MainApp.getInstance().getUserSp().businessScope().set("2");
        CompanyInfo company = new CompanyInfo();
        company.setCompany_id("20001");
        // Company 20001 is set so the invite intent has a known company_id to carry.
        StartupEngine.getInstance().setCompanyInfo(company);
        PurchaseView view = purchaseView();
        TypeOfStoreLayout card = rows(view, TypeOfStoreLayout.class).get(0);
        assertEquals("邀请同事一起采购", card.typeOfStoreView.titleView.getText().toString());
        assertEquals(View.VISIBLE, card.typeOfStoreView.getVisibility());
        assertFalse(rows(view, SkuItemView.class).isEmpty());

        // Activities started earlier are cleared, so the wait below sees only the activity opened
        // by the card's button.
        shadowOf(app).clearNextStartedActivities();
        card.typeOfStoreView.actionButton.performClick();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(StoreInviteActivity.class.getName(), opened.getComponent().getClassName());
        // The intent's URI form goes into the failure message, so a wrong company id is visible in
        // the output.
        assertTrue(opened.toUri(0), opened.toUri(0).contains("company_id=20001"));
    }
}
