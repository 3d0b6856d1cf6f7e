/*
 * Encodes text for the mode returned by getMode, which is 0. Each call consumes one or two
 * characters of the message at the context's pos and writes codewords for them. Two or more
 * consecutive digits become a single codeword. Otherwise a look-ahead may switch modes by writing
 * a latch codeword and signalling the change; if not, the character is written directly, or behind
 * a shift codeword when it is extended.
 */
package com.telbevik.keycustomer;

public final class DigitPairEncoder implements ResultCallback4 {
    public static char encodeDigitPair(char b1, char b2) {
        if (!EncodationHelper.isDigit(b1) || !EncodationHelper.isDigit(b2)) {
            throw new IllegalArgumentException("not digits: " + b1 + b2);
        }
        // Digit values are packed with an offset of 130: "4" and "2" give 42 + 130 = 172.
        return (char) ((b1 - (char) 0x30) * 10 + (b2 - (char) 0x30) + (char) 130);
    }

    @Override
    public void onResult(EncodationContext context) {
        if (EncodationHelper.countConsecutiveDigits(context.getMessage(), context.pos) >= 2) {
            context.writeCodeword(encodeDigitPair(context.getMessage().charAt(context.pos), context.getMessage().charAt(context.pos + 1)));
            context.pos += 2;
        }
        else {
            int c = context.getCurrentChar();
            int newMode = EncodationHelper.lookAheadTest(context.getMessage(), context.pos, getMode());
            // pos is not advanced on a mode switch, so the new encoder handles the same character.
            if (newMode != getMode()) {
                // Write the latch codeword and switch to the encoder of the new mode
                switch (newMode) {
                    case 1:
                        context.writeCodeword('\u00e6');
                        context.signalEncoderChange(1);
                        break;
                    case 2:
                        context.writeCodeword('\u00ef');
                        context.signalEncoderChange(2);
                        break;
                    case 3:
                        context.writeCodeword('\u00ee');
                        context.signalEncoderChange(3);
                        break;
                    case 4:
                        context.writeCodeword('\u00f0');
                        context.signalEncoderChange(4);
                        break;
                    case 5:
                        context.writeCodeword('\u00e7');
                        context.signalEncoderChange(5);
                        break;
                    default:
                        throw new IllegalStateException("Illegal mode: " + newMode);
                }
            } else if (EncodationHelper.isExtendedAscii((char) c)) {
                context.writeCodeword('\u00eb');
                // After the shift, an extended character is written as c minus 128 plus 1, so 200
                // gives 73; a plain character is written as c + 1, so 'A' (65) gives 66.
                context.writeCodeword((char) (c - 128 + 1));
                context.pos++;
            } else {
                context.writeCodeword((char) (c + 1));
                context.pos++;
            }
        }
    }

    public int getMode() {
        return 0;
    }
}
