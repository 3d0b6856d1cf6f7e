package com.telbevik.keycustomer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.Reader;
import com.google.zxing.LuminanceSource;

/**
 * Adapter whose only override builds a new bitmap for each request.
 */
public class GuideResponseAdapter extends EventDispatcher2 {

    public GuideResponseAdapter(Reader reader) {
        super(reader);
    }

    @Override
    public BinaryBitmap wrapRequest(LuminanceSource requestHolder) {
        // Each call makes a new binarizer over the source's invert() result; nothing is shared.
        return new BinaryBitmap(new BlockThresholdBinarizer(requestHolder.invert()));
    }
}
