/*
 * Turns a grayscale luminance source into black and white bits for barcode decoding, using one
 * global threshold taken from a 32-bucket brightness histogram. getBlackRow builds the histogram
 * from a single row and thresholds a sharpened version of it. getBlackMatrix builds it from the
 * middle three-fifths of four sample rows and thresholds every pixel of the image without
 * sharpening. Both reuse the buffer and histogram fields through initArrays, which zeroes the
 * counts, so concurrent calls on one instance would mix their counts.
 */
package com.telbevik.keycustomer;
import com.google.zxing.Binarizer;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.LuminanceSource;

public class HistogramBinarizer extends Binarizer {
    /**
     * Zero-length start value, so the first initArrays call with a positive width always
     * allocates.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    public byte[] buffer = EMPTY_BYTES;
    /**
     * One bucket per 8 luminance levels: 32 buckets cover 0..255.
     */
    public final int[] histogram = new int[32];

    public HistogramBinarizer(LuminanceSource source) {
        super(source);
    }

    /**
     * Finds the tallest bucket, then a second peak scored as count times squared distance from the
     * first, so a far, smaller bucket can beat a near, taller one. It then picks the valley
     * between the two peaks.
     */
    public static int estimateBlackPoint(int[] buckets) {
        int blackPoint;
        int upperPeak;
        int lowerPeak;
        int length = buckets.length;
        int secondPeakScore = 0;
        int maxBucketCount = 0;
        int firstPeakSize = 0;
        int firstPeak = 0;
        for (int x = 0; x < length; x++) {
            if (buckets[x] > firstPeakSize) {
                firstPeakSize = buckets[x];
                firstPeak = x;
            }
            if (buckets[x] > maxBucketCount) {
                maxBucketCount = buckets[x];
            }
        }
        int secondPeak = 0;
        for (int x = 0; x < length; x++) {
            int distance = x - firstPeak;
            int score = buckets[x] * distance * distance;
            if (score > secondPeakScore) {
                secondPeak = x;
                secondPeakScore = score;
            }
        }
        if (firstPeak <= secondPeak) {
            lowerPeak = firstPeak;
            upperPeak = secondPeak;
        } else {
            upperPeak = firstPeak;
            lowerPeak = secondPeak;
        }
        // Peaks closer than length/16 buckets (2 for 32) mean too little contrast, so no threshold
        // is produced.
        if (upperPeak - lowerPeak > length / 16) {
            int x = upperPeak - 1;
            int bestValley = x;
            int bestValleyScore = -1;
            while (x > lowerPeak) {
                int fromLower = x - lowerPeak;
                // The score favours buckets far from the lower peak, not hugging the upper peak,
                // and with low counts. With lower 2, upper 20, x 15, count 10 and max 100, it is
                // 13*13*5*90 = 76050.
                int score = fromLower * fromLower * (upperPeak - x) * (maxBucketCount - buckets[x]);
                if (score > bestValleyScore) {
                    bestValleyScore = score;
                    bestValley = x;
                }
                x--;
            }
            // Bucket index times 8 maps back to luminance; bucket 15 gives 120.
            blackPoint = bestValley << 3;
        } else {
            // the not-found exception is thrown without being declared
            throw rethrow(NotFoundException.getNotFoundInstance());
        }
        return blackPoint;
    }

    @Override // com.google.zxing.Binarizer
    public Binarizer createBinarizer(LuminanceSource source) {
        return new HistogramBinarizer(source);
    }

    @Override // com.google.zxing.Binarizer
    public BitMatrix getBlackMatrix() {
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        BitMatrix matrix = new BitMatrix(width, height);
        initArrays(width);
        int[] localBuckets = this.histogram;
        // Samples rows at 1/5, 2/5, 3/5 and 4/5 of the height; a height of 100 reads rows 20, 40,
        // 60 and 80.
        for (int y = 1; y < 5; y++) {
            byte[] row = source.getRow((height * y) / 5, this.buffer);
            // Only columns from width/5 up to but not including 4*width/5 are counted; a width of
            // 100 gives columns 20..79.
            int right = (width << 2) / 5;
            for (int x = width / 5; x < right; x++) {
                // The unsigned byte's top five bits pick the bucket; 200 >> 3 = 25.
                int bucket = (row[x] & 255) >> 3;
                localBuckets[bucket] = localBuckets[bucket] + 1;
            }
        }
        int blackPoint = estimateBlackPoint(localBuckets);
        // Row-major array, so pixel (x, y) sits at y*width + x.
        byte[] luminances = source.getMatrix();
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Only pixels strictly darker than the black point become set bits.
                if ((luminances[offset + x] & 255) < blackPoint) {
                    matrix.set(x, y);
                }
            }
        }
        return matrix;
    }

    @Override // com.google.zxing.Binarizer
    public BitArray getBlackRow(int y, BitArray row) {
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        // Reuses the caller's row when it is wide enough, clearing its old bits; otherwise a new
        // one is allocated.
        if (row == null || row.getSize() < width) {
            row = new BitArray(width);
        } else {
            row.clear();
        }
        initArrays(width);
        byte[] luminances = source.getRow(y, this.buffer);
        int[] localBuckets = this.histogram;
        for (int x = 0; x < width; x++) {
            int bucket = (luminances[x] & 255) >> 3;
            localBuckets[bucket] = localBuckets[bucket] + 1;
        }
        int blackPoint = estimateBlackPoint(localBuckets);
        // Rows narrower than 3 pixels lack neighbours for the kernel, so they are thresholded
        // directly.
        if (width < 3) {
            for (int x = 0; x < width; x++) {
                if ((luminances[x] & 255) < blackPoint) {
                    row.set(x);
                }
            }
        } else {
            int left = luminances[0] & 255;
            int center = luminances[1] & 255;
            // The first and last pixels are never set because each lacks a neighbour on one side;
            // left, center and right slide one pixel per step.
            for (int x = 1; x < width - 1; x++) {
                // The kernel is (4*center - left - right)/2. A pixel of 100 between two pixels of
                // 120 gives (400-240)/2 = 80, which is darker than its raw value.
                int right = luminances[x + 1] & 255;
                // simple sharpening kernel before thresholding
                if ((((center * 4) - left) - right) / 2 < blackPoint) {
                    row.set(x);
                }
                left = center;
                center = right;
            }
        }
        return row;
    }

    public final void initArrays(int size) {
        // The buffer only grows, so calls of equal or smaller width reuse it.
        if (this.buffer.length < size) {
            this.buffer = new byte[size];
        }
        // The histogram field persists between calls, so its counts are reset each time before
        // being filled.
        for (int i = 0; i < 32; i++) {
            this.histogram[i] = 0;
        }
    }

    /**
     * The cast to T is erased, so the original exception object is thrown unchanged; the
     * RuntimeException return type only lets call sites write throw rethrow(...), and the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
