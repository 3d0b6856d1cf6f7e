/*
 * Decodes one row of a guard-delimited one-dimensional barcode. decodeRow finds a start guard with
 * a white quiet zone before it, the subclass reads the characters through decodeMiddle, and
 * decodeRowInternal then finds the closing guard and its trailing quiet zone, checks the length
 * and the mod-10 check digit, and adds any extension and country metadata. Guards and digits are
 * both matched by comparing run-width counters with patternMatchVariance, and only a variance
 * below 0.48 is accepted. resultBuffer is reused from row to row, so one instance decodes one row
 * at a time.
 */
package com.telbevik.keycustomer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPoint;

import java.util.Arrays;
import java.util.Map;

/**
 * 基于保护图案的一维条码读取基类。
 */
public abstract class GuardedLinearReader extends OneDimensionalReader {

    public static final int[] startGuardPattern = {1, 1, 1};
    public static final int[] middleGuardPattern = {1, 1, 1, 1, 1};
    public static final int[] endGuardPattern = {1, 1, 1, 1, 1, 1};
    /**
     * Relative bar and space widths, four runs per digit, indexed by digit value; each row sums to
     * 7.
     */
    public static final int[][] digitPatterns = {
        {3, 2, 1, 1}, // 0

        {2, 2, 2, 1}, // 1

        {2, 1, 2, 2}, // 2

        {1, 4, 1, 1}, // 3

        {1, 1, 3, 2}, // 4

        {1, 2, 3, 1}, // 5

        {1, 1, 1, 4}, // 6

        {1, 3, 1, 2}, // 7

        {1, 2, 1, 3}, // 8

        {3, 1, 1, 2} // 9

    };
    /**
     * Indexes 0-9 hold the digitPatterns rows and 10-19 the same rows in reversed run order, so a
     * match at index i of 10 or more means digit i - 10 read reversed.
     */
    public static final int[][] digitPatternsWithReversed;

