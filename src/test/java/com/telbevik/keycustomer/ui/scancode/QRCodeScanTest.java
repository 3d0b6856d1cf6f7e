/*
 * Drives the scan screen under Robolectric the way a web page's scan request opens it: the intent
 * is built by IntentIntegrator aimed at QRCodeScanActivity, and the tests type into the bar-code
 * field instead of scanning. One test checks that a volume-up press is consumed and that Enter
 * returns the typed code with result code 1 under the QR_CODE extra. The other checks that a
 * fifteenth character is refused with a toast and the field keeps its 14 digits.
 */
package com.telbevik.keycustomer.ui.scancode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.zxing.integration.android.IntentIntegrator;
import com.telbevik.keycustomer.PageRouter;
import com.telbevik.keycustomer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * 网页 JS qrCode 打开的扫码页：手动输入的条码（最多 14 位）以结果码 1 带回网页，音量键开关闪光灯
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The shared router instance is nulled before init, so each test starts from no router
        // rather than one left by an earlier test.
        PageRouter.instance = null;
        PageRouter.init(app);
        // Camera permission is granted before any activity is built, so the scanner opens with the
        // permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The scan intent as WebViewFrameNew's qrCode() makes it. */
    private QRCodeScanActivity openScanner() {
        // IntentIntegrator needs a host activity to build its intent; this bare Activity is used
        // for nothing else.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        IntentIntegrator helper = new IntentIntegrator(page);
        helper.setCaptureActivity(QRCodeScanActivity.class);
        helper.addExtra("TITLE", "");
        Intent intent = helper.createScanIntent();
        return Robolectric.buildActivity(QRCodeScanActivity.class, intent).setup().get();
    }

    @Test
    public void typedCodeReturnsToThePageAndVolumeKeysToggleTheTorch() {
        QRCodeScanActivity scanner = openScanner();
        KeyEvent volumeUp = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // True means the scanner consumed the key, so it does not fall through to the default
        // volume handling.
        assertTrue(scanner.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volumeUp));

        EditText input = scanner.findViewById(R.id.et_bar_code);
        input.setText("6901234567892");
        // Only an Enter key-down is dispatched; the field treats it as submit, so no button press
        // is needed.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        assertTrue(scanner.isFinishing());
        // Result code 1, not RESULT_OK (-1), is what the page side receives for a typed code.
        assertEquals(1, shadowOf(scanner).getResultCode());
        assertEquals("6901234567892", shadowOf(scanner).getResultIntent().getStringExtra("QR_CODE"));
    }

    @Test
    public void codeLongerThanFourteenIsRefused() {
        QRCodeScanActivity scanner = openScanner();
        EditText input = scanner.findViewById(R.id.et_bar_code);
        input.setText("12345678901234");
        // The text already holds exactly 14 digits, so append adds the fifteenth, which the field
        // must drop while it shows the toast.
        input.append("5");
        // Runs pending main-looper work, so any posted toast or text reset has happened before the
        // assertions read them.
        ShadowLooper.idleMainLooper();

        assertEquals("12345678901234", input.getText().toString());
        assertEquals("最多输入14位数字", ShadowToast.getTextOfLatestToast());
    }
}
