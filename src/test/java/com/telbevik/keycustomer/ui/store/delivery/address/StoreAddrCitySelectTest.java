/*
 * Checks the opened-city list in the city picker. With four items, positions 0 and 2 must be the B
 * and S letter headers, which leaves one city after each header.
 */
package com.telbevik.keycustomer.ui.store.delivery.address;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.LetterHeaderItem;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 选择城市：开通的城市按拼音首字母分组（北京在 B 下，上海在 S 下）
 */
@RunWith(RobolectricTestRunner.class)
public class StoreAddrCitySelectTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    @Test
    public void openedCitiesAreGroupedByTheirPinyinInitial() throws Throwable {
        StoreAddrCitySelectActivity activity = Robolectric.buildActivity(StoreAddrCitySelectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvOpenedCity);
        // Four items means two letter headers plus one city under each.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        ItemAdapter<?> adapter = (ItemAdapter<?>) list.getAdapter();
        assertEquals("B", ((LetterHeaderItem) adapter.getItem(0)).letter);
        // Position 2 is the second header, right after the single city under B.
        assertEquals("S", ((LetterHeaderItem) adapter.getItem(2)).letter);
    }
}