    static {
        digitPatternsWithReversed = new int[20][];
        // System.arraycopy copies array references, so the first ten rows are the same arrays as
        // digitPatterns.
        System.arraycopy(digitPatterns, 0, digitPatternsWithReversed, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] pattern = digitPatterns[i - 10];
            int[] patternWithRevsersed = new int[pattern.length];
            for (int j = 0; j < pattern.length; j++) {
                // Reverses the run order: digit 0's {3, 2, 1, 1} becomes {1, 1, 2, 3} at index 10.
                patternWithRevsersed[j] = pattern[pattern.length - j - 1];
            }
            digitPatternsWithReversed[i] = patternWithRevsersed;
        }
    }

    /**
     * decodeRowInternal clears this buffer at the start of each call, so its contents are valid
     * only during one decode.
     */
    public final StringBuilder resultBuffer;
    public final ExtensionReader extensionReader;
    public final CountryCodeLookup countryCodeLookup;

    
    public GuardedLinearReader() {
        this.resultBuffer = new StringBuilder(20);
        this.extensionReader = new ExtensionReader();
        this.countryCodeLookup = new CountryCodeLookup();
    }

    /**
     * Repeats the guard search until a match has an unset run before it as wide as the guard
     * itself, and returns that guard's range with an exclusive end. For a guard at 20..23 the
     * width is 3, so pixels 17..20 must be white. A match too near the left edge (quietStart below
     * 0) is passed over and the search resumes from its end. When no guard remains,
     * findGuardPatternCore throws NotFoundError.
     */
    public static int[] findStartGuard(CodeContext row) throws NotFoundError {
        boolean foundStart = false;
        int[] startRange = null;
        int nextStart = 0;
        int[] counters = new int[startGuardPattern.length];
        while (!foundStart) {
            // The shared counters are zeroed on each pass because findGuardPatternCore accumulates
            // into them.
            Arrays.fill(counters, 0, startGuardPattern.length, 0);
            startRange = findGuardPatternCore(row, nextStart, false, startGuardPattern, counters);
            int start = startRange[0];
            nextStart = startRange[1];
            int quietStart = start - (nextStart - start);
            if (quietStart >= 0) {
                foundStart = row.isRange(quietStart, start, false);
            }
        }
        return startRange;
    }

    @Override
    public ScanResult decodeRow(int rowNumber, CodeContext row,
                                        Map<DecodeHintType,?> hints) throws ReaderException {
        int[] startGuardRange = findStartGuard(row);
        return decodeRowInternal(rowNumber, row, startGuardRange, hints);
    }

    public static int[] findGuardPattern(CodeContext row, int rowOffset, boolean whiteFirst,
                                            int[] pattern) throws NotFoundError {
        return findGuardPatternCore(row, rowOffset, whiteFirst, pattern, new int[pattern.length]);
    }

    
    /**
     * Starts at the first pixel of the required colour and counts run widths into counters. Once
     * all pattern.length runs are filled and the colour changes again, the counters are tested,
     * and a match returns {patternStart, x} with x exclusive. Reaching the end of the row without
     * a match throws NotFoundError.
     */
    public static int[] findGuardPatternCore(CodeContext row,
                                              int rowOffset,
                                              boolean whiteFirst,
                                              int[] pattern,
                                              int[] counters) throws NotFoundError {
        int width = row.getSize();
        int rowOffsetCore = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);

        int counterPosition = 0;
        int patternStart = rowOffsetCore;
        int patternLength = pattern.length;
        boolean isWhite = whiteFirst;
        for (int x = rowOffsetCore; x < width; x++) {
            if (row.get(x) ^ isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (OneDimensionalReader.patternMatchVariance(counters, pattern, 0.7f) < 0.48f) {
                        return new int[]{patternStart, x};
                    }
                    // On a miss the window slides by one bar-space pair. With pattern {1, 1, 1}
                    // and counters {4, 2, 3}, patternStart moves 6 pixels, the counters become {3,
                    // 1, 0} and counterPosition becomes 1, where the new run is counted.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundError.getNotFoundInstance();
    }

   
    /**
     * Weights the digits 3 and 1 alternately, counting from the right, and returns the digit that
     * brings the total to a multiple of 10. For "12": 2 × 3 + 1 = 7, and (1000 - 7) % 10 = 3. Any
     * non-digit character throws FormatException.
     */
    public static int computeChecksum(CharSequence s) throws FormatException {
        int length = s.length();
        int sum = 0;
        for (int i = length - 1; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }
        sum *= 3;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }
        return (1000 - sum) % 10;
    }

    /**
     * The last character is the check digit for the ones before it. An empty string returns false.
     * A non-digit last character makes Character.digit return -1 rather than throwing.
     */
    public static boolean checkChecksum(CharSequence s) throws FormatException {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int check = Character.digit(s.charAt(length - 1), 10);
        return computeChecksum(s.subSequence(0, length - 1)) == check;
    }

   
    /**
     * Public, overridable instance hook that decodeRowInternal calls; here it defers to the static
     * checkChecksum.
     */
    public boolean checkChecksumString(String s) throws FormatException {
        return checkChecksum(s);
    }

    /**
     * 查找起始/结束保护图案
     *
     * @param row The CodeContext to search.
     *
     * @param rowOffset The start offset to begin decoding from.
     *
     * @return An array of two integers which indicate the start and end x-
     *         index of the found pattern.
     */
    public int[] findMiddleGuard(CodeContext row, int rowOffset) throws NotFoundError {
        // Searches from rowOffset for runs matching startGuardPattern, starting on a set pixel;
        // decodeRowInternal uses the match as the closing guard.
        return findGuardPattern(row, rowOffset, false, startGuardPattern);
    }

    /**
     * Reports guard midpoints to any NEED_RESULT_POINT_CALLBACK hint. decodeMiddle fills
     * resultBuffer and returns the offset from which the closing guard is searched. The symbol
     * must then have a white quiet zone after that guard, at least 8 characters and a valid check
     * digit, or NotFoundError, FormatException or ChecksumException is thrown in that order.
     */
    public ScanResult decodeRowInternal(int rowNumber,
                                                         CodeContext row,
                                                         int[] startGuardRange,
                                                         Map<DecodeHintType,?> hints) throws ReaderException {
        ResultPointCallback2 resultPointCallback = hints == null ? null :
                (ResultPointCallback2) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        if (resultPointCallback != null) {
            resultPointCallback.foundPossibleResultPoint(new ResultPoint(
                    (startGuardRange[0] + startGuardRange[1]) / 2.0f, rowNumber));
        }

        StringBuilder result = resultBuffer;
        result.setLength(0);
        int endStart = decodeMiddle(row, startGuardRange, result);
        if (resultPointCallback != null) {
            resultPointCallback.foundPossibleResultPoint(new ResultPoint(endStart, rowNumber));
        }

        int[] middleRange = findMiddleGuard(row, endStart);
        if (resultPointCallback != null) {
            resultPointCallback.foundPossibleResultPoint(new ResultPoint((middleRange[0] + middleRange[1]) / 2.0f, rowNumber));
        }

        int end = middleRange[1];
        // The quiet zone is one guard width: a guard at 95..98 needs pixels 98..101 white, and 101
        // must lie inside the row.
        int quietEnd = end + (end - middleRange[0]);
        if (quietEnd >= row.getSize() || !row.isRange(end, quietEnd, false)) {
            throw NotFoundError.getNotFoundInstance();
        }

        String resultString = result.toString();
        if (resultString.length() < 8) {
            throw FormatException.getFormatInstance();
        }
        if (!checkChecksumString(resultString)) {
            throw ChecksumException.getChecksumInstance();
        }

        float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
        float right = (middleRange[1] + middleRange[0]) / 2.0f;
        BarcodeFormat format = getBarcodeFormat();
        ScanResult decodeResult = new ScanResult(resultString, null,
                new ResultPoint[]{new ResultPoint(left, rowNumber), new ResultPoint(right, rowNumber)},
                format);

        int extensionLength = 0;

        // The extension is optional. Any ReaderException leaves extensionLength at 0 and the main
        // result unchanged; a found extension has its text, metadata and points merged in.
        try {
            ScanResult extensionResult = extensionReader.decodeRow(rowNumber, row, middleRange[1]);
            decodeResult.putMetadata(ResultMetadataKey.UPC_EAN_EXTENSION, extensionResult.getText());
            decodeResult.putAllMetadata(extensionResult.getResultMetadata());
            decodeResult.addResultPoints(extensionResult.getResultPoints());
            extensionLength = extensionResult.getText().length();
        } catch (ReaderException ignored) {
            
        }

        // With ALLOWED_EAN_EXTENSIONS set, the row is rejected unless extensionLength equals a
        // listed value; {2, 5} rejects a symbol without an extension, whose length counts as 0.
        int[] allowedExtensions =
                hints == null ? null : (int[]) hints.get(DecodeHintType.ALLOWED_EAN_EXTENSIONS);
        if (allowedExtensions != null) {
            boolean valid = false;
            for (int length : allowedExtensions) {
                if (extensionLength == length) {
                    valid = true;
                    break;
                }
            }
            if (!valid) {
                throw NotFoundError.getNotFoundInstance();
            }
        }

        if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.UPC_A) {
            String countryID = countryCodeLookup.lookupCountryIdentifier(resultString);
            if (countryID != null) {
                decodeResult.putMetadata(ResultMetadataKey.POSSIBLE_COUNTRY, countryID);
            }
        }

        return decodeResult;
    }

    /**
     * Records the run widths at rowOffset into counters. Returns the index of the pattern with the
     * lowest variance below 0.48, and on a tie the earlier index wins. No pattern under that
     * threshold throws NotFoundError.
     */
    public static int decodeDigit(CodeContext row,
                                     int[] counters,
                                     int rowOffset,
                                     int[][] patterns) throws NotFoundError {
        recordPattern(row, rowOffset, counters);
        float bestVariance = 0.48f;
        int bestMatch = -1;
        int max = patterns.length;
        for (int i = 0; i < max; i++) {
            int[] pattern = patterns[i];
            float variance = patternMatchVariance(counters, pattern, 0.7f);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch >= 0) {
            return bestMatch;
        } else {
            throw NotFoundError.getNotFoundInstance();
        }
    }

    
    public abstract BarcodeFormat getBarcodeFormat();

    
    /**
     * Given the start guard range, appends the decoded characters to resultString and returns the
     * offset where the closing guard search begins.
     */
    public abstract int decodeMiddle(CodeContext row,
                                        int[] startRange,
                                        StringBuilder resultString) throws NotFoundError;

}
