/*
 * Tests the receiver list for the logged-in store against the receivers held in server state. The
 * first test compares the adapter count with the stored receivers and checks that the list sits
 * below the title and has some height. The second adds a receiver and then, in one flow, renames
 * the first one, deletes the second and taps the remaining row, reading server state back after
 * each step. edit() taps a row's edit button and builds the form from the intent that click
 * started.
 */
package com.telbevik.keycustomer.ui.store.delivery.manage;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ui.order.settlement.AddGoodsReceiverActivity;
import com.telbevik.keycustomer.ui.order.settlement.bean.SettleResult;
import com.telbevik.keycustomer.ui.store.StoreTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StoreArea;

/**
 * 收货人管理（mall://order/receiver）：门店的收货人逐行列出，列表在标题栏下占满其余高度；
 * 每行可编辑、删除，结算时点一行即选中它
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsReceiverManagerTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    @Test
    public void everyReceiverOfTheStoreIsListed() throws Throwable {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsReceiverManagerActivity.class);
        GoodsReceiverManagerActivity activity = Robolectric.buildActivity(GoodsReceiverManagerActivity.class, intent).setup().get();
        // Visibility of the list is the signal that loading has finished.
        waitUntil(() -> activity.findViewById(R.id.rvReceiverList).getVisibility() == View.VISIBLE);
        String companyId = session.login.getCOMPANY_INFO().getCompany_id();
        // The row count must equal the number of receivers the server holds for this store.
        assertEquals(StoreArea.data(session.server.state).stores.get(companyId).receivers.size(), activity.adapter.getItemCount());
        View list = activity.findViewById(R.id.rvReceiverList);
        // The list must start at or below the bottom of the page title and must have a positive
        // height.
        assertTrue(list.getTop() >= activity.findViewById(R.id.pageTitle).getBottom() && list.getHeight() > 0);
    }

    /** 列表第 row 行点"编辑"，打开它的收货人表单 */
    private static AddGoodsReceiverActivity edit(GoodsReceiverManagerActivity list, int row) {
        StoreTestSupport.row(list.findViewById(R.id.rvReceiverList), row).findViewById(R.id.tv_edit_receiver).performClick();
        // Takes the started intent off the application's record, so each edit() call matches the
        // click just before it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(AddGoodsReceiverActivity.class, next).setup().get();
    }

    @Test
    public void aListedReceiverIsEditedDeletedAndPickedWithItsId() throws Throwable {
        // Adds a second receiver with id 7001. The returned Store is read back after each step.
        StoreArea.Store store = StoreTestSupport.addReceiver(session, "7001", "李四");
        GoodsReceiverManagerActivity list = Robolectric.buildActivity(GoodsReceiverManagerActivity.class).setup().get();
        // Two rows: the existing receiver plus the one just added.
        waitUntil(() -> list.adapter.getItemCount() == 2);

        AddGoodsReceiverActivity first = edit(list, 0);
        ((EditText) first.findViewById(R.id.etReceiverName)).setText("张三");
        first.findViewById(R.id.tvAddReceiver).performClick();
        waitUntil(first::isFinishing);
        // The rename from row 0 lands on receiver index 0, so the row order follows the stored
        // order.
        assertEquals("张三", store.receivers.get(0).get("name").getAsString());

        AddGoodsReceiverActivity other = edit(list, 1);
        other.findViewById(R.id.delete).performClick();
        waitUntil(other::isFinishing);
        // Deleting from row 1's form leaves one receiver in the store.
        assertEquals(1, store.receivers.size());

        // 结算时选收货人：点一行，带回的收货人有它的 id
        StoreTestSupport.row(list.findViewById(R.id.rvReceiverList), 0).performClick();
        // Tapping a row sets a result. Its KEY_SELECTED_RECEIVER_ID extra holds a whole
        // SettleResult.Address, not just an id.
        SettleResult.Address picked = (SettleResult.Address) shadowOf(list).getResultIntent().getSerializableExtra("KEY_SELECTED_RECEIVER_ID");
        // That address id must equal the id of the receiver stored at index 0.
        assertEquals(store.receivers.get(0).get("id").getAsString(), picked.getAddress_id());
    }
}
