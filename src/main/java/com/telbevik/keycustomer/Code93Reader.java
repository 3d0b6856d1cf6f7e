/*
 * Decodes one row of a Code 93 barcode from its runs of bars and spaces. decodeRow first calls
 * findAsteriskPattern to locate the start pattern. It then repeatedly measures six runs, turns
 * them into a 9-bit pattern with toPattern and into a character with patternToChar, and stops at
 * the stop asterisk. Finally it verifies and drops the two check characters, expands shift pairs
 * with decodeExtendedCode, and returns the text with two points on the row. The counters and
 * result buffer are instance fields reused by each call, so one instance should decode one row at
 * a time.
 */
package com.telbevik.keycustomer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPoint;

import java.util.Arrays;
import java.util.Map;

public final class Code93Reader extends OneDimensionalReader {

    /**
     * A character's position in this string is its checksum value and its index into
     * CHARACTER_ENCODINGS; the four lowercase letters are the shift characters that
     * decodeExtendedCode expands.
     */
    private static final String ALPHABET_STRING = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*";
    public static final char[] ALPHABET = ALPHABET_STRING.toCharArray();
    public static final int[] CHARACTER_ENCODINGS = {
            0x114, 0x148, 0x144, 0x142, 0x128, 0x124, 0x122, 0x150, 0x112, 0x10A, // 0-9
            0x1A8, 0x1A4, 0x1A2, 0x194, 0x192, 0x18A, 0x168, 0x164, 0x162, 0x134, // A-J
            0x11A, 0x158, 0x14C, 0x146, 0x12C, 0x116, 0x1B4, 0x1B2, 0x1AC, 0x1A6, // K-T
            0x196, 0x19A, 0x16C, 0x166, 0x136, 0x13A, // U-Z
            0x12E, 0x1D4, 0x1D2, 0x1CA, 0x16E, 0x176, 0x1AE, // - . space $ / + %
            0x126, 0x1DA, 0x1D6, 0x132, 0x15E, // a b c d *
    };
    /**
     * Index 47 is the last entry, the asterisk used for both the start and the stop pattern.
     */
    public static final int ASTERISK_ENCODING = CHARACTER_ENCODINGS[47];

    public final StringBuilder decodeRowResult;
    /**
     * Holds six run widths: bar, space, bar, space, bar, space.
     */
    public final int[] counters;

    public Code93Reader() {
        decodeRowResult = new StringBuilder(20);
        counters = new int[6];
    }

    /**
     * @see #checkChecksum(CharSequence, int, int)
     * @throws ChecksumException if either or both checksums fail
     */
    public static void verifyChecksums(CharSequence result) throws ChecksumException {
        int length = result.length();
        // The order matters: the first check character covers everything before it with weights up
        // to 20, and the second covers the data plus the first check character with weights up to
        // 15.
        checkChecksum(result, length - 2, 20);
        checkChecksum(result, length - 1, 15);
    }

