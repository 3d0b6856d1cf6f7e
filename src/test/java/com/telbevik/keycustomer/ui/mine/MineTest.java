package com.telbevik.keycustomer.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.keycustomer.ChangeCompanyResult;
import com.telbevik.keycustomer.EnvDatabase;
import com.telbevik.keycustomer.KeyCustomerApi;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.PageRouter;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.UpgradeDialog;
import com.telbevik.keycustomer.ui.checknet.CheckNetActivity;
import com.telbevik.keycustomer.ui.mcwebview.WebViewActivity;
import com.telbevik.keycustomer.ui.mine.common.tools.AboutUsActivity;
import com.telbevik.keycustomer.ui.mine.common.tools.AccountManagerActivity;
import com.telbevik.keycustomer.ui.mine.common.tools.LogOutActivity;
import com.telbevik.keycustomer.ui.mine.common.tools.ServiceCenterActivity;
import com.telbevik.keycustomer.ui.shoppingcart.CartTestSupport;
import com.telbevik.keycustomer.ui.store.select.bean.LoginByTicketsParam;
import com.telbevik.keycustomer.view.webview.WebViewFrameNew;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.State;

/**
 * 我的、设置、注销、切换环境、服务中心、应用内网页和 JS bridge、升级（area 8），登录后、签名校验之后
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPageRouter() {
        PageRouter.instance = null;
        PageRouter.init(app);
    }

    @Test
    public void mineTabShowsTheServersOrderCardAndEntryGrid() throws Exception {
        MineHost host = Robolectric.buildActivity(MineHost.class).setup().get();
        RecyclerView list = host.fragment.getView().findViewById(R.id.mine_list);
        CartTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(CartTestSupport.hasText(list, "待付款"));
        assertTrue(CartTestSupport.hasText(list, "常用工具"));
    }

    @Test
    public void settingsLogoutClosesTheSessionOnTheServer() throws Exception {
        AccountManagerActivity settings = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        settings.findViewById(R.id.tvExit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(CartTestSupport.hasText(confirm.getWindow().getDecorView(), "退出"));
        String token = MainApp.getInstance().getUserSp().token().get();
        settings.logout();
        CartTestSupport.waitUntil(() -> session.server.state.session(token) == null);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deleteAccountIsConfirmedAndTheAccountCanNoLongerSignIn() throws Throwable {
        State.Account account = session.server.state.accountByPhone(MallSessionRule.PHONE);
        String token = MainApp.getInstance().getUserSp().token().get();
        LogOutActivity page = Robolectric.buildActivity(LogOutActivity.class).setup().get();
        page.requestDeleteAccount();
        CartTestSupport.waitUntil(page::isFinishing);
        assertEquals("账号已注销", CartTestSupport.latestToast());
        assertTrue(account.companyIds.isEmpty());
        assertNull(session.server.state.session(token));
        assertTrue(!MainApp.getInstance().getUserSp().isLogined().get());
        ChangeCompanyResult again = MallSessionRule.await(MallSessionRule.service(KeyCustomerApi.class)
                .loginByTickets(new LoginByTicketsParam(session.server.state.issueTicket(account), "")));
        assertEquals("该账号未关联门店", again.getError().getMsg());
    }

    @Test
    public void envSwitchRejectsABadUrlThenAddsAndSelectsAnEnvironment() {
        CheckNetActivity page = Robolectric.buildActivity(CheckNetActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.url)).setText("127.0.0.1:18080");
        ((EditText) page.findViewById(R.id.env_name)).setText("local");
        ((EditText) page.findViewById(R.id.env_code)).setText("2");
        page.findViewById(R.id.add_env).performClick();
        assertEquals("请输入正确的网址", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.url)).setText("http://127.0.0.1:18080/");
        ((EditText) page.findViewById(R.id.env_name)).setText("local");
        ((EditText) page.findViewById(R.id.env_code)).setText("2");
        page.findViewById(R.id.add_env).performClick();
        assertEquals(1, page.adapter.getItemCount());
        page.adapter.setData(page.envList.get(0));
        page.findViewById(R.id.save).performClick();
        assertEquals(2, EnvDatabase.getInstance(app).getCurrentEnv().getEnv());
        assertTrue(page.isFinishing());
    }

    @Test
    public void serviceCentreOpensAboutUsWithTheVersion() {
        ServiceCenterActivity page = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();
        page.findViewById(R.id.core_service).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        assertTrue(((android.widget.TextView) about.findViewById(R.id.tvVersion)).getText().toString().startsWith("检查更新"));
    }

    @Test
    public void webPageBridgeAnswersTokenAndBridgeVersion() throws Exception {
        WebViewActivity.WebViewParams params = new WebViewActivity.WebViewParams("", "http://127.0.0.1:18080/h5/page");
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("pageParams", params);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebViewFrameNew frame = page.getWebViewFrame();
        WebViewFrameNew.JSInterface mall = new WebViewFrameNew.JSInterface(frame);
        assertTrue(mall.getToken().length() > 0);

        MCWebView webView = frame.getWebView();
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

    @Test
    public void checkForUpdateShowsTheUpgradeDialog() throws Exception {
        AccountManagerActivity settings = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        settings.findViewById(R.id.rlSettingUpdate).performClick();
        CartTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_start));
    }

    @Test
    public void webPageWithoutAnAddressClosesAtOnce() {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("pageParams", new WebViewActivity.WebViewParams("", null));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertTrue(page.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
