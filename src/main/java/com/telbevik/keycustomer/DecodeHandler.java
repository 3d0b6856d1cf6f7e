/*
 * Runs on a decoding thread's Looper and turns camera preview frames into barcode results with a
 * ZXing MultiFormatReader set up once with the given hints. A what-5 message carries the frame
 * bytes, width and height. decode rotates the frame for portrait, crops it through the callback's
 * buildLuminanceSource, binarizes and decodes it, then posts what 1 with the Result or what 2 to
 * the result handler. A what-6 message stops processing and quits this thread's Looper.
 */
package com.telbevik.keycustomer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;

import java.io.ByteArrayOutputStream;
import java.util.Map;

public final class DecodeHandler extends Handler {

    public final MultiFormatReader multiFormatReader;
    public final ResultPointCallback cameraManager;
    public final Handler resultHandler;
    public boolean running = true;
    public boolean needResultBitmap = false;

    public DecodeHandler(ResultPointCallback cameraManager, Handler resultHandler,
        Map<DecodeHintType, Object> hints, boolean needResultBitmap) {
        this.cameraManager = cameraManager;
        this.resultHandler = resultHandler;
        this.needResultBitmap = needResultBitmap;
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        // After a quit message, running is false and every later message, decode requests
        // included, is dropped.
        if (message == null || !running) {
            return;
        }
        switch (message.what) {
            case 5: // decode
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case 6: // quit
                running = false;
                // myLooper returns the Looper of the thread handling this message, so this ends
                // that thread's message loop.
                Looper.myLooper().quit();
                break;
        }
    }

    /**
     * Decode the data within the viewfinder rectangle.
     *
     * @param data The YUV preview frame.
     * @param width The width of the preview frame.
     * @param height The height of the preview frame.
     */
    public final void decode(byte[] data, int width, int height) {
        // 需要时将预览数据旋转90度
        if (cameraManager.isPortrait()) {
            // Only the first width*height bytes, the luminance plane, are moved; the rest of the
            // new array stays zero.
            byte[] rotatedData = new byte[data.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixel (x, y) moves to row x, column height-1-y of a height-wide image, a
                    // clockwise quarter turn; for width 3, height 2, pixel (2, 1) at index 5 goes
                    // to 2*2+2-1-1 = 4.
                    rotatedData[x * height + height - y - 1] = data[x + y * width];
                }
            }
            data = rotatedData;
            // Width and height swap to match the rotated buffer, e.g. 3x2 becomes 2x3.
            int temp = width;
            width = height;
            height = temp;
        }

        Result rawResult = null;
        CroppedLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
        // A null source skips decoding and is reported as a failure.
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HistogramBinarizer(source));
            try {
                rawResult = multiFormatReader.decodeWithState(bitmap);
            } catch (ReaderException re) {
                // continue
            } finally {
                // reset runs after every attempt, success or not, so state from decodeWithState
                // does not carry into the next frame.
                multiFormatReader.reset();
            }
        }

        // A ReaderException from the reader counts as no result and is reported as message 2. Without a result
        // handler, nothing is sent.
        Handler handler = resultHandler;
        if (rawResult != null) {
            // Don't log the barcode contents for security.
            if (handler != null) {
                // decode succeeded
                Message message = Message.obtain(handler, 1, rawResult);
                Bundle bundle = new Bundle();
                // The thumbnail is rendered only on success and only when requested at
                // construction.
                if (needResultBitmap) {
                    putBarcodeBitmap(source, bundle);
                }
                message.setData(bundle);
                message.sendToTarget();
            }
        } else {
            if (handler != null) {
                // decode failed
                Message message = Message.obtain(handler, 2);
                message.sendToTarget();
            }
        }
    }

    public static void putBarcodeBitmap(CroppedLuminanceSource source, Bundle bundle) {
        int[] pixels = source.renderThumbnail();
        // full width
        int width = source.getThumbnailWidth();
        // The thumbnail width serves as the row stride, so rows are packed with no padding.
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, source.getThumbnailHeight(),
            Bitmap.Config.ARGB_8888);

        // output bitmap
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Encoded as JPEG at quality 50 and stored as bytes under barcode_bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
        bundle.putByteArray("barcode_bitmap", bos.toByteArray());
        // Scale from source to thumbnail, e.g. a 200-pixel-wide thumbnail of a 400-pixel-wide
        // source gives 0.5.
        bundle.putFloat("barcode_scaled_factor", (float) width / source.getWidth());
    }
}
