/*
 * Exercises start-up as a chain of checks. The launcher's signature check fails, and the main page
 * builds four tabs. Tab links respect the login state, and PageRouter turns page keys into
 * PageType values and opens a pending page. The splash presenter moves from guide pages to login
 * or home, and the privacy guide dialog handles accept and decline. Tests share process-wide
 * state: the PageRouter singleton, which is reset before each test, and the user preferences
 * reached through MainApp.getInstance().getUserSp(), which tests set before acting.
 */
package com.telbevik.keycustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;


import com.telbevik.keycustomer.main.MainActivityBigCustomers;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.ui.checknet.CheckNetActivity;
import com.telbevik.keycustomer.ui.order.settlement.goods.list.SettleGoodsListActivity;
import com.telbevik.keycustomer.ui.welcome.act.WelComeActivity;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * 启动：MainApp、启动页的签名校验，以及校验之后的主页面和启动流程
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    // 替代服务端由先跑的测试类启动后一直在：不登录，主页面的请求会被答登录失效而退出登录
    @org.junit.Rule
    public MallSessionRule session = new MallSessionRule();

    /**
     * The test's application, checked below to be MainApp; its shadow records started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @org.junit.Before
    public void freshPageRouter() {
        // PageRouter keeps its first instance for the process; each test has a new MainApp
        PageRouter.instance = null;
        // init after clearing instance binds the router to this test's application instead of an
        // earlier one.
        PageRouter.init(app);
    }

    @Test
    public void launcherShowsItsLayoutRefusesTheUnsignedCopyAndCloses() {
        assertTrue(app instanceof MainApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup drives creation through resume; the signature check runs in that span and fails
        // for this copy, so the page shows the refusal alert and finishes.
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class, launch).setup().get();

        assertNotNull(welcome.findViewById(R.id.main_content));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到您的app非优选正版，请去应用市场下载使用正版app", shadowOf(alert).getMessage().toString());
        assertTrue(welcome.isFinishing());
        // 校验未通过时不再往下跳转
        welcome.presenter.onStartChecked(welcome.isFinishing());
        // null means the failed check started no further page.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mainActivityShowsFourTabsAndSwitchesOnTap() {
        MainActivityBigCustomers main = Robolectric.buildActivity(MainActivityBigCustomers.class).setup().get();
        android.widget.LinearLayout bar = main.findViewById(R.id.main_tab_bar);

        // The tab bar holds exactly four children, and the first is labelled 首页.
        assertEquals(4, bar.getChildCount());
        assertEquals("首页", ((TextView) bar.getChildAt(0)).getText().toString());
        // With no link on the intent, the main page opens on the index tab.
        assertEquals("index", main.currentTab.tab.id);
        // Tapping the second child switches currentTab to market and marks that child selected.
        bar.getChildAt(1).performClick();
        assertEquals("market", main.currentTab.tab.id);
        assertTrue(bar.getChildAt(1).isSelected());
    }

    @Test
    public void tabRoutesLandOnTheirTabAndLoginTabsAskALoggedOutUserToLogIn() {
        // While logged in, every tab route is open, including any that needs login.
        MainApp.getInstance().getUserSp().isLogined().set(true);
        for (String tab : new String[]{"index", "market", "shopcart", "profile"}) {
            ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrl("mall://" + tab + "/");
            // Each started intent is consumed right here, so the next pass reads only its own
            // navigation.
            Intent intent = shadowOf(app).getNextStartedActivity();
            MainActivityBigCustomers main = Robolectric.buildActivity(MainActivityBigCustomers.class, intent).setup().get();
            assertEquals(tab, main.currentTab.tab.id);
        }

        // Logged out, the shopcart link falls back to index and starts the login page instead.
        MainApp.getInstance().getUserSp().isLogined().set(false);
        Intent cart = new Intent(app, MainActivityBigCustomers.class).setData(Uri.parse("mall://shopcart/"));
        MainActivityBigCustomers main = Robolectric.buildActivity(MainActivityBigCustomers.class, cart).setup().get();
        assertEquals("index", main.currentTab.tab.id);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertTrue(login.getComponent().getClassName().endsWith("LoginTmpActivity"));
    }

    @Test
    public void pageKeysFromWebPagesResolveToTheirPages() {
        // Numeric keys from web pages map onto shared PageType instances; the second argument
        // carries the page's parameters and may be null.
        assertSame(BaseParams.PageType.search, PageRouter.getInstance().resolvePageKey(19, null));
        assertSame(BaseParams.PageType.homeFragment, PageRouter.getInstance().resolvePageKey(10, null));
        assertSame(BaseParams.PageType.shoppingCartFragment, PageRouter.getInstance().resolvePageKey(33, null));
        // An unknown key gives null rather than a default page.
        assertEquals(null, PageRouter.getInstance().resolvePageKey(999, null));
    }

    @Test
    public void settleGoodsKeyKeepsTheGoodsThePagePasses() {
        // With key 31, the cartInfo object inside the JSON string ends up as the PageType's
        // pageParam.
        BaseParams.PageType page = PageRouter.getInstance().resolvePageKey(31, "{\"spm\":\"a\",\"cartInfo\":{}}");
        assertSame(BaseParams.PageType.settleGoodsList, page);
        assertNotNull(((SettleGoodsListActivity.SettleGoodsParams) page.pageParam).getCartInfo());
        // The returned PageType is the same instance every later caller gets, so the parameter set
        // here is cleared to keep it from carrying over.
        page.pageParam = null;
    }

    @Test
    public void pendingPageStartedTwiceOpensWithoutCrashing() {
        MainActivityBigCustomers main = Robolectric.buildActivity(MainActivityBigCustomers.class).setup().get();
        // Drops the activities that main's setup started, so the next read sees only the pending
        // page.
        shadowOf(app).clearNextStartedActivities();
        PageRouter.getInstance().setPendingPage(BaseParams.PageType.checkNet);
        PageRouter.getInstance().startPendingPage(main);
        // A second start must not throw; the check reads only the first activity started
        // afterwards.
        PageRouter.getInstance().startPendingPage(main);
        // Runs the main looper 200 ms ahead so that any delayed start has run before checking.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(CheckNetActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashStepsGoToGuidePagesThenLoginOrHome() {
        // 签名校验之后的步骤直接在 presenter 上走：宿主换成主页面之外的一个普通页面
        ActivityController<MainActivityBigCustomers> host = Robolectric.buildActivity(MainActivityBigCustomers.class).setup();
        // A one-slot array lets the anonymous view record the shown fragment from inside its
        // method.
        final androidx.fragment.app.Fragment[] shown = new androidx.fragment.app.Fragment[1];
        WelcomeView view = new WelcomeView() {
            public void showFragment(androidx.fragment.app.Fragment fragment) { shown[0] = fragment; }
            public void removeFragment() { }
            public void refresh() { }
            public void hideAdView() { }
        };
        // Guide version 0 makes onStartChecked(false) show the GuidePages fragment.
        MainApp.getInstance().getUserSp().guidePageVersion().set(0);
        WelcomePresenterImpl presenter = new WelcomePresenterImpl(host.get(), view);
        presenter.onStartChecked(false);
        assertTrue(shown[0] instanceof GuidePages);

        MainApp.getInstance().getUserSp().isLogined().set(false);
        // navigateNext chooses by login state: logged out leads to the login page.
        presenter.navigateNext();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("LoginTmpActivity"));

        MainApp.getInstance().getUserSp().isLogined().set(true);
        // Clears the static homeOpened flag, which earlier steps may have set, before expecting
        // the main page to start.
        GlobalConfig.homeOpened = false;
        new WelcomePresenterImpl(host.get(), view).navigateNext();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivityBigCustomers.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyGuideAcceptGoesOnAndDeclineAsksAgainAndCanExit() {
        MainActivityBigCustomers host = Robolectric.buildActivity(MainActivityBigCustomers.class).setup().get();
        final boolean[] accepted = new boolean[1];
        final int[] shownAgain = new int[1];
        final GuideDialog guide = new GuideDialog(host);
        guide.create();
        // The cancel listener records acceptance; the final step shows that the agree button fires
        // it.
        guide.setCancelListener(v -> accepted[0] = true);
        // Declining opens a ConfirmDialog; its first callback counts how often the guide is asked
        // for again.
        guide.setConfirmListener(v -> new ConfirmDialog(host, () -> shownAgain[0]++, () -> { }).show());
        guide.show();

        android.app.Dialog guideDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        guideDialog.findViewById(R.id.tv_guide_disagree).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        // Backing out of the confirm dialog runs its first callback once and leaves the guide not
        // accepted.
        confirm.findViewById(R.id.tv_confirm_back).performClick();
        assertEquals(1, shownAgain[0]);
        assertFalse(accepted[0]);

        // The guide can be shown again, and agreeing this time sets accepted.
        guide.show();
        guideDialog.findViewById(R.id.tv_guide_agree).performClick();
        assertTrue(accepted[0]);
    }
}
