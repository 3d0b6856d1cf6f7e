/*
 * Robolectric tests that drive the Mine tab, settings, account deletion, environment switching,
 * privacy permissions, phone and customer-service routes, the in-app web page with its JS bridge,
 * and the upgrade download against the stub mall server that MallSessionRule provides. Each test
 * builds the activity under test with setup(), then clicks views or calls bridge methods. It then
 * checks started intents, toasts, dialogs, or the server's own state in session.server.state.
 * Asynchronous work is awaited with MallSessionRule.waitUntil or by idling the main looper. Three
 * private helpers are shared: one opens a web page on the stub server, one clicks a dialog view
 * found by its text, and one starts the upgrade from settings.
 */
package com.telbevik.keycustomer.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.app.DownloadManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.keycustomer.ChangeCompanyResult;
import com.telbevik.keycustomer.EnvDatabase;
import com.telbevik.keycustomer.KeyCustomerApi;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.UpgradeDialog;
import com.telbevik.keycustomer.UpgradeManager;
import com.telbevik.keycustomer.UrlMap;
import com.telbevik.keycustomer.WebUrls;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.phone.IKeyCustomerPhone;
import com.telbevik.keycustomer.ui.mine.settings.privacy.PrivacyManagementActivity;
import com.telbevik.keycustomer.ui.scancode.QRCodeScanActivity;
import com.telbevik.keycustomer.ui.login.LoginTmpActivity;
import com.telbevik.keycustomer.ui.checknet.CheckNetActivity;
import com.telbevik.keycustomer.ui.customerservice.SobotActivity;
import com.telbevik.keycustomer.ui.mcwebview.WebViewActivity;
import com.telbevik.keycustomer.ui.mine.common.tools.AboutUsActivity;
import com.telbevik.keycustomer.ui.order.list.MyOrderListNewActivity;
import com.telbevik.keycustomer.ui.mine.common.tools.AccountManagerActivity;
import com.telbevik.keycustomer.ui.mine.common.tools.LogOutActivity;
import com.telbevik.keycustomer.ui.mine.common.tools.ServiceCenterActivity;
import com.telbevik.keycustomer.ui.shoppingcart.CartTestSupport;
import com.telbevik.keycustomer.ui.store.StoreTestSupport;
import com.telbevik.keycustomer.ui.store.select.bean.LoginByTicketsParam;
import com.telbevik.keycustomer.view.webview.WebViewFrameNew;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadow.api.Shadow;

import stubs.server.OrderBook;
import stubs.server.State;

