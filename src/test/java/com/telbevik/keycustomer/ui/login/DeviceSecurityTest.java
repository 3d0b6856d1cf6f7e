/*
 * Follows the device-security token from app start-up to a web page. Each test starts the default
 * MallServer and clears DeviceSecurityManager's singleton, then calls MainApp.initAsync. The
 * success test finds the token in the server's issued tokens, in UserSp, in TokenStorage and in
 * the reply a page gets through the df bridge. The failure test first removes the app key from the
 * server; it expects the bridge to answer with the key-exchange error and no token to be stored.
 */
package com.telbevik.keycustomer.ui.login;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextUtils;

import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.jsbridgedeviceplugin.DeviceFingerprint;
import com.telbevik.keycustomer.DeviceSecurityManager;
import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.TokenStorage;
import com.telbevik.keycustomer.prefs.UserSp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.DeviceArea;
import stubs.server.MallServer;

/**
 * The device-security token: after privacy consent (MainApp.initAsync) the app exchanges keys with
 * the server, gets a token, stores it, and web pages read it through the JS bridge's "df" call.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSecurityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = MallServer.startDefault();
        // Clearing the singleton makes each test run the key exchange again, instead of reusing
        // what an earlier test in the same process left behind.
        DeviceSecurityManager.instance = null;
    }

    @Test
    public void tokenFromServerIsStoredAndGivenToWebPage() throws Exception {
        UserSp sp = MainApp.getInstance().getUserSp();
        MainApp.getInstance().initAsync();
        // The token is stored some time after initAsync returns, so the test waits for a non-empty
        // value before reading it.
        waitUntil(() -> !TextUtils.isEmpty(sp.deviceToken().get()));
        String token = sp.deviceToken().get();
        // The stored token must be one the server actually issued, not just any non-empty value.
        assertTrue(DeviceArea.devices(server.state).tokens.containsKey(token));
        assertEquals(token, TokenStorage.load(app).getDeviceToken());
        assertTrue(callDf().contains("\"deviceFingerprint\":\"" + token + "\""));
    }

    @Test
    public void unregisteredAppGetsNoTokenAndPageGetsTheError() throws Exception {
        String appKey = app.getString(R.string.device_security_app_key);
        // Without its app key registered, the server refuses the exchange. The finally block puts
        // the key back, so the server state is restored even when an assertion fails.
        DeviceArea.devices(server.state).appKeys.remove(appKey);
        try {
            MainApp.getInstance().initAsync();
            // There is no separate wait here; callDf waits for the bridge's reply, which carries
            // the exchange error.
            assertTrue(callDf().contains("交换公钥失败"));
            assertTrue(TextUtils.isEmpty(MainApp.getInstance().getUserSp().deviceToken().get()));
        } finally {
            DeviceArea.devices(server.state).appKeys.add(appKey);
        }
    }

    /** A page's script calls df.getDeviceFingerprintInfo; returns the script the answer is sent back in. */
    private String callDf() throws Exception {
        // the web page host (WebViewFrameNew) sets the bridge up on its web view like this
        MCWebView webView = new MCWebView(app);
        DeviceFingerprint.setup(webView);
        // The request carries the callback id dscb1. The bridge answers by evaluating script that
        // calls that id, so the wait below matches on "dscb1(".
        webView.call("df.getDeviceFingerprintInfo", "{\"_dscbstub\":\"dscb1\",\"data\":{}}");
        ShadowWebView shadow = Shadow.extract(webView.getView());
        // Before any script runs, the last script is null. String.valueOf turns that into the text
        // "null", so the check is false instead of throwing.
        waitUntil(() -> String.valueOf(shadow.getLastEvaluatedJavascript()).startsWith("dscb1("));
        return shadow.getLastEvaluatedJavascript();
    }

}