    /**
     * <p>Checks one checksum digit of a Code 93 scanned barcode.</p>
     *
     * @param result row of decoded barcode contents
     * @param checkPosition index of the checksum digit
     * @param weightMax the largest weight for the checksum digit type
     * @throws ChecksumException if the checksum fails
     */
    public static void checkChecksum(CharSequence result,
                                      int checkPosition,
                                      int weightMax) throws ChecksumException {
        int weight = 1;
        int total = 0;
        // Weights start at 1 on the character just before the check position, rise leftward and
        // wrap back to 1 after weightMax. For "AB" checked at index 2, B contributes 11 times 1
        // and A contributes 10 times 2, for a total of 31, so the check character must be
        // ALPHABET[31], which is 'V'.
        for (int i = checkPosition - 1; i >= 0; i--) {
            total += ALPHABET_STRING.indexOf(result.charAt(i)) * weight;
            if (++weight > weightMax) {
                weight = 1;
            }
        }
        if (result.charAt(checkPosition) != ALPHABET[total % 47]) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    public static String decodeExtendedCode(CharSequence encodedCode) throws FormatException {
        int length = encodedCode.length();
        StringBuilder decodedName = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char c1 = encodedCode.charAt(i);

            char decodedChar = '\0';
            // A shift character needs a second character after it, so a shift in the last position
            // is a format error.
            if (c1 >= 'a' && c1 <= 'd') {
                if (i >= length - 1) {
                    throw FormatException.getFormatInstance();
                }
                char c2 = encodedCode.charAt(i + 1);
                switch (c1) {
                    case 'a':
                        // A..Z to control chars 1..26
                        if (c2 < 'A' || c2 > 'Z') {
                            throw FormatException.getFormatInstance();
                        }
                        // 'A' is 65, so shift 'a' followed by 'C' yields char 3.
                        decodedChar = (char) (c2 - 64);
                        break;
                    case 'b':
                        // Each five-letter group is moved by its own offset: 'A' minus 38 gives
                        // 27, 'F' minus 11 gives 59, 'K' plus 16 gives 91, 'P' plus 43 gives 123,
                        // and T through Z all give 127.
                        if (c2 >= 'A' && c2 <= 'E') {
                            decodedChar = (char) (c2 - 38);
                        } else if (c2 >= 'F' && c2 <= 'J') {
                            decodedChar = (char) (c2 - 11);
                        } else if (c2 >= 'K' && c2 <= 'O') {
                            decodedChar = (char) (c2 + 16);
                        } else if (c2 >= 'P' && c2 <= 'S') {
                            decodedChar = (char) (c2 + 43);
                        } else if (c2 >= 'T' && c2 <= 'Z') {
                            decodedChar = 127;
                        } else {
                            throw FormatException.getFormatInstance();
                        }
                        break;
                    case 'c':
                        // A..O to punctuation '!'..'/', Z to ':'
                        if (c2 >= 'A' && c2 <= 'O') {
                            decodedChar = (char) (c2 - 32);
                        } else if (c2 == 'Z') {
                            decodedChar = ':';
                        } else {
                            throw FormatException.getFormatInstance();
                        }
                        break;
                    case 'd':
                        // A..Z to a..z
                        if (c2 < 'A' || c2 > 'Z') {
                            throw FormatException.getFormatInstance();
                        }
                        decodedChar = (char) (c2 + 32);
                        break;
                }
                decodedName.append(decodedChar);
                // Skips the second character of the pair, which was consumed above.
                i++;
            } else {
                decodedName.append(c1);
            }
        }
        return decodedName.toString();
    }

    /**
     * Scans the table linearly; a pattern that matches no entry means the runs do not form a Code
     * 93 character.
     */
    public static char patternToChar(int pattern) throws NotFoundError {
        for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {
            if (CHARACTER_ENCODINGS[i] == pattern) {
                return ALPHABET[i];
            }
        }
        throw NotFoundError.getNotFoundInstance();
    }

    public static int toPattern(int[] counters) {
        int max = counters.length;
        int sum = 0;
        for (int counter : counters) {
            sum += counter;
        }
        int pattern = 0;
        for (int i = 0; i < max; i++) {
            // Each run is scaled to its share of nine modules and rounded; any run that rounds to
            // 0 or to more than 4 rejects the whole set with -1.
            int scaled = Math.round(counters[i] * 9.0f / sum);
            if (scaled <= 0 || scaled > 4) {
                return -1;
            }
            // Bars (even indices) append that many 1 bits and spaces append that many 0 bits. For
            // example, runs 2,2,2,2,2,8 scale to 1,1,1,1,1,4 and give binary 101010000, which is
            // 0x150.
            if ((i & 0x01) == 0) {
                for (int j = 0; j < scaled; j++) {
                    pattern = (pattern << 1) | 0x01;
                }
            } else {
                pattern <<= scaled;
            }
        }
        return pattern;
    }

