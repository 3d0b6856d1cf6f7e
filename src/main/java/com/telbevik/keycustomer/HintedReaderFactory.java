/*
 * Builds a barcode reader on each createReader call. It merges the caller's hints with this
 * factory's own hints, format list and character set into a fresh map, then configures a new
 * MultiFormatReader with that map. Finally it wraps the reader in a type chosen by mode. Fields
 * left null add nothing, so the no-argument constructor gives a factory that only passes baseHints
 * through, with mode 0.
 */
package com.telbevik.keycustomer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public class HintedReaderFactory implements ReaderFactory {
    public Collection<BarcodeFormat> possibleFormats;
    public Map<DecodeHintType, ?> hints;
    public String characterSet;
    public int mode;

    public HintedReaderFactory() {
    }

    public HintedReaderFactory(Collection<BarcodeFormat> possibleFormats, Map<DecodeHintType, ?> hints, String characterSet, int mode) {
        this.possibleFormats = possibleFormats;
        this.hints = hints;
        this.characterSet = characterSet;
        this.mode = mode;
    }

    @Override
    public EventDispatcher2 createReader(Map<DecodeHintType, ?> baseHints) {
        // A fresh EnumMap leaves baseHints unmodified. Later puts win, so the order is base hints,
        // then this.hints, then formats and charset; for example, a base CHARACTER_SET is replaced
        // when characterSet is non-null.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.putAll(baseHints);
        if (this.hints != null) {
            hints.putAll(this.hints);
        }
        Collection<BarcodeFormat> formatsToUse = this.possibleFormats;
        if (formatsToUse != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formatsToUse);
        }
        String characterSetToUse = this.characterSet;
        if (characterSetToUse != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSetToUse);
        }
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        multiFormatReader.f(hints);
        int readerMode = this.mode;
        // Mode 0 and any unknown mode use the plain reader.
        if (readerMode != 0) {
            if (readerMode == 1) {
                return new GuideResponseAdapter(multiFormatReader);
            }
            if (readerMode != 2) {
                return new EventDispatcher2(multiFormatReader);
            }
            return new AlternatingMapper(multiFormatReader);
        }
        return new EventDispatcher2(multiFormatReader);
    }
}
