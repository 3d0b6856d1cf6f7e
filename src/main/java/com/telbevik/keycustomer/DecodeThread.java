/*
 * Runs barcode decoding on its own Looper thread. The constructor builds the ZXing hints: the
 * requested formats, or product, industrial, QR and Data Matrix formats when none are given, plus
 * an optional character set. run creates the DecodeHandler on this thread and releases
 * handlerLatch, so start must be called before getHandler, which blocks until then.
 */
package com.telbevik.keycustomer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
public final class DecodeThread extends Thread {
    public final ResultPointCallback resultCallback;
    public final Handler resultHandler;
    public final Map<DecodeHintType, Object> hints;
    public DecodeHandler decodeHandler;
    public boolean isBarcodeMode = false;
    /**
     * Counted down once in run after decodeHandler is assigned; getHandler waits on it.
     */
    public final CountDownLatch handlerLatch;

    public DecodeThread(ResultPointCallback resultCallback, Handler resultHandler, Collection<BarcodeFormat> decodeFormats, String characterSet, boolean isBarcodeMode) {
        this.resultCallback = resultCallback;
        this.resultHandler = resultHandler;
        this.isBarcodeMode = isBarcodeMode;
        handlerLatch = new CountDownLatch(1);
        hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // Decode bar code and 2D code as default
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
            decodeFormats.addAll(DecodeFormatManager.PRODUCT_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.INDUSTRIAL_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
            decodeFormats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        }

        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        Log.i("DecodeThread", "Hints: " + hints);
    }

    public Handler getHandler() {
        try {
            // If the wait is interrupted the exception is swallowed and decodeHandler is returned
            // as it stands, which can still be null.
            handlerLatch.await();
        } catch (InterruptedException ie) {
        }
        return decodeHandler;
    }

    @Override
    public void run() {
        // The Looper is prepared before DecodeHandler, a Handler, is created on this thread; loop
        // then blocks, processing messages until the looper quits.
        Looper.prepare();
        decodeHandler = new DecodeHandler(resultCallback, resultHandler, hints, isBarcodeMode);
        handlerLatch.countDown();
        Looper.loop();
    }

}
