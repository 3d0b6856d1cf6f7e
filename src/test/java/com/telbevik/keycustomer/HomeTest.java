/*
 * Covers the home tab of the main activity against the stub server. The tests check CMS floors,
 * the wallet card and purchase footer, refresh, store-closed errors, CMS pop-ups and the float
 * window, the seckill, notice and delivery floors, privacy and permission prompts, wallet consent,
 * push taps, expired sessions and notice countdowns. Most tests build MainActivityBigCustomers,
 * find its HomeFragment, wait on the adapter, then lay the RecyclerView out tall enough to bind
 * the floors they read. Server data changes go through session.server.state and are undone in a
 * finally block so later tests see the seeded data. Activity starts are read from the
 * application's shadow.
 */
package com.telbevik.keycustomer;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.telbevik.android.cms.bean.HomeNotificationBean;
import com.telbevik.android.cms.callback.StyleStringGroup;
import com.telbevik.android.cms.callback.StyleStringGroupImpl;
import com.telbevik.android.cms.item.BannerItem;
import com.telbevik.android.cms.item.DeliveryLocationFlexibleSdkItem;
import com.telbevik.android.cms.item.NotificationFlexibleSdkItem;
import com.telbevik.android.cms.item.GoodsListItem3XN;
import com.telbevik.android.cms.item.IconRcFlexibleItem;
import com.telbevik.keycustomer.main.MainActivityBigCustomers;
import com.telbevik.keycustomer.prefs.AdvertSp;
import com.telbevik.keycustomer.receiver.JPushReceiver;
import com.telbevik.keycustomer.ui.login.LoginTmpActivity;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.keycustomer.ui.goodsaggregation.GoodsAggregationActivity;
import com.telbevik.keycustomer.ui.goodsdetail.view.GoodsDetailNewActivity;
import com.telbevik.keycustomer.ui.order.list.MyOrderListNewActivity;
import com.telbevik.keycustomer.ui.shoppingcart.CartTestSupport;
import com.telbevik.keycustomer.ui.mine.common.tools.ServiceCenterActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;


import cn.jpush.android.api.NotificationMessage;
import stubs.server.HomeArea;
import stubs.server.OrderBook;
import stubs.server.State;

