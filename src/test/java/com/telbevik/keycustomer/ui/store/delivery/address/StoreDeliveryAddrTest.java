/*
 * Covers the delivery address page reached from store details. The setup grants fine location,
 * turns location and GPS on in the LocationManager shadow and gives the LocationClient a fixed
 * test location; the teardown clears it. open() taps the delivery-address button in store details,
 * builds the page from the intent that tap started and waits for nearby places. The tests pick a
 * nearby place, or go through the place search or the city search pages, and then check the fields
 * on the address page or what the server state holds under review. Each page is built by hand from
 * its started intent.
 */
package com.telbevik.keycustomer.ui.store.delivery.address;

import static com.telbevik.keycustomer.ui.store.StoreTestSupport.row;
import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static com.telbevik.keycustomer.ui.store.StoreTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StoreAddressItem;
import com.telbevik.keycustomer.ui.store.detail.StoreDetailsActivity;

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

import stubs.server.StoreArea;

/**
 * 收货地址（mall://store/delivery/addr，从门店详情进入）：定位后地图中心附近的地点列出，选一个提交审核；
 * 搜索地点（mall://store/poi/addr/search）、搜索城市（mall://store/addr/city/search）把结果交回地址页
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDeliveryAddrTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    private Application app;

    @Before
    public void router() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Location is turned on and the GPS provider is enabled, so the device reports location as
        // available to the page.
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // 设备定位在东门大街
        LocationClient.setTestLocation(new BDLocation(39.915, 116.404, 20f,
                new Address("中国", "北京市", "北京市", "131", "东城区", "东门大街", "东城区东门大街1号")));
    }

    @After
    public void noFix() {
        // Clears the static test location so that it doesn't carry over into later tests.
        LocationClient.setTestLocation(null);
    }

    /** 门店详情点收货地址，打开地址页，等定位后附近地点列出 */
    private StoreDeliveryAddrActivity open() throws InterruptedException {
        StoreDetailsActivity details = Robolectric.buildActivity(StoreDetailsActivity.class).setup().get();
        // Waits until store details has loaded past its first rows, so the StoreAddressItem is in
        // the adapter.
        waitUntil(() -> details.adapter.getItemCount() > 3);
        RecyclerView list = details.findViewById(R.id.rvStoreDetails);
        // Every StoreAddressItem row gets its delivery-address button tapped. The intent that
        // click starts is then taken with next().
        for (int i = 0; i < details.adapter.getItemCount(); i++) {
            if (details.adapter.getItem(i) instanceof StoreAddressItem) {
                row(list, i).findViewById(R.id.llStoreDeliveryAddr).performClick();
            }
        }
        StoreDeliveryAddrActivity addr = Robolectric.buildActivity(StoreDeliveryAddrActivity.class, next()).setup().get();
        RecyclerView places = addr.findViewById(R.id.rvDeliveryAddr);
        // More than one item is taken to mean the nearby places around the located position have
        // loaded.
        waitUntil(() -> places.getAdapter().getItemCount() > 1);
        return addr;
    }

    private Intent next() {
        // Takes a started intent off the application's record, so each call must follow the click
        // that started that intent.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aNearbyPlaceBecomesTheNewAddressUnderReview() throws Throwable {
        StoreDeliveryAddrActivity addr = open();
        // Choosing the place in row 1 copies its name into the editable detail-address field.
        row(addr.findViewById(R.id.rvDeliveryAddr), 1).performClick();
        assertEquals("东门菜市场", text(addr, R.id.etStoreDetailAddr));
        ((EditText) addr.findViewById(R.id.etStoreDetailAddr)).setText("东门菜市场2号门");
        // Submitting first shows a confirmation dialog. Its submit button is found by its text in
        // the dialog's decor view.
        addr.findViewById(R.id.tvSubmitDetailAddr).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交").performClick();
        waitUntil(() -> "提交成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        StoreArea.Store store = StoreArea.storeOf(session.server.state, session.login.getCOMPANY_INFO().getCompany_id());
        // The value under review must start with the edited text. startsWith allows more text to
        // follow it.
        assertTrue(store.addressReview.get("modify_value").getAsString().startsWith("东门菜市场2号门"));
        // The page closes itself after a successful submit.
        assertTrue(addr.isFinishing());
    }

    @Test
    public void aPlaceFoundBySearchIsShownForEditing() throws Throwable {
        StoreDeliveryAddrActivity addr = open();
        addr.findViewById(R.id.tvAddrSearch).performClick();
        StorePoiAddrSearchActivity search = Robolectric.buildActivity(StorePoiAddrSearchActivity.class, next()).setup().get();
        EditText keyword = search.findViewById(R.id.etSearchPoiAddr);
        // A keyword with no matches shows a toast instead of results.
        keyword.setText("火星");
        waitUntil(() -> "未找到结果".equals(ShadowToast.getTextOfLatestToast()));
        keyword.setText("西单");
        // This keyword gives exactly one result. Tapping it finishes the search page and hands
        // that place's name and street address to the address page.
        waitUntil(() -> search.getAdapter().getItemCount() == 1);
        row(search.findViewById(R.id.rvPoiAddr), 0).performClick();
        assertTrue(search.isFinishing());
        assertEquals("西单购物中心", text(addr, R.id.tvPoiName));
        assertEquals("西城区西单北大街120号", text(addr, R.id.tvPoiAddr));
    }

    @Test
    public void aPlaceFoundBySearchIsSubmittedWithItsPosition() throws Throwable {
        StoreDeliveryAddrActivity addr = open();
        addr.findViewById(R.id.tvAddrSearch).performClick();
        StorePoiAddrSearchActivity search = Robolectric.buildActivity(StorePoiAddrSearchActivity.class, next()).setup().get();
        ((EditText) search.findViewById(R.id.etSearchPoiAddr)).setText("西单");
        waitUntil(() -> search.getAdapter().getItemCount() == 1);
        row(search.findViewById(R.id.rvPoiAddr), 0).performClick();
        addr.findViewById(R.id.tvSubmitDetailAddr).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交").performClick();
        waitUntil(() -> "提交成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        StoreArea.Store store = StoreArea.storeOf(session.server.state, session.login.getCOMPANY_INFO().getCompany_id());
        // The submission carries the searched place's coordinates as strings, not the device
        // position set in the setup.
        assertEquals("39.909", store.addressReview.get("lat").getAsString());
        assertEquals("116.374", store.addressReview.get("lng").getAsString());
    }

    @Test
    public void aCityFoundBySearchBecomesTheCurrentCity() throws Throwable {
        StoreDeliveryAddrActivity addr = open();
        // The current city starts as the city of the test location.
        assertEquals("北京市", text(addr, R.id.tvCurrentCity));
        addr.findViewById(R.id.clCurrentCity).performClick();
        StoreAddrCitySelectActivity select = Robolectric.buildActivity(StoreAddrCitySelectActivity.class, next()).setup().get();
        select.findViewById(R.id.tvSearchCity).performClick();
        StoreAddrCitySearchActivity search = Robolectric.buildActivity(StoreAddrCitySearchActivity.class, next()).setup().get();
        RecyclerView cities = search.findViewById(R.id.rvSearchCity);
        EditText input = search.findViewById(R.id.etSearchCity);
        // The text is set again on every poll, so the search reruns until the city data has loaded
        // and the no-result toast appears.
        waitUntil(() -> {
            input.setText("广州");
            return "没有搜索到结果".equals(ShadowToast.getTextOfLatestToast());
        });
        // A single character already narrows the list to one city. The count is read at once with
        // no wait, so filtering happens on the text change.
        input.setText("上");
        assertEquals(1, cities.getAdapter().getItemCount());
        row(cities, 0).performClick();
        // Choosing a city finishes the search page.
        assertTrue(search.isFinishing());
        // The new city reaches the address page only after a wait, not right away.
        waitUntil(() -> "上海".equals(text(addr, R.id.tvCurrentCity)));
    }
}
