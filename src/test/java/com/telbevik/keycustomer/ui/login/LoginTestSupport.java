/*
 * Drives the login flow in Robolectric tests against the stub mall server. The constructor starts
 * the server and resets state that outlives a single test: the event bus, the auto-login flag, the
 * login callback, any open login host and the stored logged-in flag. open() then builds the entry
 * activity, and from the intent that entry started it builds the login host. click, type and idle
 * act on the host's views and flush the main looper. await polls a condition while idling the
 * looper, because server replies arrive on other threads. open() must run before click or type,
 * since both read the login field.
 */
package com.telbevik.keycustomer.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telbevik.keycustomer.AppConstants;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.OneLoginManager;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;
import com.telbevik.loginlibrary.widgets.MCEditText;
import com.telbevik.loginlibrary.widgets.PhoneCodeInlineView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.server.MallServer;

/**
 * Starts the login entry (mall://account/login's activity) against the stub server and drives the
 * login host the entry opens.
 */
final class LoginTestSupport {
    final Application app = RuntimeEnvironment.getApplication();
    final MallServer server;
    LoginTmpActivity entry;
    LoginActivity login;

    /**
     * The order matters here: static state left by an earlier test in the same process is cleared
     * before any activity is built in open().
     */
    LoginTestSupport() throws Exception {
        server = MallServer.startDefault();
        MallSessionRule.freshEventBus();
        // Static fields keep their value across tests in one process, so both are reset for every
        // new support object.
        AppConstants.autoLogin = false;
        OneLoginManager.loginCallback = null;
        // a login host left open by an earlier test would take the new page
        LoginActivity.closeInstance();
        // the app's prefs outlive one test: start logged out
        MainApp.getInstance().getUserSp().isLogined().set(false);
    }

    /** Opens the login entry and the login host it starts (the default page). */
    LoginActivity open() {
        entry = Robolectric.buildActivity(LoginTmpActivity.class).setup().get();
        // The entry only starts the host, and Robolectric does not launch it. The host is
        // therefore built from that same intent so it receives the entry's extras.
        Intent hostIntent = shadowOf(app).getNextStartedActivity();
        login = Robolectric.buildActivity(LoginActivity.class, hostIntent).setup().get();
        // Lets anything the host posted while starting, such as choosing its default page, run
        // before the caller looks at it.
        idle();
        return login;
    }

    void idle() {
        ShadowLooper.idleMainLooper();
    }

    void click(int id) {
        View v = login.findViewById(id);
        v.performClick();
        idle();
    }

    void type(int id, String text) {
        View v = login.findViewById(id);
        // Unwraps the two compound widgets to the EditText inside them. Any other view must itself
        // be an EditText, or the cast throws ClassCastException.
        EditText edit = v instanceof MCEditText ? ((MCEditText) v).getEditText()
                : v instanceof PhoneCodeInlineView ? ((PhoneCodeInlineView) v).getEditText() : (EditText) v;
        edit.setText(text);
        idle();
    }

    /** Runs the main looper until the condition holds (the network answers on other threads). */
    void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds of wall-clock time. On timeout, the latest toast is put into
        // the failure message to show what the screen said last.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            ShadowLooper.idleMainLooper();
            // The short sleep gives the network threads time to post their results before the next
            // pass over the looper.
            Thread.sleep(20);
        }
    }

    void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    boolean loggedIn() {
        Boolean logged = MainApp.getInstance().getUserSp().isLogined().get();
        // get() can return null when the flag was never written, and that case counts as logged
        // out.
        return logged != null && logged;
    }

    /** The next activity started, skipping none; null when there is none. */
    String nextStarted() {
        // Each call consumes one entry from Robolectric's queue of started activities, so two
        // calls return two different starts. An intent without a component also yields null.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