    @Override
    public ScanResult decodeRow(int rowNumber,
                                  CodeContext row,
                                  Map<DecodeHintType,?> hints) {
        // Checked decoding exceptions are passed on unchanged
        try {
            int[] start = findAsteriskPattern(row);
            // Read off white space
            int nextStart = row.getNextSet(start[1]);
            int end = row.getSize();

            int[] theCounters = counters;
            // Both shared buffers still hold values from the previous call, so they are cleared
            // first.
            Arrays.fill(theCounters, 0);
            StringBuilder result = decodeRowResult;
            result.setLength(0);
            int lastStart;
            int lastPatternSize;
            while (true) {
                recordPattern(row, nextStart, theCounters);
                int pattern = toPattern(theCounters);
                if (pattern < 0) {
                    throw NotFoundError.getNotFoundInstance();
                }
                char decodedChar = patternToChar(pattern);
                result.append(decodedChar);
                lastStart = nextStart;
                // Moves past the character just read by adding its six run widths, then skips to
                // the next bar.
                for (int counter : theCounters) {
                    nextStart += counter;
                }
                // Read off white space
                nextStart = row.getNextSet(nextStart);
                // This asterisk is the stop pattern: it is removed from the text, and its width is
                // kept for the right end point.
                if (decodedChar == '*') {
                    result.deleteCharAt(result.length() - 1);
                    lastPatternSize = 0;
                    for (int counter : theCounters) {
                        lastPatternSize += counter;
                    }
                    // Should be at least one more black module
                    if (nextStart == end || !row.get(nextStart)) {
                        throw NotFoundError.getNotFoundInstance();
                    }
                    break;
                }
            }

            // Both checksum characters must be present
            if (result.length() < 2) {
                throw NotFoundError.getNotFoundInstance();
            }
            verifyChecksums(result);
            // Remove checksum chars
            result.setLength(result.length() - 2);
            String resultString = decodeExtendedCode(result);


            // The left point is the midpoint of the start pattern, and the right point is the
            // midpoint of the stop pattern (its start plus half its width).
            float left = (start[1] + start[0]) / 2.0f;
            float right = lastStart + lastPatternSize / 2.0f;

            ResultPoint[] resultPoints = new ResultPoint[] {
                    new ResultPoint(left, (float) rowNumber),
                    new ResultPoint(right, (float) rowNumber),
            };

            BarcodeFormat format = BarcodeFormat.CODE_93;
            ScanResult scanResult = new ScanResult(resultString, null, resultPoints, format);
            return scanResult;
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown, checked exceptions included, without wrapping, because
            // the cast in sneakyThrow is erased and decodeRow need not declare them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Counts run widths from the first bar into a window of six counters. At each run boundary
     * with a full window, it tests for the asterisk and returns the pattern start plus the index
     * where the next run begins.
     */
    public final int[] findAsteriskPattern(CodeContext row) throws NotFoundError {
        int width = row.getSize();
        int rowOffset = row.getNextSet(0);

        Arrays.fill(counters, 0);
        int[] theCounters = counters;
        int patternStart = rowOffset;
        boolean isWhite = false;
        int patternLength = theCounters.length;

        int counterPosition = 0;
        for (int i = rowOffset; i < width; i++) {
            if (row.get(i) != isWhite) {
                theCounters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (toPattern(theCounters) == ASTERISK_ENCODING) {
                        return new int[]{patternStart, i};
                    }
                    // With no match, the oldest bar and space are dropped, patternStart moves past
                    // them, and the other four runs shift down, so the window slides two runs and
                    // still begins on a bar.
                    patternStart += theCounters[0] + theCounters[1];
                    System.arraycopy(theCounters, 2, theCounters, 0, patternLength - 2);
                    theCounters[patternLength - 2] = 0;
                    theCounters[patternLength - 1] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                // The new run starts with the current pixel already counted.
                theCounters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundError.getNotFoundInstance();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
