/*
 * Opens SelectOrderActivity with a document type as an extra and waits for the asynchronous
 * result. Type 1 lists the two orders from MallSessionRule, while type 7 shows the empty-data
 * view.
 */
package com.telbevik.keycustomer.activity;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * 检疫票/农残报告：选择订单（mall://inspect/orderList?type=）
 */
@RunWith(RobolectricTestRunner.class)
public class SelectOrderTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    /**
     * The type extra decides which documents the order list asks for.
     */
    private SelectOrderActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectOrderActivity.class);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(SelectOrderActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheShippedOrdersWithPesticideReports() throws Throwable {
        SelectOrderActivity activity = open(1);
        final RecyclerView list = activity.findViewById(R.id.orderListRv);
        // Loading is asynchronous; waitUntil polls until the adapter holds two rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void anUnknownDocumentTypeShowsNoData() throws Throwable {
        // 7 is outside the known types, so the server returns no orders.
        SelectOrderActivity activity = open(7);
        final View error = activity.findViewById(R.id.selectOrderErrorView);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) error.findViewById(R.id.tvErrorMsg)).getText().toString());
    }
}
