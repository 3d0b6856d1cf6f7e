/*
 * decode starts a new thread for each call, runs loadBitmap then decodeBitmap, and posts the
 * outcome through a Handler bound to the main looper, so the listener always runs on the main
 * thread. loadBitmap first reads only the image bounds to choose a power-of-two sample size, then
 * decodes the downscaled pixels. decodeBitmap turns those pixels into luminance and tries product,
 * industrial, QR and Data Matrix formats with the harder search enabled.
 */
package com.telbevik.keycustomer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * 解析相册图片里的二维码/条码：在后台线程解码，结果回到主线程交给监听者；
 * 图片读不出或找不到码时回调 (null, null, null)
 */
public final class QrCodeDecoder {
    /** 解码前把图片缩到长边不超过这个像素数 */
    public static final int MAX_SIDE = 1024;

    private QrCodeDecoder() {
    }

    public static void decode(final String picturePath, final OnScannerCompletionListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = loadBitmap(picturePath);
                // A file that cannot be decoded skips the scan entirely; on success the bitmap
                // handed to the listener is the downscaled one, not the full-size file.
                final Result result = bitmap == null ? null : decodeBitmap(bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            listener.onScannerCompletion(null, null, null);
                        } else {
                            listener.onScannerCompletion(result, ResultParser.parseResult(result), bitmap);
                        }
                    }
                });
            }
        }, "QrCodeDecoder").start();
    }

    public static Bitmap loadBitmap(String picturePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // Bounds of 0 or -1 mean the file is missing or is not an image, so null is returned
        // before any pixel memory is allocated.
        if (longSide <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles until the long side fits: a 3000 px side gives 1500 at size 2, then 750 at size
        // 4, so the loop stops at 4 and decodes about 750 px.
        while (longSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(picturePath, options);
    }

    public static Result decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        formats.addAll(DecodeFormatManager.PRODUCT_FORMATS);
        formats.addAll(DecodeFormatManager.INDUSTRIAL_FORMATS);
        formats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
        formats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");

        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            // Not-found, checksum and format failures all arrive as ReaderException and become
            // null, and reset clears the reader's state in every case.
            return reader.decodeWithState(new BinaryBitmap(new BlockThresholdBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
