package com.telbevik.keycustomer.ui.store.delivery.manage;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StoreArea;

/**
 * 收货人管理（mall://order/receiver）：门店的收货人逐行列出，列表在标题栏下占满其余高度
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsReceiverManagerTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    @Test
    public void everyReceiverOfTheStoreIsListed() throws Throwable {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsReceiverManagerActivity.class);
        GoodsReceiverManagerActivity activity = Robolectric.buildActivity(GoodsReceiverManagerActivity.class, intent).setup().get();
        waitUntil(() -> activity.findViewById(R.id.rvReceiverList).getVisibility() == View.VISIBLE);
        String companyId = session.login.getCOMPANY_INFO().getCompany_id();
        assertEquals(StoreArea.data(session.server.state).stores.get(companyId).receivers.size(), activity.adapter.getItemCount());
        View list = activity.findViewById(R.id.rvReceiverList);
        assertTrue(list.getTop() >= activity.findViewById(R.id.pageTitle).getBottom() && list.getHeight() > 0);
    }
}
