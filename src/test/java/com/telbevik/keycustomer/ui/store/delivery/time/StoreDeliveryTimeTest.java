/*
 * Robolectric tests of the receiving-time page, reached from StoreDetailsActivity, run against
 * StoreArea in the stub server. @Before fetches the server-side Store of the logged-in company, so
 * a test can preset receiveReview or receiveOptions before opening the page and can read back what
 * was submitted. open() loads the details page and clicks its receiving-time row, then builds the
 * time page from the recorded intent. Tests then open the TimeWheelView, pick a start and an end
 * by their text, confirm and save, checking the page's text, the layout and the stored review.
 */
package com.telbevik.keycustomer.ui.store.delivery.time;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static com.telbevik.keycustomer.ui.store.StoreTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StoreAddressItem;
import com.telbevik.keycustomer.ui.store.detail.StoreDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.StoreArea;

/**
 * 收货时间（mall://store/delivery/time，从门店详情的收货时间一行进入）：在 TimeWheelView 上选上午的起止时间后提交；
 * 审核中的修改不能再改
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDeliveryTimeTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    private StoreArea.Store store;

    @Before
    public void router() {
        // storeOf returns the same Store object that the server handlers read and change, creating
        // it on first use. Fields set on it here are what the next request sees.
        store = StoreArea.storeOf(session.server.state, session.login.getCOMPANY_INFO().getCompany_id());
    }

    /** 门店详情页点收货时间，打开收货时间页并等它载入可选时间 */
    private static StoreDeliveryTimeActivity open() throws InterruptedException {
        StoreDetailsActivity details = Robolectric.buildActivity(StoreDetailsActivity.class).setup().get();
        // The list is searched only once it holds more than three items.
        waitUntil(() -> details.adapter.getItemCount() > 3);
        RecyclerView list = details.findViewById(R.id.rvStoreDetails);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out. That is why
        // the list is laid out over a tall area before every StoreAddressItem row is clicked.
        for (int i = 0; i < details.adapter.getItemCount(); i++) {
            if (details.adapter.getItem(i) instanceof StoreAddressItem) {
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.llStoreReceiveTime).performClick();
            }
        }
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second open() in
        // the same test gets the second click's intent.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StoreDeliveryTimeActivity time = Robolectric.buildActivity(StoreDeliveryTimeActivity.class, next).setup().get();
        // Waits for the morning text to be filled, meaning the current time and the options have
        // loaded.
        waitUntil(() -> ((TextView) time.findViewById(R.id.tvDeliveryAm)).length() > 0);
        return time;
    }

    /**
     * Builds a view's bounds in screen coordinates, so views from different parents can be
     * compared in the layout checks.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void aMorningWindowChosenOnTheWheelIsSubmitted() throws Throwable {
        StoreDeliveryTimeActivity time = open();
        // 8:00-10:00 comes from the stub Store's default receiveStart and receiveEnd.
        assertEquals("8:00-10:00", ((TextView) time.findViewById(R.id.tvDeliveryAm)).getText().toString());
        time.findViewById(R.id.clEditDeliveryAm).performClick();
        View wheel = time.findViewById(R.id.timeWheelView);
        // 滚轮滑入后：时间在"已选"旁，两个滚轮并排，取消/确定在它们下面，都在选择器之内
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Rect start = onScreen(wheel.findViewById(R.id.wheelOptionView01));
        Rect end = onScreen(wheel.findViewById(R.id.wheelOptionView02));
        Rect cancel = onScreen(wheel.findViewById(R.id.tvSelectedCancel));
        Rect ok = onScreen(wheel.findViewById(R.id.tvSelectedOk));
        // The time text starts at or after the checkbox's right edge, so the two never overlap.
        assertTrue(onScreen(time.findViewById(R.id.tvDeliveryAm)).left >= onScreen(time.findViewById(R.id.tvCheckboxDeliveryAm)).right);
        assertTrue(start.width() > 0 && start.right <= end.left && start.top == end.top);
        assertTrue(cancel.top >= start.bottom && ok.top >= start.bottom && cancel.right <= ok.left);
        Rect picker = onScreen(wheel);
        assertTrue(picker.contains(start) && picker.contains(end) && picker.contains(ok));
        // With the default options, the 9:00 start offers ends from 10:00 to 11:00 in half-hour
        // steps (540+60=600 up to 660), so 11:00 can be picked.
        withText(wheel.findViewById(R.id.wheelOptionView01), "9:00").performClick();
        withText(wheel.findViewById(R.id.wheelOptionView02), "11:00").performClick();
        wheel.findViewById(R.id.tvSelectedOk).performClick();
        assertEquals("9:00-11:00", ((TextView) time.findViewById(R.id.tvDeliveryAm)).getText().toString());
        time.findViewById(R.id.tvSaveDeliveryTime).performClick();
        waitUntil(() -> "提交收货时间成功".equals(ShadowToast.getTextOfLatestToast()));
        // editReceiveTime stores the submitted window in receiveReview, so this shows the request
        // carried 9:00 and 11:00.
        assertEquals("9:00", store.receiveReview.get("start").getAsString());
        assertEquals("11:00", store.receiveReview.get("end").getAsString());
    }

    @Test
    public void aLaterStartKeepsTheChosenEnd() throws Throwable {
        StoreDeliveryTimeActivity time = open();
        time.findViewById(R.id.clEditDeliveryAm).performClick();
        View wheel = time.findViewById(R.id.timeWheelView);
        // 7:00 then 10:30 is a valid window. Moving the start to 8:30 offers ends from 9:30 to
        // 11:00, which still includes 10:30, so the chosen end must stay.
        withText(wheel.findViewById(R.id.wheelOptionView01), "7:00").performClick();
        withText(wheel.findViewById(R.id.wheelOptionView02), "10:30").performClick();
        withText(wheel.findViewById(R.id.wheelOptionView01), "8:30").performClick();
        wheel.findViewById(R.id.tvSelectedOk).performClick();
        assertEquals("8:30-10:30", ((TextView) time.findViewById(R.id.tvDeliveryAm)).getText().toString());
    }

    @Test
    public void aWindowUnderReviewCannotBeChangedAgain() throws Throwable {
        JsonObject pending = new JsonObject();
        pending.addProperty("start", "7:00");
        pending.addProperty("end", "9:00");
        // A pending review makes the details report both times as under review, with this pending
        // window as their new value.
        store.receiveReview = pending;
        StoreDeliveryTimeActivity time = open();
        assertEquals(View.VISIBLE, time.findViewById(R.id.tvAmModificationUnderReview).getVisibility());
        assertEquals(View.GONE, time.findViewById(R.id.tvSaveDeliveryTime).getVisibility());
        // The page shows the pending window, not the stored 8:00-10:00.
        assertEquals("7:00-9:00", ((TextView) time.findViewById(R.id.tvDeliveryAm)).getText().toString());
    }

    @Test
    public void theChosenHalfTappedAgainKeepsItsTime() throws Throwable {
        StoreDeliveryTimeActivity time = open();
        // Saving starts disabled. Tapping the morning half, which is already chosen, must keep its
        // 8:00-10:00 and let the save go through.
        assertFalse(time.findViewById(R.id.tvSaveDeliveryTime).isEnabled());
        time.findViewById(R.id.tvCheckboxDeliveryAm).performClick();
        assertEquals("8:00-10:00", ((TextView) time.findViewById(R.id.tvDeliveryAm)).getText().toString());
        time.findViewById(R.id.tvSaveDeliveryTime).performClick();
        waitUntil(() -> "提交收货时间成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("8:00", store.receiveReview.get("start").getAsString());
        assertEquals("10:00", store.receiveReview.get("end").getAsString());
    }

    /** 服务端某半天（或两半天）没给可选时间：那半天不能选，页面不崩 */
    @Test
    public void aHalfWithoutWindowsCannotBeChosen() throws Throwable {
        // Only morning starts of 7:00 and 8:00 are offered, and no afternoon windows. The stored
        // 8:00-10:00 stays valid, since the 8:00 start offers 10:00 as an end.
        store.receiveOptions = JsonParser.parseString("{\"am\":[{\"start\":\"7:00\",\"end\":[\"8:00\",\"9:00\",\"10:00\",\"11:00\"]},"
                + "{\"start\":\"8:00\",\"end\":[\"9:00\",\"10:00\",\"11:00\"]}],\"pm\":[]}").getAsJsonObject();
        StoreDeliveryTimeActivity time = open();
        assertEquals("", ((TextView) time.findViewById(R.id.tvDeliveryPm)).getText().toString());
        // Tapping the empty afternoon must leave the morning selected, with its time unchanged.
        time.findViewById(R.id.tvCheckboxDeliveryPm).performClick();
        assertEquals(time.getString(R.string.store_delivery_selected), ((TextView) time.findViewById(R.id.tvCheckboxDeliveryAm)).getText().toString());
        assertEquals("8:00-10:00", ((TextView) time.findViewById(R.id.tvDeliveryAm)).getText().toString());

        // With no windows in either half, neither checkbox changes anything, the wheel stays
        // hidden, and the stored morning time is still shown.
        store.receiveOptions = JsonParser.parseString("{\"am\":[],\"pm\":[]}").getAsJsonObject();
        StoreDeliveryTimeActivity none = open();
        none.findViewById(R.id.tvCheckboxDeliveryAm).performClick();
        none.findViewById(R.id.tvCheckboxDeliveryPm).performClick();
        none.findViewById(R.id.clEditDeliveryAm).performClick();
        assertEquals(View.GONE, none.findViewById(R.id.timeWheelView).getVisibility());
        assertEquals("8:00-10:00", ((TextView) none.findViewById(R.id.tvDeliveryAm)).getText().toString());
    }
}
