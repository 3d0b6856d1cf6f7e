/*
 * Checks the store-switch list. Once the adapter has loaded, the first StoreItem in it, after any
 * rows of other item types, must be flagged as current and must match the session's company id.
 */
package com.telbevik.keycustomer.ui.store.change;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StoreItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 切换门店（mall://store/change）：当前门店排在最前，其余门店按公司分组
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeStoreTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    @Test
    public void theCurrentStoreComesFirst() throws Throwable {
        ChangeStoreActivity activity = Robolectric.buildActivity(ChangeStoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvCompanyList);
        // The adapter may be unset at first, so the wait checks for null before it counts items.
        // More than three items is taken to mean the list has loaded.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        ItemAdapter<?> adapter = (ItemAdapter<?>) list.getAdapter();
        StoreItem first = null;
        // The loop stops at the first StoreItem. If there were none, first would stay null and the
        // assertion below would throw a NullPointerException rather than fail normally.
        for (int i = 0; i < adapter.getItemCount() && first == null; i++) {
            if (adapter.getItem(i) instanceof StoreItem) {
                first = (StoreItem) adapter.getItem(i);
            }
        }
        assertTrue(first.isCurrent);
        // The current store's store id must equal the login's company id.
        assertEquals(session.login.getCOMPANY_INFO().getCompany_id(), first.company.getStore_id());
    }
}
