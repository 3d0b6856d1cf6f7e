package com.telbevik.keycustomer;
import com.google.zxing.Binarizer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.LuminanceSource;

/**
 * Binarizer that computes a local threshold for each 8x8 block from the black points of the
 * surrounding 5x5 blocks. Images smaller than 40 pixels in either dimension fall back to the
 * histogram approach of the superclass.
 */
public final class BlockThresholdBinarizer extends HistogramBinarizer {

  private static final int BLOCK_SIZE_BITS = 3;
  private static final int BLOCK_SIZE = 1 << BLOCK_SIZE_BITS;
  private static final int BLOCK_SIZE_MASK = BLOCK_SIZE - 1;
  /**
   * Five blocks per side are needed so the 5x5 neighbourhood in calculateThresholdForBlock fits
   * inside the grid after clamping; 5 * 8 = 40 pixels.
   */
  private static final int MINIMUM_DIMENSION = BLOCK_SIZE * 5;
  private static final int MIN_DYNAMIC_RANGE = 24;

  public BitMatrix blackMatrix;

  public BlockThresholdBinarizer(LuminanceSource source) {
    super(source);
  }

  @Override
  public Binarizer createBinarizer(LuminanceSource source) {
    return new BlockThresholdBinarizer(source);
  }

  /**
   * Calculates the final BitMatrix on the first request and caches it for later ones.
   */
  @Override
  public BitMatrix getBlackMatrix() {
    // The first matrix computed, including the superclass fallback, is returned on every later
    // call.
    if (blackMatrix != null) {
      return blackMatrix;
    }
    LuminanceSource source = getLuminanceSource();
    int width = source.getWidth();
    int height = source.getHeight();
    if (width >= MINIMUM_DIMENSION && height >= MINIMUM_DIMENSION) {
      byte[] luminances = source.getMatrix();
      // Block counts round up so a partial edge block still gets its own entry, e.g. width 45
      // gives 5 full blocks plus one partial, so subWidth is 6.
      int subWidth = width >> BLOCK_SIZE_BITS;
      if ((width & BLOCK_SIZE_MASK) != 0) {
        subWidth++;
      }
      int subHeight = height >> BLOCK_SIZE_BITS;
      if ((height & BLOCK_SIZE_MASK) != 0) {
        subHeight++;
      }
      int[][] blackPoints = calculateBlackPoints(luminances, subWidth, subHeight, width, height);

      BitMatrix newMatrix = new BitMatrix(width, height);
      calculateThresholdForBlock(luminances, subWidth, subHeight, width, height, blackPoints, newMatrix);
      blackMatrix = newMatrix;
    } else {
      // If the image is too small, fall back to the global histogram approach.
      blackMatrix = super.getBlackMatrix();
    }
    return blackMatrix;
  }

  /**
   * For each block in the image, calculate the average black point using a 5x5 grid
   * of the blocks around it. Also handles the corner cases (fractional blocks are computed based
   * on the last pixels in the row/column which are also used in the previous block).
   */
  public static void calculateThresholdForBlock(byte[] luminances,
                                                int subWidth,
                                                int subHeight,
                                                int width, int height,
                                                int[][] blackPoints,
                                                BitMatrix matrix) {
    // A partial last block is shifted back to end at the image edge and overlaps the previous
    // block, e.g. width 45: x = 5 gives 40, clamped to 37.
    int maxYOffset = height - BLOCK_SIZE;
    int maxXOffset = width - BLOCK_SIZE;
    for (int y = 0; y < subHeight; y++) {
      int yoffset = y << BLOCK_SIZE_BITS;
      if (yoffset > maxYOffset) {
        yoffset = maxYOffset;
      }
      // Keeps rows top-2..top+2 inside the grid; needs subHeight and subWidth of at least 5, which
      // MINIMUM_DIMENSION ensures.
      int top = clamp(y, 2, subHeight - 3);
      for (int x = 0; x < subWidth; x++) {
        int xoffset = x << BLOCK_SIZE_BITS;
        if (xoffset > maxXOffset) {
          xoffset = maxXOffset;
        }
        int left = clamp(x, 2, subWidth - 3);
        int sum = 0;
        for (int z = -2; z <= 2; z++) {
          int[] blackRow = blackPoints[top + z];
          sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
        }
        // 25 black points, one per block in the 5x5 neighbourhood.
        int average = sum / 25;
        setBlockBits(luminances, xoffset, yoffset, average, width, matrix);
      }
    }
  }

