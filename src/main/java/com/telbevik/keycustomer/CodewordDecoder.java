/*
 * Decodes a symbol from a BitMatrix: CodewordReader pulls out the codeword bytes,
 * correctInterleaved fixes them in place with Reed-Solomon over the MAXICODE_FIELD Galois field,
 * and the data codewords are packed into one array for MessageParser along with the mode.
 * Codewords 0 to 19 are corrected as one block first, because the mode read from their first byte
 * decides how the rest is laid out and split. The hints map is not read.
 */
package com.telbevik.keycustomer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;

import java.util.Map;

public final class CodewordDecoder {
    public final ReedSolomonCorrector reedSolomonDecoder;

    public CodewordDecoder() {
        this.reedSolomonDecoder = new ReedSolomonCorrector(GaloisField.MAXICODE_FIELD);
    }

    // mode 为 0 时纠正全部码字；为 1 或 2 时只纠正下标为偶数或奇数的那一半
    public final void correctInterleaved(byte[] codewords, int start, int dataCount, int ecCount, int mode) throws ChecksumException {
        int totalCount = dataCount + ecCount;
        int divisor = mode == 0 ? 1 : 2;
        // For start 20, 84 data, 40 EC and mode 1, the total is 124 and the divisor 2, so 62
        // values from indexes 0, 2, ... 122 are corrected with 20 EC symbols.
        int[] values = new int[totalCount / divisor];
        for (int index = 0; index < totalCount; index++) {
            if (mode == 0 || index % 2 == mode - 1) {
                // Indexes are relative to start; masking turns the signed byte into 0 to 255.
                values[index / divisor] = codewords[index + start] & 0xff;
            }
        }
        try {
            this.reedSolomonDecoder.correct(values, ecCount / divisor);
            // Only data positions are written back; the error-correction bytes stay as read.
            for (int index = 0; index < dataCount; index++) {
                if (mode == 0 || index % 2 == mode - 1) {
                    codewords[index + start] = (byte) values[index / divisor];
                }
            }
        } catch (AppException e) {
            // An AppException from the corrector is reported as the ZXing ChecksumException that
            // callers of decode handle.
            throw ChecksumException.getChecksumInstance();
        }
    }

    public DecodeResult decode(BitMatrix bitMatrix, Map<DecodeHintType, ?> hints) throws ChecksumException, FormatException {
        byte[] merged;
        byte[] codewords = new CodewordReader(bitMatrix).read();
        correctInterleaved(codewords, 0, 10, 10, 0);
        // The low four bits of the first corrected codeword are the mode: modes 2 to 4 use 84 data
        // and 40 EC codewords after the primary block, mode 5 uses 68 and 56, and any other value
        // is a FormatException.
        int mode = codewords[0] & 15;
        if (mode == 2 || mode == 3 || mode == 4) {
            correctInterleaved(codewords, 20, 84, 40, 1);
            correctInterleaved(codewords, 20, 84, 40, 2);
            // 94 is the 10 primary data bytes plus 84 secondary ones; 78 below is 10 plus 68.
            merged = new byte[94];
        } else {
            if (mode != 5) {
                throw FormatException.getFormatInstance();
            }
            correctInterleaved(codewords, 20, 68, 56, 1);
            correctInterleaved(codewords, 20, 68, 56, 2);
            merged = new byte[78];
        }
        System.arraycopy(codewords, 0, merged, 0, 10);
        // Primary EC codewords 10 to 19 are skipped, so secondary data from index 20, 84 or 68
        // bytes long, follows the 10 primary data bytes.
        System.arraycopy(codewords, 20, merged, 10, merged.length - 10);
        return MessageParser.parse(merged, mode);
    }
}
