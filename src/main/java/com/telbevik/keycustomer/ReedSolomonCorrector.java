/*
 * Decodes a QR symbol from a BitMatrix: the parser yields the version, the error-correction level
 * and the raw codewords, which are split into data blocks. Each block is corrected in place with
 * Reed-Solomon over the QR field, and the data bytes of all blocks are joined and parsed into a
 * ScanPayload. When the first attempt throws, decode tries again on the same parser and tags a
 * payload from that attempt with QrCodeDecoderMetaData(true).
 */
package com.telbevik.keycustomer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;

import java.util.Map;

public final class ReedSolomonCorrector {
    public final ReedSolomonDecoder decoder;

    public ReedSolomonCorrector() {
        this.decoder = new ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256);
    }

    public final void correctErrors(byte[] bytes, int dataSize) throws ChecksumException {
        int[] ints = new int[bytes.length];
        for (int j = 0; j < ints.length; j++) {
            // & 255 maps signed bytes to 0..255 (byte -1 becomes 255), since the decoder works on
            // unsigned field values.
            ints[j] = bytes[j] & 255;
        }
        try {
            // The second argument counts the error-correction codewords, which follow the first
            // dataSize bytes.
            this.decoder.decode(ints, bytes.length - dataSize);
            for (int i = 0; i < dataSize; i++) {
                bytes[i] = (byte) ints[i];
            }
        } catch (ReedSolomonException ignored) {
            // A Reed-Solomon failure surfaces as zxing's ChecksumException.
            throw ChecksumException.getChecksumInstance();
        }
    }

    public ScanPayload decode(BitMatrix result, Map<DecodeHintType, ?> hints) throws FormatException, ChecksumException {
        ScanPayload scanPayload;
        BitMatrixParser parser = new BitMatrixParser(result);
        try {
            return decodeParsed(parser, hints);
        } catch (FormatException | ChecksumException e) {
            // Retry with the symbol read mirrored; on failure report the first error
            try {
                // The same parser is reused, in this order: remask, turn mirroring on, reread
                // version and format, then mirror.
                parser.remask();
                parser.setMirror(true);
                parser.readVersion();
                parser.readFormatInformation();
                parser.mirror();
                scanPayload = decodeParsed(parser, hints);
                scanPayload.setTag(new QrCodeDecoderMetaData(true));
                return scanPayload;
            } catch (FormatException | ChecksumException e2) {
                throw e;
            }
        }
    }

    public final ScanPayload decodeParsed(BitMatrixParser parser, Map<DecodeHintType, ?> hints) throws FormatException, ChecksumException {
        QrVersion formatInfo = parser.readVersion();
        ErrorCorrectionLevel ecLevel = parser.readFormatInformation().getErrorCorrectionLevel();
        DataBlock[] dataBlocks = DataBlock.getDataBlocks(parser.readCodewords(), formatInfo, ecLevel);
        // The first pass sums the data codewords so that resultBytes has exactly the needed size.
        int totalBytes = 0;
        for (DataBlock dataBlock : dataBlocks) {
            totalBytes += dataBlock.getNumDataCodewords();
        }
        byte[] resultBytes = new byte[totalBytes];
        int resultOffset = 0;
        for (DataBlock dataBlock2 : dataBlocks) {
            byte[] codewordBytes = dataBlock2.getCodewords();
            int numDataCodewords = dataBlock2.getNumDataCodewords();
            // Only the first numDataCodewords bytes of each corrected block are appended, with
            // blocks taken in array order.
            correctErrors(codewordBytes, numDataCodewords);
            int i = 0;
            while (i < numDataCodewords) {
                resultBytes[resultOffset] = codewordBytes[i];
                i++;
                resultOffset++;
            }
        }
        return DecodedBitStreamParser.decode(resultBytes, formatInfo, ecLevel, hints);
    }
}