/**
 * 首页：CMS 楼层、钱包卡片与采购品类页脚，点击跳转，CMS 弹窗只弹一次，隐私更新与权限提示，
 * 钱包授权对话框，推送点击标记已读并回到首页；门店停用时服务端的错误提示与网络错误状态；登录过期时回到登录
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Provides the logged-in session and the stub server whose state tests read and change.
     */
    @Rule
    public final MallSessionRule session = new MallSessionRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPageRouter() {
        // Every test starts with prompts suppressed; a test that wants a prompt changes the stored
        // value after this.
        noPopups();
    }

    /** 首页不弹引导、隐私更新与弹过的 CMS 弹窗（首页各测试共用） */
    static void noPopups() {
        // 已走过引导、接受过当前隐私版本：首页不弹隐私更新
        MainApp.getInstance().getUserSp().guidePageVersion().set(130);
        MainApp.getInstance().getUserSp().privacyDialogVer().set("3");
        // 弹过的 CMS 弹窗 id 记在配置里：每个测试从没弹过开始
        ServiceLocator2.create(MainApp.getInstance(), AdvertSp.class).adIds().set("");
    }


    /**
     * Builds and sets up the main activity with no link and returns its home tab; the page starts
     * loading from the server during setup.
     */
    static HomeFragment home() {
        MainActivityBigCustomers main = Robolectric.buildActivity(MainActivityBigCustomers.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Returns the first adapter item of the type, or null when the home list has none.
     */
    private static <T> T item(HomeFragment home, Class<T> type) {
        for (int i = 0; i < home.adapter.getItemCount(); i++) {
            if (type.isInstance(home.adapter.getItem(i))) {
                return type.cast(home.adapter.getItem(i));
            }
        }
        return null;
    }

    private static HomeFragment loadedHome() throws InterruptedException {
        HomeFragment home = home();
        // The wallet adapter at position 0 and a purchase category footer together mark a fully
        // loaded page.
        waitUntil(() -> home.adapter.getItemCount() > 0 && home.adapter.getItem(0) instanceof HomeWalletAdapter
                && item(home, PurchaseCategoryItem.class) != null);
        return home;
    }

    @Test
    public void homeTabShowsCmsFloorsWalletAndPurchaseFooterAndRefreshReloads() throws Throwable {
        HomeFragment home = loadedHome();
        assertNotNull(item(home, BannerItem.class));
        assertNotNull(item(home, IconRcFlexibleItem.class));
        assertNotNull(item(home, GoodsListItem3XN.class));
        assertNotNull(item(home, HomeRecommendGoodsItem.class));
        // The header shows the current store's name as the server returns it.
        assertEquals("张记东门店", home.searchHeader.companyNameView.getText().toString());
        // 改服务端数据后下拉刷新，页面按新数据重建
        session.server.state.company("20001").addProperty("name", "张记东门店（新）");
        // The restore in finally runs even if the wait times out, so other tests keep the original
        // name.
        try {
            // onRefresh reloads from the server and rebuilds the page, which the new header text
            // shows.
            home.onRefresh();
            waitUntil(() -> "张记东门店（新）".equals(home.searchHeader.companyNameView.getText().toString()));
        } finally {
            session.server.state.company("20001").addProperty("name", "张记东门店");
        }
    }

    @Test
    public void closedStoreGetsTheServersMessageAndTheErrorState() throws Throwable {
        // Setting store_status to "0" makes the server reject home requests for this store; it is
        // set back to "1" afterwards.
        session.server.state.company("20001").addProperty("store_status", "0");
        try {
            HomeFragment home = home();
            // The test waits for the status layout to reach stat 1 after the failed load, then
            // reads the server's message from the toast.
            waitUntil(() -> home.networkStatLayout.getStat() == 1);
            assertEquals("当前门店已停用，请切换门店", ShadowToast.getTextOfLatestToast());
        } finally {
            session.server.state.company("20001").addProperty("store_status", "1");
        }
    }

    @Test
    public void aRefreshThatFailsStopsTheSpinner() throws Throwable {
        HomeFragment home = loadedHome();
        session.server.state.company("20001").addProperty("store_status", "0");
        try {
            // 下拉刷新：转圈，服务端答门店已停用
            home.refreshLayout.setRefreshing(true);
            home.onRefresh();
            waitUntil(() -> home.networkStatLayout.getStat() == 1);
            // The failure path must also end the refresh spinner that was started by hand above.
            assertFalse(home.refreshLayout.isRefreshing());
        } finally {
            session.server.state.company("20001").addProperty("store_status", "1");
        }
    }

    @Test
    public void tappingABannerOpensTheCategoryTabItNames() throws Throwable {
        HomeFragment home = loadedHome();
        shadowOf(app).clearNextStartedActivities();
        // Measuring and laying out the list binds the floors in view, so the banner can be found
        // by id.
        home.recyclerView.measure(0, 0);
        home.recyclerView.layout(0, 0, 1080, 1920);
        View bannerView = home.recyclerView.findViewById(R.id.banner_home);
        assertNotNull(bannerView);
        // 轮播图的第一页
        ((ViewGroup) ((ViewGroup) bannerView).getChildAt(0)).getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The banner tap starts an activity whose data is the first-level class link.
        assertEquals("mall://market/?class1=1", next.getDataString());
    }

    @Test
    public void cmsPopupShowsOnceForItsId() throws Throwable {
        HomeFragment home = loadedHome();
        // The pop-up appears after the floors load, so the wait covers both its creation and its
        // showing.
        waitUntil(() -> home.cmsDialog != null && home.cmsDialog.isShowing());
        // After dismissing, a refresh builds a pop-up again for the same id, and it must stay
        // hidden.
        home.cmsDialog.dismissDialog();
        home.onRefresh();
        // Waiting for a new list and a dialog object, then idling, gives the pop-up every chance
        // to show before checking it did not.
        waitUntil(() -> home.adapter.getItemCount() > 0 && home.cmsDialog != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.cmsDialog.isShowing());
    }

    @Test
    public void cmsPopupShowsTheServersPictureAndATapOpensItsGoods() throws Throwable {
        HomeFragment home = loadedHome();
        waitUntil(() -> home.cmsDialog != null && home.cmsDialog.isShowing());
        ImageView picture = home.cmsDialog.getView().findViewById(R.id.iv);
        // The picture loads asynchronously, so the click is tried once a drawable is set.
        waitUntil(() -> picture.getDrawable() != null);
        shadowOf(app).clearNextStartedActivities();
        picture.performClick();
        // The intent from the tap is built into a real detail activity to check which goods it
        // opens.
        GoodsDetailNewActivity detail = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The detail page fetches its goods from the server, so sku stays null until the answer
        // arrives.
        waitUntil(() -> detail.sku != null);
        assertEquals("东北大米 25kg", detail.sku.getName());
    }

    @Test
    public void floatWindowShowsOverTheHomeAndATapFollowsItsLink() throws Throwable {
        HomeFragment home = loadedHome();
        // The float window is added directly to the fragment's root view, above the list.
        assertSame(home.getView(), home.cmsFloatWindow.getParent());
        shadowOf(app).clearNextStartedActivities();
        home.cmsFloatWindow.performClick();
        // The float window's link leads to the service center page.
        assertEquals(ServiceCenterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seckillFloorShowsItsGoodsAndCountDown() throws Throwable {
        HomeFragment home = loadedHome();
        // An exact 1080 by 20000 measure makes the list lay out far enough down to bind the
        // seckill floor.
        home.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        home.recyclerView.layout(0, 0, 1080, 20000);
        ViewGroup goods = home.recyclerView.findViewById(R.id.ll_goods);
        assertEquals("土鸡蛋 30枚", ((TextView) goods.getChildAt(0).findViewById(R.id.hot_goods_name)).getText().toString());
        assertEquals("¥29.90", ((TextView) goods.getChildAt(0).findViewById(R.id.hot_goods_unit_price)).getText().toString());
        // The message says the seckill has not started yet, so the countdown counts toward its
        // start.
        assertEquals("距开始", ((TextView) home.recyclerView.findViewById(R.id.tv_seckill_msg)).getText().toString());
        TextView hour = home.recyclerView.findViewById(R.id.tv_timer_hour);
        waitUntil(() -> hour.getText().toString().matches("\\d\\d"));
        assertEquals("00:00:00", HomeFloorsTest.countdown(hour).replaceAll("\\d", "0"));
    }

    /** 首页列表排成一长条，各楼层都绑定出来 */
    private static void layoutAll(HomeFragment home) {
        // Exact specs give the list a definite height of 20000, enough to lay out every floor at
        // once; measure(0, 0) would leave it unspecified.
        home.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        home.recyclerView.layout(0, 0, 1080, 20000);
    }

    @Test
    public void seckillGoodsTapOpensTheFloorsLinkWithThatGoodsAndTheHeaderOpensTheLink() throws Throwable {
        HomeFragment home = loadedHome();
        layoutAll(home);
        shadowOf(app).clearNextStartedActivities();
        ((ViewGroup) home.recyclerView.findViewById(R.id.ll_goods)).getChildAt(0).performClick();
        // A goods tap opens the aggregation page for the floor's activity and adds the tapped
        // goods as kill_select_ssu.
        Intent goods = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsAggregationActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("S9001", goods.getData().getQueryParameter("activity_id"));
        assertEquals("400007", goods.getData().getQueryParameter("kill_select_ssu"));
        // The header picture opens the same activity link without any goods parameter.
        home.recyclerView.findViewById(R.id.img_seckill).performClick();
        Intent header = shadowOf(app).getNextStartedActivity();
        assertEquals("S9001", header.getData().getQueryParameter("activity_id"));
        assertEquals(null, header.getData().getQueryParameter("kill_select_ssu"));
    }

    @Test
    public void unpaidNoticeShowsTheOrderBookAndPayOpensTheUnpaidTabAndLeavesTheRow() throws Throwable {
        HomeFragment home = loadedHome();
        layoutAll(home);
        // The notice floor shows the server's unpaid-order notice, counting the one seeded unpaid
        // order.
        View notice = home.recyclerView.findViewById(R.id.vf_homepage_notification);
        assertEquals("待付款订单", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        assertEquals("您有1笔订单待付款，请尽快支付", ((TextView) notice.findViewById(R.id.description)).getText().toString());
        TextView pay = notice.findViewById(R.id.right_button);
        assertEquals("去支付", pay.getText().toString());
        shadowOf(app).clearNextStartedActivities();
        // Pay opens the order list on its unpaid tab.
        pay.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyOrderListNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("unpaid", next.getData().getQueryParameter("status"));
        // 去支付同时关掉这条：服务端记为已读，通知栏空了，楼层离开首页；再刷新也不再下发
        String passport = MainApp.getInstance().getUserSp().passportId().get();
        // The floor leaves the adapter once closing the notice has reached the server.
        waitUntil(() -> item(home, NotificationFlexibleSdkItem.class) == null);
        // The server stores the read mark by passport and notice id.
        assertTrue(HomeArea.isRead(session.server.state, passport, "unpaid_20001_1"));
        home.onRefresh();
        // Waiting for the wallet and banner items shows the refreshed list has loaded before
        // checking that the notice stayed away.
        waitUntil(() -> item(home, HomeWalletAdapter.class) != null && item(home, BannerItem.class) != null);
        assertEquals(null, item(home, NotificationFlexibleSdkItem.class));
    }

    @Test
    public void deliveryFloorShowsTheDelivererAPhoneTapCallsAndTheRefreshFollowsTheServer() throws Throwable {
        HomeFragment home = loadedHome();
        layoutAll(home);
        DeliveryLocationFlexibleSdkItem delivery = item(home, DeliveryLocationFlexibleSdkItem.class);
        // mContentView is the floor's bound view; the deliverer's name and distance come from the
        // server's delivery data.
        TextView name = delivery.mContentView.findViewById(R.id.tv_deliver_name);
        assertEquals("王师傅", name.getText().toString());
        assertEquals("2.5公里", ((TextView) delivery.mContentView.findViewById(R.id.tv_deliver_distance)).getText().toString());
        ((View) name.getParent()).performClick();
        // Tapping the name row shows a dialog that offers the deliverer's phone number.
        assertTrue(CartTestSupport.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "13900000009"));
        // 订单签收后，30 秒一次的刷新（计时线程调楼层的回调）按服务端的首页数据收起这个楼层
        OrderBook.of(session.server.state).find(session.orderWithStatus(3)).status = 4;
        // The floor's refresh callback is private, so it is read by reflection and called the way
        // its timer would call it.
        java.lang.reflect.Field callback = DeliveryLocationFlexibleSdkItem.class.getDeclaredField("infDeliveryLocation");
        callback.setAccessible(true);
        // Running updateLocation on its own thread and joining it reproduces a timer tick off the
        // main thread.
        Thread tick = new Thread(((DeliveryLocationFlexibleSdkItem.InfDeliveryLocation) callback.get(delivery))::updateLocation);
        tick.start();
        tick.join();
        // Once the order is marked signed, the server's home data no longer carries the delivery,
        // so the floor hides.
        waitUntil(() -> delivery.mContentView.getVisibility() == View.GONE);
    }

    @Test
    public void newerPrivacyVersionAsksForConsentAndAgreeingRecordsIt() throws Throwable {
        // A stored version older than the current one makes the page ask again.
        MainApp.getInstance().getUserSp().privacyDialogVer().set("1");
        HomeFragment home = loadedHome();
        // privacyPopup is set when the update dialog is shown, which is then the latest dialog.
        waitUntil(() -> home.privacyPopup != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("我们更新了隐私政策，请阅读并同意后继续使用。",
                ((TextView) dialog.findViewById(R.id.tv_privacy_update_content)).getText().toString());
        dialog.findViewById(R.id.tv_privacy_update_agree).performClick();
        // Agreeing stores the current version, so the prompt will not show next time.
        assertEquals("3", MainApp.getInstance().getUserSp().privacyDialogVer().get());
    }

    @Test
    public void phonePermissionIsExplainedFirstAndARefusalOnlyToastsNextTime() throws Throwable {
        // The first home page shows an explanation dialog before asking for the phone permission.
        home();
        Dialog explain = ShadowDialog.getLatestDialog();
        assertTrue(explain.isShowing());
        // Marking that the question was already asked makes the next home page only show a toast.
        MainApp.getInstance().getUserSp().mcReadPhone().set(true);
        home();
        assertEquals("您没有授权读取设备信息权限，请在设置中打开授权", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walletEntryAsksForConsentOnceAndRemembersIt() throws Throwable {
        HomeFragment home = loadedHome();
        // Laying out binds the wallet row at the top of the list.
        home.recyclerView.measure(0, 0);
        home.recyclerView.layout(0, 0, 1080, 1920);
        LinearLayout wallets = home.recyclerView.findViewById(R.id.wallet_info_layout);
        // 待付金额：服务端启动时的待付款订单（orders.json 的种子订单）
        assertEquals("89.00", ((TextView) wallets.getChildAt(1).findViewById(R.id.wallet_number)).getText().toString());
        shadowOf(app).clearNextStartedActivities();
        wallets.getChildAt(1).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The first tap shows the consent dialog instead of opening the page.
        assertTrue(consent instanceof LoginDialog);
        consent.findViewById(R.id.tv_confirm).performClick();
        assertFalse(consent.isShowing());
        // Confirming closes the dialog and stores the wallet consent.
        assertTrue(LoginUtils.isAgreeWallet(app));
        // 已同意：再点直接打开页面，不再询问
        wallets.getChildAt(1).performClick();
        // No new dialog appears: the latest dialog is still the first one.
        assertTrue(ShadowDialog.getLatestDialog() == consent);
    }

    @Test
    public void pushTapMarksTheMessageReadAndOpensHome() throws Throwable {
        // A notification whose extras JSON holds a msg_id stands for a tapped pushed message.
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "{\"msg_id\":\"m100\"}";
        new JPushReceiver().onNotifyMessageOpened(app, message);
        // The receiver starts the home link.
        assertEquals("mall://index/", shadowOf(app).getNextStartedActivity().getDataString());
        String passport = MainApp.getInstance().getUserSp().passportId().get();
        // Marking read is a server request, so the test waits on the server state.
        waitUntil(() -> HomeArea.isRead(session.server.state, passport, "m100"));
        // msg_id "1" 不标记已读
        message.notificationExtras = "{\"msg_id\":\"1\"}";
        new JPushReceiver().onNotifyMessageOpened(app, message);
        // Idling lets any request the tap would start run before checking that nothing was marked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(HomeArea.isRead(session.server.state, passport, "1"));
    }

    @Test
    public void expiredSessionOpensOneLoginPageAndBackingOutLeavesTheAppWhereAddingOpensItAgain() throws Throwable {
        // 分类 tab 列着商品时服务端丢了会话，用户点首页 tab：首页的几个请求都答登录已过期
        CategoryFragment category = GoodsTestSupport.openCategoryTab();
        // The row for the first goods group is kept for the plus button tap at the end.
        GroupSkuView row = GoodsTestSupport.scrollToRow(category, 0);
        MainActivityBigCustomers main = (MainActivityBigCustomers) category.getActivity();
        State state = session.server.state;
        // Closing the server session makes every later request with this token answer that login
        // has expired.
        state.closeSession(state.session(MainApp.getInstance().getUserSp().token().get()));
        // Switching to the home tab fires its requests, each of which gets the expired answer.
        main.tabBar.findViewWithTag("index").performClick();
        // The app marks itself logged out once an expired answer is handled.
        waitUntil(() -> !MainApp.getInstance().getUserSp().isLogined().get());
        // Lets the remaining home requests finish so every login start they trigger is recorded.
        MallSessionRule.finishRequests();
        shadowOf(Looper.getMainLooper()).idle();
        // 安卓依次建起打开的页面：登录入口与它打开的登录页，登录页只有一个
        List<LoginTmpActivity> entries = new ArrayList<>();
        List<LoginActivity> logins = new ArrayList<>();
        // Drains every recorded activity start in order, building each login entry and login page
        // the way Android would.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (LoginTmpActivity.class.getName().equals(next.getComponent().getClassName())) {
                entries.add(Robolectric.buildActivity(LoginTmpActivity.class, next).setup().get());
            } else if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                logins.add(Robolectric.buildActivity(LoginActivity.class, next).setup().get());
            }
        }
        // Several expired answers must still lead to a single login page.
        assertEquals(1, logins.size());
        // 返回退出登录：登录入口都已关掉，没有空页面留下
        logins.get(0).onBackPressed();
        // Backing out of login must finish every entry activity so no blank page stays behind.
        for (LoginTmpActivity entry : entries) {
            assertTrue(entry.isFinishing());
        }
        // 回到分类 tab，未登录时点 + 仍打开登录
        main.tabBar.findViewWithTag("market").performClick();
        // The plus button on the saved goods row needs a login, so it starts the login entry
        // again.
        row.groupShoppingCartOperationView.plusButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginTmpActivity.class.getName(), next.getComponent().getClassName());
        // This entry must stay open, unlike the ones finished when login was backed out.
        assertFalse(Robolectric.buildActivity(LoginTmpActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void noticeCountDownGoesOnFromWhereItStandsWhenThePageComesBack() {
        HomeNotificationBean.Style countDown = new HomeNotificationBean.Style();
        countDown.type = 4;
        // 60 秒后结束的倒计时
        StyleStringGroup text = StyleStringGroupImpl.createParent(app, Collections.singletonMap("end", "1060"),
                Collections.singletonMap("end", countDown), "还剩{{end}}", 1000);
        // Asking for a part renders the template into the text with the countdown's current value.
        text.part(new SpannableStringBuilder());
        // Five seconds pass on the main looper while the text is active.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // 离开页面 20 秒再回来
        text.onInactive();
        // Twenty seconds pass while inactive, and the remaining time must still count them.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        text.onActive();
        shadowOf(Looper.getMainLooper()).idle();
        // The end is 60 seconds after the start value (1060 - 1000), and 5 + 20 seconds have
        // passed, so 35 seconds remain, shown as 00:00:35.
        assertEquals("还剩00:00:35", text.liveData().getValue().toString());
    }
}
