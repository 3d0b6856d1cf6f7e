package com.telbevik.keycustomer.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telbevik.keycustomer.DecodeThread;
import com.telbevik.keycustomer.ResultPointCallback;
import com.telbevik.keycustomer.ScanOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A preview frame (Y plane, as the camera delivers it) goes through the app's decode thread and
 * handler (message 5); the result handler gets message 1 with the decoded text, or 2 for no code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanDecodeTest {
    private final List<Message> results = new ArrayList<>();
    private DecodeThread decodeThread;

    @Before
    public void setUp() {
        ScanOptions options = new ScanOptions();
        // the whole frame is decoded, so no camera (framing rect) is needed
        options.fullScreenScan = true;
        ResultPointCallback cameraManager = new ResultPointCallback(RuntimeEnvironment.getApplication(), options);
        Handler resultHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                results.add(Message.obtain(msg));
            }
        };
        decodeThread = new DecodeThread(cameraManager, resultHandler, null, null, false);
        decodeThread.start();
    }

    @After
    public void tearDown() {
        decodeThread.getHandler().obtainMessage(6).sendToTarget();
    }

    private Message decodeFrame(byte[] frame, int width, int height) throws InterruptedException {
        decodeThread.getHandler().obtainMessage(5, width, height, frame).sendToTarget();
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void frameWithQrCodeDecodesToItsText() throws Exception {
        BitMatrix code = new QRCodeWriter().encode("MC-20261214-0042", BarcodeFormat.QR_CODE, 240, 240);
        int width = code.getWidth(), height = code.getHeight();
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                frame[y * width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        Message message = decodeFrame(frame, width, height);
        assertEquals(1, message.what);
        Result result = (Result) message.obj;
        assertNotNull(result);
        assertEquals("MC-20261214-0042", result.getText());
        assertEquals(BarcodeFormat.QR_CODE, result.getBarcodeFormat());
    }

    @Test
    public void frameWithoutCodeFindsNothing() throws Exception {
        int width = 240, height = 240;
        byte[] frame = new byte[width * height * 3 / 2];
        for (int i = 0; i < width * height; i++) {
            // soft gradient: no code in it
            frame[i] = (byte) (64 + (i % width) / 4);
        }
        Message message = decodeFrame(frame, width, height);
        assertEquals(2, message.what);
    }
}
