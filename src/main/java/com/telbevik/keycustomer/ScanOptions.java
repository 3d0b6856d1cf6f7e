/*
 * Mutable set of scanner viewfinder settings for the frame, corners, laser, prompt, mask, sound,
 * camera facing, barcode formats and scan modes, read through plain getters. Fields start with the
 * defaults given here, and those without an initializer start at zero, false or null.
 * ScanOptionsBuilder changes a subset, and build returns the very instance it has been editing, so
 * builder calls made after build also change options already handed out.
 */
package com.telbevik.keycustomer;
import com.google.zxing.BarcodeFormat;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import java.util.Collection;

public final class ScanOptions {
    public boolean autoZoom;
    public boolean invertScan;
    public boolean continuousScan;
    /**
     * The frame ratio, width, height and top margin have no initializer and stay 0 unless assigned
     * directly, because no builder setter writes them.
     */
    public double frameRatio;
    public ViewfinderDrawer drawCallback;
    public String characterSet;
    public int laserResId;
    public boolean cornerInside;
    public int frameTopMargin;
    public int frameWidth;
    public boolean frameHidden;
    public boolean cornerHidden;
    public int frameHeight;
    public boolean laserHidden;
    public boolean promptBelowFrame;
    public boolean promptHidden;
    public int soundResId;
    /**
     * Null unless assigned; getFormats returns this field itself, not a copy.
     */
    public Collection<BarcodeFormat> formats;
    public boolean fullScreenScan;
    /**
     * Paired with lineColor for COLOR_LINE and with laserResId for the two RES styles, as set
     * together by setLaserStyle.
     */
    public LaserStyle laserStyle = LaserStyle.COLOR_LINE;
    public int lineColor = -16711936;
    public int laserLineHeight = 2;
    public int laserMoveSpeed = 6;
    public int backgroundColor = -1;
    public float scaleFactor = 1.0F;
    /**
     * Kept apart from lineColor: setLaserColor writes this field, while setLaserStyle with
     * COLOR_LINE writes lineColor.
     */
    public int laserColor = -16711936;
    public int cornerLength = 15;
    public int cornerWidth = 2;
    /**
     * Default prompt, replaced through setPromptText.
     */
    public String promptText = "\u5c06\u4e8c\u7ef4\u7801\u653e\u5165\u6846\u5185\uff0c\u5373\u53ef\u81ea\u52a8\u626b\u63cf";
    public int promptColor = -1;
    public int promptSize = 15;
    public int promptMargin = 20;
    public LayerOrder cameraFacing = LayerOrder.BACK;
    public int maskColor = 1610612736;

    public LaserStyle getLaserStyle() {
        return laserStyle;
    }

    public int getSoundResId() {
        return soundResId;
    }

    public String getPromptText() {
        return promptText;
    }

    public int getPromptColor() {
        return promptColor;
    }

    public int getPromptSize() {
        return promptSize;
    }

    public int getPromptMargin() {
        return promptMargin;
    }

    public ViewfinderDrawer getDrawCallback() {
        return drawCallback;
    }

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public boolean isCornerHidden() {
        return cornerHidden;
    }

    public boolean isFrameHidden() {
        return frameHidden;
    }

    public boolean isLaserHidden() {
        return laserHidden;
    }

    public boolean isCornerInside() {
        return cornerInside;
    }

    public boolean isInvertScan() {
        return invertScan;
    }

    public boolean isContinuousScan() {
        return continuousScan;
    }

    public boolean isAutoZoom() {
        return autoZoom;
    }

    public boolean isPromptHidden() {
        return promptHidden;
    }

    public boolean isPromptBelowFrame() {
        return promptBelowFrame;
    }

    public LayerOrder getCameraFacing() {
        return cameraFacing;
    }

    public double getFrameRatio() {
        return frameRatio;
    }

    public String getCharacterSet() {
        return characterSet;
    }

    public Collection<BarcodeFormat> getFormats() {
        return formats;
    }

    public int getLaserColor() {
        return laserColor;
    }

    public int getCornerLength() {
        return cornerLength;
    }

    public int getCornerWidth() {
        return cornerWidth;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getMaskColor() {
        return maskColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public int getFrameTopMargin() {
        return frameTopMargin;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getLaserLineHeight() {
        return laserLineHeight;
    }

    public int getLaserMoveSpeed() {
        return laserMoveSpeed;
    }

    public int getLaserResId() {
        return laserResId;
    }

    public enum LaserStyle {
        COLOR_LINE,
        RES_LINE,
        RES_GRID
    }

    /**
     * Receives the view, its canvas and the frame rectangle; it is held in drawCallback, which
     * stays null unless assigned directly.
     */
    public interface ViewfinderDrawer {
        void draw(View view, Canvas canvas, Rect frame);
    }

    /**
     * Each setter writes straight into the one ScanOptions the builder owns and returns the
     * builder for chaining.
     */
    public static final class ScanOptionsBuilder {
        public ScanOptions options = new ScanOptions();

        public ScanOptions build() {
            return this.options;
        }

        /**
         * Writes only laserColor; the line color used with COLOR_LINE comes from setLaserStyle.
         */
        public ScanOptionsBuilder setLaserColor(int i) {
            this.options.laserColor = i;
            return this;
        }

        public ScanOptionsBuilder setBackgroundColor(int i) {
            this.options.backgroundColor = i;
            return this;
        }

        public ScanOptionsBuilder setScaleFactor(float f) {
            this.options.scaleFactor = f;
            return this;
        }

        // The value is a color for COLOR_LINE and a resource for the other styles.
        public ScanOptionsBuilder setLaserStyle(LaserStyle laserStyle, int i) {
            this.options.laserStyle = laserStyle;
            // Only one of lineColor and laserResId is written, and the other keeps its earlier
            // value. Example: setLaserStyle(RES_GRID, r) sets laserResId to r and leaves lineColor
            // at its default.
            if (laserStyle == LaserStyle.COLOR_LINE) {
                this.options.lineColor = i;
            } else {
                this.options.laserResId = i;
            }
            return this;
        }

        public ScanOptionsBuilder setCornerLength(int i) {
            this.options.cornerLength = i;
            return this;
        }

        public ScanOptionsBuilder setLaserLineHeight(int i) {
            this.options.laserLineHeight = i;
            return this;
        }

        public ScanOptionsBuilder setPromptText(String str) {
            this.options.promptText = str;
            return this;
        }

        public ScanOptionsBuilder setPromptColor(int i) {
            this.options.promptColor = i;
            return this;
        }

        public ScanOptionsBuilder setPromptSize(int i) {
            this.options.promptSize = i;
            return this;
        }
    }
}
