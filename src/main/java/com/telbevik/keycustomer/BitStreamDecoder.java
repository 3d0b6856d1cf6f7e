/*
 * Decodes a bit sequence from a CodeContext into text, switching among three modes: numeric digit
 * pairs, a 5/6-bit alphanumeric set, and a 5/7/8-bit set that adds lower case and punctuation.
 * decodeAll calls decodeStep repeatedly. Each step clears the shared result buffer, seeds it with
 * any digit carried from the previous step, positions the BitCursor and runs decodeBody.
 * decodeBody dispatches on the cursor's current mode to a segment decoder, which reads characters
 * until the bits no longer fit that mode and then applies a latch that changes mode and skips the
 * latch bits. Each step's text passes through FieldTextParser.parse before it is appended.
 */
package com.telbevik.keycustomer;

/**
 * 压缩流交替解码器
 *
 */
public final class BitStreamDecoder {
    public final CodeContext bitSource;
    public final BitCursor reader = new BitCursor();
    /**
     * Shared buffer for the current step's text: decodeStep clears it, the segment decoders append
     * to it and copy it into SegmentResults.
     */
    public final StringBuilder result = new StringBuilder();

    public BitStreamDecoder(CodeContext bitSource) {
        this.bitSource = bitSource;
    }

    /**
     * True when the five bits here read 0,0,1,0,0 (value 4). Bits past the end of the source are
     * not checked, so a pattern cut short by the end still matches if the bits present fit it; at
     * least one bit must remain.
     */
    public final boolean isFiveBitLatch(int originalBitPos) {
        if (originalBitPos + 1 > bitSource.getSize()) {
            return false;
        }
        for (int i = 0; i < 5; i++) {
            if (i + originalBitPos >= bitSource.getSize()) {
                break;
            } else if (i == 2) {
                if (!bitSource.get(originalBitPos + 2)) {
                    return false;
                }
            } else if (bitSource.get(originalBitPos + i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only if three whole bits remain and all are zero; unlike the four- and five-bit checks,
     * a run truncated by the end does not count.
     */
    public final boolean isTriZeroRun(int originalBitPos) {
        if (originalBitPos + 3 > bitSource.getSize()) {
            return false;
        }
        for (int i = originalBitPos; i < originalBitPos + 3; i++) {
            if (bitSource.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the next four bits are zero, treating bits past the end as zero as long as at
     * least one bit remains.
     */
    public final boolean isQuadZeroRun(int originalBitPos) {
        if (originalBitPos + 1 > bitSource.getSize()) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            if (i + originalBitPos >= bitSource.getSize()) {
                break;
            } else {
                if (bitSource.get(originalBitPos + i)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Decides whether another digit pair can be read. With seven or more bits left, a pair follows
     * unless its first four bits are all zero, which is the alpha latch tested by isQuadZeroRun;
     * e.g. 0001xxx gives true, 0000xxx gives false. With fewer than seven bits left, any four
     * remaining bits count as a short final pair for decodeAlphaPair.
     */
    public final boolean isNumericModeStart(int originalBitPos) {
        if (originalBitPos + 7 > bitSource.getSize()) {
            return originalBitPos + 4 <= bitSource.getSize();
        }
        for (int i = originalBitPos; i < originalBitPos + 3; i++) {
            if (bitSource.get(i)) {
                return true;
            }
        }
        return bitSource.get(originalBitPos + 3);
    }

    /**
     * Accepts a 5-bit value 5–15 (a digit or '$') or a 6-bit value 16–62. A 6-bit value 16–31 has
     * a 5-bit prefix of 8–15 and already passes the first test, so the second test in effect
     * admits 32–62, the range decodeAlphanumericChar maps.
     */
    public final boolean isAlphaModeStart(int originalBitPos) {
        if (originalBitPos + 5 > bitSource.getSize()) {
            return false;
        }
        int firstFiveBits = readBits(originalBitPos, 5);
        if (firstFiveBits >= 5 && firstFiveBits < 16) {
            return true;
        }
        if (originalBitPos + 6 > bitSource.getSize()) {
            return false;
        }
        int firstSixBits = readBits(originalBitPos, 6);
        return firstSixBits >= 16 && firstSixBits < 63;
    }

    /**
     * @param originalBitPos cursor的实际起始位置
     */
    public final boolean isByteModeStart(int originalBitPos) {
        // Mirrors decodeByteChar: the same 5-bit test, then 7-bit values 64–115 (letters of both
        // cases), then 8-bit values 232–252 (punctuation and space). Each wider read is tried only
        // when enough bits remain.
        if (originalBitPos + 5 > bitSource.getSize()) {
            return false;
        }
        int firstFiveBits = readBits(originalBitPos, 5);
        if (firstFiveBits >= 5 && firstFiveBits < 16) {
            return true;
        }
        if (originalBitPos + 7 > bitSource.getSize()) {
            return false;
        }
        int firstSevenBits = readBits(originalBitPos, 7);
        if (firstSevenBits >= 64 && firstSevenBits < 116) {
            return true;
        }
        if (originalBitPos + 8 > bitSource.getSize()) {
            return false;
        }
        int firstEightBits = readBits(originalBitPos, 8);
        return firstEightBits >= 232 && firstEightBits < 253;
    }

    /**
     * Repeats decodeStep until a step ends where it began. A digit left pending by one step
     * becomes carry text that prefixes the next step's output. A null from FieldTextParser.parse
     * adds nothing. The returned string also holds whatever the given builder already contained.
     */
    public String decodeAll(StringBuilder result, int initialBits) {
        String carry = null;
        while (true) {
            SegmentResult segmentResult = decodeStep(initialBits, carry);
            String newDecodedString = FieldTextParser.parse(segmentResult.getNewString());
            if (newDecodedString != null) {
                result.append(newDecodedString);
            }
            carry = segmentResult.isRemaining() ? String.valueOf(segmentResult.getRemainingValue()) : null;
            // 位置不再前进时结束
            if (initialBits == segmentResult.getNewPosition()) {
                return result.toString();
            }
            initialBits = segmentResult.getNewPosition();
        }
    }

    /**
     * 生成一段结果
     *
     * @param initialBits 起始索引
     * @param maxDecodedBits 上一段遗留的前缀，可为null
     */
    public SegmentResult decodeStep(int initialBits, String maxDecodedBits) {
        // The segment decoders append to this shared buffer, so without clearing it the previous
        // step's text would repeat.
        result.setLength(0);
        if (maxDecodedBits != null) {
            result.append(maxDecodedBits);
        }
        // Segment decoders read from the cursor position, so it must be set before decodeBody
        // runs.
        reader.setPosition(initialBits);
        SegmentResult info = decodeBody();
        if (info != null && info.isRemaining()) {
            // 带有剩余的一位数字
            return new SegmentResult(reader.getPosition(), result.toString(), info.getRemainingValue());
        } else {
            return new SegmentResult(reader.getPosition(), result.toString());
        }
    }

    /**
     * Runs segment decoders, following the mode each latch sets, until one reports finished or a
     * pass leaves the position unchanged. It returns the last pass's segment; decodeStep copes
     * with that being null.
     */
    public final SegmentResult decodeBody() {
        boolean encodedempty = true;
        SegmentResult segResult;
        do {
            int oldPosition = reader.getPosition();
            StepResult stepResult;
            if (reader.isAlpha()) {
                stepResult = decodeAlphanumericSegment();
                encodedempty = stepResult.isFinished();
                segResult = stepResult.getSegment();
            } else if (reader.isByteMode()) {
                stepResult = decodeByteSegment();
                encodedempty = stepResult.isFinished();
                segResult = stepResult.getSegment();
            } else {
                stepResult = decodeNumericSegment();
                encodedempty = stepResult.isFinished();
                segResult = stepResult.getSegment();
            }
            // Every latch advances the position, so an unchanged position means nothing more could
            // be read in the current mode; ending here prevents an endless loop.
            boolean positionChanged = oldPosition != reader.getPosition();
            if (!positionChanged && !encodedempty) {
                // 位置未前进时结束循环
                encodedempty = true;
            }
        } while (!encodedempty);
        return segResult;
    }

    /**
     * Reads digit pairs while isNumericModeStart allows. If a pair's first value is the
     * terminator, the step finishes and a non-terminator second value is kept as the pending digit
     * for the next step. If only the second value is the terminator, the first digit is appended
     * and the step finishes. Otherwise four zero bits latch to alpha mode and decodeBody
     * continues.
     */
    public final StepResult decodeNumericSegment() {
        while (isNumericModeStart(reader.getPosition())) {
            ModeResult twoDigits = decodeAlphaPair(reader.getPosition());
            reader.setPosition(twoDigits.getNewPosition());
            if (twoDigits.isFirstDigitTerminator()) {
                SegmentResult segResult = twoDigits.isSecondDigitTerminator() ? new SegmentResult(reader.getPosition(), result.toString())
                        : new SegmentResult(reader.getPosition(), result.toString(), twoDigits.getSecondDigit());
                return new StepResult(segResult, true);
            }
            result.append(twoDigits.getFirstDigit());
            if (twoDigits.isSecondDigitTerminator()) {
                SegmentResult segResult = new SegmentResult(reader.getPosition(), result.toString());
                return new StepResult(segResult, true);
            }
            result.append(twoDigits.getSecondDigit());
        }
        if (isQuadZeroRun(reader.getPosition())) {
            reader.setAlpha();
            reader.incrementPosition(4);
        }
        return new StepResult(false);
    }

    /**
     * Appends characters until a '$' finishes the step or the bits no longer form an alphanumeric
     * character. After that, three zero bits latch to numeric mode and 00100 latches to byte mode.
     * If neither matches, the mode stays and decodeBody stops on the unchanged position.
     */
    public final StepResult decodeAlphanumericSegment() {
        boolean endOfSymbolReached = false;
        while (isAlphaModeStart(reader.getPosition())) {
            SymbolToken singleChar = decodeAlphanumericChar(reader.getPosition());
            reader.setPosition(singleChar.getNewPosition());
            if (singleChar.isDollar()) {
                endOfSymbolReached = true;
                break;
            }
            result.append(singleChar.getSymbol());
        }
        if (endOfSymbolReached) {
            SegmentResult segResult = new SegmentResult(reader.getPosition(), result.toString());
            return new StepResult(segResult, true);
        }
        if (isTriZeroRun(reader.getPosition())) {
            reader.incrementPosition(3);
            reader.setNumeric();
        } else if (isFiveBitLatch(reader.getPosition())) {
            // The latch can be truncated by the end of the source, so the position is clamped to
            // the size rather than moved past it.
            if (reader.getPosition() + 5 < bitSource.getSize()) {
                reader.incrementPosition(5);
            } else {
                reader.setPosition(bitSource.getSize());
            }
            reader.setByteMode();
        }
        return new StepResult(false);
    }

    /**
     * Same flow as the alphanumeric segment, except that the 00100 latch switches back to alpha
     * mode.
     */
    public final StepResult decodeByteSegment() {
        boolean endOfSymbolReached = false;
        while (isByteModeStart(reader.getPosition())) {
            SymbolToken singleChar = decodeByteChar(reader.getPosition());
            reader.setPosition(singleChar.getNewPosition());
            if (singleChar.isDollar()) {
                endOfSymbolReached = true;
                break;
            }
            result.append(singleChar.getSymbol());
        }
        if (endOfSymbolReached) {
            SegmentResult segResult = new SegmentResult(reader.getPosition(), result.toString());
            return new StepResult(segResult, true);
        }
        if (isTriZeroRun(reader.getPosition())) {
            reader.incrementPosition(3);
            reader.setNumeric();
        } else if (isFiveBitLatch(reader.getPosition())) {
            if (reader.getPosition() + 5 < bitSource.getSize()) {
                reader.incrementPosition(5);
            } else {
                reader.setPosition(bitSource.getSize());
            }
            reader.setAlpha();
        }
        return new StepResult(false);
    }

    /**
     * @param initialBits 定位起始位
     * @return 两位数字的解析值，10表示结束
     */
    public final ModeResult decodeAlphaPair(int initialBits) {
        // A full pair takes 7 bits, and value v gives the digits (v-8)/11 and (v-8)%11. For
        // example v=45 gives 37/11=3 and 37%11=4, i.e. "34".
        int end = initialBits + 7;
        if (end > bitSource.getSize()) {
            // 剩余不足7位时只读4位
            int fourBits = readBits(initialBits, 4);
            // A 4-bit value of 0 means two terminators. Any other value minus one is a lone digit
            // followed by a terminator, e.g. 0101 (5) gives 4. Either way the position jumps to
            // the end of the source.
            if (fourBits == 0) {
                return new ModeResult(bitSource.getSize(), 10, 10);
            }
            return new ModeResult(bitSource.getSize(), fourBits - 1, 10);
        }
        int val = readBits(initialBits, 7);
        int firstVal = (val - 8) / 11;
        int secondVal = (val - 8) % 11;
        return new ModeResult(end, firstVal, secondVal);
    }

    /**
     * A 5-bit 15 is '$' and 5–14 are digits 0–9 (7 gives '2'). Otherwise a 6-bit 32–57 is a letter
     * (32+33=65, 'A'), 58–62 are five punctuation marks, and anything else throws
     * IllegalStateException. The token carries the position just past the bits used.
     */
    public final SymbolToken decodeAlphanumericChar(int initialBits) {
        int firstFive = readBits(initialBits, 5);
        if (firstFive == 15) {
            return new SymbolToken(initialBits + 5, '$');
        } else if (firstFive >= 5 && firstFive < 15) {
            return new SymbolToken(initialBits + 5, (char) ('0' + firstFive - 5));
        }

        int firstSix = readBits(initialBits, 6);
        if (firstSix >= 32 && firstSix < 58) {
            // character between 'A' and 'Z' included
            return new SymbolToken(initialBits + 6, (char) (firstSix + 33));
        }

        char transformChar;
        switch (firstSix) {
            case 58:
                transformChar = '*';
                break;
            case 59:
                transformChar = ',';
                break;
            case 60:
                transformChar = '-';
                break;
            case 61:
                transformChar = '.';
                break;
            case 62:
                transformChar = '/';
                break;
            default:
                throw new IllegalStateException("Decoding invalid alphanumeric value: " + firstSix);
        }
        return new SymbolToken(initialBits + 6, transformChar);
    }

    /**
     * The same 5-bit cases as the alphanumeric set come first. Then 7-bit 64–89 become 'A'–'Z'
     * (64+1=65) and 90–115 become 'a'–'z' (90+7=97). Finally 8-bit 232–252 map to punctuation or
     * space, and other values throw the FormatException instance.
     */
    public final SymbolToken decodeByteChar(int initialBits) {
        try {
            int firstFiveBits = readBits(initialBits, 5);
            if (firstFiveBits == 15) {
                return new SymbolToken(initialBits + 5, '$');
            } else if (firstFiveBits >= 5 && firstFiveBits < 15) {
                return new SymbolToken(initialBits + 5, (char) ('0' + firstFiveBits - 5));
            }

            int firstSevenBits = readBits(initialBits, 7);
            if (firstSevenBits >= 64 && firstSevenBits < 90) {
                // character between 'A' and 'Z' included
                return new SymbolToken(initialBits + 7, (char) (firstSevenBits + 1));
            } else if (firstSevenBits >= 90 && firstSevenBits < 116) {
                // character between 'a' and 'z' included
                return new SymbolToken(initialBits + 7, (char) (firstSevenBits + 7));
            }

            int charCode = readBits(initialBits, 8);
            char c;
            switch (charCode) {
                case 232:
                    c = '!';
                    break;
                case 233:
                    c = '"';
                    break;
                case 234:
                    c = '%';
                    break;
                case 235:
                    c = '&';
                    break;
                case 236:
                    c = '\'';
                    break;
                case 237:
                    c = '(';
                    break;
                case 238:
                    c = ')';
                    break;
                case 239:
                    c = '*';
                    break;
                case 240:
                    c = '+';
                    break;
                case 241:
                    c = ',';
                    break;
                case 242:
                    c = '-';
                    break;
                case 243:
                    c = '.';
                    break;
                case 244:
                    c = '/';
                    break;
                case 245:
                    c = ':';
                    break;
                case 246:
                    c = ';';
                    break;
                case 247:
                    c = '<';
                    break;
                case 248:
                    c = '=';
                    break;
                case 249:
                    c = '>';
                    break;
                case 250:
                    c = '?';
                    break;
                case 251:
                    c = '_';
                    break;
                case 252:
                    c = ' ';
                    break;
                default:
                    throw FormatException.getFormatInstance();
            }
            return new SymbolToken(initialBits + 8, c);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * @param initialBits cursor的实际起始位置
     * @param n           读取长度
     */
    public int readBits(int initialBits, int n) {
        return readBitsStatic(bitSource, initialBits, n);
    }

    /**
     * Reads n bits most significant first: bits 1,0,1 with n=3 set 1<<2 and 1<<0, giving 5.
     */
    public static int readBitsStatic(CodeContext bitSource, int initialBits, int n) {
        int result = 0;
        for (int i = 0; i < n; i++) {
            if (bitSource.get(initialBits + i)) {
                result |= 1 << (n - i - 1);
            }
        }
        return result;
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