/**
 * 我的、设置、注销、切换环境、服务中心、应用内网页和 JS bridge、升级（area 8），登录后、签名校验之后
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Supplies the stub server and the signed-in session for every test; tests read and change
     * session.server.state directly to check or set up server-side effects.
     */
    @Rule
    public MallSessionRule session = new MallSessionRule();

    /**
     * The Robolectric application, used to read started activities, the cache directory and system
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mineTabShowsTheServersOrderCardAndEntryGrid() throws Exception {
        // setup() takes the host through create, start and resume, so the Mine fragment's view
        // exists before it is searched.
        MineHost host = Robolectric.buildActivity(MineHost.class).setup().get();
        RecyclerView list = host.fragment.getView().findViewById(R.id.mine_list);
        // The list is filled from the server response on another thread, so the test waits for its
        // two items rather than reading it at once.
        MallSessionRule.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // RecyclerView only creates item views during layout, and Robolectric does not lay out on
        // its own, so a phone-sized measure and layout are needed before hasText or findViewById
        // can see the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(CartTestSupport.hasText(list, "待付款"));
        assertTrue(CartTestSupport.hasText(list, "常用工具"));
        // 角标数自服务端启动时的订单（orders.json 的种子订单：一笔待付款）
        assertEquals("1", ((TextView) list.findViewById(R.id.badge_unpaid)).getText().toString());
        // 订单状态快捷入口经路由打开订单列表
        list.findViewById(R.id.ll_unpaid).performClick();
        // The router posts the navigation, so the looper must run before the started intent can be
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent orders = shadowOf(app).getNextStartedActivity();
        assertEquals(MyOrderListNewActivity.class.getName(), orders.getComponent().getClassName());
        assertTrue(orders.getDataString().startsWith("mall://order/"));
        // 订单列表打开在待付款页签
        MyOrderListNewActivity orderPage = Robolectric.buildActivity(MyOrderListNewActivity.class, orders).setup().get();
        // The pager adapter is only set once the order page has built its tabs from the intent.
        MallSessionRule.waitUntil(() -> orderPage.viewPager.getAdapter() != null);
        // The current pager index is mapped through tabIds, so this checks that the unpaid
        // shortcut lands on the "unpaid" tab rather than the first one.
        assertEquals("unpaid", orderPage.tabIds.get(orderPage.viewPager.getCurrentItem()));
    }

    @Test
    public void settingsLogoutClosesTheSessionOnTheServer() throws Exception {
        // Clicking exit only shows the confirmation dialog; after checking its text, the test
        // calls logout() directly instead of pressing the dialog's button.
        AccountManagerActivity settings = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        settings.findViewById(R.id.tvExit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(CartTestSupport.hasText(confirm.getWindow().getDecorView(), "退出"));
        // The token is read before logging out so the server-side session for it can still be
        // looked up afterwards.
        String token = MainApp.getInstance().getUserSp().token().get();
        settings.logout();
        // Logout counts as done only once the stub server has dropped this token's session and the
        // page has finished.
        MallSessionRule.waitUntil(() -> session.server.state.session(token) == null);
        MallSessionRule.waitUntil(settings::isFinishing);
    }

    @Test
    public void deleteAccountIsRefusedWhileAnOrderIsUnpaidThenConfirmedAndTheAccountCanNoLongerSignIn() throws Throwable {
        // The account is held so that its company links can be checked after deletion.
        State.Account account = session.server.state.accountByPhone(MallSessionRule.PHONE);
        String token = MainApp.getInstance().getUserSp().token().get();
        LogOutActivity page = Robolectric.buildActivity(LogOutActivity.class).setup().get();
        // This first request is refused because the seed data has an unpaid order for this
        // company.
        page.requestDeleteAccount();
        MallSessionRule.waitUntil(() -> "您还有未完成的订单，暂不能注销".equals(CartTestSupport.latestToast()));
        // Being refused leaves both the page open and the account's company links in place.
        assertTrue(!page.isFinishing() && !account.companyIds.isEmpty());
        // 待付款的订单取消之后才可注销
        for (OrderBook.Order o : OrderBook.of(session.server.state).ofCompany(MainApp.getInstance().getUserSp().companyId().get())) {
            if (o.status == OrderBook.WAIT_PAY) {
                o.status = OrderBook.CANCELLED;
            }
        }
        page.requestDeleteAccount();
        MallSessionRule.waitUntil(page::isFinishing);
        assertEquals("账号已注销", CartTestSupport.latestToast());
        // A confirmed deletion clears every company link, ends the server session and clears the
        // local login flag.
        assertTrue(account.companyIds.isEmpty());
        assertNull(session.server.state.session(token));
        assertTrue(!MainApp.getInstance().getUserSp().isLogined().get());
        // A fresh ticket still reaches the server, but sign-in fails because the account no longer
        // has a store.
        ChangeCompanyResult again = MallSessionRule.await(MallSessionRule.service(KeyCustomerApi.class)
                .loginByTickets(new LoginByTicketsParam(session.server.state.issueTicket(account), "")));
        assertEquals("该账号未关联门店", again.getError().getMsg());
    }

    @Test
    public void envSwitchRejectsABadUrlThenAddsAndSelectsAnEnvironment() throws Throwable {
        // The page validates the typed URL before adding an environment to its list.
        CheckNetActivity page = Robolectric.buildActivity(CheckNetActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.url)).setText("127.0.0.1:18080");
        ((EditText) page.findViewById(R.id.env_name)).setText("local");
        ((EditText) page.findViewById(R.id.env_code)).setText("2");
        page.findViewById(R.id.add_env).performClick();
        // An address without a scheme is refused with a toast and nothing is added.
        assertEquals("请输入正确的网址", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.url)).setText("http://127.0.0.1:18080/");
        ((EditText) page.findViewById(R.id.env_name)).setText("local");
        ((EditText) page.findViewById(R.id.env_code)).setText("2");
        page.findViewById(R.id.add_env).performClick();
        // With a full http URL the environment is added as the only list entry.
        assertEquals(1, page.adapter.getItemCount());
        // The added environment must be selected in the adapter before save, or there is nothing
        // to store as current.
        page.adapter.setData(page.envList.get(0));
        page.findViewById(R.id.save).performClick();
        // Saving stores the selected environment's code 2 as the current one and closes the page.
        assertEquals(2, EnvDatabase.getInstance(app).getCurrentEnv().getEnv());
        assertTrue(page.isFinishing());

        // 下次启动读 url_map.json 里该环境（2 = test）的地址，请求随之发往那里
        try {
            // UrlMap.init rereads the current environment from EnvDatabase and picks that
            // environment's entries from url_map.json.
            UrlMap.init();
            assertEquals(2, UrlMap.env);
            assertEquals(UrlMap.loadUrlMap().get("url_mall_api").get("value"), UrlMap.mallApiUrl);
            // A request through the switched base URL still gets an answer, with ret equal to 1.
            assertEquals(1, MallSessionRule.await(MallSessionRule.service(MineApi.class).getPersonalCenter()).getRet());
        } finally {
            // Clearing the saved environment and reinitialising UrlMap keeps this choice from
            // leaking into later tests, even when an assertion fails.
            EnvDatabase.getInstance(app).clear();
            UrlMap.init();
        }
    }

    @Test
    public void settingsShowsAndClearsTheCacheAndOpensPrivacyManagement() throws Exception {
        // A 2048-byte file in the cache directory makes the settings cache label start with 2
        // instead of showing no cache.
        java.nio.file.Files.write(new java.io.File(app.getCacheDir(), "page.html").toPath(), new byte[2048]);
        AccountManagerActivity settings = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        TextView cache = settings.findViewById(R.id.tvSettingCache);
        // The cache size is computed off the main thread, so the label is awaited.
        MallSessionRule.waitUntil(() -> cache.getText().toString().startsWith("清除缓存2"));
        settings.findViewById(R.id.rlSettingCache).performClick();
        MallSessionRule.waitUntil(() -> "暂无缓存".contentEquals(cache.getText()));
        assertEquals("清除缓存成功", CartTestSupport.latestToast());
        // Clearing removes every file from the cache directory, not just the one written here.
        assertEquals(0, app.getCacheDir().listFiles().length);

        settings.findViewById(R.id.rlPermissionAccountManager).performClick();
        // The intent started by the privacy row is reused to build the privacy page.
        Intent next = shadowOf(app).getNextStartedActivity();
        // 真机上总有外部存储（Environment.isExternalStorageManager 要查）
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        org.robolectric.android.controller.ActivityController<PrivacyManagementActivity> privacy =
                Robolectric.buildActivity(PrivacyManagementActivity.class, next).setup();
        TextView camera = privacy.get().findViewById(R.id.tvCamera);
        assertEquals("去设置", camera.getText().toString());
        privacy.get().findViewById(R.id.llCamera).performClick();
        // Tapping a row whose permission is not granted asks the system for that permission.
        assertEquals(android.Manifest.permission.CAMERA, shadowOf(privacy.get()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // Pausing and resuming makes the page read the permission states again, so the label
        // changes to granted.
        privacy.pause().resume();
        assertEquals("已开启", camera.getText().toString());
    }

    @Test
    public void privacyManagementSendsAPermissionDeniedForGoodToSettings() {
        // The privacy page queries external storage, so a directory is added first, as in the
        // previous test.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        PrivacyManagementActivity privacy = Robolectric.buildActivity(PrivacyManagementActivity.class).setup().get();
        privacy.findViewById(R.id.llRecordAudio).performClick();
        assertEquals(android.Manifest.permission.RECORD_AUDIO, shadowOf(privacy).getLastRequestedPermission().requestedPermissions[0]);
        // The queue is cleared so the next started intent can only come from the second tap.
        shadowOf(app).clearNextStartedActivities();
        // 用户拒绝并勾选了“不再询问”：系统不再弹框，再点这一行要转到应用设置页
        privacy.findViewById(R.id.llRecordAudio).performClick();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void phoneRoutesConfirmThenDial() {
        ServiceCenterActivity page = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();
        // The phone route first shows a confirmation dialog; nothing is started until its button
        // is pressed.
        ServiceLocator.get(IKeyCustomerPhone.class).tel(page, "13000000000");
        clickDialogButton("拨打");
        Intent dial = shadowOf(app).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000000", dial.getDataString());

        // 客服电话：mall://user/sobot 拨 url_map.json 里的 service_phone
        ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrlAndJson("mall://user/sobot", null, page);
        assertTrue(CartTestSupport.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认拨打电话号码"));
        clickDialogButton("拨打");
        // The number comes from UrlMap.servicePhone, so it follows the current environment's
        // url_map.json entry.
        assertEquals("tel:" + UrlMap.servicePhone, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void customerServiceChatOpensAndPauses() {
        org.robolectric.android.controller.ActivityController<SobotActivity> chat = Robolectric.buildActivity(SobotActivity.class).setup();
        assertTrue(CartTestSupport.hasText(chat.get().getWindow().getDecorView(), "在线客服暂不可用"));
        // While alive, the chat activity registers itself as the SDK's hyperlink listener and as
        // SobotActivity.currentActivity; the final pause, stop and destroy runs its teardown.
        assertSame(chat.get(), com.sobot.chat.SobotApi.getHyperlinkListener());
        assertSame(chat.get(), SobotActivity.currentActivity);
        chat.pause().stop().destroy();
    }

    @Test
    public void webBridgeMethodsDoTheirNativePart() throws Exception {
        WebViewActivity page = openWebPage();
        WebViewFrameNew frame = page.getWebViewFrame();
        MCWebView webView = frame.getWebView();
        // The JSInterface is built directly on the frame so its methods can be called as the
        // page's script would call them.
        WebViewFrameNew.JSInterface mall = new WebViewFrameNew.JSInterface(frame);

        // 应用与用户信息（jsbridge SDK 的 getUserInfo/getAppInfo）
        JSONObject user = new JSONObject(new JSONObject(webView.call("getUserInfo", "{}")).getJSONObject("data").getString("data"));
        // The rule's session is signed in, so loginStatus is 1.
        assertEquals(1, user.getInt("loginStatus"));
        JSONObject appInfo = new JSONObject(new JSONObject(webView.call("getAppInfo", "{}")).getJSONObject("data").getString("data"));
        assertEquals("android", appInfo.getString("source"));
        // 状态栏：type 1 为深色图标
        webView.call("changeStatusBar", "{\"data\":{\"type\":1}}");
        // Type 1 sets the light-status-bar appearance, which is what draws dark icons.
        assertTrue(new androidx.core.view.WindowInsetsControllerCompat(page.getWindow(), page.getWindow().getDecorView()).isAppearanceLightStatusBars());
        // navigateTo 走路由
        webView.call("navigateTo", "{\"data\":{\"url\":\"mall://account/set\"}}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(AccountManagerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // 加购超过 999 件：应用自己的提示
        assertEquals(0, new JSONObject(webView.call("addShopCart", "{\"data\":{\"s_id\":\"1\",\"num\":\"1000\"}}")).getInt("code"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(app.getString(2131886509), CartTestSupport.latestToast());
        // 跳原生页、登录、扫码
        mall.gotoList();
        assertNotNull(shadowOf(app).getNextStartedActivity());
        mall.login();
        assertEquals(LoginTmpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The login route can queue further activities; draining them makes the scan intent the
        // next one read.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // 登录路由之后的页面不在此列
        }
        webView.call("scanCode", "{\"data\":{\"callback\":\"onScan\"}}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(QRCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        // 扫码页交回的码进页面自己的回调
        shadowOf(page).receiveResult(scan, 1, new Intent().putExtra("QR_CODE", "6901234567892"));
        assertEquals("javascript:onScan('{\\\"status\\\":\\\"SUCCESS\\\",\\\"code\\\":\\\"6901234567892\\\"}')",
                shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
        // 返回：没有历史时关闭页面
        webView.call("navigateBack", "{}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareSheetWithoutWeChatSaysSo() {
        WebViewActivity page = openWebPage();
        // WXShare opens a share sheet with a WeChat option.
        new WebViewFrameNew.JSInterface(page.getWebViewFrame()).WXShare("", "http://127.0.0.1:18080/h5/page", "标题", "说明");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // WeChat is not installed under Robolectric, so tapping it toasts and dismisses the sheet.
        sheet.findViewById(R.id.wx).performClick();
        assertEquals("未安装微信", CartTestSupport.latestToast());
        assertTrue(!sheet.isShowing());
        // Methods in the mcsc namespace are called with the prefix; closeWebPage finishes the
        // activity.
        page.getWebViewFrame().getWebView().call("mcsc.closeWebPage", "{}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void pagesShareButtonShowsAndOpensTheShareSheet() throws Exception {
        WebViewActivity page = openWebPage();
        final MCWebView webView = page.getWebViewFrame().getWebView();
        // 页面经桥线程调用 showShare，与 WebView 调用时一样
        Thread bridge = new Thread(() -> webView.call("showShare",
                "{\"data\":{\"shareLink\":\"http://127.0.0.1:18080/h5/page\",\"shareTitle\":\"标题\",\"shareCallBack\":\"onShare\"}}"));
        bridge.start();
        bridge.join();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The share label is a text view; its parent is the clickable button.
        View share = StoreTestSupport.withText(page.getWindow().getDecorView(), "分享");
        assertNotNull(share);
        ((View) share.getParent()).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens a WebViewActivity on the stub server's page with an empty first parameter and returns
     * it after setup().
     */
    private WebViewActivity openWebPage() {
        WebViewActivity.WebViewParams params = new WebViewActivity.WebViewParams("", "http://127.0.0.1:18080/h5/page");
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("pageParams", params);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * Finds the view showing text in the latest dialog and clicks it; the text is the failure
     * message if no such view exists.
     */
    private static void clickDialogButton(String text) {
        View button = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, or null
     * if no view in the tree matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void serviceCentreDeleteAccountOpensTheServersPageInTheAppWebPage() throws Exception {
        ServiceCenterActivity page = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();
        // The delete-account entry opens the in-app web page rather than a native screen.
        page.findViewById(R.id.deleteAccount).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        String loaded = ((ShadowWebView) Shadow.extract(web.getWebViewFrame().getWebView().getView())).getLastLoadedUrl();
        // The loaded address is the delete-account page with the spm parameter appended.
        assertTrue(loaded, loaded.startsWith(WebUrls.DELETE_ACCOUNT + "?spm=n.36.228.0"));
        // Fetching the same address from the stub server confirms it serves an HTML page.
        java.net.HttpURLConnection answer = (java.net.HttpURLConnection) new java.net.URL(loaded).openConnection();
        assertEquals(200, answer.getResponseCode());
        assertEquals("text/html", answer.getContentType());
    }

    @Test
    public void serviceCentreOpensAboutUsWithTheVersion() {
        ServiceCenterActivity page = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();
        page.findViewById(R.id.core_service).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        // The version label in About Us begins with the check-for-update text.
        assertTrue(((android.widget.TextView) about.findViewById(R.id.tvVersion)).getText().toString().startsWith("检查更新"));
    }

    @Test
    public void webPageBridgeAnswersTokenAndBridgeVersion() throws Exception {
        WebViewActivity.WebViewParams params = new WebViewActivity.WebViewParams("", "http://127.0.0.1:18080/h5/page");
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("pageParams", params);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebViewFrameNew frame = page.getWebViewFrame();
        WebViewFrameNew.JSInterface mall = new WebViewFrameNew.JSInterface(frame);
        // The rule signs in before each test, so the token handed to the page is non-empty.
        assertTrue(mall.getToken().length() > 0);

        MCWebView webView = frame.getWebView();
        // A known method answers code 0; an unknown method name answers -1 at the outer level.
        JSONObject answer = new JSONObject(webView.call("bridgeVersion", "{\"data\":{}}"));
        assertEquals(0, answer.getInt("code"));
        assertEquals("0.9.15", answer.getJSONObject("data").getJSONObject("data").getString("bridgeVersion"));
        assertEquals(-1, new JSONObject(webView.call("noSuchMethod", "{}")).getInt("code"));

        // 新桥：默认命名空间的商城方法与 mcsc 命名空间；缺参数时页面拿到 JsResponse 的错误
        JSONObject cart = new JSONObject(webView.call("getShopCart", "{}"));
        assertEquals(0, cart.getJSONObject("data").getInt("code"));
        JSONObject noPage = new JSONObject(webView.call("mcsc.jump2Page", "{\"data\":{}}"));
        assertEquals(-1, noPage.getJSONObject("data").getInt("code"));
        assertEquals("page is required", noPage.getJSONObject("data").getJSONObject("error").getString("msg"));
    }

    /** Settings' check for update, then the upgrade dialog's start button. */
    private static Dialog startUpgradeFromSettings() throws InterruptedException {
        // The update check is asynchronous, so the test waits until the latest dialog is the
        // upgrade dialog before pressing start.
        AccountManagerActivity settings = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        settings.findViewById(R.id.rlSettingUpdate).performClick();
        MallSessionRule.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.upgrade_start).performClick();
        return dialog;
    }

    @Test
    public void checkForUpdateShowsTheUpgradeDialog() throws Exception {
        Dialog dialog = startUpgradeFromSettings();

        // 下载由系统的 DownloadManager 做：这里替它从服务端取文件、报进度，弹框每秒读一次
        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        // Pressing start enqueues a DownloadManager request; UpgradeManager keeps its id, which
        // finds the shadow request to drive.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(UpgradeManager.Companion.getInstance().getDownloadId()));
        // Robolectric's DownloadManager downloads nothing, so the test fetches the file from the
        // request's URI itself.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(request.getUri().toString()).openConnection();
        assertEquals(200, http.getResponseCode());
        long total = http.getContentLengthLong();
        // The buffer is sized from the server's content length, so the file must fit in an int.
        byte[] apk = new byte[(int) total];
        try (java.io.DataInputStream in = new java.io.DataInputStream(http.getInputStream())) {
            request.setTotalSize(total);
            request.setStatus(DownloadManager.STATUS_RUNNING);
            // Reading half the bytes and reporting them makes the dialog show 50%, for example 500
            // of 1000 bytes.
            in.readFully(apk, 0, apk.length / 2);
            request.setBytesSoFar(apk.length / 2);
            TextView progress = dialog.findViewById(R.id.upgrade_progress_text);
            MallSessionRule.waitUntil(() -> "50%".contentEquals(progress.getText()));
            in.readFully(apk, apk.length / 2, apk.length - apk.length / 2);
            // End of stream right after the second half shows the whole file was read.
            assertEquals(-1, in.read());
        }
        request.setBytesSoFar(total);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // A successful download closes the dialog and starts the install with the APK MIME type.
        MallSessionRule.waitUntil(() -> !dialog.isShowing());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void pausedUpgradeDownloadIsKeptAndInstallsWhenItFinishes() throws Exception {
        Dialog dialog = startUpgradeFromSettings();

        // 系统等网络或稍后重试时把下载置为暂停，之后同一个下载接着完成
        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        long id = UpgradeManager.Companion.getInstance().getDownloadId();
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        // A paused request with 50 of 100 bytes still drives the progress text to 50%.
        request.setStatus(DownloadManager.STATUS_PAUSED);
        request.setTotalSize(100);
        request.setBytesSoFar(50);
        TextView progress = dialog.findViewById(R.id.upgrade_progress_text);
        MallSessionRule.waitUntil(() -> "50%".contentEquals(progress.getText()));
        // A pause does not remove the download; the same id is still queued when it later
        // completes.
        assertNotNull(shadowOf(downloads).getRequest(id));
        request.setBytesSoFar(100);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        MallSessionRule.waitUntil(() -> !dialog.isShowing());
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    @Test
    public void webPageWithoutAnAddressClosesAtOnce() {
        // With a null address the page finishes during setup and starts nothing else.
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("pageParams", new WebViewActivity.WebViewParams("", null));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertTrue(page.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