  public static void setBlockBits(byte[] luminances,
                                  int xoffset,
                                  int yoffset,
                                  int threshold,
                                  int width,
                                  BitMatrix matrix) {
    int offset = yoffset * width + xoffset;
    for (int y = 0; y < BLOCK_SIZE; y++, offset += width) {
      for (int x = 0; x < BLOCK_SIZE; x++) {
        int pixel = luminances[offset + x] & 0xff;
        // Pixels at or below the threshold are set, i.e. treated as black.
        if (pixel <= threshold) {
          matrix.set(xoffset + x, yoffset + y);
        }
      }
    }
  }

  public static int clamp(int value, int min, int max) {
    if (value < min) {
      return min;
    }
    if (value > max) {
      return max;
    }
    return value;
  }

  /**
   * Computes one black point per block from the block's luminance range and average,
   * borrowing from the neighbouring blocks when the block has little contrast.
   */
  public static int[][] calculateBlackPoints(byte[] luminances, int subWidth, int subHeight, int width, int height) {
    int maxYOffset = height - BLOCK_SIZE;
    int maxXOffset = width - BLOCK_SIZE;
    int[][] blackPoints = new int[subHeight][subWidth];
    for (int y = 0; y < subHeight; y++) {
      int yoffset = y << BLOCK_SIZE_BITS;
      if (yoffset > maxYOffset) {
        yoffset = maxYOffset;
      }
      for (int x = 0; x < subWidth; x++) {
        int xoffset = x << BLOCK_SIZE_BITS;
        if (xoffset > maxXOffset) {
          xoffset = maxXOffset;
        }
        int sum = 0;
        // Start from the extremes so the first pixel sets both min and max.
        int min = 0xFF;
        int max = 0;
        for (int yy = 0, offset = yoffset * width + xoffset; yy < BLOCK_SIZE; yy++, offset += width) {
          for (int xx = 0; xx < BLOCK_SIZE; xx++) {
            int pixel = luminances[offset + xx] & 0xFF;
            sum += pixel;
            if (pixel < min) {
              min = pixel;
            }
            if (pixel > max) {
              max = pixel;
            }
          }
          // Once the range exceeds MIN_DYNAMIC_RANGE the block counts as contrasting, so the
          // remaining rows are only summed and min/max are no longer tracked.
          if (max - min > MIN_DYNAMIC_RANGE) {
            for (yy++, offset += width; yy < BLOCK_SIZE; yy++, offset += width) {
              for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                sum += luminances[offset + xx] & 0xFF;
              }
            }
            break;
          }
        }

        // Divides by the 64 pixels of an 8x8 block.
        int average = sum >> (BLOCK_SIZE_BITS * 2);
        // In a flat block the average would split noise into black and white, so half the minimum
        // is used instead.
        if (max - min <= MIN_DYNAMIC_RANGE) {
          average = min / 2;
          if (y > 0 && x > 0) {
            // Neighbours above and to the left are already filled because blocks are visited row
            // by row. Weights are 1, 2 and 1 over 4, e.g. 40, 60 and 80 give (40 + 120 + 80) / 4 =
            // 60.
            int averageNeighborBlackPoint =
                (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
            if (min < averageNeighborBlackPoint) {
              average = averageNeighborBlackPoint;
            }
          }
        }
        blackPoints[y][x] = average;
      }
    }
    return blackPoints;
  }


}
