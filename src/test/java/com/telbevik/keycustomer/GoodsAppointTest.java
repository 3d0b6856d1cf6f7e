package com.telbevik.keycustomer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.telbevik.keycustomer.main.MainActivityBigCustomers;
import com.telbevik.keycustomer.router.MCRouterInjector;
import com.telbevik.keycustomer.ui.agreement.purchase.quantity.PurchaseQuantityActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 分类商品行：在生效协议里的商品显示剩余可购数量，有多份协议时点"更多可购数量"进入该商品的页面
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsAppointTest {

    @Rule
    public final MallSessionRule session = new MallSessionRule();

    @Test
    public void aSkuUnderAgreementsOpensItsPurchaseQuantities() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        CategoryViewModel vm = new CategoryViewModel(app);
        vm.requestGoods("1", "11", 1, 20, "", "0");
        MainActivityBigCustomers main = Robolectric.buildActivity(MainActivityBigCustomers.class).setup().get();
        // 分类页的商品列表：SkuListAdapter 以所在页面为数据源
        SkuListAdapter adapter = new SkuListAdapter(main, main);
        adapter.skuList = GoodsTestSupport.awaitChange(vm.goodsLiveData, null).getData().getRows();

        // 东北大米：生效协议 XY20240101 约定100袋，协议期内订单已买4袋；另有两份未结束的协议
        SingleSkuView rice = (SingleSkuView) adapter.getGroupView(0, false, null, null);
        assertEquals("剩余96袋", rice.remainingText.getText().toString());
        assertEquals("共100袋", rice.totalText.getText().toString());
        assertEquals(View.VISIBLE, rice.purchaseButton.getVisibility());
        rice.purchaseButton.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PurchaseQuantityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("300001", MCRouterInjector.getString(next, "skuId"));
        assertEquals("XY20240101", MCRouterInjector.getString(next, "agreementNum"));

        // 泰国香米只在一份生效协议里：显示数量，没有入口
        SingleSkuView fragrant = (SingleSkuView) adapter.getGroupView(1, false, null, null);
        assertEquals("共40袋", fragrant.totalText.getText().toString());
        assertEquals(View.GONE, fragrant.purchaseButton.getVisibility());
    }
}
