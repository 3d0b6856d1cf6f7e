/*
 * Drives the scanner screen's album-result path under Robolectric. picture() renders a 300×300 PNG
 * into a temporary folder: either a real QR code made by ZXing, or a checkered block with no code
 * in it. pickFromAlbum() hands that file's URI to a set-up screen as if the album had answered. It
 * then polls until the screen either finishes or shows a toast. Each test reads the outcome from
 * the finishing state, the result intent and the latest toast.
 */
package com.telbevik.keycustomer.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telbevik.android.scanner.ScannerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The scanner screen's album path (nothing in the app starts the screen): a picked picture goes
 * through the app's image decoder; a code in it comes back as SCAN_RESULT, a picture without one
 * gives the screen's "no QR code" message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GalleryScanTest {
    /**
     * JUnit gives each test a fresh directory and deletes it afterwards, so the fixed name
     * picked.png never collides with an earlier test's file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Uri picture(String content) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // A null content means no code: the matrix stays null and the loop draws the decoy pattern
        // instead. QRCodeWriter scales the code, quiet zone included, to the requested 300×300, so
        // each pixel maps to one get(x, y).
        BitMatrix code = content == null ? null : new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // The decoy is a checkerboard of 30-pixel squares limited to x < 60. For x=10,
                // y=10 it gives (0+0)%2=0, which is dark; for x=45, y=10 it gives (1+0)%2=1, which
                // is light. The picture has contrast but no code.
                boolean dark = code != null ? code.get(x, y) : (x / 30 + y / 30) % 2 == 0 && x < 60;
                image.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = folder.newFile("picked.png");
        ImageIO.write(image, "png", file);
        // The file lives until the folder rule removes it after the test, so the screen can still
        // read it while the loop below waits.
        return Uri.fromFile(file);
    }

    private ScannerActivity pickFromAlbum(Uri picture) throws InterruptedException {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // The result is delivered by calling onActivityResult directly, with request code 3,
        // RESULT_OK and the picture as the intent's data.
        scanner.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(picture));
        // The answer may arrive later, so this waits up to 200 rounds of 25 ms (about 5 s). Each
        // round runs whatever was posted to the main looper. The loop stops early once the screen
        // finishes or any toast exists; on timeout it returns anyway and the assertions decide.
        for (int i = 0; i < 200 && !scanner.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return scanner;
    }

    @Test
    public void pictureWithCodeReturnsItsText() throws Exception {
        ScannerActivity scanner = pickFromAlbum(picture("https://127.0.0.1/store/8899"));

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("https://127.0.0.1/store/8899", shadowOf(scanner).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test
    public void pictureWithoutCodeSaysNoneFound() throws Exception {
        ScannerActivity scanner = pickFromAlbum(picture(null));

        assertEquals("未发现二维码！", ShadowToast.getTextOfLatestToast());
        // When no code is found, the screen stays open and sends no result.
        assertFalse(scanner.isFinishing());
    }
}
