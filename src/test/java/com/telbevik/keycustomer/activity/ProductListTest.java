/*
 * Checks the goods list that opens for an order and the report pages reached from it, against
 * orders kept by MallSessionRule. The first test goes through the whole flow: it picks the
 * received order in SelectOrderActivity, follows the started intent to ProductListActivity and
 * then to ReportDownLoadActivity. The other tests open ProductListActivity directly with an
 * orderId and type. Lists are filled asynchronously, so each test waits on the item count and lays
 * a RecyclerView out before reading rows.
 */
package com.telbevik.keycustomer.activity;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.QcsPopup;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ReportDownItem;
import com.telbevik.keycustomer.view.OrderItemHorizontalScrollView;
import com.telbevik.keycustomer.view.widget.ErrorView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import javax.imageio.ImageIO;

import stubs.server.OrderArea;

/**
 * 检疫票/农残报告：选择订单后的商品列表（mall://inspect/productList?orderId&type）与报告下载
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();
    private Application app;

    @Before
    public void router() {
        // Read per test, because each test gets a new application.
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * A RecyclerView only binds rows when it is laid out. Measuring and laying it out at 1080x1920
     * lets findViewHolderForAdapterPosition return visible rows instead of null.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void choosingAnOrderListsItsGoodsWithTheirReports() throws Throwable {
        // orderWithStatus gives the id of the session's order in the RECEIVED state, which is
        // compared with each row's id text below.
        String received = session.orderWithStatus(OrderArea.RECEIVED);
        Intent select = new Intent(app, SelectOrderActivity.class);
        // Type 1 asks for pesticide reports.
        select.putExtra("type", 1);
        SelectOrderActivity orders = Robolectric.buildActivity(SelectOrderActivity.class, select).setup().get();
        RecyclerView orderList = orders.findViewById(R.id.orderListRv);
        // For this type the list holds two orders, and only one of them is the received order.
        waitUntil(() -> orderList.getAdapter().getItemCount() == 2);
        laidOut(orderList);
        // Only the row whose id matches the received order is acted on. Its item listener is
        // called directly, which stands in for the tap.
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = orderList.findViewHolderForAdapterPosition(i);
            if (((TextView) row.itemView.findViewById(R.id.selectOrderIdTv)).getText().toString().equals(received)) {
                ((OrderItemHorizontalScrollView) row.itemView.findViewById(R.id.orderHsv)).clickListener.onItemClick();
            }
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class, next).setup().get();
        RecyclerView productList = products.findViewById(R.id.productListRv);
        // The received order has a single product.
        waitUntil(() -> productList.getAdapter().getItemCount() == 1);
        laidOut(productList);
        View row = productList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("泰国香米 10kg", ((TextView) row.findViewById(R.id.productListNameTv)).getText().toString());

        // 两份农残报告：打开报告下载页，逐份列出
        row.findViewById(R.id.productListDownTv).performClick();
        // The download button started ReportDownLoadActivity; it is built from that recorded
        // intent.
        ReportDownLoadActivity reports = Robolectric.buildActivity(ReportDownLoadActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(2, reports.getAdapter().getItemCount());
        // The second report's link ends with the order id followed by /400002/1/2.
        assertTrue(((ReportDownItem) reports.getAdapter().getItem(1)).link.endsWith("/inspect/doc/" + received + "/400002/1/2"));
    }

    /** 某状态的订单的商品列表（type 1 农残报告，0 检疫票） */
    private ProductListActivity open(int status, int type) {
        // The order id comes from the session, so it exists on the server.
        Intent intent = new Intent(app, ProductListActivity.class);
        intent.putExtra("orderId", session.orderWithStatus(status));
        intent.putExtra("type", type);
        return Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
    }

    @Test
    public void lookingAtTheReportsShowsEachAsAPicture() throws Throwable {
        ProductListActivity products = open(OrderArea.RECEIVED, 1);
        RecyclerView productList = products.findViewById(R.id.productListRv);
        waitUntil(() -> productList.getAdapter().getItemCount() == 1);
        // Tapping the look button opens the reports in a QcsPopup.
        laidOut(productList).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.productListLookTv).performClick();
        // 两份农残报告，各是一张图
        QcsPopup popup = (QcsPopup) shadowOf(app).getLatestPopupWindow();
        // The popup's content view holds one child whose children are the report pictures, one for
        // each report.
        ViewGroup pages = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        assertEquals(2, pages.getChildCount());
        // The pictures load asynchronously, so the test waits until both ImageViews have a
        // drawable.
        waitUntil(() -> ((ImageView) pages.getChildAt(0)).getDrawable() != null && ((ImageView) pages.getChildAt(1)).getDrawable() != null);
        for (String url : popup.urls) {
            // ImageIO.read returns null when the data at a url is not an image, so each report url
            // must really serve a picture; the url is the failure message.
            assertNotNull(url, ImageIO.read(new URL(url)));
        }
    }

    @Test
    public void tappingTheBlankAreaClosesTheReports() throws Throwable {
        ProductListActivity products = open(OrderArea.RECEIVED, 1);
        RecyclerView productList = products.findViewById(R.id.productListRv);
        waitUntil(() -> productList.getAdapter().getItemCount() == 1);
        laidOut(productList).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.productListLookTv).performClick();
        QcsPopup popup = (QcsPopup) shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View scroll = popup.getContentView();
        // The popup's content is not attached to a laid-out window, so it is measured and laid out
        // at full screen before the touch coordinates can mean anything.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 1920);
        // 点在图片下方的空白处
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 1900, 0));
        // Down and up at the same point, 50 ms apart, count as a tap.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 540, 1900, 0));
        // Runs the work the tap posted, including the dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
    }

    @Test
    public void anOrderWithoutQuarantineCertificatesShowsTheHint() throws Throwable {
        // A sending order viewed with type 0 is expected to show the hint instead of goods.
        ProductListActivity products = open(OrderArea.SENDING, 0);
        ErrorView error = products.findViewById(R.id.productListErrorView);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("当前页面只展示已上传检疫票的商品", ((TextView) error.findViewById(R.id.tvErrorMsg)).getText().toString());
    }
}
