/*
 * Exercises the store-switch popup opened from the cart title bar, both in ShoppingCartActivity
 * and in the main activity's cart tab. openPopup waits until the icon has a click listener, taps
 * it, takes the latest popup from the application shadow and waits for a known store name in its
 * content. The tests then tap a row's parent view and check the company id saved in user
 * preferences, the layout of the other-stores column, the home tab header after a switch, and that
 * a closed store's row can't be tapped.
 */
package com.telbevik.keycustomer.ui.store.change;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static com.telbevik.keycustomer.ui.store.StoreTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telbevik.keycustomer.HomeFragment;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.main.MainActivityBigCustomers;
import com.telbevik.keycustomer.ui.shoppingcart.ShoppingCartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * 购物车标题栏的切换门店弹窗：列出账号的门店，点一家可用门店即切换；停用的门店标出且点不动
 */
@RunWith(RobolectricTestRunner.class)
public class StoreSwitchPopupTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    /** 打开购物车，点标题栏的切换门店图标，等弹窗列出门店 */
    private static View openPopup() throws InterruptedException {
        return openPopup(Robolectric.buildActivity(ShoppingCartActivity.class).setup().get());
    }

    /** 点 cart（购物车页或显示着购物车 tab 的主页面）标题栏的切换门店图标，等弹窗列出门店 */
    private static View openPopup(Activity cart) throws InterruptedException {
        View icon = cart.findViewById(R.id.ivChangeCompany);
        // The icon may get its click listener only after data loads. Clicking before that would do
        // nothing, so the wait comes first.
        waitUntil(icon::hasOnClickListeners);
        icon.performClick();
        // The popup is not part of the activity's view tree, so it is found through the
        // application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The popup fills its rows asynchronously. Waiting for a store name makes sure rows exist
        // before the caller looks for them.
        waitUntil(() -> withText(content, "张记西门店") != null);
        return content;
    }

    @Test
    public void anotherStoreIsSwitchedToFromTheCart() throws Throwable {
        View content = openPopup();
        ((View) withText(content, "张记西门店").getParent()).performClick();
        // The switch is confirmed by the company id saved in user preferences, not by the UI.
        waitUntil(() -> "20002".equals(MainApp.getInstance().getUserSp().companyId().get()));
        // A successful pick also dismisses the popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void everyStoreIsListedUnderTheOther() throws Throwable {
        ViewGroup rows = openPopup().findViewById(R.id.llOtherCompanies);
        // Idling the main looper runs the queued layout passes, so the rows' sizes and positions
        // are final before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Three rows are stacked with no gaps: each spans the full width of the column and starts
        // at the previous row's bottom, the first one at 0.
        assertEquals(3, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            assertEquals(rows.getWidth(), row.getWidth());
            assertEquals(i == 0 ? 0 : rows.getChildAt(i - 1).getBottom(), row.getTop());
            assertTrue(row.getHeight() > 0);
        }
    }

    @Test
    public void afterASwitchFromTheCartTabTheHomeTabShowsTheNewStore() throws Throwable {
        MainActivityBigCustomers main = Robolectric.buildActivity(MainActivityBigCustomers.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mall://index"))).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Waits until the home header shows the starting store, so the later change can be seen.
        waitUntil(() -> "张记东门店".contentEquals(home.searchHeader.companyNameView.getText()));
        // Switching to the cart tab puts the title-bar icon that openPopup looks for into the main
        // activity.
        main.tabBar.findViewWithTag("shopcart").performClick();
        ((View) withText(openPopup(main), "张记西门店").getParent()).performClick();
        // Dismissal of the popup is taken as the sign that the switch is done.
        waitUntil(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // 首页在切换后 300 ms 重置
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Back on the home tab after the reset, the header must show the newly chosen store.
        main.tabBar.findViewWithTag("index").performClick();
        waitUntil(() -> "张记西门店".contentEquals(home.searchHeader.companyNameView.getText()));
    }

    @Test
    public void aClosedStoreIsMarkedAndCannotBeChosen() throws Throwable {
        View row = (View) withText(openPopup(), "张记南门店").getParent();
        // A closed store's row shows the auth-fail tip.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_auth_fail_tip).getVisibility());
        // The row has no click listener, so tapping it can't switch stores.
        assertFalse(row.hasOnClickListeners());
    }
}
