/*
 * A Robolectric test of the quantity and reservation parts of goods rows in the category tab. Rows
 * come from the support helpers. A click on the reservation tag is checked by taking the next
 * started activity from the shadow application and reading its extras through MCRouterInjector.
 */
package com.telbevik.keycustomer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.telbevik.keycustomer.router.MCRouterInjector;
import com.telbevik.keycustomer.ui.agreement.purchase.quantity.PurchaseQuantityActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 分类 tab 的商品行：在生效协议里的商品显示剩余可购数量，有多份协议时点预约标签进入该商品的可购数量页
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsAppointTest {

    @Rule
    public final MallSessionRule session = new MallSessionRule();

    @Test
    public void aSkuUnderAgreementsOpensItsPurchaseQuantities() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        CategoryFragment tab = GoodsTestSupport.openCategoryTab();

        // 东北大米：生效协议 XY20240101 约定100袋，协议期内订单已买4袋；另有两份未结束的协议
        GroupSkuView rice = GoodsTestSupport.scrollToRow(tab, 0);
        // Remaining is the agreed total less what was bought in the agreement period: 100 − 4 =
        // 96.
        assertEquals("剩余96袋", rice.tvQuantityLeft.getText().toString());
        assertEquals("共100袋", rice.tvQuantityTotal.getText().toString());
        assertEquals(View.VISIBLE, rice.tvReservationTag.getVisibility());
        rice.tvReservationTag.performClick();
        // getNextStartedActivity takes the intent the click started; its skuId and agreementNum
        // extras must name the rice row and its active agreement.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PurchaseQuantityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("300001", MCRouterInjector.getString(next, "skuId"));
        assertEquals("XY20240101", MCRouterInjector.getString(next, "agreementNum"));

        // 泰国香米只在一份生效协议里：显示数量，没有入口
        GroupSkuView fragrant = GoodsTestSupport.scrollToRow(tab, 1);
        assertEquals("共40袋", fragrant.tvQuantityTotal.getText().toString());
        // With a single agreement the tag is GONE, not INVISIBLE, so it takes no room in the row.
        assertEquals(View.GONE, fragrant.tvReservationTag.getVisibility());
    }
}
