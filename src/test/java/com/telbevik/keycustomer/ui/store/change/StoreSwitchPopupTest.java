package com.telbevik.keycustomer.ui.store.change;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static com.telbevik.keycustomer.ui.store.StoreTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ui.shoppingcart.ShoppingCartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 购物车标题栏的切换门店弹窗：列出账号的门店，点一家可用门店即切换；停用的门店标出且点不动
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSwitchPopupTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    /** 打开购物车，点标题栏的切换门店图标，等弹窗列出门店 */
    private static View openPopup() throws InterruptedException {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        View icon = cart.findViewById(R.id.ivChangeCompany);
        waitUntil(icon::hasOnClickListeners);
        icon.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        waitUntil(() -> withText(content, "张记西门店") != null);
        return content;
    }

    @Test
    public void anotherStoreIsSwitchedToFromTheCart() throws Throwable {
        View content = openPopup();
        ((View) withText(content, "张记西门店").getParent()).performClick();
        waitUntil(() -> "20002".equals(MainApp.getInstance().getUserSp().companyId().get()));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aClosedStoreIsMarkedAndCannotBeChosen() throws Throwable {
        View row = (View) withText(openPopup(), "张记南门店").getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_auth_fail_tip).getVisibility());
        assertFalse(row.hasOnClickListeners());
    }
}
