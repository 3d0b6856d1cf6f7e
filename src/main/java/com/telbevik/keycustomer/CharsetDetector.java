/*
 * Guesses the text encoding of a byte array and returns a charset name such as UTF8, SJIS or
 * ISO8859_1. An explicit CHARACTER_SET hint wins outright. Otherwise a single pass over the bytes
 * tracks, for each of the three candidates, whether it is still possible, along with counters of
 * evidence for it. The flags and counters are then weighed in a fixed order. When every candidate
 * is ruled out, the platform default charset name, computed once in the static initializer, is
 * returned.
 */
package com.telbevik.keycustomer;
import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.util.Map;

public final class CharsetDetector {
    public static final String DEFAULT_CHARSET;

    /**
     * True when the default charset name equals SJIS or EUC_JP ignoring case; it makes any input
     * still valid as Shift_JIS come back as SJIS.
     */
    public static final boolean IS_SJIS_OR_EUC_JP;

    public static String guessEncoding(byte[] bytes, Map<DecodeHintType, ?> hints) {
        if (hints != null && hints.containsKey(DecodeHintType.CHARACTER_SET)) {
            // The hint is returned through toString without validation, and the bytes are not
            // examined.
            return hints.get(DecodeHintType.CHARACTER_SET).toString();
        }
        // Only tries to distinguish ISO-8859-1, UTF-8 and Shift_JIS.
        int length = bytes.length;
        // Past the hint check, a null array throws NullPointerException when its length is read.
        boolean canBeISO88591 = true;
        boolean canBeShiftJIS = true;
        boolean canBeUTF8 = true;
        int utf8BytesLeft = 0;
        int utf2BytesChars = 0;
        int utf3BytesChars = 0;
        int utf4BytesChars = 0;
        int sjisBytesLeft = 0;
        int sjisKatakanaChars = 0;
        int sjisCurKatakanaWordLength = 0;
        int sjisCurDoubleBytesWordLength = 0;
        int sjisMaxKatakanaWordLength = 0;
        int sjisMaxDoubleBytesWordLength = 0;
        int isoHighOther = 0;

        // Requires more than three bytes, so an array holding only the three BOM bytes is not
        // flagged.
        boolean utf8bom = bytes.length > 3 &&
                bytes[0] == (byte) 0xEF &&
                bytes[1] == (byte) 0xBB &&
                bytes[2] == (byte) 0xBF;

        // The scan stops as soon as all three candidates are ruled out.
        for (int i = 0;
             i < length && (canBeISO88591 || canBeShiftJIS || canBeUTF8);
             i++) {

            int value = bytes[i] & 0xFF;

            // UTF-8 stuff
            if (canBeUTF8) {
                // utf8BytesLeft counts continuation bytes still owed: a lead byte 110xxxxx owes
                // one, 1110xxxx two and 11110xxx three, while a stray 10xxxxxx or a 11111xxx byte
                // rules UTF-8 out; example: C3 A9 sets it to 1 and counts a two-byte char, then A9
                // brings it back to 0.
                if (utf8BytesLeft > 0) {
                    if ((value & 0x80) == 0) {
                        canBeUTF8 = false;
                    } else {
                        utf8BytesLeft--;
                    }
                } else if ((value & 0x80) != 0) {
                    if ((value & 0x40) == 0) {
                        canBeUTF8 = false;
                    } else {
                        utf8BytesLeft++;
                        if ((value & 0x20) == 0) {
                            utf2BytesChars++;
                        } else {
                            utf8BytesLeft++;
                            if ((value & 0x10) == 0) {
                                utf3BytesChars++;
                            } else {
                                utf8BytesLeft++;
                                if ((value & 0x08) == 0) {
                                    utf4BytesChars++;
                                } else {
                                    canBeUTF8 = false;
                                }
                            }
                        }
                    }
                }
            }

            // ISO-8859-1 stuff
            if (canBeISO88591) {
                // Bytes 0x80 to 0x9F rule out ISO-8859-1; 0xA0 to 0xBF plus 0xD7 and 0xF7 are
                // counted in isoHighOther.
                if (value > 0x7F && value < 0xA0) {
                    canBeISO88591 = false;
                } else if (value > 0x9F) {
                    if (value < 0xC0 || value == 0xD7 || value == 0xF7) {
                        isoHighOther++;
                    }
                }
            }

            // Shift_JIS stuff
            if (canBeShiftJIS) {
                // A lead byte above 0x7F, outside the katakana range, owes one trail byte in 0x40
                // to 0xFC other than 0x7F; single bytes 0xA1 to 0xDF count as katakana. Katakana
                // runs and lead-byte runs are tracked separately, each kind resets the other run,
                // and ASCII resets both.
                if (sjisBytesLeft > 0) {
                    if (value < 0x40 || value == 0x7F || value > 0xFC) {
                        canBeShiftJIS = false;
                    } else {
                        sjisBytesLeft--;
                    }
                } else if (value == 0x80 || value == 0xA0 || value > 0xEF) {
                    canBeShiftJIS = false;
                } else if (value > 0xA0 && value < 0xE0) {
                    sjisKatakanaChars++;
                    sjisCurDoubleBytesWordLength = 0;
                    sjisCurKatakanaWordLength++;
                    if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
                        sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
                    }
                } else if (value > 0x7F) {
                    sjisBytesLeft++;
                    sjisCurDoubleBytesWordLength++;
                    sjisCurKatakanaWordLength = 0;
                    if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
                        sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
                    }
                } else {
                    sjisCurKatakanaWordLength = 0;
                    sjisCurDoubleBytesWordLength = 0;
                }
            }
        }

        // A multibyte sequence cut off at the end of the array rules that encoding out.
        if (canBeUTF8 && utf8BytesLeft > 0) {
            canBeUTF8 = false;
        }
        if (canBeShiftJIS && sjisBytesLeft > 0) {
            canBeShiftJIS = false;
        }

        // Easy -- if there is BOM or at least 1 valid not-single byte character (and no evidence it can't be UTF-8), done
        if (canBeUTF8 && (utf8bom || utf2BytesChars + utf3BytesChars + utf4BytesChars > 0)) {
            return "UTF8";
        }
        // Easy -- if assuming Shift_JIS or at least 3 valid consecutive not-ascii characters (and no evidence it can't be), done
        if (canBeShiftJIS && (IS_SJIS_OR_EUC_JP || sjisMaxKatakanaWordLength >= 3 || sjisMaxDoubleBytesWordLength >= 3)) {
            return "SJIS";
        }
        // Distinguishing Shift_JIS and ISO-8859-1:
        // - If we saw
        //   - only two consecutive katakana chars in the whole text, or
        //   - at least 10% of bytes that could be "upper" not-alphanumeric Latin1,
        // - then we conclude Shift_JIS, else ISO-8859-1
        boolean canBeEuropean = canBeISO88591 && canBeShiftJIS;
        // Example: 20 bytes with 2 counted symbol bytes give 2 * 10 >= 20, so SJIS; for an empty
        // array the test is 0 >= 0, which also returns SJIS.
        if (canBeEuropean && (sjisMaxKatakanaWordLength == 2 && sjisKatakanaChars == 2 || isoHighOther * 10 >= length)) {
            return "SJIS";
        }
        // Otherwise, try in order ISO-8859-1, Shift JIS, UTF-8 and fall back to default platform encoding
        if (canBeISO88591) {
            // Non-empty pure ASCII ends here unless the default charset already made it SJIS
            // above.
            return "ISO8859_1";
        }
        if (canBeShiftJIS) {
            return "SJIS";
        }
        if (canBeUTF8) {
            return "UTF8";
        }

        return DEFAULT_CHARSET;
    }

    static {
        // Read once at class load, so a later change of the default charset is not seen.
        DEFAULT_CHARSET = Charset.defaultCharset().name();
        IS_SJIS_OR_EUC_JP = "SJIS".equalsIgnoreCase(DEFAULT_CHARSET) ||
                "EUC_JP".equalsIgnoreCase(DEFAULT_CHARSET);
    }
}
