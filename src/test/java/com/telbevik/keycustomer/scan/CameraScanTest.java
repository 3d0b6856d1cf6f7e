/*
 * Drives the scanner with no real camera. ShadowCamera registers a back camera, setup opens the
 * preview through ScannerView, and frames are built by hand as YUV images with a QR code drawn
 * into the luma plane. Each frame is handed to the camera's preview callback, and decoding runs
 * off the main thread. Results return through the main looper, which the waits keep idling. The
 * scanned and parsed fields are filled only by the completion listener.
 */
package com.telbevik.keycustomer.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;
import com.telbevik.keycustomer.CameraPreview;
import com.telbevik.keycustomer.ScanOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

/**
 * The camera scan pipeline: the scanner view starts the app's camera preview, which opens the
 * camera, starts its decode thread and asks for preview frames; a frame holding a QR code reaches
 * the completion listener with its text, a frame without one makes the preview ask for the next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraScanTest {
    private ScannerView scannerView;
    private CameraPreview preview;
    private Camera camera;
    private Result scanned;
    private ParsedResult parsed;

    @Before
    public void openScanner() {
        // Registers camera 0 as a back camera rotated 90 degrees, so the camera manager finds one
        // to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);

        // A plain Activity hosts the view, because the test's application is a plain Application.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        scannerView = new ScannerView(host);
        ScanOptions options = new ScanOptions();
        // decode the whole frame rather than the framing rect
        options.fullScreenScan = true;
        scannerView.setScannerOptions(options);
        scannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
                scanned = rawResult;
                parsed = parsedResult;
            }
        });
        // The ScannerView's first child is the app's CameraPreview.
        preview = (CameraPreview) scannerView.getChildAt(0);
        scannerView.onResume();
        // the device creates the preview surface
        preview.surfaceCreated(preview.getHolder());
        // The camera is read only after surfaceCreated has run.
        camera = preview.getCameraManager().camera.getCamera();
    }

    @After
    public void closeScanner() {
        scannerView.onPause();
        // Removes the camera info, so the next test's setup does not add a second entry for id 0.
        ShadowCamera.clearCameraInfo();
    }

    /**
     * Builds a YUV 4:2:0 frame at the camera resolution. The luma plane comes first (width ×
     * height bytes), followed by chroma bytes, which are left at 0; at 640x480 that is 460800
     * bytes.
     */
    private byte[] frame(String content) throws Exception {
        Point resolution = preview.getCameraManager().getCameraResolution();
        int width = resolution.x, height = resolution.y;
        byte[] frame = new byte[width * height * 3 / 2];
        // A null content gives a frame with no code at all.
        BitMatrix code = content == null ? null : new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = code != null ? code.get(x, y) : false;
                // Dark modules get luma 16. Light pixels get 235 minus x mod 7, so they range from
                // 229 to 235; at x = 10 the value is 232.
                frame[y * width + x] = (byte) (dark ? 16 : 235 - (x % 7));
            }
        }
        return frame;
    }

    private void waitForDecode() throws InterruptedException {
        // Waits up to 100 × 30 ms, about 3 s, and idles the main looper each time so results
        // posted by the decode thread reach the listener.
        for (int i = 0; i < 100 && scanned == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void frameWithQrCodeReachesTheListenerWithItsText() throws Exception {
        // Delivers the frame as if the camera had produced it.
        shadowOf(camera).invokePreviewCallback(frame("WIFI:S:store-8899;T:WPA;P:secret;;"));
        waitForDecode();

        assertNotNull(scanned);
        assertEquals("WIFI:S:store-8899;T:WPA;P:secret;;", scanned.getText());
        assertEquals(ParsedResultType.WIFI, parsed.getType());
    }

    @Test
    public void frameWithoutCodeFindsNothingAndTheNextFrameIsDecoded() throws Exception {
        shadowOf(camera).invokePreviewCallback(frame(null));
        // a delivered frame disarms the preview callback until the decoder asks for another
        for (int i = 0; i < 100 && preview.getCameraManager().previewCallback.previewHandler == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The frame with no code never reached the listener.
        assertNull(scanned);

        // the preview asked the camera for another frame: that one holds a code
        shadowOf(camera).invokePreviewCallback(frame("6901234567892"));
        waitForDecode();
        assertEquals("6901234567892", scanned.getText());
    }
}
