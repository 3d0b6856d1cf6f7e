package com.telbevik.keycustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.telbevik.keycustomer.domain.Category;
import com.telbevik.keycustomer.main.MainActivityBigCustomers;
import com.telbevik.keycustomer.ui.shoppingcart.CartTestSupport;
import com.telbevik.keycustomer.net.result.AllGoodsListResult;
import com.telbevik.keycustomer.net.result.CategoryGoodsListResult;
import com.telbevik.keycustomer.net.result.CategoryResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分类（job 1）：分类 tab 列出二级分类与商品，首屏的商品行完整可见，商品行加购；一级、二级分类，分类下的商品与组合商品；
 * 不存在的分类得到服务端的提示
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsCategoryTest {

    @Rule
    public final MallSessionRule session = new MallSessionRule();

    /**
     * Joins the id, name and type of each category in list order, e.g. "[11 大米 0, 12 食用油 0, 19
     * 组合套餐 1]", so a whole level is compared in one assertEquals; an empty list gives "[]".
     */
    static String names(List<Category> list) {
        List<String> names = new ArrayList<>();
        for (Category c : list) {
            names.add(c.getId() + " " + c.getName() + " " + c.getType());
        }
        return names.toString();
    }

    @Test
    public void categoryTabListsGoodsAndAddsOneToTheCart() throws Throwable {
        CategoryFragment tab = GoodsTestSupport.openCategoryTab();
        assertEquals("[11 大米 0, 12 食用油 0, 19 组合套餐 1]", names(tab.class2List));
        assertEquals("东北大米 25kg", tab.goodsAdapter.getGroup(0).getName());

        // 单规格商品行的 + 把这个规格加进服务端的购物车；购物车回来后这一行显示服务端的数量
        GroupSkuView row = GoodsTestSupport.scrollToRow(tab, 0);
        assertEquals("¥138.00/袋", row.itemShaXianSelectedSkuPriceUnitTextView.getText().toString());
        row.groupShoppingCartOperationView.plusButton.performClick();
        GoodsExpandableListView list = (GoodsExpandableListView) tab.bodyBinding.goodsListView.getRefreshableView();
        // Child 0 is read from the list on every poll rather than through row, so a rebound or
        // replaced row view is still seen once the cart reply arrives.
        MallSessionRule.waitUntil(() -> "1".contentEquals(((GroupSkuView) list.getChildAt(0)).groupShoppingCartOperationView.numText.getText()));
        assertEquals(1, CartTestSupport.list().getDelivery_list().size());
    }

    @Test
    public void theFirstScreenShowsTwoWholeRowsWithPictureNamePriceAndPlus() throws Throwable {
        CategoryFragment tab = GoodsTestSupport.openCategoryTab();
        GoodsExpandableListView list = (GoodsExpandableListView) tab.bodyBinding.goodsListView.getRefreshableView();
        // 两页（每页一个商品）都到了以后，从列表顶上看（自动加载下一页后列表会往下滚一点）
        MallSessionRule.waitUntil(() -> tab.goodsAdapter.getGroupCount() == 2);
        // setSelection(0) scrolls back to the top, but layout settles later, so the test waits for
        // child 0 at top 0 and a goods row as child 1 before measuring.
        list.setSelection(0);
        MallSessionRule.waitUntil(() -> list.getChildAt(0).getTop() == 0 && list.getChildAt(1) instanceof GroupSkuView);
        for (int i = 0; i < 2; i++) {
            GroupSkuView row = (GroupSkuView) list.getChildAt(i);
            assertOnScreen(list, row.itemShaXianSelectedSkuImageView, row.itemShaXianSelectedSkuNameTextView,
                    row.itemShaXianSelectedSkuPriceUnitTextView, row.groupShoppingCartOperationView.plusButton);
        }
        // 多规格商品行（食用油）：图片、名称、价格与选规格按钮
        tab.bodyBinding.class2ListView.performItemClick(null, 1, 1);
        // Item 1 of the class2 list is 食用油, and its goods replace the list, so the test waits for
        // child 0 to become a SingleSkuView before measuring its parts.
        MallSessionRule.waitUntil(() -> list.getChildAt(0) instanceof SingleSkuView);
        SingleSkuView oil = (SingleSkuView) list.getChildAt(0);
        assertOnScreen(list, oil.thumbnail, oil.name, oil.price, oil.checkIcon);
    }

    /** 每个视图都显示着，并整个落在列表的可见范围内 */
    static void assertOnScreen(View list, View... views) {
        // Compares window coordinates: a view passes only if it is shown, has non-zero height, and
        // lies between the list's top y and that y plus the list's height. For example, a list at
        // y 100 that is 800 high ends at 900, so a view at y 850 that is 80 high ends at 930 and
        // fails.
        int[] top = new int[2];
        list.getLocationInWindow(top);
        for (View v : views) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            assertTrue(v.isShown() && v.getHeight() > 0 && at[1] >= top[1] && at[1] + v.getHeight() <= top[1] + list.getHeight());
        }
    }

    @Test
    public void categoryLinkOpensTheTabOnItsClass() throws Throwable {
        // The main activity starts from a class1=2&class2=22 link. The tab is the fragment tagged
        // with the current tab's key, and loading counts as done only when the first group is 土鸡蛋
        // 30枚.
        ActivityController<MainActivityBigCustomers> main = Robolectric.buildActivity(MainActivityBigCustomers.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mall://market/?class1=2&class2=22"))).setup();
        CategoryFragment tab = (CategoryFragment) main.get().getSupportFragmentManager().findFragmentByTag(main.get().currentTab.getKey());
        MallSessionRule.waitUntil(() -> tab.goodsAdapter != null && tab.goodsAdapter.getGroupCount() > 0
                && "土鸡蛋 30枚".equals(tab.goodsAdapter.getGroup(0).getName()));
        // 分类页已打开：下一个链接换到它的分类
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("mall://market/?class1=1&class2=12")));
        // newIntent delivers the second link to the running activity, and the same fragment object
        // must switch to class 12, whose first goods is 大豆油 5L.
        MallSessionRule.waitUntil(() -> tab.goodsAdapter.getGroupCount() > 0 && "大豆油 5L".equals(tab.goodsAdapter.getGroup(0).getName()));
    }

    @Test
    public void leavingThePackageClassForAnotherClass1ListsItsGoods() throws Throwable {
        CategoryFragment tab = GoodsTestSupport.openCategoryTab();
        // 组合套餐（一行一个套餐），再换到一级分类 肉禽蛋品
        tab.bodyBinding.class2ListView.performItemClick(null, 2, 2);
        MallSessionRule.waitUntil(() -> tab.goodsAdapter.getGroupCount() > 0 && tab.goodsAdapter.getGroup(0).getPackageGoodsResult() != null);
        GoodsExpandableListView list = (GoodsExpandableListView) tab.bodyBinding.goodsListView.getRefreshableView();
        MallSessionRule.waitUntil(() -> list.getChildAt(0) instanceof PackageGoodsView);
        // Clicking the second class1 tab from the package class must bring back ordinary goods
        // rows; scrollToRow then brings row 0 of the new list into view.
        tab.binding.class1TabLayout.getChildAt(1).performClick();
        MallSessionRule.waitUntil(() -> tab.goodsAdapter.getGroupCount() > 0 && "猪五花肉 1kg".equals(tab.goodsAdapter.getGroup(0).getName()));
        GoodsTestSupport.scrollToRow(tab, 0);
    }

    @Test
    public void classesGoodsAndPackagesOfAClass() throws Throwable {
        CategoryViewModel vm = new CategoryViewModel(RuntimeEnvironment.getApplication());
        // An empty id asks for the class1 level. awaitChange is given the value already held, null
        // at first, and waits for a different one.
        vm.requestCategory("");
        CategoryResult class1 = GoodsTestSupport.awaitChange(vm.categoryLiveData, null);
        assertEquals("[1 粮油调料 0, 2 肉禽蛋品 0]", names(class1.getData().getList()));

        vm.requestCategoryPage("1", false, "");
        Map<String, Object> page = GoodsTestSupport.awaitChange(vm.pageLiveData, null);
        assertEquals("[11 大米 0, 12 食用油 0, 19 组合套餐 1]", names(((CategoryResult) page.get("result")).getData().getList()));

        vm.requestGoods("1", "12", 1, 20, "", "0");
        AllGoodsListResult goods = GoodsTestSupport.awaitChange(vm.goodsLiveData, null);
        List<CategoryGoodsListResult.SkuInfo> rows = goods.getData().getRows();
        assertEquals(2, rows.size());
        assertEquals("大豆油 5L", rows.get(0).getName());
        assertEquals(2, rows.get(0).getSsu_list().size());

        vm.requestGoods("1", "19", 1, 20, "", "1");
        // goodsLiveData still holds the class 12 result, so goods is passed to wait past it; class
        // 19 with the final "1" returns the package rows.
        AllGoodsListResult packages = GoodsTestSupport.awaitChange(vm.goodsLiveData, goods);
        assertEquals(1, packages.getData().getIs_last_page());
        assertEquals("粮油组合（大米+豆油）", packages.getData().getRows().get(0).getPackageGoodsResult().getPackageName());
    }

    @Test
    public void unknownClassShowsTheServerMessage() throws Throwable {
        CategoryViewModel vm = new CategoryViewModel(RuntimeEnvironment.getApplication());
        // An unknown class does not throw: the reply arrives through pageLiveData under "result",
        // with ret 0 and the server's message in its error.
        vm.requestCategoryPage("999", true, "");
        CategoryResult result = (CategoryResult) GoodsTestSupport.awaitChange(vm.pageLiveData, null).get("result");
        assertEquals(0, result.getRet());
        assertEquals("分类不存在", result.getError().getMsg());
    }
}
