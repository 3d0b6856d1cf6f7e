/*
 * Robolectric tests of the less common ways into an account, driven through LoginTestSupport
 * against the stub passport server. Captcha cases build VerifyImageCodeActivity from the intent
 * the app started and read the expected answer from PassportArea's code store. One-tap and Alipay
 * are checked only for their fallback messages. A stored ticket stands for a signed-in passport
 * account when changing the password.
 */
package com.telbevik.keycustomer.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.telbevik.keycustomer.ChangePsdFragment;
import com.telbevik.keycustomer.LogoutHelper;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.OneLoginManager;
import com.telbevik.keycustomer.PasswordLoginFragment;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.SmsLoginFragment;
import com.telbevik.keycustomer.SmsLoginPresenterImpl;
import com.telbevik.keycustomer.SmsVerifyFragment;
import com.telbevik.keycustomer.TicketStore;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;

import cn.telbevik.rtc.machine.verify.ui.ImageCodeInputWidget;
import cn.telbevik.rtc.machine.verify.ui.VerifyImageCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.PassportArea;

/**
 * The other ways into an account: one-tap and Alipay (their SDKs are not available here),
 * the captcha the passport server asks for after wrong passwords or too many SMS codes,
 * changing the password, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginOtherWaysTest {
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

    @Test
    public void oneTapNotAvailableFallsBackToDefaultPage() throws Exception {
        t.open();
        // The test expects a type 2 request to fail over with a toast and switch the host to page
        // type 8.
        OneLoginManager.getInstance().loginWithType(t.login, 2);
        t.idle();
        assertEquals("一键登录不可用，已为您切换到其他方式", ShadowToast.getTextOfLatestToast());
        assertEquals(8, t.login.getFragmentType());
    }

    @Test
    public void builderGivesTheManagerBeforeAnyGetInstance() throws Exception {
        t.open();
        // Clearing the singleton field checks that Builder.build works without an earlier
        // getInstance.
        OneLoginManager.manager = null;
        assertNotNull(new OneLoginManager.Builder().build());
    }

    @Test
    public void ticketQueryAnswersTheListenerWhenTheServerCannotBeReached() throws Exception {
        t.open();
        // A valid ticket is stored before the server stops, so the query has something to send.
        // The request then fails, and the listener must still be called.
        TicketStore.putString("ticket", t.server.state.issueTicket(t.server.state.accountByPhone("13800000003")));
        boolean[] answered = {false};
        t.server.stop();
        try {
            OneLoginManager.getInstance().requestTicketAuth(bean -> answered[0] = true, "", false);
            t.await(() -> answered[0]);
        } finally {
            // Restarted even if the wait fails.
            t.server.start();
        }
    }

    @Test
    public void alipayNotInstalledShowsMessage() throws Exception {
        t.open();
        // Opens page 16 directly. The agreement is accepted first so the click reaches the Alipay
        // check.
        LoginActivity.show(t.login, 16, null);
        t.idle();
        t.click(R.id.iv_agree);
        t.click(R.id.re_zfb_login);
        assertEquals("您还未安装支付宝，请使用其他登录方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void captchaAfterWrongPasswordsThenLogin() throws Exception {
        t.open();
        t.click(R.id.tv_login_with_psd);
        t.click(R.id.iv_agree);
        t.type(R.id.et_phone, "13800000002");
        // Three wrong passwords are sent through the presenter. The toast is reset before each one
        // so awaitToast cannot match the previous attempt's toast.
        for (int i = 0; i < 3; i++) {
            ShadowToast.reset();
            t.type(R.id.et_psd, "Wrong00" + i);
            ((PasswordLoginFragment) t.login.getCurrentFragment()).presenter.login();
            t.awaitToast("账号或密码错误");
        }
        // The fourth attempt uses the right password, but the server now requires a captcha.
        t.type(R.id.et_psd, "Abc12345");
        ((PasswordLoginFragment) t.login.getCurrentFragment()).presenter.login();
        // the server asks for a captcha: the text-image page opens
        t.await(() -> {
            // peek leaves the intent queued, so getNextStartedActivity below can consume it to
            // build the page.
            Intent next = shadowOf(t.app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(VerifyImageCodeActivity.class.getName());
        });
        VerifyImageCodeActivity verify = Robolectric.buildActivity(VerifyImageCodeActivity.class,
                shadowOf(t.app).getNextStartedActivity()).setup().get();
        // the captcha's characters show as the server's picture for this verifyId
        t.await(() -> ((ImageView) verify.findViewById(R.id.iv_image_code)).getDrawable() != null);
        // A single captcha is issued here, so the first stored answer is the one to type.
        String answer = PassportArea.codes(t.server.state).captcha.values().iterator().next();
        ImageCodeInputWidget input = verify.findViewById(R.id.et_image_code);
        // four keys fill the boxes and submit
        for (char c : ((answer.charAt(0) == '0' ? "1" : "0") + answer.substring(1)).toCharArray()) {
            ImageCodeInputWidget.getCodeInput(input).setText(String.valueOf(c));
        }
        t.await(() -> "验证码错误".contentEquals(((android.widget.TextView) verify.findViewById(R.id.tv_image_code_error)).getText()));
        // The correct answer is then typed into the same widget, and login should follow.
        for (char c : answer.toCharArray()) {
            ImageCodeInputWidget.getCodeInput(input).setText(String.valueOf(c));
        }
        t.await(t::loggedIn);
        assertEquals("13800000002", MainApp.getInstance().getUserSp().latestPhone().get());
    }

    @Test
    public void smsCodesAfterThreeInTenMinutesNeedCaptcha() throws Exception {
        // A phone used by no other test, so the server's send count starts from zero.
        String phone = "13900000555";
        t.open();
        // the SMS verification page sends the first code itself
        LoginActivity.startPage(t.login, 13, new PageParams().add("phone", phone), false);
        t.await(() -> PassportArea.codes(t.server.state).smsTimes.containsKey(phone));
        SmsVerifyFragment page = (SmsVerifyFragment) t.login.getCurrentFragment();
        // Two more sends bring the count to three within the window.
        page.smsSender.sendSms("0");
        page.smsSender.sendSms("0");
        t.await(() -> PassportArea.codes(t.server.state).smsTimes.get(phone).size() == 3);
        // the fourth within the window: the server asks for a captcha and the image page opens
        page.smsSender.sendSms("0");
        t.await(() -> shadowOf(t.app).peekNextStartedActivity() != null);
        assertEquals(VerifyImageCodeActivity.class.getName(),
                shadowOf(t.app).peekNextStartedActivity().getComponent().getClassName());
        VerifyImageCodeActivity verify = Robolectric.buildActivity(VerifyImageCodeActivity.class,
                shadowOf(t.app).getNextStartedActivity()).setup().get();
        ImageCodeInputWidget input = verify.findViewById(R.id.et_image_code);
        // Typing the server's answer passes the captcha.
        for (char c : PassportArea.codes(t.server.state).captcha.values().iterator().next().toCharArray()) {
            ImageCodeInputWidget.getCodeInput(input).setText(String.valueOf(c));
        }
        // passed: the app asks again with the captcha token and the code is sent
        t.await(() -> PassportArea.codes(t.server.state).smsTimes.get(phone).size() == 4);
    }

    @Test
    public void smsLoginPageRetriesWithTheCaptchaForTheSamePhone() throws Exception {
        String phone = "13900000556";
        t.open();
        t.type(R.id.et_phone, phone);
        SmsLoginPresenterImpl presenter = ((SmsLoginFragment) t.login.getCurrentFragment()).presenter;
        // Four sends from the SMS login page, with the looper idled after each so the requests
        // complete in order. The fourth one triggers the captcha.
        for (int i = 0; i < 4; i++) {
            presenter.sendVerifyCode("", "1", "", "");
            t.idle();
        }
        t.await(() -> shadowOf(t.app).peekNextStartedActivity() != null);
        VerifyImageCodeActivity verify = Robolectric.buildActivity(VerifyImageCodeActivity.class,
                shadowOf(t.app).getNextStartedActivity()).setup().get();
        ImageCodeInputWidget input = verify.findViewById(R.id.et_image_code);
        for (char c : PassportArea.codes(t.server.state).captcha.values().iterator().next().toCharArray()) {
            ImageCodeInputWidget.getCodeInput(input).setText(String.valueOf(c));
        }
        // A fourth recorded send for the same phone shows the retry kept the phone typed on this
        // page.
        t.await(() -> PassportArea.codes(t.server.state).smsTimes.get(phone).size() == 4);
    }

    @Test
    public void captchaKeysAreKeptWhileClipboardHoldsOtherText() throws Exception {
        Intent intent = new Intent(t.app, VerifyImageCodeActivity.class)
                .putExtra(VerifyImageCodeActivity.EXTRA_VERIFY_ID, "v1");
        VerifyImageCodeActivity verify = Robolectric.buildActivity(VerifyImageCodeActivity.class, intent).setup().get();
        ClipboardManager clipboard = (ClipboardManager) verify.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds unrelated text. Typing keys must not pull it into the boxes or
        // replace it.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "hello"));
        ImageCodeInputWidget input = verify.findViewById(R.id.et_image_code);
        for (char c : "AB".toCharArray()) {
            ImageCodeInputWidget.getCodeInput(input).setText(String.valueOf(c));
        }
        assertEquals("AB", input.getPhoneCode());
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void changePasswordRulesAndSubmit() throws Exception {
        t.open();
        // a ticket of a signed-in passport account
        TicketStore.putString("ticket", t.server.state.issueTicket(t.server.state.accountByPhone("13800000003")));
        LoginActivity.startPage(t.login, 12, new PageParams(), false);
        t.idle();
        ChangePsdFragment page = (ChangePsdFragment) t.login.getCurrentFragment();
        // "abc 1" contains a blank and has five characters, so both the blank check and the length
        // check fail.
        t.type(R.id.et_old_psd, "abc 1");
        assertFalse(page.presenter.checkNoBlank());
        assertFalse(page.presenter.checkLength());
        t.type(R.id.et_old_psd, "NewPass88");
        t.type(R.id.et_new_psd, "NewPass89");
        // The new password differs from the old field, so the equality check fails and confirm
        // stays disabled.
        assertFalse(page.presenter.checkNotEqual());
        assertFalse(t.login.findViewById(R.id.tv_confirm_update_psd).isEnabled());
        t.type(R.id.et_new_psd, "NewPass88");
        // Matching fields satisfy every check, so confirm can submit.
        assertTrue(page.presenter.isAllValid());
        t.click(R.id.tv_confirm_update_psd);
        t.awaitToast("密码修改成功");
        // The server stores the submitted password for the ticket's account.
        assertEquals("NewPass88", t.server.state.accountByPhone("13800000003").password);
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() throws Exception {
        // A token and login flag are set first so the logout has state to clear.
        MainApp.getInstance().getUserSp().token().set("S-old");
        MainApp.getInstance().getUserSp().isLogined().set(true);
        LogoutHelper.logoutAndRelogin(true, null);
        t.idle();
        assertFalse(t.loggedIn());
        // The token is reset to an empty string, not removed.
        assertEquals("", MainApp.getInstance().getUserSp().token().get());
        assertTrue(t.nextStarted().endsWith("LoginTmpActivity"));
    }
}
