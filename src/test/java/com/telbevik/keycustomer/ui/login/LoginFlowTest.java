/*
 * Robolectric tests of the login screens, driven through LoginTestSupport, which opens the login
 * host, types into fields, clicks views, awaits conditions and exposes the stub server's state. A
 * successful login is shown by t.loggedIn, by UserSp keeping the phone, and by a token the server
 * recognizes. After each test, MallSessionRule.finishRequests runs so pending requests from one
 * test do not carry into the next.
 */
package com.telbevik.keycustomer.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.telbevik.keycustomer.AppConstants;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.UrlMap;
import com.telbevik.keycustomer.prefs.UserSp;
import com.telbevik.loginlibrary.ui.activity.LoadingActivity;
import com.telbevik.loginlibrary.widgets.PsdCheckView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.PassportArea;

/**
 * Login reached from mall://account/login (LoginTmpActivity): the login host opens on the SMS page;
 * password and SMS logins go to the passport server, then tickets-login opens the mall session.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Rebuilt in setUp for every test.
     */
    private LoginTestSupport t;

    @Before
    public void setUp() throws Exception {
        t = new LoginTestSupport();
    }

    @After
    public void finishRequests() {
        com.telbevik.keycustomer.MallSessionRule.finishRequests();
    }

    /**
     * Switches to the password page before typing. The agreement box is left unchecked so each
     * test decides whether to accept it.
     */
    private void openPasswordPage(String phone, String password) {
        t.open();
        t.click(R.id.tv_login_with_psd);
        t.type(R.id.et_phone, phone);
        t.type(R.id.et_psd, password);
    }

    @Test
    public void passwordLoginStoresSessionAndGoesToStoreSelection() throws Exception {
        openPasswordPage("13800000001", "Abc12345");
        t.click(R.id.iv_agree);
        t.click(R.id.tv_psd_login);
        // First waits for the session to exist, then for the entry activity to finish, which shows
        // the flow moved on.
        t.await(t::loggedIn);
        t.await(() -> t.entry.isFinishing());

        UserSp sp = MainApp.getInstance().getUserSp();
        assertEquals("13800000001", sp.latestPhone().get());
        // The stored token must be one the server has a session for, which shows the mall session
        // was opened.
        assertNotNull(t.server.state.session(sp.token().get()));
        // three stores: the user chooses one
        assertTrue(t.nextStarted().endsWith("SelectStoreActivity"));
    }

    @Test
    public void loadingClosedBeforeItsPageIsCreatedDoesNotStay() {
        // The loading page is dismissed before its activity is created. The test checks that the
        // dismissal is remembered, so the activity finishes as soon as it is built.
        LoadingActivity.launch(MainApp.getInstance());
        LoadingActivity.dismissLoading();
        assertTrue(Robolectric.buildActivity(LoadingActivity.class).setup().get().isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        openPasswordPage("13800000003", "Wrong999");
        t.click(R.id.iv_agree);
        t.click(R.id.tv_psd_login);
        // The toast text is the server's error message shown as is.
        t.awaitToast("账号或密码错误");
        assertFalse(t.loggedIn());
    }

    @Test
    public void passwordRulesOfTheLoginPage() throws Exception {
        openPasswordPage("13800000001", "");
        // empty password: the login button stays disabled
        assertFalse(t.login.findViewById(R.id.tv_psd_login).isEnabled());
        // A non-empty password enables the button, so the next click reaches the agreement check.
        t.type(R.id.et_psd, "Abc12345");
        // agreement not accepted: the page's own message
        t.click(R.id.tv_psd_login);
        assertEquals("请阅读并勾选相关协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementBoxNamesUserAgreementAndPrivacyPolicy() throws Exception {
        t.open();
        TextView box = t.login.findViewById(R.id.tv_item_agreement);
        assertEquals("我已阅读、理解并同意《用户协议》《隐私政策》", box.getText().toString());
        // Spans come back in text order: the first links the user agreement and the second the
        // privacy policy.
        URLSpan[] links = ((Spanned) box.getText()).getSpans(0, box.length(), URLSpan.class);
        assertEquals(UrlMap.termsServiceUrl, links[0].getURL());
        assertEquals(UrlMap.privacyPolicyUrl, links[1].getURL());
    }

    @Test
    public void smsLoginWithTheSentCode() throws Exception {
        t.open();
        t.type(R.id.et_phone, "13800000002");
        t.click(R.id.tv_get_vertify_code);
        // Waits both for the code to be recorded on the server and for the countdown tips to
        // appear, so the send has finished in the UI before the code is typed.
        t.await(() -> PassportArea.lastSmsCode(t.server.state, "13800000002") != null
                && t.login.findViewById(R.id.tv_time_tips).getVisibility() == View.VISIBLE);
        String code = PassportArea.lastSmsCode(t.server.state, "13800000002");
        t.type(R.id.et_vertify_code, code);
        t.click(R.id.iv_agree);
        t.click(R.id.tv_login);
        t.await(t::loggedIn);
        assertEquals("13800000002", MainApp.getInstance().getUserSp().latestPhone().get());
    }

    /** Opens the login page, asks a code for the phone and logs in with the code the passport sent. */
    private void submitSentCode(String phone) throws InterruptedException {
        t.open();
        t.type(R.id.et_phone, phone);
        t.click(R.id.tv_get_vertify_code);
        // Waits only for the code to reach the server. Callers then await whichever outcome they
        // expect.
        t.await(() -> PassportArea.lastSmsCode(t.server.state, phone) != null);
        t.type(R.id.et_vertify_code, PassportArea.lastSmsCode(t.server.state, phone));
        t.click(R.id.iv_agree);
        t.click(R.id.tv_login);
    }

    @Test
    public void smsLoginInSandboxModeSendsPhoneAndCode() throws Exception {
        // Debug mode is a global switch, reset in finally so later tests run in normal mode even
        // if this one fails.
        AppConstants.setDebugMode(true);
        try {
            submitSentCode("13800000001");
            t.await(t::loggedIn);
        } finally {
            AppConstants.setDebugMode(false);
        }
    }

    @Test
    public void smsLoginWithWrongCodeShowsMessage() throws Exception {
        t.open();
        t.type(R.id.et_phone, "13800000001");
        t.click(R.id.tv_get_vertify_code);
        t.await(() -> PassportArea.lastSmsCode(t.server.state, "13800000001") != null);
        String code = PassportArea.lastSmsCode(t.server.state, "13800000001");
        // Picks a code certain to differ from the one sent: 1111 if the server sent 0000,
        // otherwise 0000.
        t.type(R.id.et_vertify_code, code.equals("0000") ? "1111" : "0000");
        t.click(R.id.iv_agree);
        t.click(R.id.tv_login);
        t.awaitToast("验证码错误");
        assertFalse(t.loggedIn());
    }

    @Test
    public void smsLoginOfAccountWithoutPasswordSetsPasswordThenLogsIn() throws Exception {
        submitSentCode("13800000004");
        // the passport asks this account to set a password first
        t.await(() -> t.login.getFragmentType() == 15);
        // Idling lets the new page's views attach before typing into them.
        t.idle();
        t.type(R.id.et_psd, "abc");
        // "abc" breaks the page's rules, so confirm stays disabled.
        assertFalse(t.login.findViewById(R.id.tv_confirm_set_psd).isEnabled());
        // the page states the length its check applies: six characters are enough
        assertEquals("长度为6～20位", ((PsdCheckView) t.login.findViewById(R.id.rule_length)).ruleText.getText().toString());
        t.type(R.id.et_psd, "Abc123");
        t.click(R.id.tv_confirm_set_psd);
        t.await(t::loggedIn);
        // The server keeps the password exactly as typed.
        assertEquals("Abc123", t.server.state.accountByPhone("13800000004").password);
    }
}
