/*
 * Wraps a zxing Reader to decode one luminance image per call and keeps the result points passed
 * to foundPossibleResultPoint along the way. process binarizes the source with
 * BlockThresholdBinarizer and passes it to execute. execute clears the kept points, decodes, and
 * resets the reader in a finally block; any decode exception is swallowed and gives a null result.
 */
package com.telbevik.keycustomer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.LuminanceSource;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * barcode扫描适配
 */
public class EventDispatcher2 implements ResultPointCallback {
    public Reader executor;
    public List<ResultPoint> events = new ArrayList<>();

    public EventDispatcher2(Reader executor) {
        this.executor = executor;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        events.add(point);
    }

    public BinaryBitmap wrapRequest(LuminanceSource request) {
        return new BinaryBitmap(new BlockThresholdBinarizer(request));
    }

    public Result execute(BinaryBitmap binaryBitmap) {
        Result result = null;
        // Cleared first so that getEvents reflects only the latest decode.
        events.clear();
        try {
            // decodeWithState keeps hints set earlier on a MultiFormatReader, whereas its plain
            // decode would reset them.
            if (executor instanceof MultiFormatReader) {
                result = ((MultiFormatReader) executor).decodeWithState(binaryBitmap);
            } else {
                result = executor.decode(binaryBitmap);
            }
        } catch (Exception ignored) {
        } finally {
            executor.reset();
        }
        return result;
    }

    public Result process(LuminanceSource request) {
        BinaryBitmap binaryBitmap = wrapRequest(request);
        return execute(binaryBitmap);
    }

    public List<ResultPoint> getEvents() {
        // Returns a copy, so callers cannot change the kept list.
        return new ArrayList<>(events);
    }
}
