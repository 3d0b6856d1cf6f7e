package com.telbevik.keycustomer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPoint;

import java.util.List;
import java.util.Map;

/**
 * This implementation can decode Data Matrix codes from an image.
 */
public final class DataMatrixReader implements BarcodeReader {

  /**
   * Shared zero-length array, used as the result points on the pure-image path, where no corners
   * are detected.
   */
  public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

  public final InterleavedEncoder decoder = new InterleavedEncoder();

  @Override
  public ScanResult decode(BinaryBitmap image) throws ReaderException {
    return decode(image, null);
  }

 @Override
  public ScanResult decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws ReaderException {
    InterleavedEncoderResult decoderResult;
    ResultPoint[] points;
    // Only the presence of PURE_BARCODE matters; its mapped value is never read.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = extractPureMatrix(image.getBlackMatrix());
      decoderResult = decoder.encode(bits);
      points = EMPTY_POINTS;
    } else {
      DetectorResult detectorResult = new MatrixDetector(image.getBlackMatrix()).detect();
      decoderResult = decoder.encode(detectorResult.getBits());
      points = detectorResult.getPoints();
    }
    // Pure images report no result points; detected codes carry the detector's corner points.
    ScanResult result = new ScanResult(decoderResult.getName(), decoderResult.getData(), points,
      BarcodeFormat.DATA_MATRIX);
    List<byte[]> byteSegments = decoderResult.getSegments();
    // Metadata entries are added only when the decoder supplied a value, so absent keys mean null.
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataKey.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getText();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataKey.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }
  
 @Override
  public void reset() {}

  /**
   * This method detects a code in a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   * around it.
   */
  public static BitMatrix extractPureMatrix(BitMatrix image) throws NotFoundError {
    int[] topLeft  = image.getTopLeftOnBit();
    int[] bottomRight = image.getBottomRightOnBit();
    if (topLeft == null || bottomRight == null) {
      throw NotFoundError.getNotFoundInstance();
    }

    int moduleSize = computeModuleSize(topLeft, image);

    int top = topLeft[1];
    int bottom = bottomRight[1];
    int left = topLeft[0];
    int right = bottomRight[0];

    // Integer division drops a partial module, e.g. left 10 to right 49 is 40 pixels, which at
    // module size 4 gives 10 modules.
    int matrixWidth  = (right - left + 1) / moduleSize;
    int matrixHeight = (bottom - top  + 1) / moduleSize;
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw NotFoundError.getNotFoundInstance();
    }

    // Push in the "border" by half the module width so that we start
    // sampling in the middle of the module. Just in case the image is a
    // little off, this will help recover.
    int nudge = moduleSize / 2;
    // With module size 4 the nudge is 2, so columns are sampled at left+2, left+6, left+10 and so
    // on.
    top += nudge;
    left += nudge;

    // Now just read off the bits
    BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      int iOffset = top + y * moduleSize;
      for (int x = 0; x < matrixWidth; x++) {
        if (image.get(left + x * moduleSize, iOffset)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  /**
   * Module size is the length of the dark run going right from the top-left dark pixel. A run
   * reaching the image edge, or a zero-length run, throws NotFoundError.
   */
  public static int computeModuleSize(int[] topLeft, BitMatrix image) throws NotFoundError {
    int width = image.getWidth();
    int x = topLeft[0];
    int y = topLeft[1];
    while (x < width && image.get(x, y)) {
      x++;
    }
    if (x == width) {
      throw NotFoundError.getNotFoundInstance();
    }

    int moduleSize = x - topLeft[0];
    if (moduleSize == 0) {
      throw NotFoundError.getNotFoundInstance();
    }
    return moduleSize;
  }

}
