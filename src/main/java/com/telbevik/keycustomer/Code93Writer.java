/*
 * Encodes text as Code 93 modules. The boolean encode writes a start symbol, one symbol per
 * character, check symbols C and K, and a stop symbol, each 9 modules from a 9-bit shape in
 * Code93Reader.CHARACTER_ENCODINGS, then one closing bar; the other encode only checks the format.
 */
package com.telbevik.keycustomer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;

import java.util.Map;

public class Code93Writer extends OneDimensionalWriter{

    /**
     * Any format other than CODE_93 is rejected before delegating.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints){
        if (format != BarcodeFormat.CODE_93){
            throw new IllegalArgumentException("Can only encode CODE_93, but got "+format);
        }
        return super.encode(contents, format, width, height, hints);
    }

    @Override
    public boolean[] encode(String contents){
        int length = contents.length();
        if (length > 80){
            throw new IllegalArgumentException(
                    "Requested contents should be less than 80 digits long, but got "+length);
        }

        int[] widths = new int[9];
        // Length plus four symbols of 9 modules each, plus the closing bar: 3 characters give
        // 7*9+1 = 64.
        int codeWidth = (length + 2 + 2) * 9 + 1;
        // Index 47 is '*' in the alphabet string; that shape both starts and ends the code.
        expandPattern(Code93Reader.CHARACTER_ENCODINGS[47], widths);
        boolean[] result = new boolean[codeWidth];
        int pos = appendPattern(result, 0, widths);
        for (int i = 0; i < length; i++){
            // A character outside the alphabet gives -1, and the array lookup then throws.
            int indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(contents.charAt(i));
            expandPattern(Code93Reader.CHARACTER_ENCODINGS[indexInString], widths);
            pos += appendPattern(result, pos, widths);
        }

        // For "AB": C = (11*1 + 10*2) % 47 = 31, 'V'; K over "ABV" = (31*1 + 11*2 + 10*3) % 47 =
        // 36, '-'.
        int check = computeChecksum(contents, 20);
        expandPattern(Code93Reader.CHARACTER_ENCODINGS[check], widths);
        pos += appendPattern(result, pos, widths);

        int checkK = computeChecksum(contents+"0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".charAt(check), 15);
        expandPattern(Code93Reader.CHARACTER_ENCODINGS[checkK], widths);
        pos += appendPattern(result, pos, widths);

        expandPattern(Code93Reader.CHARACTER_ENCODINGS[47], widths);
        pos += appendPattern(result, pos, widths);
        result[pos] = true;
        return result;
    }

    /**
     * Sums each character's alphabet index times a weight that starts at 1 on the last character
     * and wraps back to 1 after maxWeight.
     */
    public static int computeChecksum(String contents, int maxWeight){
        int index = contents.length() - 1;
        int sum = 0;
        int weight = 1;
        while (index >= 0){
            sum += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(
                    contents.charAt(index)) * weight;
            if (++weight > maxWeight) {
                weight = 1;
            }
            index--;
        }
        return sum % 47;
    }

    public static int appendPattern(boolean[] target, int pos, int[] pattern){
        for (int bit: pattern){
            target[pos++] = bit != 0;
        }
        return 9;
    }

    public static void expandPattern(int shape, int[] pattern){
        for (int i = 0; i < 9; i++){
            pattern[i] = (1 << 8 - i & shape) == 0 ? 0 : 1;
        }
    }

}
