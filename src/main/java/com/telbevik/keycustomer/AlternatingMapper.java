/*
 * Turns each luminance source into a binary bitmap through BlockThresholdBinarizer. Calls
 * alternate between the inverted image and the original one, and the first call inverts because
 * flipped starts true.
 */
package com.telbevik.keycustomer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.Reader;
import com.google.zxing.LuminanceSource;

public class AlternatingMapper extends EventDispatcher2 {
    public boolean flipped = true;

    public AlternatingMapper(Reader wrapped) {
        super(wrapped);
    }

    @Override
    public BinaryBitmap wrapRequest(LuminanceSource source) {
        if (flipped) {
            flipped = false;
            return new BinaryBitmap(new BlockThresholdBinarizer(source.invert()));

        } else {
            flipped = true;
            return new BinaryBitmap(new BlockThresholdBinarizer(source));

        }
    }
}
