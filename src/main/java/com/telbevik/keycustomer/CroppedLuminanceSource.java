/*
 * Exposes a rectangular crop of a one-byte-per-pixel luminance buffer to ZXing as a
 * LuminanceSource. The constructor checks that the crop fits, keeps a reference to the whole
 * buffer plus the crop's origin, and can mirror the crop's rows in place. getMatrix, getRow and
 * renderThumbnail all work out offsets into that shared buffer from top, left and dataWidth.
 */
package com.telbevik.keycustomer;

import com.google.zxing.LuminanceSource;

public final class CroppedLuminanceSource extends LuminanceSource {

    public final byte[] data;
    public final int dataWidth;
    public final int dataHeight;
    public final int left;
    public final int top;

    public CroppedLuminanceSource(byte[] data, int dataWidth, int dataHeight, int left, int top,
                                  int width, int height, boolean reverseHorizontal) {
        super(width, height);

        // Rejects a crop whose right or bottom edge passes the buffer, e.g. dataWidth 640, left
        // 100, width 600 gives 700 > 640 and throws.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }

        this.data = data;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
        // Mirroring writes into the passed array itself, so the caller's buffer changes too.
        if (reverseHorizontal) {
            reverseHorizontal(width, height);
        }
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        // When the crop is the whole buffer, the array itself is returned, not a copy.
        if (width == dataWidth && height == dataHeight) {
            return data;
        }

        int area = width * height;
        byte[] matrix = new byte[area];
        // Index of the crop's top-left pixel in the row-major buffer, e.g. top 10, left 5,
        // dataWidth 640 gives 6405.
        int inputOffset = top * dataWidth + left;

        // If the width matches the full width of the underlying data, perform a single copy.
        if (width == dataWidth) {
            System.arraycopy(data, inputOffset, matrix, 0, area);
            return matrix;
        }

        // Otherwise copy one cropped row at a time.
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            System.arraycopy(data, inputOffset, matrix, outputOffset, width);
            // The source advances one full buffer row while the output advances only width bytes.
            inputOffset += dataWidth;
        }
        return matrix;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        // The caller's row array is reused when it is long enough; otherwise a new array is
        // allocated.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        // Row y of the crop is row y+top of the buffer, starting left bytes in.
        int offset = (y + top) * dataWidth + left;
        System.arraycopy(data, offset, row, 0, width);
        return row;
    }

    public int getThumbnailWidth() {
        return getWidth() / 2;
    }

    public int getThumbnailHeight() {
        return getHeight() / 2;
    }

    // Samples every second pixel of every second row as opaque grey ARGB.
    public int[] renderThumbnail() {
        int width = getWidth() / 2;
        int height = getHeight() / 2;
        int[] pixels = new int[width * height];
        byte[] yuv = data;
        int inputOffset = top * dataWidth + left;

        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            for (int x = 0; x < width; x++) {
                // Masking with 0xff reads the byte as 0 to 255, and multiplying by 0x010101 copies
                // it into red, green and blue, e.g. 0x80 becomes 0xFF808080.
                int grey = yuv[inputOffset + x * 2] & 0xff;
                pixels[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
            }
            inputOffset += dataWidth * 2;
        }
        return pixels;
    }

    // Mirrors each row of the crop region in place.
    public final void reverseHorizontal(int width, int height) {
        byte[] yuvData = data;
        for (int y = 0, rowStart = top * dataWidth + left; y < height; y++, rowStart += dataWidth) {
            // Swapping stops at the middle, so with an odd width the centre byte stays put, e.g.
            // width 5 swaps positions 0 and 4, then 1 and 3.
            int middle = rowStart + width / 2;
            for (int x1 = rowStart, x2 = rowStart + width - 1; x1 < middle; x1++, x2--) {
                byte temp = yuvData[x1];
                yuvData[x1] = yuvData[x2];
                yuvData[x2] = temp;
            }
        }
    }

}
