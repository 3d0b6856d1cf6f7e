/*
 * Decodes an Aztec symbol from a binary image by running AztecDetector on the image's black
 * matrix, first with detect(false) and, if that gives no payload, again with detect(true), handing
 * each detection to a fresh AztecDecoder. The points of the detection that produced the payload go
 * to an optional point callback taken from the hints. They are then packed with the payload into a
 * ScanResult stamped with the current time, with byte segments and error-correction level added as
 * metadata when present. The reader keeps no state between calls, so reset has nothing to clear.
 */
package com.telbevik.keycustomer;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public final class AztecReader implements BarcodeReader {

  @Override
  public ScanResult decode(BinaryImage image) throws NotFoundError, DecodeFormatException {
    // Passing null hints means no point callback is looked up.
    return decode(image, null);
  }

  @Override
  public ScanResult decode(BinaryImage image, Map<DecodeHint,?> hints) throws NotFoundError, DecodeFormatException {

    // The first attempt's failure is saved so that, if the second attempt also fails, the first
    // error is the one thrown.
    NotFoundError notFoundError = null;
    DecodeFormatException formatException = null;
    AztecDetector detector = new AztecDetector(image.getBlackMatrix());
    DetectedPoint[] points = null;
    ScanPayload resultPayload = null;

    try {
      AztecDetectionResult detectorResult = detector.detect(false);
      points = detectorResult.getPoints();
      AztecDecoder decoder = new AztecDecoder();
      resultPayload = decoder.decode(detectorResult);

    } catch (NotFoundError e) {

      notFoundError = e;

    } catch (DecodeFormatException e) {

      formatException = e;

    }

    if (resultPayload == null) {

      try {

        AztecDetectionResult detectorResult = detector.detect(true);
        points = detectorResult.getPoints();
        AztecDecoder decoder = new AztecDecoder();
        resultPayload = decoder.decode(detectorResult);

      } catch (NotFoundError | DecodeFormatException e) {

        // The first attempt's error takes precedence; e is rethrown only when the first attempt
        // raised nothing, for example because it returned a null payload.
        if (notFoundError != null) {
          throw notFoundError;
        }
        if (formatException != null) {
          throw formatException;
        }
        throw e;

      }

    }

    if (hints != null) {
      ResultPointCallback2 rpcb = (ResultPointCallback2) hints.get(DecodeHint.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        for (DetectedPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    ScanResult result = new ScanResult(
        resultPayload.getName(),
        resultPayload.getData(),
        resultPayload.getBitLength(),
        points, CodeFormat.AZTEC,
        System.currentTimeMillis());

    List<byte[]> byteSegments = resultPayload.getSegments();
    if (byteSegments != null) {
      result.putMetadata(MetadataKey.BYTE_SEGMENTS, byteSegments);
    }
    // The payload's text field is stored as the error-correction level.
    String ecLevel = resultPayload.getText();
    if (ecLevel != null) {
      result.putMetadata(MetadataKey.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

}
